package com.ly.tool.bean;

/**
 * The free use time is over and the feature is still locked.
 */
public class NeedPayEvent {
}
