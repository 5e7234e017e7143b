package com.melvovan.salklj.activity;

import android.content.Context;

/**
 * Google street view: the address is assets/web/panorama/google.html with the spot's place.
 */
public class WebGooActivity extends WebBaiActivity {

    public static void startMe(Context context, String url, String title) {
        start(context, WebGooActivity.class, url, title);
    }
}
