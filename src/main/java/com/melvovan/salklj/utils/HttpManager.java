/*
 * Runs asynchronous GET requests through OkHttp and reports each outcome by posting the caller's
 * own event object on the default EventBus. One instance is created lazily through a holder class.
 * Each doGet call builds a fresh client with 40-second timeouts and empty headers, then enqueues
 * the request. The event's result and success fields are filled only for a successful response, so
 * subscribers must check success before reading result.
 */
package com.melvovan.salklj.utils;

import com.google.gson.Gson;
import com.melvovan.salklj.eventbus.BaseMessageEvent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The type Http manager.
 * 网络请求封装
 */
public class HttpManager {

    /**
     * Seconds; getOkHttpClient applies this to the connect, read and write timeouts.
     */
    private static final long TIME_OUT = 40L;//网络请求超时时间

    /**
     * Counted in minutes, not seconds: getUploadFileOkHttpClient uses TimeUnit.MINUTES, giving two
     * minutes per phase.
     */
    private static final long UPLOAD_FILE_TIME_OUT = 2L;//文件上传超时

    private Gson gson;

    private HttpManager() {
        gson = new Gson();
    }

    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        return builder.build();
    }

    private OkHttpClient getUploadFileOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(UPLOAD_FILE_TIME_OUT, TimeUnit.MINUTES);
        builder.readTimeout(UPLOAD_FILE_TIME_OUT, TimeUnit.MINUTES);
        builder.writeTimeout(UPLOAD_FILE_TIME_OUT, TimeUnit.MINUTES);
        return builder.build();
    }

    private Headers getHeaders() {
        return new Headers.Builder().build();
    }

    /**
     * Holder idiom: the JVM initialises this class, and so the instance, only on the first
     * getInstance call.
     */
    private static class HttpClientHolder {
        //单例模式
        private static HttpManager instance = new HttpManager();
    }

    public static HttpManager getInstance() {
        return HttpClientHolder.instance;
    }

    public void doGet(final String url, final BaseMessageEvent event) {
        OkHttpClient okHttpClient = getOkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .headers(getHeaders())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError();
            }
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx response still posts the event below, with success and result left
                    // as the caller set them.
                    if (response.isSuccessful()) {
                        event.result = response.body().string();
                        event.success = true;
                    }
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    onError();
                } finally {
                    // Closing in finally releases the connection whether reading the body
                    // succeeded or threw.
                    response.close();
                }
            }
            // A failure posts the same unchanged event, so subscribers learn of errors through the
            // same event type.
            private void onError() {
                EventBus.getDefault().post(event);
            }
        });
    }
}
