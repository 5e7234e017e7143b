/*
 * Builder gathers the title, content, OK text, optional cancel text and listener. build passes
 * them to the private constructor, which inflates the layout, fills it, creates the AlertDialog
 * and shows it at once. Each build therefore opens a new dialog, and getAlertDialog returns it so
 * callers can close it later.
 */
package com.ly.tool.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ly.tool.R;

/**
 * A titled text dialog with an OK button and, after twoButton, a cancel button. build shows it;
 * either button closes it, and OK then calls the listener's oneClick.
 */
public class DialogTextViewBuilder {
    private final AlertDialog alertDialog;

    /**
     * The dialog is shown before the constructor returns.
     */
    private DialogTextViewBuilder(Builder builder, boolean cancelable) {
        View view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_text_view, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(builder.title);
        ((TextView) view.findViewById(R.id.tvContent)).setText(builder.content);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm.setText(builder.okText);
        // The cancel button is shown only after twoButton gave non-null text; otherwise it keeps
        // the visibility the layout gives it.
        if (builder.cancelText != null) {
            tvCancel.setText(builder.cancelText);
            tvCancel.setVisibility(View.VISIBLE);
        }
        alertDialog = new AlertDialog.Builder(builder.context).setView(view).setCancelable(cancelable).create();
        // The listeners are set only after alertDialog is assigned: the lambdas read that final
        // field, which the compiler rejects before its assignment.
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        tvConfirm.setOnClickListener(v -> {
            // Dismisses first, so the dialog is closed even if oneClick throws.
            alertDialog.dismiss();
            if (builder.listener != null) builder.listener.oneClick();
        });
        alertDialog.show();
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    /**
     * A class with an empty default method, so callers override only oneClick.
     */
    public static class ListenerRealize {
        public void oneClick() {
        }
    }

    public static class Builder {
        private final Context context;
        private final String title;
        /**
         * Given as a String but held as a CharSequence so setContentTextPartColor can replace it
         * with styled text.
         */
        private CharSequence content;
        private final String okText;
        private String cancelText;
        private ListenerRealize listener;

        public Builder(Context context, String title, String content, String okText) {
            this.context = context;
            this.title = title;
            this.content = content;
            this.okText = okText;
        }

        public Builder twoButton(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder listener(ListenerRealize listener) {
            this.listener = listener;
            return this;
        }

        /** Colours the content's characters start..end-1. */
        public Builder setContentTextPartColor(String color, int start, int end) {
            // Copies any spans already on content, so repeated calls stack colours. With content
            // "Pay 30 now", start 4 and end 6 colour "30". An end past the length, or a colour
            // parseColor does not know, throws.
            SpannableString text = new SpannableString(content);
            text.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content = text;
            return this;
        }

        /** Shows the dialog; cancelable says whether back or a tap outside may close it. */
        public DialogTextViewBuilder build(boolean cancelable) {
            return new DialogTextViewBuilder(this, cancelable);
        }
    }
}
