package com.ly.tool.net.eventbus;

/**
 * WeChat reported a successful payment; the pay screen then asks the server for the order.
 */
public class PayResultEventBus {
}
