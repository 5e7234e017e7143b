package com.ly.tool.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ly.tool.activity.PayActivity
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.util.CacheUtils

/**
 * Runs success when logged in. Otherwise the not-logged-in prompt shows: it leads to the login
 * screen, and fail runs when the user cancels.
 */
fun Context.ensureLogin(success: () -> Unit, fail: () -> Unit) {
    if (CacheUtils.isLogin()) {
        success()
    } else {
        NotLoginTip.getInstance().show(this, {}, fail)
    }
}

/**
 * Runs success when MAP_VR may be used. Otherwise fail runs and the user is sent to the pay
 * screen, through login when not logged in.
 */
fun ensureUse(activity: Activity, success: () -> Unit, fail: (() -> Unit)?) {
    if (PayUtil.ensureUse()) {
        success()
        return
    }
    fail?.invoke()
    activity.ensureLogin({ activity.startActivity(Intent(activity, PayActivity::class.java)) }) {}
}

class PayUtil {
    companion object {
        /**
         * Whether MAP_VR may be used: the app is free, or the user bought it.
         */
        fun ensureUse(): Boolean = CacheUtils.isFreeOrCanUse(FeatureEnum.MAP_VR)
    }
}
