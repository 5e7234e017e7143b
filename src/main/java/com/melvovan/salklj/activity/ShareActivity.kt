/*
 * Sets the title and shows the app's launcher icon as the picture. On tap it sends the share text
 * through the system chooser.
 */
package com.melvovan.salklj.activity

import android.content.Intent
import android.os.Bundle
import com.ly.tool.constants.Constant
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.melvovan.salklj.base.BaseAdActivity
import com.melvovan.salklj.databinding.ActivityShareBinding

/**
 * Shares the app's name and download address (the server's config, else the app's store page).
 */
class ShareActivity : BaseAdActivity<ActivityShareBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        title = "分享"
        // Uses the application's icon resource id from its own package info.
        binding.ivQrCode.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon)
        binding.tvShare.setOnClickListener {
            val url = CacheUtils.getConfig(Constant.APP_DOWNLOAD_URL, "market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The text is the app name, a full-width colon and the address.
            intent.putExtra(Intent.EXTRA_TEXT, "${PublicUtil.getAppName()}：$url")
            startActivity(Intent.createChooser(intent, "分享"))
        }
    }

    override fun createObserver() {
    }
}
