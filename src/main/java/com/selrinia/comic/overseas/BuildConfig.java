package com.selrinia.comic.overseas;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.selrinia.comic.comicbook";

  public static final String BUILD_TYPE = "release";

  public static final String Language = "zh_TW";

  public static final String BuildTime = "-2024年8月9日 下午4:40:17";

  public static final String Build_Channel = "0";

  public static final String DebugPassword = "mg1234!";

  public static final int VERSION_CODE = 100102;

  public static final String VERSION_NAME = "1.1.2";
}
