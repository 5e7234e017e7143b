/*
 * Nests empty BaseMessageEvent subclasses, one per request kind, so subscribers can tell results
 * apart by type alone; only StreetViewListMessageEvent adds data, an international flag, on top of
 * the shared success, response and result fields.
 */
package com.melvovan.salklj.eventbus;

public class StreetMessageEvent {
    //获取百度地图自己定义的位置
    public static class BaiduLocationMessageEvent extends BaseMessageEvent {
    }

    // 获取街景视图列表
    public static class StreetViewListMessageEvent extends BaseMessageEvent {
        public boolean international;
    }

    //全景内容列表
    public static class PanoramaListMessageEvent extends BaseMessageEvent {
    }

    //搜索内地街景列表
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent {
    }

    //搜索国外街景列表
    public static class SearchOverseasListMessageEvent extends BaseMessageEvent {
    }

    //搜索都有那些城市列表
    public static class CountryListMessageEvent extends BaseMessageEvent {
    }

}
