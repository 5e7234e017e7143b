/*
 * Drives a login screen. It checks the typed username and password locally, asks LoginViewModel to
 * log in, and finishes once the observed result reports success. A register button opens
 * RegisterActivity through an activity-result launcher. When that screen returns RESULT_OK, its
 * username and password extras are copied back into the fields here. The agreement checkbox label
 * carries two tappable, coloured links to ProtocolActivity.
 */
package com.ly.tool.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityLoginBinding
import com.ly.tool.net.DataResponse
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Every result from RegisterActivity is routed to
     * onRegisterResult.
     */
    private val registerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onRegisterResult(it)
    }

    /**
     * A failed response is ignored here and the screen stays open. On success, LoginSucceedEvent
     * goes to the default EventBus so that subscribers elsewhere can react, and then the activity
     * closes.
     */
    private fun onLoginResult(response: DataResponse<*>) {
        if (response.success()) {
            EventBus.getDefault().post(LoginSucceedEvent())
            ToastUtils.show("登录成功！")
            finish()
        }
    }

    /**
     * Returns true if any character of str falls in the character class. The class holds ASCII and
     * full-width punctuation, plus space, underscore, hyphen, backslash and double quote. For
     * example, "abc123" gives false and "abc_123" gives true. The pattern is compiled again on
     * every call.
     */
    private fun containsSpecialChars(str: String): Boolean {
        val pattern =
            Pattern.compile("[`~!@#\$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？_\\- /\\\\\"]")
        val matcher: Matcher = pattern.matcher(str)
        return matcher.find()
    }

    private fun onLoginClick(view: View) {
        login()
    }

    private fun onRegisterClick(view: View) {
        val intent = Intent(context, RegisterActivity::class.java)
        registerLauncher.launch(intent)
    }

    /**
     * The label is 18 characters long. Index range 5..11 covers the first bracketed title, 《用户协议》,
     * which opens USER_AGREEMENT. Range 12..18 covers the second, 《隐私政策》, which opens PROTOCOL.
     * Index 11 is the joining character and stays plain.
     */
    private fun initProtocol() {
        val spannableString = SpannableStringBuilder()
        spannableString.append("阅读并同意《用户协议》和《隐私政策》")
        val agreeClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.USER_AGREEMENT)
            }
        }
        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.PROTOCOL)
            }
        }
        spannableString.setSpan(agreeClick, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyClick, 12, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cbProtocol.text = spannableString
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#1973FF")), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#1973FF")), 12, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what makes the ClickableSpans respond to taps. Without it, tapping
        // the label would only toggle the checkbox.
        binding.cbProtocol.movementMethod = LinkMovementMethod.getInstance()
        // Assigned a second time, after the colour spans and movement method are in place.
        binding.cbProtocol.text = spannableString
    }

    /**
     * Only RESULT_OK fills the fields. Each extra is applied only if present, so a missing extra
     * leaves that field's current text unchanged.
     */
    private fun onRegisterResult(result: ActivityResult?) {
        if (result?.resultCode == RESULT_OK) {
            result.data?.getStringExtra("username")?.let { binding.etUsername.setText(it) }
            result.data?.getStringExtra("password")?.let { binding.etPassword.setText(it) }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast. Lengths
     * count UTF-16 chars, so a 2-character username fails the first check before the password is
     * looked at. The request is sent only when every check passes, including the ticked agreement
     * box.
     */
    private fun login() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()

        if (username.length < 3 || username.length > 11) {
            ToastUtils.show("请输入3-11位的用户名")
            return
        }

        if (password.length < 6 || password.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }

        if (containsSpecialChars(password)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }

        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }

        viewModel.login(username, password)
    }

    /**
     * Each value that loginResult emits, while this activity is an active lifecycle owner, goes to
     * onLoginResult.
     */
    override fun createObserver() {
        useRequest(viewModel)
        viewModel.loginResult.observe(this) {
            onLoginResult(it)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitle("登录", false, true)
        initProtocol()
        binding.btnLogin.setOnClickListener { onLoginClick(it) }
        binding.btnRegister.setOnClickListener { onRegisterClick(it) }
    }

}
