/*
 * Stand-in for the maker's ad library (com.yingyongduoduo.ad), which no registry serves.
 * Ad services are not rebuilt here: the stand-in shows no ads.
 */
package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;

public class ADControl {

    /** Shows no ad: the container stays empty and takes no room. */
    public void showAd(View adContainer, Activity activity) {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    public void destroyView() {
    }
}
