package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import android.view.View
import com.ly.tool.R

/**
 * Asks for the login password. 确定 dismisses and hands the password on with state true; 取消
 * only dismisses, so the listener runs only for a confirmed password.
 */
class DialogInputPassword(context: Context) : Dialog(context) {

    private var listener: ((password: String, state: Boolean) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_input_password)
        val etPassword = findViewById<EditText>(R.id.etPassword)
        findViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            listener?.invoke(etPassword.text.toString(), true)
        }
    }

    fun setListener(listener: (password: String, state: Boolean) -> Unit): DialogInputPassword {
        this.listener = listener
        return this
    }
}
