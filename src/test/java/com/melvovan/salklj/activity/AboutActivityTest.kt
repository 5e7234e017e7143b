/*
 * Opens AboutActivity and checks the title, app name, version and QQ text. It then clicks the
 * filing number and checks that this starts a VIEW intent for the filing site.
 */
package com.melvovan.salklj.activity

import android.content.Intent
import android.view.View
import com.melvovan.salklj.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsAppFromManifestAndOpensFilingPage() {
        // setup() runs through resume, so all texts are filled before the checks.
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("关于我们", activity.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("全景卫星地图", activity.binding.tvAppName.text)
        assertEquals("V 10.0", activity.binding.tvAppVersion.text)
        assertEquals("客服QQ：800800800", activity.binding.tvQQ.text)
        // The filing number is visible, which the click below depends on.
        assertEquals(View.VISIBLE, activity.binding.tvAppNo.visibility)

        activity.binding.tvAppNo.performClick()
        // nextStartedActivity returns the intent Robolectric recorded for the click; no browser
        // opens.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://beian.miit.gov.cn/", intent.dataString)
    }
}
