package com.evnono.clearvrview.TMUserInterface.slider;

/**
 * Calls come as onStartLongSeek, then any number of speed updates, then onEndLongSeek.
 */
public interface LongSeekListener {
  /**
   * Callback called when the UI handler starts a long seek session
   */
  void onStartLongSeek();
  /**
   * Callback called when the long seek session updates its speed
   * @param value int representing speed and direction
   */
  void onUpdateLongSeekSpeed(int value);
  /**
   * Callback called when the long seek session ends
   */
  void onEndLongSeek();
}
