package com.melvovan.salklj;

import android.app.Application;

import com.ly.tool.util.PublicUtil;

/**
 * Hands the app context to the com.ly.tool utilities, which are called without one.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PublicUtil.init(this);
    }
}
