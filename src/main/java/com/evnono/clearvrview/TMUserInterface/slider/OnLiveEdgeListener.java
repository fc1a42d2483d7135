package com.evnono.clearvrview.TMUserInterface.slider;

/**
 * Fires when the live-edge state flips, not on every timestamp.
 */
public interface OnLiveEdgeListener {
  /**
   * Callback triggered when the live-edge state changes.
   * @param isLiveEdge Whether the new timestamp was at the live-edge
   */
  void onLiveEdgeChanged(boolean isLiveEdge);
}
