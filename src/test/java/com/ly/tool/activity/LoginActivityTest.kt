/*
 * Robolectric tests of LoginActivity. The first test runs the input checks and the protocol links
 * in the checkbox text without any server. The second logs in against TestServer, first with a
 * wrong password and then with the right one, and counts LoginSucceedEvent posts with an EventBus
 * subscriber.
 */
package com.ly.tool.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.databinding.ActivityLoginBinding
import com.ly.tool.util.CacheUtils
import com.melvovan.salklj.TestServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    class Catcher {
        var events = 0

        @Subscribe
        fun on(event: LoginSucceedEvent) {
            events++
        }
    }

    /**
     * Fills the form, clicks login and returns the latest toast text, or null if no toast was
     * shown.
     */
    private fun ActivityLoginBinding.tap(name: String, password: String, agree: Boolean): String? {
        etUsername.setText(name)
        etPassword.setText(password)
        cbProtocol.isChecked = agree
        btnLogin.performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun inputRulesAndProtocolLinks() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = activity.binding
        // Each call breaks one rule while the others hold: a 2-letter name, a 3-letter password, a
        // symbol in the password, and an unchecked box.
        assertEquals("请输入3-11位的用户名", b.tap("ab", "abc123", true))
        assertEquals("请输入6-16位的密码", b.tap("tester", "abc", true))
        assertEquals("密码只能输入字母和数字", b.tap("tester", "abc12!", true))
        assertEquals("请先勾选同意用户协议和隐私政策", b.tap("tester", "abc123", false))

        val text = b.cbProtocol.text as Spanned
        // The links are sorted by start offset, so the first link in the text must open protocol
        // type 1 and the second type 2.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        links.forEachIndexed { i, link ->
            link.onClick(b.cbProtocol)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(ProtocolActivity::class.java.name, intent.component?.className)
            assertEquals(i + 1, intent.getIntExtra("EXTRA_TYPE", 0))
        }
        assertEquals(2, links.size)
    }

    @Test
    fun wrongPasswordShowsServerMessageThenRightOneLogsIn() {
        TestServer.login("loginer", "abc123")
        // Clears any stored login so the test starts logged out.
        CacheUtils.exitLogin()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val catcher = Catcher().also { EventBus.getDefault().register(it) }

        activity.binding.tap("loginer", "wrong123", true)
        // The request runs asynchronously, so the test waits for the server's error toast instead
        // of asserting right away.
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertFalse(CacheUtils.isLogin())

        activity.binding.tap("loginer", "abc123", true)
        TestServer.waitUntil { activity.isFinishing }
        // The catcher is unregistered before the asserts. One counted event shows that the wrong
        // password posted none.
        EventBus.getDefault().unregister(catcher)
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        assertEquals("loginer", CacheUtils.getUserName())
        assertTrue(CacheUtils.isLogin())
        assertEquals(1, catcher.events)
    }
}
