/*
 * Holds one video entry's title, video and thumbnail URLs, province and VIP flag as mutable
 * fields, with getters and chaining setters that store values without any checks.
 */
package com.ly.tool.net.common.vo;

import java.io.Serializable;

/**
 * Serializable data holder. Each setter returns this for chaining, e.g. new
 * VideoSourceVO().setTitle(t).setVip(true).
 */
public class VideoSourceVO implements Serializable {
    /**
     * The four String fields start as null and their setters accept null, so callers must allow
     * for values that were never set.
     */
    private String title;
    private String videoUrl;
    private String thumbUrl;
    private String province;
    /**
     * Defaults to false, so an item is not VIP unless set.
     */
    private boolean vip;

    public String getTitle() {
        return title;
    }

    public VideoSourceVO setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public VideoSourceVO setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public VideoSourceVO setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public VideoSourceVO setProvince(String province) {
        this.province = province;
        return this;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * Because the field is a primitive with no unset state, explicitly setting false cannot be
     * told apart from never calling this setter.
     */
    public VideoSourceVO setVip(boolean vip) {
        this.vip = vip;
        return this;
    }
}
