/*
 * start puts the address and title in the "url" and "title" extras and opens the given screen
 * class. Each subclass's startMe only passes its own class, and onCreate reads the extras back.
 * The WebView is created in code, added to web_layout and destroyed with the screen.
 */
package com.melvovan.salklj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.melvovan.salklj.databinding.ActivityWebJingseBinding;

/**
 * Street view of a spot: a WebView in web_layout loads the address, the title shows the spot's
 * name and the back arrow closes the screen. WebGooActivity and WebVrActivity are the same screen.
 */
public class WebBaiActivity extends AppCompatActivity {

    private WebView webView;

    public static void startMe(Context context, String url, String title) {
        start(context, WebBaiActivity.class, url, title);
    }

    /**
     * Package-private so the subclasses in this package can reuse it with their own class.
     */
    static void start(Context context, Class<?> screen, String url, String title) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebJingseBinding binding = ActivityWebJingseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.ivBack.setOnClickListener(v -> finish());
        // Built with the activity as its context and added to the layout below, not declared in
        // XML.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        binding.webLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, so the view's resources are released together with the
        // screen.
        webView.destroy();
        super.onDestroy();
    }
}
