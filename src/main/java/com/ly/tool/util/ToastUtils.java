/*
 * Shows a short toast through the app context held by PublicUtil.
 */
package com.ly.tool.util;

import android.widget.Toast;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(PublicUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
