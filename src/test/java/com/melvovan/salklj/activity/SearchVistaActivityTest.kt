/*
 * Exercises SearchVistaActivity with type 0 through its keyword box, search button, result grid
 * and refresh layout. The steps depend on their order. An empty keyword must raise the
 * keyword-required toast, and a search while TestServer is unreachable must end in the
 * network-failure toast. Restarting the server must then let the same button search again. Later
 * steps check single-hit results, the no-more-data toast on pulling up, and the empty view
 * replacing the content when nothing matches.
 */
package com.melvovan.salklj.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.salklj.R
import com.melvovan.salklj.TestServer
import com.melvovan.salklj.VistaGrid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchVistaActivityTest {

    @Test
    fun keywordIsRequiredAndFindsOnlyMatchingSpots() {
        VistaGrid.startServer()
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchVistaActivity::class.java).putExtra("type", 0)
        val activity = Robolectric.buildActivity(SearchVistaActivity::class.java, intent).setup().get()
        val keyword = activity.findViewById<EditText>(R.id.et_search)
        val search = activity.findViewById<View>(R.id.btn_search)
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerview)!!
        val refreshLayout = activity.findViewById<View>(R.id.refresh_layout)

        // No text has been typed yet, so this click exercises the empty-keyword branch.
        search.performClick()
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast())

        // A failed search leaves the screen free to search again.
        TestServer.unreachable()
        keyword.setText("武汉")
        search.performClick()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "网络请求失败，请稍后重试" }
        TestServer.start()
        search.performClick()
        TestServer.waitUntil { grid.adapter!!.itemCount > 0 }
        assertEquals(listOf("武汉黄鹤楼"), VistaGrid.titles(grid))
        // With a single match the first page holds everything, so pulling up is expected to report
        // no more data rather than add rows.
        VistaGrid.pullUp(refreshLayout)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "没有更多街景数据" }

        keyword.setText("长城")
        search.performClick()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "没有搜索到街景" }
        // A keyword with no matches must show the empty view and hide the content view, not leave
        // the earlier results on screen.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.content).visibility)

        keyword.setText("外滩")
        search.performClick()
        // This waits on the exact titles rather than on a non-zero item count, because the grid
        // may still hold rows from an earlier search.
        TestServer.waitUntil { VistaGrid.titles(grid) == listOf("上海外滩") }
        VistaGrid.pullUp(refreshLayout)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "没有更多街景数据" }
    }
}
