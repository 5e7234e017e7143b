/*
 * Shows a remote world-map web page inside the fragment through an AgentWeb-managed WebView, and
 * keeps hiding some of that page's elements. init builds the WebView with a custom WebViewClient
 * and WebChromeClient. The first page start begins a loop: hideLogo runs at once and then again
 * every 50 ms through mHandler. The loop runs until onDestroy clears the handler's messages.
 */
package com.melvovan.salklj.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.melvovan.salklj.R;
import com.melvovan.salklj.databinding.FragmentEarthBinding;
import com.ly.tool.base.BaseFragment;
import com.yingyongduoduo.ad.config.AppConfig;
import com.yingyongduoduo.ad.utils.MapUtil;

public class EarthFragment extends BaseFragment<FragmentEarthBinding> {
    private AgentWeb mAgentWeb;

    private WebView mWebView;

    /**
     * The message code that both onPageStarted and handleMessage use, so hasMessages can tell
     * whether the hide loop is already pending.
     */
    private int EVENT_HIDE_LOGO = 1;

    private String url = "https://mapglobal.baidu.com/mapsguide/worldmap/earth?page=earth&tabname=country";


    @Override
    public void createObserver() {

    }

    WebViewClient mWebViewClient = new WebViewClient() {

        // Returns false for http: and https: links so the WebView loads them itself. Any other
        // scheme returns true, so the WebView does not navigate to it.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            } else {
                url = request.toString();
            }
            if (url == null) {
                return false;
            }
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start fires this, but the hasMessages check starts the loop only once.
            // Without it, every navigation would add another 50 ms loop.
            if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                hideLogo();
                mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
            }
        }

    };
    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }


        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }

        // Left empty, so nothing here reacts to load progress.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }


    };

    /**
     * Handler() binds to the Looper of the thread that builds the fragment, and hideLogo runs on
     * that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLogo();
            // Re-posts itself, so hideLogo repeats every 50 ms with no end condition until
            // onDestroy removes the pending message.
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("探索地球");
        // Attaches the WebView to binding.llWebView at full width and height, uses the error
        // layout when the main frame fails, and loads url at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 2)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(url);
        // The map-number label shows only when AppConfig allows it. Its text comes from MapUtil
        // for the current context.
        binding.tvMapNo.setVisibility(AppConfig.isShowMapNO()?View.VISIBLE:View.GONE);
        binding.tvMapNo.setText(MapUtil.getMapNo(getContext()));

    }

    /**
     * Looks up the AgentWeb WebView on first use and caches it, so later calls return the same
     * instance.
     */
    private WebView getWebView() {
        if (mWebView == null) {

            mWebView = mAgentWeb.getWebCreator().getWebView();
        }
        return mWebView;
    }


    /**
     * Each step first loads a javascript: URL that defines a function in the page, then loads a
     * second one that calls it. The definition must come first because the call finds the function
     * by name. The class lookups take indexes 0 to 4 of the matching elements. When an element is
     * missing, only that JavaScript call fails inside the page, and the calls after it still run.
     */
    private void hideLogo() {
        //隐藏左下角来源
        mAgentWeb.getWebCreator().getWebView()
                .loadUrl("javascript:function hideLogo() {" +
                        "var adDiv = document.getElementsByClassName('goto-opn');" +
                        "adDiv[0].style.display='none'}");//这里的0为你需要隐藏的div的index

        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        mAgentWeb.getWebCreator().getWebView()
                .loadUrl("javascript:function hideLogo1() {" +
                        "var adDiv = document.getElementById('logo');" +
                        "adDiv.style.display='none'}");

        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo1()");


        // This catch handles only exceptions thrown on the Java side of these calls. Errors inside
        // the page's JavaScript never reach it.
        try {
            //隐藏
            mAgentWeb.getWebCreator().getWebView()
                    .loadUrl("javascript:function hideDetails1() {" +
                            "var adDiv = document.getElementsByClassName('more');" +
                            "adDiv[0].style.display='none'}");

            mAgentWeb.getUrlLoader().loadUrl("javascript:hideDetails1()");

            mAgentWeb.getWebCreator().getWebView()
                    .loadUrl("javascript:function hideDetails2() {" +
                            "var adDiv = document.getElementsByClassName('more');" +
                            "adDiv[1].style.display='none'}");

            mAgentWeb.getUrlLoader().loadUrl("javascript:hideDetails2()");

            mAgentWeb.getWebCreator().getWebView()
                    .loadUrl("javascript:function hideDetails3() {" +
                            "var adDiv = document.getElementsByClassName('more');" +
                            "adDiv[2].style.display='none'}");

            mAgentWeb.getUrlLoader().loadUrl("javascript:hideDetails3()");
            mAgentWeb.getWebCreator().getWebView()
                    .loadUrl("javascript:function hideDetails4() {" +
                            "var adDiv = document.getElementsByClassName('more');" +
                            "adDiv[3].style.display='none'}");

            mAgentWeb.getUrlLoader().loadUrl("javascript:hideDetails4()");

            mAgentWeb.getWebCreator().getWebView()
                    .loadUrl("javascript:function hideDetails5() {" +
                            "var adDiv = document.getElementsByClassName('more');" +
                            "adDiv[4].style.display='none'}");

            mAgentWeb.getUrlLoader().loadUrl("javascript:hideDetails5()");
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    @Override
    public void onDestroy() {
        if (getWebView() != null) {
            getWebView().destroy();
        }
        // AgentWeb's own cleanup runs after the WebView is destroyed.
        mAgentWeb.getWebLifeCycle().onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending message, which ends the 50 ms hide loop. Without
            // this, hideLogo would keep running against a destroyed WebView.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
