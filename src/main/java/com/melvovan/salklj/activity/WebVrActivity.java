package com.melvovan.salklj.activity;

import android.content.Context;

/**
 * VR panorama (720yun) of a spot.
 */
public class WebVrActivity extends WebBaiActivity {

    public static void startMe(Context context, String url, String title) {
        start(context, WebVrActivity.class, url, title);
    }
}
