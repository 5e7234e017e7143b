/*
 * Opens ProtocolActivity once for each agreement type passed as EXTRA_TYPE. For each type it
 * checks the title bar text and the URL loaded into the WebView. That URL is the type's page under
 * the privacy host, followed by the same query carrying the app name, company and QQ number.
 */
package com.ly.tool.activity

import android.content.Intent
import android.widget.TextView
import com.ly.tool.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProtocolActivityTest {

    @Test
    fun eachTypeShowsItsTitleAndPage() {
        // The same query string is expected after every page name.
        val query = "n=全景卫星地图&gs=Salklj Studio&qq=800800800"
        mapOf(
            ProtocolActivity.USER_AGREEMENT to ("用户协议" to "user_agreement.html"),
            ProtocolActivity.PROTOCOL to ("隐私政策" to "earthdq_ngd.html"),
            ProtocolActivity.VIP_PROTOCOL to ("会员服务协议" to "vip_agreement.html"),
            ProtocolActivity.INFO_PROTOCOL to ("个人信息收集清单" to "earthdq_personal.html"),
            ProtocolActivity.SHARE_PROTOCOL to ("第三方SDK共享清单" to "earthdq_ngd_other_sdk.html"),
        ).forEach { (type, page) ->
            val intent = Intent(RuntimeEnvironment.getApplication(), ProtocolActivity::class.java)
                .putExtra("EXTRA_TYPE", type)
            // setup() runs create through resume, which sets the title and loads the page.
            val activity = Robolectric.buildActivity(ProtocolActivity::class.java, intent).setup().get()
            assertEquals(page.first, activity.findViewById<TextView>(R.id.tvTitle).text)
            // lastLoadedUrl is the URL from the WebView's most recent load call.
            assertEquals("http://privacy.example/${page.second}?$query",
                shadowOf(activity.binding.webView).lastLoadedUrl)
        }
    }
}
