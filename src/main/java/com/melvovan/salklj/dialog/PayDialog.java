package com.melvovan.salklj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Window;

import com.ly.tool.activity.LoginActivity;
import com.ly.tool.activity.PayActivity;
import com.ly.tool.util.CacheUtils;
import com.melvovan.salklj.databinding.DialogPayBinding;

/**
 * The VIP prompt: its button opens the pay screen when logged in, the login screen otherwise; close
 * dismisses. The type callers pass (0 from the screens, 1 from PayUtil) shows the same prompt.
 */
public class PayDialog extends Dialog {

    public PayDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogPayBinding binding = DialogPayBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.cardGoVip.setOnClickListener(v -> {
            dismiss();
            context.startActivity(new Intent(context, CacheUtils.isLogin() ? PayActivity.class : LoginActivity.class));
        });
        binding.close.setOnClickListener(v -> dismiss());
    }
}
