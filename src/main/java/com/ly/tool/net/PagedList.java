package com.ly.tool.net;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: page is counted from 0, total is the size of the whole list.
 */
public class PagedList<T> {
    private List<T> content = new ArrayList<>();
    private int page;
    private int size;
    private long total;

    public List<T> getContent() {
        return content;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }
}
