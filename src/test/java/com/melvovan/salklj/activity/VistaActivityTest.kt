/*
 * Covers VistaActivity and the VistaFragment tab it hosts, against the spot data that
 * VistaGrid.startServer sets up before each test. Tests open a tab by its "index" extra through
 * open(), which waits until the tab's grid has rows. fragment() and grid() find the first visible
 * fragment, so every assertion reads the tab currently shown. The cases check each tab's title,
 * first page and search target, load more after a failure and after a refresh, and that recreation
 * leaves one tab. They also check the empty-country message and whether a tapped spot opens a web
 * screen or the pay dialog.
 */
package com.melvovan.salklj.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.salklj.R
import com.melvovan.salklj.TestServer
import com.melvovan.salklj.VistaGrid
import com.melvovan.salklj.dialog.PayDialog
import com.melvovan.salklj.fragment.VistaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VistaActivityTest {

    @Before
    fun server() {
        VistaGrid.startServer()
    }

    @Test
    fun eachTabShowsItsSourceAndLoadMoreKeepsFreeSpotsFirst() {
        val firstPages = listOf(
            "国内街景" to listOf("杭州西湖断桥", "北京故宫午门", "武汉黄鹤楼", "上海外滩"),
            "全球景点" to listOf("巴黎埃菲尔铁塔", "东京塔", "罗马斗兽场", "纽约自由女神像"),
            "VR全景" to listOf("张家界天子山", "九寨沟五花海", "拉萨布达拉宫", "桂林漓江"),
            "家乡街景" to listOf("杭州西湖断桥", "慕田峪长城", "张家界天子山", "上海外滩"))
        // Each position in firstPages is both the index passed to open() and the "type" expected
        // on the search intent, so the pairs must stay in tab order.
        firstPages.forEachIndexed { index, (title, spots) ->
            val activity = open(index)
            assertEquals(title, activity.binding.tvTitle.text)
            assertEquals(spots, VistaGrid.titles(grid(activity)))
            activity.binding.search.performClick()
            val search = shadowOf(activity).nextStartedActivity
            assertEquals(SearchVistaActivity::class.java.name, search.component!!.className)
            assertEquals(index, search.getIntExtra("type", -1))
        }

        val activity = open(0)
        val refreshLayout = fragment(activity).binding.mRefreshLayout
        // A failed load more leaves the grid free to load again.
        TestServer.unreachable()
        VistaGrid.pullUp(refreshLayout)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "网络请求失败，请稍后重试" }
        TestServer.start()
        VistaGrid.pullUp(refreshLayout)
        TestServer.waitUntil { grid(activity).adapter!!.itemCount == 6 }
        // Six rows after one load more: the four first-page spots plus two new ones. The newly
        // loaded 厦门鼓浪屿 is placed ahead of 上海外滩, the spot that opens the pay dialog in a later
        // test.
        assertEquals(listOf("杭州西湖断桥", "北京故宫午门", "武汉黄鹤楼", "厦门鼓浪屿", "上海外滩", "成都宽窄巷子"),
            VistaGrid.titles(grid(activity)))
        VistaGrid.pullUp(refreshLayout)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "没有更多街景数据" }
        // Pulling down must bring the grid back to the four-row first page, and the next pullUp
        // must again give six, so a refresh restarts paging from the first page.
        VistaGrid.pullDown(refreshLayout)
        TestServer.waitUntil { grid(activity).adapter!!.itemCount == 4 }
        VistaGrid.pullUp(refreshLayout)
        TestServer.waitUntil { grid(activity).adapter!!.itemCount == 6 }
    }

    @Test
    fun aRecreatedScreenKeepsOneTab() {
        // Index 3 is the last tab. After recreate the fragment manager restores its fragments, and
        // exactly one visible VistaFragment must remain, so the activity must not add a second tab
        // on top of the restored one.
        val intent = Intent(RuntimeEnvironment.getApplication(), VistaActivity::class.java).putExtra("index", 3)
        val controller = Robolectric.buildActivity(VistaActivity::class.java, intent).setup()
        controller.recreate()
        val tabs = controller.get().supportFragmentManager.fragments.filterIsInstance<VistaFragment>()
        assertEquals(1, tabs.size)
        assertTrue(tabs[0].isVisible)
    }

    @Test
    fun countryWithoutSpotsShowsItsMessage() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The intent that startExploreWorld launches from a plain caller activity is fed into a
        // new VistaActivity, so both the launch extras and the screen they set up are tested; the
        // arguments 99 and 火星 are expected to yield no spots.
        VistaActivity.startExploreWorld(caller, 99, "火星")
        val activity = Robolectric.buildActivity(VistaActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Waiting for any toast and then comparing its text makes a wrong message fail as an
        // assertion instead of as a timeout.
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("没有相关街景数据", ShadowToast.getTextOfLatestToast())
        assertEquals("探索火星", activity.binding.tvTitle.text)
        assertEquals(0, grid(activity).adapter!!.itemCount)
    }

    @Test
    fun spotsOpenTheirStreetViewAndVipSpotsAskToPay() {
        val baidu = open(0)
        VistaGrid.click(grid(baidu), "上海外滩")
        // A VIP spot must show a PayDialog and start nothing; the null from nextStartedActivity
        // confirms no screen was launched.
        assertTrue(ShadowDialog.getLatestDialog() is PayDialog && ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(baidu).nextStartedActivity)
        VistaGrid.click(grid(baidu), "杭州西湖断桥")
        assertOpens(baidu, WebBaiActivity::class.java, "https://streetview.example/baidu/duanqiao", "杭州西湖断桥")

        val vr = open(2)
        VistaGrid.click(grid(vr), "张家界天子山")
        assertOpens(vr, WebVrActivity::class.java, "https://vr.example/720yun/tianzishan", "张家界天子山")

        val google = open(1)
        VistaGrid.click(grid(google), "巴黎埃菲尔铁塔")
        // Tab 1 is expected to build its URL from a local asset page, with longitude, latitude and
        // pano id as query parameters, while tabs 0 and 2 hand over the spot's own URL.
        val intent = assertOpens(google, WebGooActivity::class.java,
            "file:///android_asset/web/panorama/google.html?longitude=2.2945&latitude=48.8584&panoId=pano-eiffel", "巴黎埃菲尔铁塔")

        // The started intent is replayed into WebGooActivity. The test checks that it shows the
        // title, loads exactly the url extra into the WebView at child 0 of web_layout, and
        // finishes when back is tapped.
        val web = Robolectric.buildActivity(WebGooActivity::class.java, intent).setup().get()
        assertEquals("巴黎埃菲尔铁塔", web.findViewById<TextView>(R.id.tv_title).text)
        val webView = web.findViewById<ViewGroup>(R.id.web_layout).getChildAt(0) as WebView
        assertEquals(intent.getStringExtra("url"), shadowOf(webView).lastLoadedUrl)
        web.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(web.isFinishing)
    }

    /**
     * Each call consumes one started intent, so one call must follow each click; a second call for
     * the same click would find no intent and fail.
     */
    private fun assertOpens(from: VistaActivity, screen: Class<*>, url: String, title: String): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra("url"))
        assertEquals(title, intent.getStringExtra("title"))
        return intent
    }

    private fun open(index: Int): VistaActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VistaActivity::class.java).putExtra("index", index)
        val activity = Robolectric.buildActivity(VistaActivity::class.java, intent).setup().get()
        // Blocks until the tab's first page has arrived, so callers can read titles straight away.
        TestServer.waitUntil { grid(activity).adapter!!.itemCount > 0 }
        return activity
    }

    /**
     * Takes the first visible fragment, which assumes only the chosen tab is visible; any hidden
     * tabs left in the fragment manager are skipped.
     */
    private fun fragment(activity: VistaActivity) =
        activity.supportFragmentManager.fragments.first { it.isVisible } as VistaFragment

    private fun grid(activity: VistaActivity): RecyclerView = fragment(activity).binding.recyclerview
}
