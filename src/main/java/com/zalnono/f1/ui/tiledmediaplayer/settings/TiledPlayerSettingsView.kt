/*
 * Shows a player settings panel whose single list holds either the main menu (audio and subtitle
 * tracks) or the subtitle styling menu. setupMainEntries builds the main entries from track info,
 * and setMode swaps the entries the shared adapter shows and toggles the back and reset buttons. A
 * pick in the list reaches the public listeners through the adapter's first callback, and style
 * picks are saved to the styles repository first. The adapter's second callback opens styling
 * mode, and the back button returns to the main menu.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.mobile.databinding.ViewPlayerSettingsBinding
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.tiledmediaplayer.AudioTrackInfo
import com.zalnono.f1.ui.tiledmediaplayer.SubtitleTrackInfo
import com.zalnono.f1.utils.orIfNull

class TiledPlayerSettingsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Only SUBTITLES_STYLIZATION shows the back and reset buttons.
     */
    enum class Mode { MAIN_SETTINGS, SUBTITLES_STYLIZATION }

    /**
     * Lazy, but init reads dictionary, so this resolves during construction and throws
     * NullPointerException if of returns null.
     */
    private val component by lazy { MobileComponent.of(context)!! }
    private val dictionary get() = component.dictionaryRepo

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Initializers run in declaration order, so layoutInflater must stay above this, and binding
     * and adapter exist before init wires listeners.
     */
    val binding = ViewPlayerSettingsBinding.inflate(layoutInflater, this, true).apply {
        setSettingsViewTestAutomationAttributes()
    }

    private val stylesRepository get() = component.subtitleStylesRepository

    /**
     * Null listeners are skipped through ?.invoke.
     */
    var onAudioTrackSelected: ((audioTrack: AudioTrackInfo.Track) -> Unit)? = null
    /**
     * A null track means the subtitles-off option was picked.
     */
    var onSubtitleTrackSelected: ((subtitleTrack: SubtitleTrackInfo.Track?) -> Unit)? = null
    var onSubtitleStyleChange: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    /**
     * The first lambda routes a pick by its type and ignores any other OptionItem type.
     */
    private val settingsAdapter = PlayerSettingsEntriesAdapter(layoutInflater, { selectedOption ->
        when (selectedOption) {
            is AudioOptionItem -> onAudioTrackSelected?.invoke(selectedOption.audioTrack)
            is SubtitleOptionItem -> onSubtitleTrackSelected?.invoke(selectedOption.subtitleTrack)
            is SubtitleStyleOptionItem -> {
                // Saved before onSubtitleStyleChange runs, so a listener that reads the repository
                // sees the new choice.
                stylesRepository.saveSelectedStyleOption(selectedOption)
                onSubtitleStyleChange?.invoke()
            }
        }
    }, {
        setMode(Mode.SUBTITLES_STYLIZATION)
    })

    /**
     * Empty until setupMainEntries runs.
     */
    private var mainMenuEntries = listOf<SettingsEntry>()

    /**
     * A getter, so every read rebuilds the entries from the repository's current state.
     */
    private val subtitleStyleEntries get() = context.buildStyleEntries(dictionary, stylesRepository)

    fun ViewPlayerSettingsBinding.setSettingsViewTestAutomationAttributes() {
        mapOf(buttonClose to "settings_button_close",
            buttonBack to "settings_button_back",
            buttonReset to "settings_button_reset").applyAutomationTestingLocators()
    }

    init {
        binding.buttonClose.setOnClickListener { onClose?.invoke() }

        // This is the first dictionary read, which resolves the lazy component.
        binding.backLabel.text = dictionary.get("tm_player_settings_back")
        binding.buttonBack.setOnClickListener { setMode(Mode.MAIN_SETTINGS) }

        binding.buttonReset.text = dictionary.get("tm_player_settings_reset")
        binding.buttonReset.setOnClickListener {
            stylesRepository.reset()
            // Reassigned so the rows show the values after the reset; setMode hides this button in
            // the main menu.
            settingsAdapter.items = subtitleStyleEntries
            onSubtitleStyleChange?.invoke()
        }

        binding.settingsList.apply {
            adapter = settingsAdapter
            layoutManager = LinearLayoutManager(layoutInflater.context)
        }
    }

    /**
     * One option per track; the selected index comes from matching the default track's name.
     */
    private fun toSettingsItem(audioTrackInfo: AudioTrackInfo): SettingsEntry {
        val options = audioTrackInfo.audioTracks.map { track ->
            AudioOptionItem(track)
        }
        return SettingsEntry(dictionary.get("tm_player_audio"),
                false,
                findTrackIndex(audioTrackInfo.audioTracks.map { it.name }, audioTrackInfo.default?.name),
                options)
    }

    /**
     * Tracks with a null name show the off label. With names [null, "English", "French"], a
     * default of "French" selects 2, and a null default selects the off row at 0.
     */
    private fun toSettingsItem(subtitleTrackInfo: SubtitleTrackInfo): SettingsEntry {
        val off = dictionary.get("tm_player_subtitles_off")
        val options = subtitleTrackInfo.subtitleTracks.map { track ->
            SubtitleOptionItem(track?.name.orIfNull(off), track)
        }
        return SettingsEntry(dictionary.get("tm_player_subtitles"),
                true,
                findTrackIndex(subtitleTrackInfo.subtitleTracks.map { it?.name }, subtitleTrackInfo.default?.name),
                options)
    }

    /**
     * Index of the first track named like the default (a null name is the subtitles-off entry); 0
     * when nothing matches.
     */
    private fun findTrackIndex(trackNames: List<String?>, defaultName: String?): Int =
        trackNames.indexOf(defaultName).coerceAtLeast(0)

    fun setupMainEntries(audioTrackInfo: AudioTrackInfo, subtitleTrackInfo: SubtitleTrackInfo) {
        val list = mutableListOf<SettingsEntry>()
        // The audio entry needs at least one track, and the subtitle entry needs at least two
        // options.
        if (audioTrackInfo.audioTracks.isNotEmpty()) {
            list.add(toSettingsItem(audioTrackInfo))
        }
        if (subtitleTrackInfo.subtitleTracks.size > 1) {
            list.add(toSettingsItem(subtitleTrackInfo))
        }
        // The adapter is not refreshed here; call setMode(MAIN_SETTINGS) afterwards to show these
        // entries.
        mainMenuEntries = list
    }

    /**
     * Replaces the shared adapter's items wholesale.
     */
    fun setMode(mode: Mode) {
        when (mode) {
            Mode.MAIN_SETTINGS -> {
                settingsAdapter.items = mainMenuEntries
                binding.buttonBack.setGone()
                binding.buttonReset.setGone()
            }
            Mode.SUBTITLES_STYLIZATION -> {
                // Each switch to styling rebuilds the entries through the getter.
                settingsAdapter.items = subtitleStyleEntries
                binding.buttonBack.setVisible()
                binding.buttonReset.setVisible()
            }
        }
    }
}
