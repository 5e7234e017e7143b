/*
 * Holds shared string keys and fixed integer codes that other classes refer to by name instead of
 * repeating literals.
 */
package com.ly.tool.constants;

public class Constant {

    public static final String IS_FIRST_USER = "IS_FIRST_USER";
    public static final String IS_FIRST_HOME = "IS_FIRST_HOME";
    public static final String USE_TIME = "USE_TIME";
    public static final String IS_PROTOCOL_AGREE = "IS_PROTOCOL_AGREE";
    public static final String APP_DOWNLOAD_URL = "app_download_url";
    public static final int TOKEN_CODE = 900;

    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_DATA = "EXTRA_DATA";


    public static final int REQUEST_CODE = 1002;
    public static final int RESULT_CODE = 1001;

    /**
     * Key looked up in the login data's config map: the WeChat payment activity reads it, with an
     * empty-string default, to get the app id it registers with.
     */
    public static final String WXAPPID_KEY = "wxappId";
    public static final String disableAlipay_KEY = "disableAlipay";

}
