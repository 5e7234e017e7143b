/*
 * Event carrying PoiBean results; setList returns this event so construction and filling chain in
 * one expression.
 */
package com.melvovan.salklj.eventbus;

import com.melvovan.salklj.bean.PoiBean;

import java.util.List;

public class SearchBaiduPoiEvent extends BaseMessageEvent {
    private List<PoiBean> list;

    public List<PoiBean> getList() {
        return list;
    }

    public SearchBaiduPoiEvent setList(List<PoiBean> list) {
        this.list = list;
        return this;
    }
}
