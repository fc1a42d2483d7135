package com.evnono.clearvrview.TMUserInterface.slider;

/**
 * Allows the client to toggle certain options for VoD playback
 */
public class UIVodConfig {

  /**
   * When showing the content-time, it shows hh:mm:ss of the total duration.
   *
   * Changing this to TRUE, will show the remaining duration of the total.
   * <p>
   *   DEFAULT: false
   * </p>
   * e.g.
   * <p>
   *  Total duration: 00:31:02
   * </p>
   *  -> Remaining duration at seekTime 00:17:20: 00:13:42
   */
  private Boolean showRemainingTimeOnRightLabel;

  public UIVodConfig() {
    // By default the right label shows the total duration.
    this.showRemainingTimeOnRightLabel = false;
  }

  public UIVodConfig(Boolean showRemainingTimeOnRightLabel) {
    // Stored unchecked; a null is handed back by the getter, and unboxing it throws
    // NullPointerException.
    this.showRemainingTimeOnRightLabel = showRemainingTimeOnRightLabel;
  }

  public Boolean getShowRemainingTimeOnRightLabel() {
    return showRemainingTimeOnRightLabel;
  }

  public void setShowRemainingTimeOnRightLabel(Boolean showRemainingTimeOnRightLabel) {
    this.showRemainingTimeOnRightLabel = showRemainingTimeOnRightLabel;
  }
}
