/*
 * Tests UseTimeChargeUtil.judgeNeedPay on a bare Activity, with RxJava's computation scheduler
 * swapped for a TestScheduler. pass() moves that clock by hand and then idles the main looper.
 * buyVip checks the used-up prompt, taps its confirm button and returns the class of the screen
 * that opens. The cases cover a logged-out user, a logged-in user partway through the free time,
 * and an account holding MAP_VR.
 */
package com.melvovan.salklj.utils

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import com.melvovan.salklj.R
import com.melvovan.salklj.TestServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UseTimeChargeUtilTest {

    private val clock = TestScheduler()

    @Before
    fun setUp() {
        // The handler must be in place before judgeNeedPay subscribes, and tearDown resets it so
        // later tests do not inherit the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    private fun judge(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UseTimeChargeUtil(activity).judgeNeedPay()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun pass(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps 购买会员 on the prompt and answers the screen it opens. */
    private fun buyVip(activity: Activity): String {
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("已超过体验时间，如需使用请购买会员，享受无限功能体验。",
            dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.findViewById<TextView>(R.id.tvConfirm).performClick()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun usedUpPromptLeadsToLoginWhenLoggedOut() {
        val activity = judge()
        assertEquals(LoginActivity::class.java.name, buyVip(activity))
        // Logged out, the prompt is already showing before any clock time passes, and confirming
        // it opens login along with a please-log-in toast.
        assertEquals("请先登录账号", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withinTheFreeMinutesThePromptWaitsForTheCountdownThenLeadsToPay() {
        TestServer.login("trial1", "abc123")
        // USE_TIME is set four minutes in the past. With no prompt after 55 s and a prompt by 65
        // s, the rest of the allowance ends between those two points.
        SpUtils.put("USE_TIME", System.currentTimeMillis() - 4 * 60_000L)
        val activity = judge()
        pass(55)
        assertNull(ShadowDialog.getLatestDialog())
        pass(10)
        assertEquals(PayActivity::class.java.name, buyVip(activity))
    }

    @Test
    fun noPromptWhenMapVrIsUsable() {
        TestServer.login("trial2", "abc123")
        val loginData = CacheUtils.getLoginData()
        // The cached login data is edited to include MAP_VR and saved back before judgeNeedPay
        // reads it.
        loginData.userFeatures = listOf(FeatureEnum.MAP_VR)
        CacheUtils.setLoginData(loginData)
        judge()
        // 600 s is far beyond the 65 s at which the trial test got its prompt, so a missing dialog
        // here comes from MAP_VR and not from timing.
        pass(600)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
