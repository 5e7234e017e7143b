/*
 * Connects RxJava requests on CommonApiService to screen callbacks. getRetrofit gets the service
 * from HttpUtils. requestData subscribes to an Observable, optionally covers the wait with a
 * progress dialog, and passes each outcome on to a RequestListener.
 */
package com.ly.tool.net.rxjava;

import android.app.ProgressDialog;
import android.content.Context;

import com.ly.tool.net.HttpUtils;
import com.ly.tool.net.RequestFailTip;
import com.ly.tool.net.common.CommonApiService;
import com.ly.tool.net.common.LoadState;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RetrofitUtils {

    public static CommonApiService getRetrofit() {
        return HttpUtils.getService(CommonApiService.class);
    }

    /**
     * Runs the request on the IO scheduler and answers on the main thread. With showLoading a
     * progress dialog stays up until the answer or the failure arrives.
     */
    public static <T> void requestData(Context context, boolean showLoading, Observable<T> observable, RequestListener<T> listener) {
        // Stays null without showLoading, so both dismiss calls below skip it.
        ProgressDialog dialog = null;
        if (showLoading) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.show();
        }
        // The anonymous Observer can only capture a final variable, so the possibly-null dialog is
        // copied here.
        final ProgressDialog loading = dialog;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        // Each emitted item reaches onSuccess while the dialog is still up; it is
                        // dismissed only by onComplete or onError.
                        listener.onSuccess(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        // The generic failure tip is shown here before listener.onError, so
                        // listeners need not show their own message.
                        RequestFailTip.execute(context, new LoadState.Fail("网络请求失败，请稍后重试"));
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        listener.onComplete();
                    }
                });
    }
}
