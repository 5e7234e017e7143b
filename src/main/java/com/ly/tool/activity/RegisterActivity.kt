/*
 * Drives a registration screen. It validates username, password, confirmation and the agreement
 * checkbox, then asks LoginViewModel to register. Each value observed on registerResult fills the
 * activity's own intent with the typed username and password and returns it with RESULT_OK.
 * LoginActivity then uses that result to prefill its login fields. The back button finishes the
 * screen with no result set.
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
import androidx.activity.viewModels
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityRegisterBinding
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Called for each value emitted on registerResult. The field text is read at that moment, not
     * when the request was sent.
     */
    private fun onRegisterSuccess(registered: Boolean?) {
        ToastUtils.show("注册成功！")
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
        // The extras are put on the intent that started this activity, which is returned as the
        // result data. The key names must match the ones LoginActivity reads.
        intent.putExtra("username", username)
        intent.putExtra("password", password)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Flags any punctuation or symbol in the listed class, including space and underscore. It is
     * used only on the password here.
     */
    private fun containsSpecialChars(str: String): Boolean {
        val pattern =
            Pattern.compile("[`~!@#\$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？_\\- /\\\\\"]")
        val matcher: Matcher = pattern.matcher(str)
        return matcher.find()
    }

    private fun onSubmitClick(view: View) {
        submitRegister()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The link ranges are 5..11 for the first bracketed title and 12 to the end for the second,
     * with the plain joining character at index 11 between them.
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
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.cbProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.cbProtocol.text = spannableString
    }

    /**
     * Runs the same format checks as login, plus a confirmation match. The match is checked only
     * after the first password's length and characters are valid. The first failing check shows
     * its toast and stops. The register request is sent only after every check passes.
     */
    private fun submitRegister() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
        val password2 = binding.etPasswordConfirm.text.toString()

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

        if (password != password2) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }

        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }

        viewModel.register(username, password)
    }

    /**
     * Feeds each value that registerResult emits into onRegisterSuccess.
     */
    override fun createObserver() {
        useRequest(viewModel)
        viewModel.registerResult.observe(this) {
            onRegisterSuccess(it)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitle("注册", false, true)
        initProtocol()
        binding.btnRegister.setOnClickListener { onSubmitClick(it) }
        binding.btnBack.setOnClickListener { onBackClick(it) }
    }

}
