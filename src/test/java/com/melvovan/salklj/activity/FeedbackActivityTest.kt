/*
 * Submits the feedback form with one missing or bad field at a time and checks the order of the
 * validation toasts. It then submits valid input, lets the delayed submission finish and checks
 * that the form clears and the thanks toast shows.
 */
package com.melvovan.salklj.activity

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun checksInputThenThanksAfterSubmitting() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val b = activity.binding

        b.llSubmit.performClick()
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast())
        // Ten digits are enough to pass the empty check, so the format error only appears once the
        // content is filled.
        b.etPhone.setText("1380013800")
        b.llSubmit.performClick()
        assertEquals("请输你的反馈内容", ShadowToast.getTextOfLatestToast())
        b.etContent.setText("地图很好用")
        // The counter shows characters typed out of 200: five here.
        assertEquals("5/200", b.tvInputNumber.text)
        b.llSubmit.performClick()
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())

        b.etPhone.setText("13800138000")
        b.llSubmit.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Advancing the clock 1.2 seconds ends the delayed submit, which clears the form and
        // resets the counter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertEquals("", b.etPhone.text.toString())
        assertEquals("0/200", b.tvInputNumber.text)
        assertEquals("已提交，感谢您的支持，我们会做的更好。", ShadowToast.getTextOfLatestToast())
    }
}
