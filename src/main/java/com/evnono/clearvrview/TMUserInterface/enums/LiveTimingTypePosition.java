package com.evnono.clearvrview.TMUserInterface.enums;

//  Where the timing type is shown on the seekbar:
//      - LEFT_LABEL: the timing type appears above the time-label on the left side of the seekbar
//      - THUMB: the timing type appears below the time-label on the thumb of the seekbar
public enum LiveTimingTypePosition {
  /**
   * Only these two positions exist; THUMB is the UILiveConfig default.
   */
  LEFT_LABEL,
  THUMB
}
