/*
 * Drives PlayLiveActivity end to end under Robolectric. It fetches the live list through
 * MapVRAPI.getLive from TestServer and starts the screen with the first entry as the "path" extra.
 * It then checks the title and the media item the ExoPlayer was given, and that playback starts
 * once main-looper time advances. Finally it checks that pausing clears playWhenReady and that
 * stop and destroy leave the player released.
 */
package com.melvovan.salklj.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.ExoPlayer
import com.ly.tool.net.common.vo.VideoSourceVO
import com.melvovan.salklj.R
import com.melvovan.salklj.TestServer
import com.melvovan.salklj.utils.MapVRAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayLiveActivityTest {

    @Test
    fun playsTheChosenVideoAndFollowsTheLifecycle() {
        TestServer.start()
        var videos: List<VideoSourceVO>? = null
        // getLive hands its result to a callback, so the list is captured in a local var, and the
        // test waits for it to become non-null before indexing it.
        MapVRAPI.getLive { videos = it }
        TestServer.waitUntil { videos != null }
        val video = videos!![0]
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayLiveActivity::class.java)
            .putExtra("path", video)
        val controller = Robolectric.buildActivity(PlayLiveActivity::class.java, intent).setup()
        val activity = controller.get()
        // The player is read from the activity's view binding, so the assertions below check the
        // instance the activity itself set up, not one made by the test.
        val player = activity.binding.videoPreview.player as ExoPlayer

        assertEquals("西湖实况", activity.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(video.videoUrl, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        TestServer.waitUntil { // the user watches: time goes on
            // Each poll moves the main looper's clock forward by 10 ms so that work the player
            // posted there can run before isPlaying is read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            player.isPlaying
        }

        controller.pause()
        assertFalse(player.playWhenReady)

        controller.stop().destroy()
        // playerReleased is read by reflection, so this check depends on a field of that name
        // existing in the ExoPlayer implementation class on the test classpath.
        val released = player.javaClass.getDeclaredField("playerReleased").apply { isAccessible = true }
        assertTrue(released.getBoolean(player))
    }
}
