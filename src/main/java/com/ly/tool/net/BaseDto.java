package com.ly.tool.net;

/**
 * Request body of calls that send nothing but the login token (carried as a header).
 */
public class BaseDto {
}
