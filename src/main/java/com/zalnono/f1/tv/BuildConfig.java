package com.zalnono.f1.tv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.formulaone.production";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "distributable";
  public static final int VERSION_CODE = 30510001;
  public static final String VERSION_NAME = "3.0.51-SP170.10.1-release-R55.1-tv";
  public static final int EVNONO_SINGLE_SDK_RELEASE_NUMBER = 1;
  public static final boolean IS_DIAGNOSTICS_ENABLED = false;
  public static final String BITMOVIN_PLAYER_VERSION = "3.112.0";
  public static final boolean ENABLE_FIREBASE = true;
}
