/*
 * Decides, for VoD playback, whether the exit position reached a percentage of the content's
 * duration. onPlaybackStarted captures the duration from the supplier. onPlaybackExit keeps the
 * last VoD play head, and any error sets a flag that vetoes the dialog. onRatingDialog clears all
 * three so the instance can be reused.
 */
package com.zalnono.f1.interactors.apprating

import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.model.ContentItem
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Rules for VoD:
 * - show app rating modal only when the position of last exit reaches the percentage threshold of content's duration;
 * - do not show modal in case of occurrence of playback error
 */
class VodContentAppRatingBehaviour(
  private val percentageWatchThreshold: Int,
  private val provideCurrentItem: () -> ContentItem?
) : AppRatingDialogBehaviour {

  companion object {
    private const val DURATION_NOT_SET = 0L
  }

  /**
   * Zero means unknown, so a missing item or zero duration both deny the dialog, and this also
   * avoids dividing by zero.
   */
  private var contentDurationSec = DURATION_NOT_SET
  private var endPlayHead: PlayHead.Vod? = null
  private var hasError = false

  override fun isAppRatingDialogRequired(): Boolean {
    if (hasError) {
      Timber.d("Vod app rating dialog should not be shown: playback error")
      return false
    }

    val duration = contentDurationSec.takeIf { it != DURATION_NOT_SET }
    val playHead = endPlayHead

    if (duration == null) {
      Timber.d("Vod app rating dialog should not be shown: duration is not set")
      return false
    }

    if (playHead == null) {
      Timber.d("Vod app rating dialog should not be shown: end play head is not set")
      return false
    }

    // For example, position 2700 with duration 3600 gives 75, which passes a threshold of 75.
    val watchedPercentage = (playHead.position * 100f / duration).roundToInt()
    val result = watchedPercentage >= percentageWatchThreshold
    Timber.d("App rating dialog should be shown: $result, watchedPercentage: ${watchedPercentage}%, threshold: ${percentageWatchThreshold}%")
    return result
  }

  override fun onPlaybackStarted() {
    // A null item leaves the duration unset.
    contentDurationSec = provideCurrentItem()?.duration ?: DURATION_NOT_SET
  }

  override fun onPlaybackError() {
    hasError = true
  }

  override fun onPlaybackExit(playHead: PlayHead) {
    // A play head that is not VoD stores null, which denies the dialog.
    this.endPlayHead = playHead as? PlayHead.Vod
  }

  override fun onRatingDialog() {
    contentDurationSec = DURATION_NOT_SET
    hasError = false
    endPlayHead = null
  }

}
