/*
 * Drives a real AppRatingAssistant through whole playback sessions and reads which rating dialog
 * it would show afterwards. The assistant and its AppRatingBehaviourFactory share one
 * Configuration proxy, so both read the same ratings. The playback proxy fixes the content item
 * being watched, and the authentication proxy fixes the country. State carried between sessions in
 * one test lives in the Robolectric-backed preferences, which is how a shown rating blocks the
 * next request.
 */
package com.zalnono.f1.interactors.apprating

import com.zalnono.f1.config.ConfigModel
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.repository.PreferencesManagerImpl
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * When the app asks for a rating: after a playback session that reached the configured threshold
 * (share of a VoD, minutes of live), without a playback error, not again within the delay, and
 * only for whitelisted countries when the whitelist is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppRatingAssistantTest {

    private val preferences = PreferencesManagerImpl(RuntimeEnvironment.getApplication())

    /**
     * Answers each interface call by its method name from the given pairs and throws
     * UnsupportedOperationException for any other, so a test fails at once if the assistant calls
     * something it was not set up for; Kotlin properties are reached through their getters, hence
     * keys such as getCountry.
     */
    private inline fun <reified T> answering(vararg values: Pair<String, Any?>): T {
        val answers = values.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name in answers) answers[method.name] else throw UnsupportedOperationException(method.name)
        } as T
    }

    private fun assistant(ratings: ConfigModel.Config.AppRatings, item: ContentItem): AppRatingAssistant {
        val configuration = answering<Configuration>("getAppRatingConfig" to ratings)
        val playback = answering<PlaybackUseCase>("getCurrentContentItem" to item)
        return AppRatingAssistant(
            configuration,
            AppRatingBehaviourFactory(configuration, playback),
            preferences,
            answering<AuthenticationUseCase>("getCountry" to "GB")
        )
    }

    /**
     * With a live threshold of 0 any live session qualifies, which leaves the playback error as
     * the only reason to refuse in the live test.
     */
    private val ratings = ConfigModel.Config.AppRatings(
        enabled = true,
        vodPercentageWatchedThreshold = 75,
        liveMinutesWatchedThreshold = 0,
        ratingRequestDelayHours = 24
    )
    /**
     * 75 percent of its 3600 seconds is 2700, the exit position at which the first test expects
     * FULL.
     */
    private val hourLongVod = ContentItem(contentId = 1, contentSubtype = "REPLAY", duration = 3600)
    private val liveRace = ContentItem(contentId = 2, contentSubtype = "LIVE")

    /**
     * Keeps the order the assistant relies on: start, an optional error, exit at the given
     * position, and only then the question.
     */
    private fun AppRatingAssistant.watch(exitAt: PlayHead, error: Boolean = false): AppRatingDialogType {
        onPlaybackStarted()
        if (error) onPlaybackError()
        onPlaybackExit(exitAt)
        return getAppRatingDialog()
    }

    @Test
    fun vodWatchedPastItsShareAsksForARating() {
        val assistant = assistant(ratings, hourLongVod)

        // 1800 seconds is 50 percent and 2700 is exactly 75, so reaching the threshold is enough,
        // and the earlier NONE does not block the later FULL.
        assertEquals(AppRatingDialogType.NONE, assistant.watch(PlayHead.Vod(1800)))
        assertEquals(AppRatingDialogType.FULL, assistant.watch(PlayHead.Vod(2700)))
    }

    @Test
    fun playbackErrorDeniesTheRating() {
        val assistant = assistant(ratings, liveRace)

        assertEquals(AppRatingDialogType.NONE, assistant.watch(PlayHead.Live(0), error = true))
    }

    @Test
    fun ratingShownRecentlyIsNotAskedAgainWithinTheDelay() {
        val assistant = assistant(ratings, hourLongVod)
        assertEquals(AppRatingDialogType.FULL, assistant.watch(PlayHead.Vod(3600)))

        // Records the dialog as shown, which starts the 24-hour delay, so the identical full watch
        // that follows gets NONE.
        assistant.onRatingDialog()

        assertEquals(AppRatingDialogType.NONE, assistant.watch(PlayHead.Vod(3600)))
    }

    @Test
    fun countryOutsideTheWhitelistIsNeverAsked() {
        // The whitelist leaves out GB, the country every assistant here is given.
        val whitelisted = ratings.copy(countriesWhitelistEnabled = true, countriesWhitelist = listOf("DE", "NL"))

        assertEquals(AppRatingDialogType.NONE, assistant(whitelisted, hourLongVod).watch(PlayHead.Vod(3600)))
    }
}
