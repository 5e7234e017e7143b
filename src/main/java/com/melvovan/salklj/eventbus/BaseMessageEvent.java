/*
 * Base event payload holding a success flag, the DataResponse and a result string.
 */
package com.melvovan.salklj.eventbus;

import com.ly.tool.net.DataResponse;

public class BaseMessageEvent {
    /**
     * 请求是否成功
     */
    public boolean success;
    /**
     * 响应结果返回
     */
    public DataResponse response;
    /**
     * 约定的请求结果返回
     */
    public String result;

}
