package com.melvovan.salklj.activity

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.ExoPlayer
import com.ly.tool.net.common.vo.VideoSourceVO
import com.melvovan.salklj.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayLiveActivity413Test {

    @Test
    fun playsTheChosenVideoAndFollowsTheLifecycle() {
        val video = VideoSourceVO().setTitle("西湖实况").setVideoUrl("file:///sdcard/xihu.mp4")
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayLiveActivity413::class.java)
            .putExtra("path", video)
        val controller = Robolectric.buildActivity(PlayLiveActivity413::class.java, intent).setup()
        val activity = controller.get()
        val player = activity.binding.videoPreview.player as ExoPlayer

        assertEquals("西湖实况", activity.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("file:///sdcard/xihu.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        controller.pause()
        assertFalse(player.playWhenReady)

        controller.stop().destroy()
        val released = player.javaClass.getDeclaredField("playerReleased").apply { isAccessible = true }
        assertTrue(released.getBoolean(player))
    }
}
