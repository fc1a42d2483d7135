/*
 * Builds a fresh rating behaviour from the playback use case's current item: the live check on
 * that item picks one of the two behaviour classes, and each class gets a single threshold from
 * appRatingConfig.
 */
package com.zalnono.f1.interactors.apprating

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.model.isLive
import javax.inject.Inject

/**
 * Picks the rating behaviour for the content that starts playing: live content counts watched
 * minutes, anything else the watched share of its duration. The thresholds are read from the
 * configuration at each start.
 */
class AppRatingBehaviourFactory @Inject constructor(
  private val config: Configuration,
  private val playbackUseCase: PlaybackUseCase
) {
  fun createBehaviour(): AppRatingDialogBehaviour =
    if (playbackUseCase.currentContentItem.isLive()) {
      LiveContentAppRatingBehaviour(config.appRatingConfig.liveMinutesWatchedThreshold)
    } else {
      // The VOD behaviour gets a lambda instead of the item itself, so it reads currentContentItem
      // each time it asks rather than only once here.
      VodContentAppRatingBehaviour(config.appRatingConfig.vodPercentageWatchedThreshold) {
        playbackUseCase.currentContentItem
      }
    }
}
