/*
 * Fills the about screen from package info and manifest metadata. The icon, version name and app
 * name come from PublicUtil. Two optional metadata lines, a support QQ number and an app filing
 * number, appear only when their value is non-blank. The filing line is underlined and opens a web
 * page when tapped.
 */
package com.melvovan.salklj.activity

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.melvovan.salklj.base.BaseAdActivity
import com.melvovan.salklj.databinding.ActivityAboutBinding
import com.ly.tool.util.PublicUtil

class AboutActivity : BaseAdActivity<ActivityAboutBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        title = "关于我们"
        binding.ivIcon.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)
        binding.tvAppVersion.text = "V ${PublicUtil.getAppInfo().versionName}"
        binding.tvAppName.text = PublicUtil.getAppName()

        val kefuQQ = PublicUtil.metadata("KEFU_QQ")
        binding.tvQQ.text = "客服QQ：$kefuQQ"
        // The text is set before this check, so a null value still yields a label ending in null,
        // but the view is then hidden. Trimming drops every character up to and including space,
        // so a blank value such as "  " becomes empty and is hidden too.
        binding.tvQQ.visibility = if (kefuQQ != null && kefuQQ.trim { it <= ' ' } != "") {
            View.VISIBLE
        } else {
            View.GONE
        }

        val appNo = PublicUtil.metadata("APP_NO")
        binding.tvAppNo.text = "APP备案：$appNo"
        binding.tvAppNo.visibility = if (appNo != null && appNo.trim { it <= ' ' } != "") {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tvAppNo.paintFlags = binding.tvAppNo.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Tapping the filing line fires an ACTION_VIEW intent for the fixed web address, and the
        // system picks the app that opens it.
        binding.tvAppNo.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://beian.miit.gov.cn/")
                )
            )
        }
    }

    override fun createObserver() {
    }

}
