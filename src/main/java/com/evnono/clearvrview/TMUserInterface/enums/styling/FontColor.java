/*
 * Pairs each subtitle font colour with a string resource for its display name. It converts each
 * colour to and from the lowercase string the core uses, falling back to WHITE in both directions.
 */
package com.evnono.clearvrview.TMUserInterface.enums.styling;

import com.evnono.tiledmediasdk.R;

public enum FontColor {
  /**
   * White font color
   */
  WHITE(R.string.tm_subtitle_option_white),
  /**
   * Yellow font color
   */
  YELLOW(R.string.tm_subtitle_option_yellow),
  /**
   * Cyan font color
   */
  CYAN(R.string.tm_subtitle_option_cyan),
  /**
   * Green font color
   */
  GREEN(R.string.tm_subtitle_option_green);

  private final int nameRes;

  FontColor(int nameRes) {
    this.nameRes = nameRes;
  }

  public int getLocalizedName() {
    return nameRes;
  }

  @SuppressWarnings("SwitchIntDef")
  public static String getCoreValueString(FontColor inputObject) {
    // Switching on a null inputObject throws a NullPointerException.
    switch (inputObject) {
      case YELLOW:
        return "yellow";
      case CYAN:
        return "cyan";
      case GREEN:
        return "green";
      case WHITE:
      default:
        return "white";
    }
  }

  public static FontColor getFromCoreResponse(String input) {
    // Matching is exact and case-sensitive, so "Yellow" or any unknown string yields WHITE, and a
    // null input throws.
    switch (input) {
      case "yellow":
        return YELLOW;
      case "cyan":
        return CYAN;
      case "green":
        return GREEN;
      case "white":
      default:
        return WHITE;
    }
  }

}
