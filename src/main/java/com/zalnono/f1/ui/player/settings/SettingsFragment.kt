/*
 * Shows one list of player track choices on TV and applies the pick. SettingsFragment inflates the
 * leanback frame and, on first creation only, puts a PrefFragment in it with the same arguments,
 * so the settings type given to newInstance reaches the inner fragment. PrefFragment reads the
 * current player switcher from PlaybackUseCase and builds one non-persistent check box per audio
 * track, video quality or subtitle, marking the current one. Ticking a box sets that track on the
 * switcher and finishes the host activity. While it is started, it tells the switcher that
 * settings are open.
 */
package com.zalnono.f1.ui.player.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.dictionary.PlayerSettingsKeys
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.LeanbackSettingsFragmentBinding
import com.zalnono.f1.ui.settings.TvSettingsActivity
import java.util.Locale
import javax.inject.Inject

/**
 * The player's track settings on TV: the leanback settings frame holding the list of audio tracks,
 * video qualities or subtitles of the current player, as the settings type asks.
 */
class SettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LeanbackSettingsFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the PrefFragment itself, so adding
        // it again would stack a second one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.settings_preference_fragment_container, PrefFragment().apply { arguments = this@SettingsFragment.arguments })
                .commit()
        }
    }

    /**
     * One checkable entry per track; choosing one sets it on the player and closes the settings.
     */
    class PrefFragment : PreferenceFragmentCompat() {

        @Inject
        lateinit var languageInfoProvider: LanguageInfoProvider

        @Inject
        lateinit var playbackUseCase: PlaybackUseCase

        @Inject
        lateinit var dictionary: DictionaryRepo

        @Inject
        lateinit var navigationAnalytics: NavigationAnalyticsInteractor

        /**
         * Read again on every access. A missing argument falls back to AUDIO_TRACK, while a name
         * that is no enum constant makes valueOf throw.
         */
        private val settingsType: TvSettingsActivity.SettingsType
            get() = arguments?.getString(ARG_SETTINGS_TYPE)
                ?.let { TvSettingsActivity.SettingsType.valueOf(it) }
                ?: TvSettingsActivity.SettingsType.AUDIO_TRACK

        override fun onAttach(context: Context) {
            // Injected before super.onAttach, because onCreatePreferences runs later, during
            // onCreate, and needs these fields.
            TvComponent.of(context)?.inject(this)
            super.onAttach(context)
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = preferenceManager.context
            val screen = preferenceManager.createPreferenceScreen(context)
            // A null switcher gives an empty list, so the screen shows only its title.
            val switcher = playbackUseCase.getPlayerSwitcher()
            val entries: List<Entry> = when (settingsType) {
                TvSettingsActivity.SettingsType.AUDIO_TRACK -> {
                    // Sorted tracks supply the id and label. The language comes from the unsorted
                    // list, matched by id, because labelOf needs it for tracks without a label.
                    val tracks = switcher?.availableAudioTracks.orEmpty()
                    val currentId = switcher?.currentAudioTrack?.id
                    AudioTrackSorter.from(tracks).sort().map { track ->
                        Entry(track.id, labelOf(track.label, tracks.firstOrNull { it.id == track.id }?.language), track.id == currentId)
                    }
                }
                TvSettingsActivity.SettingsType.VIDEO_QUALITY -> {
                    val currentId = switcher?.currentVideoQuality?.id
                    // A quality without a label shows its id.
                    switcher?.availableQualities.orEmpty().map { Entry(it.id, it.label ?: it.id, it.id == currentId) }
                }
                TvSettingsActivity.SettingsType.SUBTITLES -> {
                    val currentId = switcher?.currentSubtitle?.id
                    // Only subtitles matched to the current subtitle id are checked; a null
                    // current id checks none.
                    switcher?.availableSubtitles.orEmpty().map { Entry(it.id, labelOf(it.label, it.language), it.id == currentId) }
                }
            }
            screen.title = titleOf(settingsType)
            entries.forEach { entry ->
                screen.addPreference(CheckBoxPreference(context).apply {
                    key = entry.id
                    title = entry.label
                    isChecked = entry.isSelected
                    // Not persisted, so a choice never lands in shared preferences; the checked
                    // state always comes from the player.
                    isPersistent = false
                    // Returning false rejects the change, so the box itself never toggles. The
                    // selection is sent to the switcher and the activity closes instead.
                    setOnPreferenceChangeListener { _, _ ->
                        select(entry.id)
                        activity?.finish()
                        false
                    }
                })
            }
            preferenceScreen = screen
            // Reports the page view with the localized title and the enum name.
            navigationAnalytics.onSettingsScreenNavigated(titleOf(settingsType), settingsType.name, AppEvents.PageView.PageType.SETTINGS)
        }

        override fun onStart() {
            super.onStart()
            // Pairs with onSettingsClosed in onStop. Each call looks up the switcher again, and a
            // null one skips the call.
            playbackUseCase.getPlayerSwitcher()?.onSettingsOpened()
        }

        override fun onStop() {
            playbackUseCase.getPlayerSwitcher()?.onSettingsClosed()
            super.onStop()
        }

        private fun select(id: String) {
            // Does nothing when no switcher exists any more.
            val switcher = playbackUseCase.getPlayerSwitcher() ?: return
            when (settingsType) {
                TvSettingsActivity.SettingsType.AUDIO_TRACK -> switcher.setAudioTrack(id)
                TvSettingsActivity.SettingsType.VIDEO_QUALITY -> switcher.setVideoQuality(id)
                TvSettingsActivity.SettingsType.SUBTITLES -> switcher.setSubtitle(id)
            }
        }

        private fun titleOf(type: TvSettingsActivity.SettingsType): String = when (type) {
            TvSettingsActivity.SettingsType.AUDIO_TRACK -> dictionary.get(PlayerSettingsKeys.CHOOSE_AUDIO_TRACK)
            TvSettingsActivity.SettingsType.VIDEO_QUALITY -> dictionary.get(PlayerSettingsKeys.CHOOSE_VIDEO_QUALITY)
            TvSettingsActivity.SettingsType.SUBTITLES -> dictionary.get(PlayerSettingsKeys.CHOOSE_SUBTITLES)
        }

        // A track without a label is named by its language, written in the app language.
        private fun labelOf(label: String?, language: String?): String = when {
            !label.isNullOrBlank() -> label
            // Example: a blank label, language "de" and app code "EN", lowercased to "en", give
            // "German". When both label and language are blank, the dictionary's subtitle off text
            // is shown.
            !language.isNullOrBlank() -> Locale(language).getDisplayLanguage(Locale(languageInfoProvider.iso2LanguageCode.lowercase()))
            else -> dictionary.get(PlayerSettingsKeys.PLAYER_SUBTITLE_OFF)
        }

        /**
         * Holds one row: id is both the preference key and the value handed to the switcher.
         */
        private class Entry(val id: String, val label: String, val isSelected: Boolean)
    }

    companion object {
        /**
         * Bundle key holding the settings type's enum name.
         */
        const val ARG_SETTINGS_TYPE = "settings_type"

        /**
         * Stores the enum name, which settingsType turns back into the type with valueOf.
         */
        fun newInstance(type: TvSettingsActivity.SettingsType): SettingsFragment =
            SettingsFragment().apply { arguments = bundleOf(ARG_SETTINGS_TYPE to type.name) }
    }
}
