package com.online.AndroidJalratix;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.online.AndroidJalratix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 136;
  public static final String VERSION_NAME = "6.0.1";
}
