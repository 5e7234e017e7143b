/*
 * Checks the spot preview on MainActivity's second page. The grid must list the server's spots
 * with a lock shown only on VIP ones, and each of four tiles must open VistaActivity with its own
 * tab index. Tapping a locked spot and then the dialog's go-VIP card must lead to login first, and
 * to pay once logged in.
 */
package com.melvovan.salklj.fragment

import android.view.View
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.melvovan.salklj.R
import com.melvovan.salklj.TestServer
import com.melvovan.salklj.VistaGrid
import com.melvovan.salklj.activity.MainActivity
import com.melvovan.salklj.activity.VistaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VistaListFragmentTest {

    @Test
    fun previewShowsServerSpotsTilesOpenTheirTabsAndVipSpotsAskToPay() {
        VistaGrid.startServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.llMenu2.performClick()
        val fragment = activity.supportFragmentManager.findFragmentByTag("f1") as VistaListFragment
        val grid = fragment.binding.recyclerviewVista
        TestServer.waitUntil { grid.adapter!!.itemCount > 0 }

        assertEquals(listOf("上海外滩", "杭州西湖断桥", "慕田峪长城", "张家界天子山"), VistaGrid.titles(grid))
        assertTrue(VistaGrid.showsVipLock(grid, "上海外滩"))
        assertFalse(VistaGrid.showsVipLock(grid, "杭州西湖断桥"))

        val b = fragment.binding
        // Each tile is paired with the tab index it must put in the "index" extra; click order
        // does not matter because each launch is taken right after its click.
        listOf(b.llVr to 2, b.llVista to 0, b.llGlobal to 1, b.vistaMore to 3).forEach { (tile, index) ->
            tile.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(VistaActivity::class.java.name, intent.component!!.className)
            assertEquals(index, intent.getIntExtra("index", -1))
        }

        // goVip runs the whole tap-spot, tap-card, read-launch sequence, so the same path can be
        // compared before and after login.
        val goVip = {
            VistaGrid.click(grid, "上海外滩")
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.cardGoVip).performClick()
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        // No login has happened yet, so this first run must end at LoginActivity.
        assertEquals(LoginActivity::class.java.name, goVip())
        TestServer.login("vistalist", "abc123")
        assertEquals(PayActivity::class.java.name, goVip())
    }
}
