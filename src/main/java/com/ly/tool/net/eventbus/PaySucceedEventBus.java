package com.ly.tool.net.eventbus;

/**
 * An order was paid and the new features are cached.
 */
public class PaySucceedEventBus {
}
