package com.ly.tool.constants;

/**
 * Keys of the server's config, which comes with the login data.
 */
public enum SysConfigEnum {
    MAPVR_CHINA_ID("mapvr_china_id"),
    FREE_MINUTES("free_minutes"),
    KEFU_QQ("kefu_qq"),
    MAPVR_EARCH_SERVER("mapvr_earch_server"),
    MAPVR_EARCH_DOMAIN("mapvr_earch_domain"),
    MAPVR_STREETVIEW_SERVER("mapvr_streetview_server");

    private final String keyName;

    SysConfigEnum(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
