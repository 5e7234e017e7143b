/*
 * Walks from the login screen to registration. Clicking register on LoginActivity starts
 * RegisterActivity for a result, and the test builds that activity from the captured intent. It
 * checks each validation toast in turn, then registers on the test server and hands the result
 * back to LoginActivity, whose fields must then hold the new name and password.
 */
package com.ly.tool.activity

import android.app.Activity
import com.melvovan.salklj.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @Test
    fun rulesThenRegistrationFillsTheLoginFields() {
        // Must run before the first request so the app talks to the local server.
        TestServer.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.btnRegister.performClick()
        // peek leaves the intent queued; the same intent is reused as the request code carrier
        // when the result is returned.
        val request = shadowOf(login).peekNextStartedActivityForResult().intent
        val register = Robolectric.buildActivity(RegisterActivity::class.java, request).setup().get()
        val b = register.binding
        // Each row breaks exactly one rule and passes the earlier ones, which fixes the check
        // order: name length 3 to 11, password length 6 to 16, letters and digits only, matching
        // confirmation, then the agreement checkbox.
        listOf(
            arrayOf("ab", "abc123", "abc123", "请输入3-11位的用户名"),
            arrayOf("newbie", "abc", "abc", "请输入6-16位的密码"),
            arrayOf("newbie", "abc12!", "abc12!", "密码只能输入字母和数字"),
            arrayOf("newbie", "abc123", "abc124", "两次输入的密码不一致"),
            arrayOf("newbie", "abc123", "abc123", "请先勾选同意用户协议和隐私政策"),
        ).forEach { (name, password, again, message) ->
            b.etUsername.setText(name)
            b.etPassword.setText(password)
            b.etPasswordConfirm.setText(again)
            b.btnRegister.performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }

        b.cbProtocol.isChecked = true
        b.btnRegister.performClick()
        // The server answers on another thread; waitUntil idles the looper until the screen
        // finishes.
        TestServer.waitUntil { register.isFinishing }
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        // Robolectric does not deliver the result by itself; receiveResult passes
        // RegisterActivity's result intent to LoginActivity.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(register).resultIntent)
        assertEquals("newbie", login.binding.etUsername.text.toString())
        assertEquals("abc123", login.binding.etPassword.text.toString())
    }
}
