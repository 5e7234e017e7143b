/*
 * Holds one scenic spot as the server describes it. Only getters read it, and no method changes a
 * field once it is set. The title, address, poster, VIP flag and the three map values are the
 * parts exposed.
 */
package com.ly.tool.net.common.vo;

import java.util.List;

/**
 * A scenic spot of the server. poster is a path under the image address prefix of the config;
 * google spots also carry latitude, longitude and panoId.
 */
public class ScenicSpot {
    private String title;
    private String description;
    private String url;
    private String poster;
    private boolean vip;
    private OpenTypeEnum openType;
    private String source;
    private boolean recommend;
    private List<String> tags;
    /**
     * Latitude, longitude and panoId are not constructor parameters, so they stay 0.0, 0.0 and
     * null unless set some other way.
     */
    private double latitude;
    private double longitude;
    private String panoId;

    /**
     * Sets nine of the twelve fields. A spot built here reports 0.0, 0.0 and null from
     * getLatitude, getLongitude and getPanoId.
     */
    public ScenicSpot(String title, String description, String url, String poster, boolean vip,
                      OpenTypeEnum openType, String source, boolean recommend, List<String> tags) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.poster = poster;
        this.vip = vip;
        this.openType = openType;
        this.source = source;
        this.recommend = recommend;
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }

    public boolean isVip() {
        return vip;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPanoId() {
        return panoId;
    }
}
