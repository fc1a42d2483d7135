package com.zalnono.f1.interactors.apprating

import com.zalnono.f1.interactors.playback.PlayHead
import timber.log.Timber

/**
 * Rules for live content:
 * - show app rating modal only when the time between start and last exit reaches the watched minutes threshold;
 * - do not show modal in case of occurrence of playback error
 */
class LiveContentAppRatingBehaviour(
  private val watchedMinutesThreshold: Int
) : AppRatingDialogBehaviour {

  companion object {
    /**
     * Zero marks an unset time, so a real clock reading is never mistaken for it.
     */
    private const val TIME_NOT_SET = 0L
  }

  private var startTimeMils = TIME_NOT_SET
  private var endTimeMils = TIME_NOT_SET
  private var hasError = false

  override fun isAppRatingDialogRequired(): Boolean {
    if (hasError) {
      Timber.d("Live app rating dialog should not be shown: playback error")
      return false
    }

    // Both times must be set; an exit without a start, or a start without an exit, denies the
    // dialog.
    val start = startTimeMils.takeIf { it != TIME_NOT_SET }
    val end = endTimeMils.takeIf { it != TIME_NOT_SET }

    if (start == null) {
      Timber.w("Live app rating dialog should not be shown: start time is not set")
      return false
    }

    if (end == null) {
      Timber.w("Live app rating dialog should not be shown: end time is not set")
      return false
    }

    // Example: start 0 and end 1,800,000 ms give 30 minutes, which passes a threshold of 30 since
    // the check is inclusive.
    val watchedMinutes = (end - start) / 1000f / 60f
    val result = watchedMinutes >= watchedMinutesThreshold
    Timber.d("App rating dialog should be shown: $result, watchedMinutes: $watchedMinutes, threshold: $watchedMinutesThreshold")
    return result
  }

  override fun onPlaybackStarted() {
    // A second start restarts the clock, so only the time since the latest start counts.
    startTimeMils = System.currentTimeMillis()
  }

  override fun onPlaybackError() {
    hasError = true
  }

  override fun onPlaybackExit(playHead: PlayHead) {
    // A later exit overwrites this one, so the last exit is used.
    endTimeMils = System.currentTimeMillis()
  }

  /**
   * Clears the error flag too, so an old error does not block the next session.
   */
  override fun onRatingDialog() {
    startTimeMils = TIME_NOT_SET
    endTimeMils = TIME_NOT_SET
    hasError = false
  }

}
