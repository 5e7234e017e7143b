/*
 * Runs the pay screen under Robolectric against the local test server. Each test opens PayActivity
 * and waits for its two products. It ticks the agreement through its prompt, starts an Alipay
 * payment, then passes a WeChat pay response through WXPayEntryActivity, which makes the screen
 * query the order. Between those steps the tests set the order's state on the server with markPaid
 * or markClosed. They then check the toast, the result code, whether the screen finishes, the
 * cached MAP_VR feature and the PaySucceedEventBus post, which the test instance records as an
 * EventBus subscriber.
 */
package com.ly.tool.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ly.tool.R
import com.ly.tool.adapter.ProductAdapter
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.melvovan.salklj.TestServer
import com.melvovan.salklj.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    /**
     * Set by open() and released in tearDown after every test, so each test must call open()
     * before it ends or the lateinit read throws.
     */
    private lateinit var controller: ActivityController<PayActivity>

    /**
     * Written by the EventBus subscriber and read by the test thread; Volatile keeps the write
     * visible across threads.
     */
    @Volatile
    private var paySucceedPosted = false

    /**
     * Receives events only while this instance is registered, which happens only in the paid-order
     * test.
     */
    @Subscribe
    fun onPaySucceed(event: PaySucceedEventBus) {
        paySucceedPosted = true
    }

    @After
    fun tearDown() {
        // Finishes the activity's lifecycle so the next test starts from a fresh screen.
        controller.pause().stop().destroy()
    }

    private fun open(): PayActivity {
        // setup() takes the activity through create, start and resume, so the login check and the
        // product request begin here.
        controller = Robolectric.buildActivity(PayActivity::class.java).setup()
        return controller.get()
    }

    /** Ticks the agreement through its prompt and pays with Alipay, which the stand-in leaves unpaid. */
    private fun payWithAlipay(activity: PayActivity) {
        val b = activity.binding
        // The products arrive from the server on another thread; waitUntil idles the main looper
        // until both rows are bound.
        TestServer.waitUntil { b.recycler.adapter?.itemCount == 2 }
        b.tvAliPay.performClick()
        // Paying before the agreement is ticked shows the agreement prompt (relRoots3) instead of
        // starting the payment.
        assertEquals(View.VISIBLE, b.relRoots3.visibility)
        // Confirming in the prompt hides it, ticks the checkbox and goes on to pay, so an unpaid
        // order now exists on the server.
        b.tv2.performClick()
        assertEquals(View.GONE, b.relRoots3.visibility)
        assertEquals(R.mipmap.check_c, shadowOf(b.checkbox.drawable).createdFromResId)
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "用户取消" }
    }

    /** WeChat hands a successful pay response to its entry activity. */
    private fun weChatPaid() {
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        // ERR_OK marks a successful payment; the entry activity finishes itself once it has handed
        // the result on.
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertTrue(entry.isFinishing)
    }

    @Test
    fun loggedOutTheTipShowsAndCancelClosesTheScreen() {
        val activity = open()
        // With no user logged in, the login tip dialog is the first dialog shown.
        val tip = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("您还未登录，请先登录账号", shadowOf(tip).message)
        tip.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Idling runs the queued dismissal and finish before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun productsShowFirstCheckedAndAlipayNeedsTheAgreement() {
        TestServer.login("buyer1", "abc123")
        val activity = open()
        val b = activity.binding
        TestServer.waitUntil { b.recycler.adapter?.itemCount == 2 }
        // RecyclerView creates no child views until it is measured and laid out; a 1080 by 1000
        // box holds both rows.
        b.recycler.measure(0, 0)
        b.recycler.layout(0, 0, 1080, 1000)
        val first = b.recycler.getChildAt(0)
        assertEquals("永久会员", first.findViewById<TextView>(R.id.tvName).text)
        // The first product starts selected with the adapter's checked color, and the second is
        // plain white.
        assertEquals(ProductAdapter.CHECKED_COLOR, (first.background as ColorDrawable).color)
        assertEquals(Color.WHITE, (b.recycler.getChildAt(1).background as ColorDrawable).color)
        assertEquals(R.mipmap.check_n, shadowOf(b.checkbox.drawable).createdFromResId)
        assertEquals(View.VISIBLE, b.tvAliPay.visibility)
        // Only the Alipay button is shown, which is why every flow below pays with it.
        assertEquals(View.GONE, b.tvWxPay.visibility)

        payWithAlipay(activity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun weChatResultQueriesTheOrderAndPaidReturnsOk() {
        TestServer.login("buyer2", "abc123")
        // Registered before the screen opens so that the success post from the pay flow is caught.
        EventBus.getDefault().register(this)
        val activity = open()
        payWithAlipay(activity)

        weChatPaid()
        // The WeChat result makes the screen query the still-unpaid order and show the sync
        // progress dialog while it waits.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        assertEquals("正在同步支付数据,请稍后...", shadowOf(progress).message)
        // markPaid sets PAID and also adds the order's feature to the account, which the MAP_VR
        // check at the end depends on.
        TestServer.markPaid(TestServer.lastOrderNo())
        TestServer.waitUntil { activity.isFinishing }
        EventBus.getDefault().unregister(this)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertTrue(paySucceedPosted)
        // After a paid order, the cached login data lists MAP_VR.
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR))
    }

    @Test
    fun closedOrderShowsItsMessageAndANewOrderIsStillConfirmed() {
        TestServer.login("buyer3", "abc123")
        val activity = open()
        payWithAlipay(activity)
        // Closed before the WeChat result arrives, so the order query sees CLOSED.
        TestServer.markClosed(TestServer.lastOrderNo())

        weChatPaid()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "交易已关闭" }
        // A closed order only shows its message: the screen stays open and MAP_VR stays locked.
        assertFalse(activity.isFinishing)
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR))

        // The user pays again on the same screen, and this order is paid.
        activity.binding.tvAliPay.performClick()
        // The agreement is still ticked, so this click pays at once and creates a second order,
        // which lastOrderNo now returns.
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "用户取消" }
        TestServer.markPaid(TestServer.lastOrderNo())
        weChatPaid()
        TestServer.waitUntil { activity.isFinishing }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
    }
}
