/*
 * Builds a two-button dialog from DialogTipBinding. All wiring happens in init, and setListener
 * returns the dialog so the call can be chained before show.
 */
package com.melvovan.salklj.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.melvovan.salklj.databinding.DialogTipBinding

/**
 * A question with a title and an optional text: 确定 dismisses and calls the listener, 取消 only
 * dismisses.
 */
class TipDialog(context: Context, title: String, content: String) : Dialog(context) {

    private val binding = DialogTipBinding.inflate(layoutInflater)
    private var listener: OnSelectorCallback? = null

    init {
        setContentView(binding.root)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // An empty content string hides the whole content row, not just the text.
        binding.contentLayout.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        binding.tvSecondary.setOnClickListener { dismiss() }
        binding.tvPrimary.setOnClickListener {
            dismiss()
            // With no listener set, the primary button only dismisses.
            listener?.onSelected()
        }
    }

    fun setListener(listener: OnSelectorCallback): TipDialog {
        this.listener = listener
        return this
    }

    interface OnSelectorCallback {
        fun onSelected()
    }
}
