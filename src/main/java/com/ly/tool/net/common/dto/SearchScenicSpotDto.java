package com.ly.tool.net.common.dto;

/**
 * Search of scenic spots. Empty keyword or source, a 0 id and a null flag each mean "any".
 * recommend true keeps only the recommended spots; abroad true keeps the spots outside China,
 * false those inside.
 */
public class SearchScenicSpotDto {
    private int page;
    private String keyword;
    private String source;
    private long countryId;
    private long provinceId;
    private boolean recommend;
    private Boolean abroad;
    private Boolean vip;

    public SearchScenicSpotDto(int page, String keyword, String source, long countryId, long provinceId,
                               boolean recommend, Boolean abroad, Boolean vip) {
        this.page = page;
        this.keyword = keyword;
        this.source = source;
        this.countryId = countryId;
        this.provinceId = provinceId;
        this.recommend = recommend;
        this.abroad = abroad;
        this.vip = vip;
    }
}
