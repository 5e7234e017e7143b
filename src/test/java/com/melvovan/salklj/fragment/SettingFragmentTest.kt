/*
 * Checks SettingFragment, found by tag f4 after MainActivity's fifth menu entry is tapped, through
 * logged-out, logged-in and logged-out-again states. Login is set with TestServer.login and
 * announced by posting LoginSucceedEvent, after which the username, member label and the exit and
 * delete rows must update. Catcher counts ExitLoginEventBus posts on the default EventBus and is
 * registered only around the action under test. Account deletion is checked locally through the
 * fragment's labels and remotely by a fresh LoginViewModel failing to log in.
 */
package com.melvovan.salklj.fragment

import android.view.View
import android.widget.EditText
import com.ly.tool.activity.LoginActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.net.common.LoadState
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.LoginViewModel
import com.melvovan.salklj.R
import com.melvovan.salklj.TestServer
import com.melvovan.salklj.activity.MainActivity
import com.melvovan.salklj.eventbus.ExitLoginEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    class Catcher {
        /**
         * Counting deliveries, rather than setting a flag, makes a doubled post show up as 2 and
         * fail the equality checks.
         */
        var exits = 0

        @Subscribe
        fun on(event: ExitLoginEventBus) {
            exits++
        }
    }

    private fun show(): SettingFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.llMenu5.performClick()
        return activity.supportFragmentManager.findFragmentByTag("f4") as SettingFragment
    }

    /**
     * The exit and delete flows both open a confirmation dialog first; tvPrimary is the button
     * tapped in the most recently shown dialog to accept it.
     */
    private fun confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrimary).performClick()
    }

    @Test
    fun loginStateThenLogout() {
        val fragment = show()
        val b = fragment.binding
        assertEquals("登录/注册", b.tvUsername.text)
        assertEquals("点击登录", b.tvMember.text)
        assertEquals(View.GONE, b.tvExit.visibility)
        assertEquals(View.GONE, b.tvDeleteAccount.visibility)
        assertEquals(R.drawable.login_status_background, shadowOf(b.llMember.background).createdFromResId)
        b.tvUsername.performClick()
        assertEquals(LoginActivity::class.java.name,
            shadowOf(fragment.requireActivity()).nextStartedActivity.component?.className)

        TestServer.login("setter", "abc123")
        // The event is posted by hand right after login, and the labels are checked straight
        // afterwards with no waiting, so the fragment must update as soon as the post is
        // delivered.
        EventBus.getDefault().post(LoginSucceedEvent())
        assertEquals("setter", b.tvUsername.text)
        assertEquals("普通用户", b.tvMember.text)
        assertEquals(View.VISIBLE, b.tvExit.visibility)
        assertEquals(View.VISIBLE, b.tvDeleteAccount.visibility)

        val catcher = Catcher().also { EventBus.getDefault().register(it) }
        b.tvExit.performClick()
        confirmLatestDialog()
        // Unregistering before the assertions stops this subscriber from counting posts made later
        // on the shared default bus.
        EventBus.getDefault().unregister(catcher)
        assertFalse(CacheUtils.isLogin())
        assertEquals("登录/注册", b.tvUsername.text)
        assertEquals(View.GONE, b.tvExit.visibility)
        assertEquals(1, catcher.exits)
    }

    @Test
    fun deleteAccountRemovesItOnTheServer() {
        TestServer.login("deleter", "abc123")
        val b = show().binding
        val catcher = Catcher().also { EventBus.getDefault().register(it) }

        b.tvDeleteAccount.performClick()
        confirmLatestDialog()
        // Confirming the first dialog opens a second dialog for the password, which is now the
        // latest dialog.
        val passwordDialog = ShadowDialog.getLatestDialog()
        passwordDialog.findViewById<EditText>(R.id.etPassword).setText("abc123")
        passwordDialog.findViewById<View>(R.id.tvConfirm).performClick()
        TestServer.waitUntil { catcher.exits == 1 }
        EventBus.getDefault().unregister(catcher)
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertFalse(CacheUtils.isLogin())
        assertEquals("登录/注册", b.tvUsername.text)

        // A new LoginViewModel tries the deleted credentials; its load state must end as Fail with
        // the user-does-not-exist message, which shows the account was removed on the server, not
        // only in the local cache.
        val viewModel = LoginViewModel()
        viewModel.login("deleter", "abc123")
        TestServer.waitUntil { viewModel.loadStateLiveData.value is LoadState.Fail }
        assertEquals("用户不存在", (viewModel.loadStateLiveData.value as LoadState.Fail).msg)
    }
}
