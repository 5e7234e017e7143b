package com.melvovan.salklj.activity

import android.content.Intent
import android.widget.TextView
import com.melvovan.salklj.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    @Test
    fun shareButtonSendsNameAndDownloadAddress() {
        val activity = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        assertEquals("分享", activity.findViewById<TextView>(R.id.tvTitle).text)

        activity.binding.tvShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in EXTRA_INTENT, so that intent is pulled out
        // before its action and text are checked.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("全景卫星地图：market://details?id=com.qilijiubo.quanjingbdbmap",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
