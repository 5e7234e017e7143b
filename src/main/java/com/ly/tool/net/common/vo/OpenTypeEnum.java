package com.ly.tool.net.common.vo;

/**
 * How a scenic spot opens: URL loads its address in a web page.
 */
public enum OpenTypeEnum {
    URL
}
