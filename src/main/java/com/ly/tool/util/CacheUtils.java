package com.ly.tool.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.net.common.vo.LoginData;

import java.util.List;

/**
 * The cached login answer (user, token, config, bought features) and the pay rules read from it.
 * Without a server answer saying otherwise the app charges, so MAP_VR stays locked until the
 * server lists it among the user's features.
 */
public class CacheUtils {

    private static final String LOGIN_DATA = "LOGIN_DATA";
    /**
     * Config key by which the server may say that the app is free to use.
     */
    private static final String NEED_PAY_KEY = "need_pay";

    /**
     * Never null: logged out it is an empty LoginData.
     */
    public static LoginData getLoginData() {
        String json = (String) SpUtils.get(LOGIN_DATA, "");
        LoginData loginData = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginData.class);
        return loginData == null ? new LoginData() : loginData;
    }

    public static void setLoginData(LoginData loginData) {
        SpUtils.put(LOGIN_DATA, new Gson().toJson(loginData));
    }

    public static void exitLogin() {
        SpUtils.put(LOGIN_DATA, "");
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getLoginData().getToken());
    }

    public static String getUserName() {
        return getLoginData().getUserName();
    }

    public static String getConfig(SysConfigEnum key) {
        return getConfig(key.getKeyName(), "");
    }

    public static String getConfig(String key, String defaultValue) {
        return getLoginData().getConfig(key, defaultValue);
    }

    /**
     * 0 when the config lacks the key or it is not a number.
     */
    public static int getConfigInt(SysConfigEnum key) {
        try {
            return Integer.parseInt(getConfig(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether the app charges at all: true unless the server's config says "false".
     */
    public static boolean isNeedPay() {
        return getLoginData().getConfigBoolean(NEED_PAY_KEY, true);
    }

    /**
     * Whether the user has bought the feature.
     */
    public static boolean canUse(FeatureEnum feature) {
        List<FeatureEnum> features = getLoginData().getUserFeatures();
        return features != null && features.contains(feature);
    }

    public static boolean isFreeOrCanUse(FeatureEnum feature) {
        return !isNeedPay() || canUse(feature);
    }

    /**
     * Whether the user must still pay for MAP_VR (PayUtil.payJudge shows the pay dialog or the
     * login screen when true).
     */
    public static boolean isPay() {
        return !isFreeOrCanUse(FeatureEnum.MAP_VR);
    }
}
