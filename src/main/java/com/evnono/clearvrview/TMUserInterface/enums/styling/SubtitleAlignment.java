package com.evnono.clearvrview.TMUserInterface.enums.styling;

import com.evnono.tiledmediasdk.R;

/**
 * Each value carries only a string resource ID for its display name.
 */
public enum SubtitleAlignment {
  /**
   * Left aligned text (Left of the screen)
   */
  LEFT(R.string.tm_subtitle_option_left),
  /**
   * Centered text
   */
  CENTER(R.string.tm_subtitle_option_center),
  /**
   * Right aligned text (Right of the screen)
   */
  RIGHT(R.string.tm_subtitle_option_right);

  private final int nameRes;

  SubtitleAlignment(int nameRes) {
    this.nameRes = nameRes;
  }

  /**
   * Returns a resource ID, not the displayed text.
   */
  public int getLocalizedName() {
    return nameRes;
  }
}
