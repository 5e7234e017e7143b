package com.melvovan.salklj.fragment

import androidx.appcompat.app.AppCompatActivity
import com.melvovan.salklj.TestServer
import com.melvovan.salklj.VistaGrid
import com.melvovan.salklj.activity.VistaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VistaListFragmentTest {

    @Test
    fun previewShowsServerSpotsAndTilesOpenTheirTabs() {
        VistaGrid.startServer()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = VistaListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val grid = fragment.binding.recyclerviewVista
        TestServer.waitUntil { grid.adapter!!.itemCount > 0 }

        assertEquals(listOf("上海外滩", "杭州西湖断桥", "慕田峪长城", "张家界天子山"), VistaGrid.titles(grid))
        assertTrue(VistaGrid.showsVipLock(grid, "上海外滩"))
        assertFalse(VistaGrid.showsVipLock(grid, "杭州西湖断桥"))

        val b = fragment.binding
        listOf(b.llVr to 2, b.llVista to 0, b.llGlobal to 1, b.vistaMore to 3).forEach { (tile, index) ->
            tile.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(VistaActivity::class.java.name, intent.component!!.className)
            assertEquals(index, intent.getIntExtra("index", -1))
        }
    }
}
