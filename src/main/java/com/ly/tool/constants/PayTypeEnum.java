/*
 * The payment channels an order can be paid through.
 */
package com.ly.tool.constants;

public enum PayTypeEnum {
    ALIPAY_APP, WXPAY_APP
}
