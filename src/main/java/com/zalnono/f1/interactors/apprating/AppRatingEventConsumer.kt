package com.zalnono.f1.interactors.apprating

import com.zalnono.f1.interactors.playback.PlayHead

/**
 * Important to note that consumer methods should be called in correct order:
 *
 * onPlaybackStarted -> [onPlaybackExit / onPlaybackError] -> onRatingDialog
 */
interface AppRatingEventConsumer {
  /**
   * Resets the behaviour; calls before it have nothing to act on.
   */
  fun onPlaybackStarted()
  fun onPlaybackError()
  fun onPlaybackExit(playHead: PlayHead)
  /**
   * Clears the session so another start is needed.
   */
  fun onRatingDialog()
}
