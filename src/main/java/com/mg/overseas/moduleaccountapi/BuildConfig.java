package com.mg.overseas.moduleaccountapi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mg.overseas.moduleaccountapi";
  public static final String BUILD_TYPE = "release";
  public static final String Language = "zh_TW";
  public static final String Build_Channel = "0";
  public static final String BuildTime = "-2024年8月9日 下午4:40:18";
}
