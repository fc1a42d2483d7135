/*
 * Pairs each subtitle font size with a string resource for its name. It converts each size to and
 * from the core's lowercase strings, with DEFAULT as the fallback.
 */
package com.evnono.clearvrview.TMUserInterface.enums.styling;

import com.evnono.tiledmediasdk.R;

public enum FontSizes {
  /**
   * Small font size
   */
  SMALL(R.string.tm_subtitle_option_small),
  /**
   * The default font size
   */
  DEFAULT(R.string.tm_subtitle_option_default),
  /**
   * Larger font size
   */
  LARGE(R.string.tm_subtitle_option_large);

  private final int nameRes;

  FontSizes(int nameRes) {
    this.nameRes = nameRes;
  }

  public int getLocalizedName() {
    return nameRes;
  }

  @SuppressWarnings("SwitchIntDef")
  public static String getCoreValueString(FontSizes inputObject) {
    switch (inputObject) {
      case SMALL:
        return "small";
      case LARGE:
        return "large";
      case DEFAULT:
      default:
        return "default";
    }
  }

  public static FontSizes getFromCoreResponse(String input) {
    // Matching is exact and case-sensitive, so "SMALL" or any unknown string maps to DEFAULT, and
    // a null input throws.
    switch (input) {
      case "small":
        return SMALL;
      case "large":
        return LARGE;
      case "default":
      default:
        return DEFAULT;
    }
  }
}
