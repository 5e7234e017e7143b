package com.ly.tool.net.common.vo;

import android.text.TextUtils;

import com.ly.tool.constants.FeatureEnum;

import java.util.List;
import java.util.Map;

/**
 * The login answer, cached by CacheUtils: the user, the token the requests carry, the server's
 * config and the features the user has bought. An empty LoginData stands for "not logged in".
 */
public class LoginData {
    private String userName;
    private String token;
    private Map<String, String> config;
    private List<FeatureEnum> userFeatures;

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public List<FeatureEnum> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<FeatureEnum> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public String getConfig(String key, String defaultValue) {
        String value = config == null ? null : config.get(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = getConfig(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
