package com.ly.tool.net.common.dto;

/**
 * Search of live videos, page counted from 0. Empty keyword or province means "any".
 */
public class SearchVideoDto {
    private int page;
    private int size;
    private String keyword;
    private String province;

    public SearchVideoDto(int page, int size, String keyword, String province) {
        this.page = page;
        this.size = size;
        this.keyword = keyword;
        this.province = province;
    }
}
