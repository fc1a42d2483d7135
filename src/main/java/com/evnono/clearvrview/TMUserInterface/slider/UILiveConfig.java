package com.evnono.clearvrview.TMUserInterface.slider;

import androidx.annotation.NonNull;

import com.evnono.clearvrenums.TimingType;
import com.evnono.clearvrview.TMUserInterface.enums.LiveTimingTypePosition;

/**
 * Allows the client to toggle certain options for live playback
 */
public class UILiveConfig {

  /**
   * The timing type to show on the seekbar.
   * default: TIMESHIFT
   */
  private TimingType timingType;

  /**
   * Toggles the live-edge (>>) button.
   * default: FALSE
   */
  private Boolean isLiveEdgeButton;

  /**
   * Where the timing type is shown on the seek-bar.
   * default: THUMB
   */
  private LiveTimingTypePosition liveTimingTypePosition;


  /**
   * Constructor which sets the configuration of this feature to it's default state.
   */
  public UILiveConfig() {
    this.timingType = TimingType.TIMESHIFT;
    this.isLiveEdgeButton = false;
    this.liveTimingTypePosition = LiveTimingTypePosition.THUMB;
  }

  /**
   * Constructor which sets the configuration of this feature to the given state.
   * @param isLiveEdgeButton Controls whether or not to show a button with the functionality of 'go to live edge'
   * @param timingType Controls the timing type that will be displayed on the seekbar
   */
  public UILiveConfig(@NonNull TimingType timingType, @NonNull Boolean isLiveEdgeButton) {
    // Defaults are assigned first so an unsupported timing type leaves TIMESHIFT in place.
    this.timingType = TimingType.TIMESHIFT;
    this.isLiveEdgeButton = false;
    this.liveTimingTypePosition = LiveTimingTypePosition.THUMB;

    // Only TIMESHIFT and CONTENT_TIME are accepted; anything else, including null, is silently
    // ignored.
    if(timingType == TimingType.TIMESHIFT || timingType == TimingType.CONTENT_TIME) {
      this.timingType = timingType;
    }
    // Stored as given; a null here is later returned as is by getIsLiveEdgeButton.
    this.isLiveEdgeButton = isLiveEdgeButton;
  }

  /**
   * Constructor which sets the configuration of this feature to the given state.
   * @param isLiveEdgeButton Controls whether or not to show a button with the functionality of 'go to live edge'
   */
  public UILiveConfig(@NonNull Boolean isLiveEdgeButton) {
    this.timingType = TimingType.TIMESHIFT;
    this.liveTimingTypePosition = LiveTimingTypePosition.THUMB;

    // No check on the argument, so a null Boolean is stored.
    this.isLiveEdgeButton = isLiveEdgeButton;
  }

  /**
   * Constructor which sets the configuration of this feature to the given state.
   * @param timingType Controls the timing type that will be displayed on the seek-bar
   */
  public UILiveConfig(@NonNull TimingType timingType) {
    this.timingType = TimingType.CONTENT_TIME;
    this.isLiveEdgeButton = false; // By default
    this.timingType = timingType;
    this.liveTimingTypePosition = LiveTimingTypePosition.THUMB;

  }

  /**
   * Constructor which sets the configuration of this feature to the given state.
   * @param timingType Controls the timing type that will be displayed on the seekbar;
   * @param liveTimingTypePosition Where the [timingType] can be set.
   * Either on the left of the seek-bar, or on the thumb of the seek-bar.
   * Read for more information in LiveTimingTypePosition.
   */
  public UILiveConfig(@NonNull TimingType timingType, @NonNull LiveTimingTypePosition liveTimingTypePosition) {

    // Defaults first, so a rejected timing type still leaves TIMESHIFT.
    this.timingType = TimingType.TIMESHIFT;
    this.isLiveEdgeButton = false;

    // Same filter as setTimingType: only TIMESHIFT or CONTENT_TIME replace the default.
    if(timingType == TimingType.TIMESHIFT || timingType == TimingType.CONTENT_TIME) {
      this.timingType = timingType;
    }
    // The position is stored unchecked, so null is kept.
    this.liveTimingTypePosition = liveTimingTypePosition;
  }

  /**
   * Constructor which sets the configuration of this feature to the given state.
   * @param timingType Controls the timing type that will be displayed on the seekbar;
   * @param isLiveEdgeButton Controls whether or not to show a button with the functionality of 'go to live edge'
   * @param liveTimingTypePosition Where the [timingType] can be set.
   * Either on the left of the seek-bar, or on the thumb of the seek-bar.
   * Read for more information in LiveTimingTypePosition.
   */
  public UILiveConfig(@NonNull TimingType timingType, @NonNull LiveTimingTypePosition liveTimingTypePosition, @NonNull Boolean isLiveEdgeButton) {

    this.timingType = TimingType.TIMESHIFT;
    this.isLiveEdgeButton = false;

    // Rejected timing types fall back to TIMESHIFT, while position and button flag are always
    // taken as given.
    if(timingType == TimingType.TIMESHIFT || timingType == TimingType.CONTENT_TIME) {
      this.timingType = timingType;
    }
    this.liveTimingTypePosition = liveTimingTypePosition;
    this.isLiveEdgeButton = isLiveEdgeButton;
  }

  public LiveTimingTypePosition getLiveTimingTypePosition() {
    return liveTimingTypePosition;
  }

  /**
   * Returns the state of the 'go to live edge'-button.
   *
   * @return True when visible; false when not visible
   */
  public Boolean getIsLiveEdgeButton() {
    // Returns a boxed Boolean that is null if null was passed in; callers unboxing it would then
    // throw NullPointerException.
    return isLiveEdgeButton;
  }

  /**
   * Returns the timing type shown on the seekbar.
   * @return The timing type
   */
  public TimingType getTimingType() {
    return timingType;
  }

  /**
   * Sets the state of the 'go to live edge'-button.
   * @param isLiveEdgeButton True to show the button; false to hide it
   */
  public void setIsLiveEdgeButton(Boolean isLiveEdgeButton) {
    // No null check, so null replaces the current value.
    this.isLiveEdgeButton = isLiveEdgeButton;
  }

  /**
   * Sets the timing type to the supplied value
   * @param timingType Either TimingType.TIMESHIFT or TimingType.CONTENT_TIME
   */
  public void setTimingType(TimingType timingType) {
    // Validate input; only allow TIMESHIFT or CONTENT_TIME
    if(timingType != TimingType.TIMESHIFT && timingType != TimingType.CONTENT_TIME) {
      // A rejected value keeps the current timing type rather than resetting it to TIMESHIFT.
      return;
    }
    this.timingType = timingType;
  }
}
