/*
 * Shows one of five agreement or policy web pages in a WebView, picked by an integer extra that
 * startIntent writes. init reads that type and exposes app name, company name and support QQ to
 * page scripts through JsInterface. It then turns on JavaScript, DOM storage, database and
 * geolocation settings, and finally sets the title and loads the page, passing the same values in
 * the query string. The interface is added before loadUrl so that scripts can see it on the first
 * load.
 */
package com.ly.tool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings

import com.ly.tool.base.BaseActivity
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.databinding.ActivityProtocolBinding
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil

/**
 * @description: 类描述:协议
 */
class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {
    override fun createObserver() {
    }

    /**
     * Starts as USER_AGREEMENT; a value outside 1 to 5 matches no branch of the when in init, so
     * no page loads and the title is left unchanged.
     */
    private var type = USER_AGREEMENT

    /**
     * The three %s slots are filled in order with app name, company name and QQ by the
     * VIP_PROTOCOL branch.
     */
    private val vipProtocolUrl =
        "http://privacy.example/vip_agreement.html?n=%s&gs=%s&qq=%s"

    override fun init(savedInstanceState: Bundle?) {
        // Uses the same key that startIntent writes; a missing extra falls back to USER_AGREEMENT.
        type = intent.getIntExtra("EXTRA_TYPE", USER_AGREEMENT)

        // Page scripts reach these values through the name DuanZiObject; the QQ here comes from
        // CacheUtils config, with PublicUtil.metadata("KEFU_QQ") as the default.
        binding.webView.addJavascriptInterface(
            JsInterface(
                PublicUtil.getAppName(),
                PublicUtil.metadata("COMPANY_NAME"),
                CacheUtils.getConfig(SysConfigEnum.KEFU_QQ.keyName, PublicUtil.metadata("KEFU_QQ"))
            ), "DuanZiObject"
        )
        binding.webView.settings.apply {
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            databaseEnabled = true
            setGeolocationEnabled(true)
            domStorageEnabled = true //开启本地存储
        }
        when (type) {
            USER_AGREEMENT -> {
                title = "用户协议"
                binding.webView.loadUrl(
                    "http://privacy.example/user_agreement.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata(
                        "COMPANY_NAME"
                    ) + "&qq=" +
                            PublicUtil.metadata("KEFU_QQ")
                )
            }
            PROTOCOL -> {
                title = "隐私政策"
                binding.webView.loadUrl(
                    "http://privacy.example/earthdq_ngd.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata(
                        "COMPANY_NAME"
                    ) + "&qq=" +
                            PublicUtil.metadata("KEFU_QQ")
                )
            }
            VIP_PROTOCOL -> {
                title = "会员服务协议"
                binding.webView.loadUrl(
                    String.format(
                        vipProtocolUrl,
                        PublicUtil.getAppName(),
                        PublicUtil.metadata("COMPANY_NAME"),
                        PublicUtil.metadata("KEFU_QQ")
                    )
                )
            }
            INFO_PROTOCOL -> {
                title = "个人信息收集清单"
                binding.webView.loadUrl(
                    "http://privacy.example/earthdq_personal.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata(
                        "COMPANY_NAME"
                    ) + "&qq=" +
                            PublicUtil.metadata("KEFU_QQ")
                )
            }
            SHARE_PROTOCOL -> {
                title = "第三方SDK共享清单"
                binding.webView.loadUrl(
                    "http://privacy.example/earthdq_ngd_other_sdk.html?n=" + PublicUtil.getAppName() + "&gs=" + PublicUtil.metadata(
                        "COMPANY_NAME"
                    ) + "&qq=" +
                            PublicUtil.metadata("KEFU_QQ")
                )
            }
        }
    }

    class JsInterface(appName: String, companyName: String, qq: String) {
        @get:JavascriptInterface
        var appName: String = appName

        @get:JavascriptInterface
        val companyName: String = companyName

        @get:JavascriptInterface
        val keFuQQ: String = qq
    }

    companion object {
        const val USER_AGREEMENT = 1
        const val PROTOCOL = 2
        const val VIP_PROTOCOL = 3
        const val INFO_PROTOCOL = 4
        const val SHARE_PROTOCOL = 5

        /**
         * type should be one of the companion constants, since init picks its page by these exact
         * values.
         */
        fun startIntent(context: Context, type: Int) {
            val intent = Intent(context, ProtocolActivity::class.java)
            intent.putExtra("EXTRA_TYPE", type)
            context.startActivity(intent)
        }
    }
}
