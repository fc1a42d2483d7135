package com.zalnono.f1.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.formulaone.production";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "basicWithCrashReports";

  public static final int VERSION_CODE = 30320000;

  public static final String VERSION_NAME = "3.0.32-SP121.1.1-release-RC36-mobile";

  public static final boolean ENABLE_FIREBASE = true;

  public static final boolean DISABLE_LEAK_CANARY = true;

  public static final String BITMOVIN_PLAYER_VERSION = "3.78.3";
}
