/*
 * Gates a paid feature. When CacheUtils reports that payment is required, it shows the pay dialog
 * to logged-in users or sends others to login. Only otherwise does it call listener.onAllow.
 */
package com.melvovan.salklj.utils;

import android.content.Context;
import android.content.Intent;

import com.melvovan.salklj.dialog.PayDialog;
import com.ly.tool.activity.LoginActivity;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.ToastUtils;

public class PayUtil {

    public static void payJudge(Context context, PayJudgeListener listener) {
        if (CacheUtils.isPay()) {
            if (CacheUtils.isLogin()) {
                PayDialog payDialog = new PayDialog(context, 1);
                payDialog.show();
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
                ToastUtils.show("请先登录账号");
            }
            return;
        }
        listener.onAllow();
    }


    public interface PayJudgeListener {
        void onAllow();
    }
}
