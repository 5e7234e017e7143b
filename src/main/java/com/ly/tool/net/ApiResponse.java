/*
 * Carries a result code and a message. success() is the only test of the code, and ok and fail
 * build answers inside the app without a server call.
 */
package com.ly.tool.net;

/**
 * The server's answer without data: code 0 is success, anything else carries a message.
 */
public class ApiResponse {
    /**
     * Defaults to 0, so an answer parsed without a code field counts as a success.
     */
    private int code;
    private String message;

    public static ApiResponse ok() {
        ApiResponse response = new ApiResponse();
        response.code = 0;
        return response;
    }

    public static ApiResponse fail(String message) {
        ApiResponse response = new ApiResponse();
        // -1 makes success() false; any non-zero code would do.
        response.code = -1;
        response.message = message;
        return response;
    }

    public boolean success() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
