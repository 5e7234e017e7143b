package com.ly.tool.net.rxjava;

/**
 * Callbacks of RetrofitUtils.requestData, all on the main thread. onComplete follows a delivered
 * answer; onError follows a failure, which has already been shown to the user.
 */
public abstract class RequestListener<T> {

    public abstract void onSuccess(T t);

    public void onComplete() {
    }

    public void onError(Throwable e) {
    }
}
