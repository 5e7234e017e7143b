package com.melvovan.salklj

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ly.tool.net.common.vo.LoginData
import com.ly.tool.util.CacheUtils
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reads a scenic-spot grid (item_vista rows) as the user sees it, after laying it out as a screen would.
 */
object VistaGrid {

    /**
     * Starts the stand-in and points the config's poster address at it, so that no image is asked
     * of a remote address (the default prefix is one).
     */
    fun startServer() {
        val config = mapOf("mapvr_image_url_prefix" to TestServer.start().url + "media/")
        CacheUtils.setLoginData(Gson().fromJson(Gson().toJson(mapOf("config" to config)), LoginData::class.java))
    }

    fun titles(grid: RecyclerView): List<String> = rows(grid).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    fun showsVipLock(grid: RecyclerView, title: String): Boolean = row(grid, title).findViewById<View>(R.id.vipLayout).visibility == View.VISIBLE

    fun click(grid: RecyclerView, title: String) {
        row(grid, title).performClick()
    }

    /** The user drags the list up past its end (load more). */
    fun pullUp(refreshLayout: View) = drag(refreshLayout, 400 downTo 0)

    /** The user drags the list down from its top (refresh). */
    fun pullDown(refreshLayout: View) = drag(refreshLayout, 0..400)

    private fun drag(refreshLayout: View, ys: IntProgression) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the last gesture's animation ends
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Int) =
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100f, y.toFloat(), 0))
        touch(MotionEvent.ACTION_DOWN, ys.first)
        for (y in ys step 40) touch(MotionEvent.ACTION_MOVE, y)
        touch(MotionEvent.ACTION_UP, ys.last)
    }

    private fun row(grid: RecyclerView, title: String): View =
        rows(grid).first { it.findViewById<TextView>(R.id.tvName).text == title }

    private fun rows(grid: RecyclerView): List<View> {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 10000)
        return (0 until grid.childCount).map { grid.getChildAt(it) }
    }
}
