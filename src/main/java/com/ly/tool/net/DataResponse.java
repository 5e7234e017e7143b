package com.ly.tool.net;

/**
 * The server's answer with data.
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }
}
