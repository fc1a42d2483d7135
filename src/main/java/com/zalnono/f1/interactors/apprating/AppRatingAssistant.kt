/*
 * Decides whether an app rating dialog should be shown after playback, and which kind. Each
 * playback start creates a fresh behaviour from the factory, but only when the config and the
 * country whitelist allow it. Later error and exit events are passed to that behaviour.
 * getAppRatingDialog checks, in order, that rating is enabled, the behaviour's verdict, the
 * cooldown since the last dialog, and the environment. onRatingDialog saves the time the dialog
 * was shown and drops the behaviour, so queries return NONE until playback starts again.
 */
package com.zalnono.f1.interactors.apprating

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.AppScope
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.repository.PreferencesManager
import javax.inject.Inject
import timber.log.Timber

@AppScope
class AppRatingAssistant @Inject constructor(
  private val configuration: Configuration,
  private val behaviourFactory: AppRatingBehaviourFactory,
  private val preferences: PreferencesManager,
  private val authentication: AuthenticationUseCase
) : AppRatingEventConsumer, AppRatingDialogTypeProvider {

  /**
   * Null when rating is disabled or after a dialog was shown, which makes getAppRatingDialog
   * return NONE.
   */
  private var behaviour: AppRatingDialogBehaviour? = null

  override fun onPlaybackStarted() {
    // Each start replaces any earlier behaviour, so state from a previous session is thrown away.
    behaviour = if (!isAppRatingEnabled()) {
      null
    } else {
      behaviourFactory
        .createBehaviour()
        .apply { onPlaybackStarted() }
        .also { Timber.d("Playback start received and behaviour set to: ${it.javaClass.simpleName}") }
    }
  }

  override fun onPlaybackError() {
    Timber.d("Playback error received")
    behaviour?.onPlaybackError()
  }

  override fun onPlaybackExit(playHead: PlayHead) {
    Timber.d("Playback exited with play head: $playHead")
    behaviour?.onPlaybackExit(playHead)
  }

  override fun onRatingDialog() {
    Timber.d("App rating dialog shown to user")
    // This timestamp drives the cooldown in isDialogShownRecently.
    preferences.saveAppRatingDialogTime(nowInMilliseconds)
    behaviour?.onRatingDialog()
    // Cleared after forwarding, so the same session cannot trigger a second dialog.
    behaviour = null
  }

  override fun getAppRatingDialog(): AppRatingDialogType {
    return when {
      !isAppRatingEnabled() -> {
        Timber.d("App rating is disabled in config for a country: $userCountry")
        AppRatingDialogType.NONE
      }
      !isAppRatingDialogRequired(behaviour) -> {
        Timber.d("App rating dialog denied by: ${behaviour?.javaClass?.simpleName}")
        AppRatingDialogType.NONE
      }
      isDialogShownRecently() -> {
        Timber.d("App rating dialog was shown recently. Skip the dialog.")
        AppRatingDialogType.NONE
      }
      isStagingEnvironment(preferences) -> AppRatingDialogType.STAGING
      else -> AppRatingDialogType.FULL
    }
  }

  private fun isDialogShownRecently(): Boolean {
    val previousRatingDialogTime = preferences.getOpenAppRatingDialogTime()
    // Milliseconds become fractional hours, e.g. 5,400,000 ms gives 1.5 hours, compared against
    // ratingRequestDelayHours.
    val hoursSinceDialogShow = (nowInMilliseconds - previousRatingDialogTime) / 1000f / 60f / 60f
    return hoursSinceDialogShow < configuration.appRatingConfig.ratingRequestDelayHours
  }

  private fun isAppRatingEnabled(): Boolean = with(configuration.appRatingConfig) {
    // Disabled returns false. Enabled with the whitelist switched off returns true without
    // checking the country.
    if (!enabled || !countriesWhitelistEnabled) return enabled

    // Country codes are matched ignoring case.
    val isInWhitelist = countriesWhitelist.any() { it.equals(userCountry, ignoreCase = true) }
    Timber.d("App rating is ${if (isInWhitelist) "enabled" else "disabled"} for a country: ${userCountry}, where whitelist: ${countriesWhitelist}")
    return isInWhitelist
  }

  private val userCountry: String
    get() = authentication.country

  private val nowInMilliseconds: Long
    get() = System.currentTimeMillis()

  private fun isAppRatingDialogRequired(behaviour: AppRatingDialogBehaviour?): Boolean {
    return behaviour?.isAppRatingDialogRequired() ?: false
  }

  private fun isStagingEnvironment(preferences: PreferencesManager): Boolean {
    // Only these environments, matched ignoring case, get STAGING; all others fall through to
    // FULL.
    return listOf("DEV", "E2E", "PP")
      .any { it.equals(preferences.currentEnvironmentName, ignoreCase = true) }
  }
}
