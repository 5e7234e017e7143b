package com.ly.tool.net

import android.content.Context
import com.ly.tool.ext.toast
import com.ly.tool.net.common.LoadState

/**
 * Tells the user why a request failed.
 */
object RequestFailTip {
    @JvmStatic
    fun execute(context: Context, fail: LoadState.Fail) {
        context.toast(fail.msg)
    }
}
