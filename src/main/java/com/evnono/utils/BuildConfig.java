package com.evnono.utils;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_RELEASE_BUILD = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.evnono.utils";
  public static final String BUILD_TYPE = "release";
}
