/*
 * Checks the live-video list behind MainActivity's third menu entry and the free-first rule of
 * MapVRAPI.getLive. The first test lays the RecyclerView out at a fixed size so its rows exist as
 * views. It then checks row order, the VIP badge, and that refresh and load-more gestures leave
 * the eight rows alone. Tapping a VIP row must lead to login, and to pay after login, while a free
 * row must open PlayLiveActivity with that video. The second test points the API at a temporary
 * HttpServer through the salklj.server.url property.
 */
package com.melvovan.salklj.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.net.common.vo.VideoSourceVO
import com.melvovan.salklj.R
import com.melvovan.salklj.TestServer
import com.melvovan.salklj.VistaGrid
import com.melvovan.salklj.activity.MainActivity
import com.melvovan.salklj.activity.PlayLiveActivity
import com.melvovan.salklj.utils.MapVRAPI
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class MainLiveFragmentTest {

    @Test
    fun listsFreeVideosFirstAndGatesVipOnes() {
        TestServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.llMenu3.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.mainRecyView)
        TestServer.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // An exact 1080 by 20000 layout is used so that the rows are laid out as child views; the
        // title assertion below fails if any of the eight are missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val titles = rows.map { it.findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf("西湖实况", "外滩夜景", "洱海日落", "鼓浪屿海滩", "青海湖", "泰山日出", "黄山云海", "峨眉金顶"), titles)
        assertEquals(View.VISIBLE, rows[5].findViewById<View>(R.id.ivVip).visibility)
        val refreshLayout = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Each round waits until the layout is back in RefreshState.None with still eight items,
        // so a gesture that reloaded or appended data would show up as a changed count.
        repeat(2) { // refresh and load more are off here: the gestures leave the list as it is
            VistaGrid.pullDown(refreshLayout)
            VistaGrid.pullUp(refreshLayout)
            TestServer.waitUntil { refreshLayout.state == RefreshState.None && list.adapter!!.itemCount == 8 }
        }

        val shadow = shadowOf(activity)
        rows[5].performClick()
        assertEquals(LoginActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        // The same VIP row is tapped before and after this login; only the login state changes
        // between the two taps, so the target moving from LoginActivity to PayActivity comes from
        // it.
        TestServer.login("live1", "123456")
        rows[5].performClick()
        assertEquals(PayActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        rows[0].performClick()
        val play = shadow.nextStartedActivity
        assertEquals(PlayLiveActivity::class.java.name, play.component!!.className)
        assertEquals("西湖实况", (play.getSerializableExtra("path") as VideoSourceVO).title)
    }

    @Test
    fun makesTheFirstVideoFreeWhenAllAreVip() {
        // Port 0 lets the system choose a free port, which is read back from server.address to
        // build the base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"code":0,"data":{"content":[{"title":"a","vip":true},{"title":"b","vip":true}]}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("salklj.server.url", "http://127.0.0.1:${server.address.port}/")
        var result: List<VideoSourceVO>? = null
        try {
            MapVRAPI.getLive { result = it }
            TestServer.waitUntil { result != null }
        } finally {
            server.stop(0)
            TestServer.start()
        }
        assertFalse(result!![0].isVip)
        assertTrue(result!![1].isVip)
    }
}
