package com.ly.tool.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.ly.tool.activity.LoginActivity

/**
 * The "not logged in" prompt. 去登录 opens the login screen and then calls confirm; 取消 calls
 * cancel. One prompt at a time: a new show replaces the one still open.
 */
class NotLoginTip private constructor() {
    private var dialog: Dialog? = null

    fun show(context: Context, confirm: () -> Unit, cancel: () -> Unit) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context)
            .setTitle("温馨提示")
            .setMessage("您还未登录，请先登录账号")
            .setCancelable(false)
            .setPositiveButton("去登录") { _, _ ->
                context.startActivity(Intent(context, LoginActivity::class.java))
                confirm()
            }
            .setNegativeButton("取消") { _, _ -> cancel() }
            .show()
    }

    companion object {
        private val instance = NotLoginTip()

        @JvmStatic
        fun getInstance(): NotLoginTip = instance
    }
}
