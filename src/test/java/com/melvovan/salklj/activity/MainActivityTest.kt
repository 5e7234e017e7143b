/*
 * Starts MainActivity against the test server and checks the bottom tab bar. Each tab click must
 * switch the pager and light only that tab's icon and label. A first back press only warns, and a
 * second press a second later closes the app.
 */
package com.melvovan.salklj.activity

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.ly.tool.util.SpUtils
import com.melvovan.salklj.R
import com.melvovan.salklj.TestServer
import com.melvovan.salklj.fragment.RadarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun tabsSwitchAndHighlightAndBackTwiceLeaves() {
        TestServer.start()
        // launch idles the looper after setup so work posted during start-up has run.
        val activity = launch()
        val b = activity.binding
        // Tag f0 belongs to the first page, shown at launch.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f0") is RadarFragment)
        // Starting the app stores a nonzero USE_TIME.
        assertNotEquals(0L, SpUtils.get("USE_TIME", 0L))
        assertEquals(View.VISIBLE, b.llMenu3.visibility)

        val items = listOf(b.llMenu1, b.llMenu2, b.llMenu3, b.llMenu4, b.llMenu5)
        val icons = listOf(b.ivMenu1, b.ivMenu2, b.ivMenu3, b.ivMenu4, b.ivMenu5)
        val labels = listOf(b.tvMenu1, b.tvMenu2, b.tvMenu3, b.tvMenu4, b.tvMenu5)
        val grey = listOf(R.drawable.ic_menu1, R.drawable.ic_menu2, R.drawable.ic_menu3, R.drawable.ic_menu4, R.drawable.ic_menu5)
        val lit = listOf(R.drawable.ic_menu11, R.drawable.ic_menu21, R.drawable.ic_menu31, R.drawable.ic_menu41, R.drawable.ic_menu51)
        // Going from the last tab to the first makes every click change the page and ends back on
        // the first tab.
        for (tab in listOf(4, 3, 2, 1, 0)) {
            items[tab].performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(tab, b.pager.currentItem)
            for (i in 0..4) {
                // Only the selected tab shows its lit icon and white label; every other tab shows
                // its grey icon and #848489 label.
                assertEquals(if (i == tab) lit[i] else grey[i], shadowOf(icons[i].drawable).createdFromResId)
                assertEquals(if (i == tab) Color.WHITE else Color.parseColor("#848489"), labels[i].currentTextColor)
            }
        }

        activity.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Robolectric advances its clock by one second, and the second press still counts as the
        // second of two.
        SystemClock.sleep(1000)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
