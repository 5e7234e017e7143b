package com.melvovan.salklj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.qilijiubo.quanjingbdbmap";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bobo_taobao";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "10.0";
  public static final String APPLICATION = "MAP_VR";
}
