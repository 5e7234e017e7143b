package com.ly.tool.bean;

/**
 * A login succeeded and its data is cached.
 */
public class LoginSucceedEvent {
}
