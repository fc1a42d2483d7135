package com.evnono.clearvrview.TMUserInterface.enums.styling;

import com.evnono.tiledmediasdk.R;

/**
 * Only one colour exists, so both conversions to and from the core value are constant.
 */
public enum BackgroundColor {
  /**
   * A black background color
   */
  BLACK(R.string.tm_subtitle_option_black);

  private final int nameRes;

  BackgroundColor(int nameRes) {
    this.nameRes = nameRes;
  }

  public int getLocalizedName() {
    return nameRes;
  }

  /**
   * This method will always return a default result, as only one value is supported
   * @param inputObject The object to perform this on
   * @return The default value
   */
  public static String getCoreValueString(BackgroundColor inputObject) {
    // The argument is never read, so null also yields "black".
    return "black";
  }

  /**
   * This method will always return a default result, as only one value is supported
   * @param input The input object
   * @return The default value
   */
  public static BackgroundColor getFromCoreResponse(String input) {
    // Any input, including null or an unknown string, maps to BLACK.
    return BLACK;
  }
}
