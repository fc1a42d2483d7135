/*
 * Maps each background opacity option to a display label and to an integer percentage for the
 * core. It also maps a core percentage back to the nearest supported option.
 */
package com.evnono.clearvrview.TMUserInterface.enums.styling;

public enum BackgroundOpacities {
  /**
   * 100% opacity for the background color
   */
  _100("100%"),
  /**
   * 60% opacity for the background color
   */
  _60("60%"),
  /**
   * 0% opacity for the background color
   */
  _0("0%");


  private final String name;

  BackgroundOpacities(String name) {
    this.name = name;
  }

  public String getLocalizedName() {
    return name;
  }

  @SuppressWarnings("SwitchIntDef")
  public static int getCoreValueInt(BackgroundOpacities inputObject) {
    switch (inputObject) {
      case _100:
        return 100;
      case _60:
        return 60;
      case _0:
      default:
        return 0;
    }
  }

  public static BackgroundOpacities getFromCoreResponse(int input) {
    // Buckets by threshold: 20 gives _0, 80 gives _60, and anything 100 or above gives _100.
    if (input < 25) {
      return _0;
    } else if (input < 100) {
      return _60;
    } else { // Assume 100
      return _100;
    }
  }

}
