/*
 * Checks a feedback form and runs a timed submit sequence. On submit, it first rejects a blank
 * phone, then blank content, then a phone whose trimmed length is not 11. Next it shows progress
 * and, after 1200 ms, hides it, clears both fields and shows a thank-you toast. A text watcher
 * keeps a counter in the form n/200 in step with the content field.
 */
package com.melvovan.salklj.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.melvovan.salklj.base.BaseAdActivity
import com.melvovan.salklj.databinding.ActivityFeedbackBinding
import com.ly.tool.ext.toast

class FeedbackActivity : BaseAdActivity<ActivityFeedbackBinding> (){

    override fun init(savedInstanceState: Bundle?) {
        title = "意见反馈"
        binding.llSubmit.setOnClickListener {
            val phone = binding.etPhone.text.toString().trim()
            if (phone == "") {
                toast("请输入手机号码")
                return@setOnClickListener
            }
            if (binding.etContent.text.toString().trim() == "") {
                toast("请输你的反馈内容")
                return@setOnClickListener
            }
            // Length is the only phone format rule checked here. '1381234567' (10 characters) is
            // rejected, and any 11 non-blank characters pass.
            if (phone.length != 11) {
                toast("请输入正确的手机号码")
                return@setOnClickListener
            }
            showProgress()
            // Handler() binds to the looper of the click's thread, the main thread, so the delayed
            // block can touch the views directly.
            Handler().postDelayed({
                hideProgress()
                binding.etContent.setText("")
                binding.etPhone.setText("")
                toast("已提交，感谢您的支持，我们会做的更好。")
            }, 1200)
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // The counter shows the full current length, so 15 characters reads 15/200.
                binding.tvInputNumber.text = "${s.length}/200"
            }
        })
    }

    override fun createObserver() {
    }

}
