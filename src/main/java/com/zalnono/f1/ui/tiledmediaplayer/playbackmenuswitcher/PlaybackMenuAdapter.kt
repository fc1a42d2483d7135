/*
 * Drives a TV playback menu list that shows either the audio tracks (when audioTrackInfo is
 * non-null) or a subtitle list made of menu entries followed by one row per subtitle track. Focus
 * is not taken from the RecyclerView: a single currentFocus index is moved by the up and down key
 * handlers, which scroll the VerticalGridView to match. A click stores currentFocus as
 * selectedIndex, reports the choice through the constructor callbacks and rebinds every row so the
 * tick moves. The Context is captured in onCreateViewHolder, so drawable lookups only work once a
 * view holder has been created.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.interactors.playback.Flags
import com.zalnono.f1.interactors.playback.getLanguageName
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.PlaybackMenuItemBinding
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.ui.tiledmediaplayer.AudioTrackInfo
import com.zalnono.f1.ui.tiledmediaplayer.SubtitleTrackInfo
import java.util.Locale

/**
 * The mode is fixed at construction: wherever audioTrackInfo is non-null, counts, titles, icons
 * and clicks use audioTracks and ignore the subtitle list.
 */
class PlaybackMenuAdapter(
    private val audioTrackInfo: AudioTrackInfo?,
    private val subtitleTrackInfo: SubtitleTrackInfo?,
    private val verticalGridView: VerticalGridView,
    private val channelInfo: List<ChannelInfo>,
    private val dictionary: DictionaryRepo,
    private val onAudioItemClick: (AudioTrackInfo.Track) -> Unit,
    private val onSubtitleItemClick: (SubtitleTrackInfo.Track?) -> Unit,
    private val onSwitchToMainMenu: (SubtitleTrackInfo?, Boolean) -> Unit,
) : RecyclerView.Adapter<PlaybackMenuAdapter.PlaybackItemViewHolder>() {

    /**
     * Assigned in onCreateViewHolder; getDrawable and the bottom-margin lookup read it, so they
     * throw if used before any holder exists.
     */
    private lateinit var context: Context
    /**
     * Shared by the key listeners of all rows, so every handler acts on this index rather than on
     * the position its row was bound to.
     */
    private var currentFocus: Int = 0
    /**
     * Kotlin runs property initializers in declaration order, and selectedIndex and lastIndex both
     * read this list, so it must stay declared above them.
     */
    private val subtitleLanguageItems: List<SubtitleLanguageItem> = getMappedSubtitlesList(subtitleTrackInfo)
    /**
     * Row that shows the selection tick; set to currentFocus on each click.
     */
    private var selectedIndex: Int = findSelectedTrackIndex()
    /**
     * An empty list gives -1 here, which no position matches, so no row then gets the extra bottom
     * margin.
     */
    private val lastIndex = audioTrackInfo?.audioTracks?.lastIndex ?: subtitleLanguageItems.lastIndex

    /**
     * In audio mode a -1 from findTrackIndex is not null, so the subtitle fallback and the final 0
     * are never reached for audio. In subtitle mode a missing match falls back to 0, the first
     * menu row.
     */
    private fun findSelectedTrackIndex(): Int {
        return audioTrackInfo?.let {
            findTrackIndex<AudioTrackInfo.Track>(
                tracks = it.audioTracks,
                defaultName = it.default?.name,
                getName = { track -> track.name },
            )
        } ?: subtitleLanguageItems.find {
            // indexOf counts the leading menu rows, so with one menu row the first matching track
            // gives index 1, not 0.
            it.itemType == LanguageItemOptions.Subtitles && it.subtitleTrack?.language == it.default?.language
        }?.let { item -> subtitleLanguageItems.indexOf(item) } ?: 0
    }

    /**
     * Returns 0 only when the list is empty and there is no default name. Otherwise it returns the
     * first name match or -1. For example, tracks "French", "English" with a null default give 1,
     * and an empty list with default "Spanish" gives -1.
     */
    private fun <T> findTrackIndex(tracks: List<T>, defaultName: String?, getName: (T) -> String): Int {
        return if (tracks.firstOrNull() == null && defaultName == null) {
            0
        } else {
            tracks.indexOfFirst { getName(it) == (defaultName ?: "English") } // assume the default will be English
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaybackItemViewHolder {
        val binding = PlaybackMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Overwritten on each holder creation; every holder comes from the same parent, so the
        // value is the same each time.
        context = parent.context
        return PlaybackItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Must agree with the list indexed in onBindViewHolder, or binding would read out of
        // range.
        return audioTrackInfo?.audioTracks?.size ?: subtitleLanguageItems.size
    }

    override fun onBindViewHolder(holder: PlaybackItemViewHolder, position: Int) {
        holder.itemView.addAutomationTestingLocator("tiled_player_tv_playback_menu_item [$position]")

        val title = holder.title
        // Non-null only in audio mode, because getTrackName always returns a string.
        val trackName = audioTrackInfo?.let { getTrackName(audioTrackInfo.audioTracks[position]) }
        title.text = if (audioTrackInfo != null && trackName != null) {
            trackName
        } else {
            val item = subtitleLanguageItems[position]
            // A subtitle row shows its track name. A row without a track shows its menu title if
            // it is a Back entry, or the dictionary's subtitles-off text.
            item.subtitleTrack?.let { getTrackName(it) } ?: if (item.itemType == LanguageItemOptions.Back) {
                item.subtitleStyleMenu?.title
            } else {
                dictionary.getText("tm_player_subtitles_off")
            }
        }.orEmpty()

        holder.menuTitle.apply {
            // Views are recycled, so the header is hidden explicitly on every row except position
            // 0.
            visibility = if (position == 0) View.VISIBLE else View.GONE

            if (visibility == View.VISIBLE) {
                text = if (audioTrackInfo != null) {
                    dictionary.getText("tm_player_audio")
                } else {
                    dictionary.getText("tm_player_subtitles_subtitle_language")
                }
                holder.headerIcon.apply {
                    // Reached only while the header is visible, so the icon is shown here and only
                    // its background depends on the mode.
                    visibility = if (holder.menuTitle.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    background = if (audioTrackInfo != null) {
                        getDrawable(R.drawable.audio_track_icon_white)
                    } else {
                        getDrawable(R.drawable.ic_subtitles_big_white)
                    }
                }
            }
        }
        // Set on every bind so a recycled row never keeps an old tick.
        holder.titleSelectionTick.visibility =
            if (selectedIndex == position) View.VISIBLE else View.GONE

        // Icon priority: the audio track's flag or tint, then the subtitle track's, then the Back
        // entry's own menu icon, else the subtitles-off drawable.
        holder.languageFlag.background = with(holder.languageFlag) {
            (audioTrackInfo?.audioTracks?.getOrNull(position)?.let { getTrackBackground(it, it.language) }) ?: run {
                val item = subtitleLanguageItems.getOrNull(position)
                (item?.subtitleTrack?.let { getTrackBackground(it, it.language.orEmpty()) }) ?: run {
                    if (subtitleLanguageItems.getOrNull(position)?.itemType == LanguageItemOptions.Back) {
                        subtitleLanguageItems[position].subtitleStyleMenu?.let {
                            getDrawable(
                                it.icon,
                            )
                        }
                    } else {
                        getDrawable(R.drawable.ic_subtitles_off)
                    }
                }
            }
        }

        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            if (position != lastIndex) 0 else context.resources.getDimensionPixelSize(com.zalnono.f1.R.dimen.offset_26)

        // The listener is replaced on each bind. Its handlers only read currentFocus, so the row
        // it is attached to does not affect which item they act on.
        holder.titleContainer.apply {
            setOnKeyListener(
                ButtonKeyListener(
                    onClick = {
                        selectedIndex = currentFocus
                        holder.titleContainer.addAutomationTestingLocator("tiled_player_tv_playback_menu_clicked_item [$currentFocus]")
                        audioTrackInfo?.let {
                            onAudioItemClick(it.audioTracks[currentFocus])
                            // Rebinding the whole range redraws the tick at the new selectedIndex
                            // and clears it on the previous row.
                            notifyItemRangeChanged(0, audioTrackInfo.audioTracks.size)
                        } ?: kotlin.run {
                            if (subtitleLanguageItems.isNotEmpty()) {
                                val options = subtitleLanguageItems[currentFocus]
                                // Back rows leave the list without changing the subtitle default.
                                if (options.itemType == LanguageItemOptions.Back) {
                                    onSwitchToMainMenu(subtitleTrackInfo, false)
                                } else {
                                    // The shared SubtitleTrackInfo is updated before the callback,
                                    // so the caller sees the new default. The default captured in
                                    // each SubtitleLanguageItem at construction is not changed.
                                    subtitleTrackInfo?.default = options.subtitleTrack
                                    onSubtitleItemClick(options.subtitleTrack)
                                    notifyItemRangeChanged(0, subtitleLanguageItems.size)
                                }
                            }
                        }
                    },
                    onUp = {
                        currentFocus = if (currentFocus == 0) 0 else currentFocus.dec()
                        verticalGridView.scrollAndFocusOnItem(
                            position = currentFocus,
                            isScrollingUp = true,
                            itemView = verticalGridView.findViewForPosition(currentFocus),
                            unfoldableSize = lastIndex,
                        )
                        holder.titleContainer.addAutomationTestingLocator("tiled_player_tv_playback_menu_up [$currentFocus]")
                    },
                    onDown = {
                        currentFocus = if (currentFocus == lastIndex) currentFocus else currentFocus.inc()
                        verticalGridView.scrollAndFocusOnItem(
                            position = currentFocus,
                            itemView = verticalGridView.findViewForPosition(currentFocus),
                            unfoldableSize = lastIndex,
                        )
                        holder.titleContainer.addAutomationTestingLocator("tiled_player_tv_playback_menu_down [$currentFocus]")
                    },
                    onLeft = ButtonKeyListener.disabled(),
                    onRight = ButtonKeyListener.disabled(),
                    onKey = { _, keyCode, keyEvent ->
                        (keyCode == KeyEvent.KEYCODE_BACK && audioTrackInfo == null).also {
                            // The Boolean above is this handler's result: true only for BACK in
                            // subtitle mode. The switch itself fires only on ACTION_UP, so one
                            // press triggers it once.
                            if (it && keyEvent != null && keyEvent.action == KeyEvent.ACTION_UP) {
                                onSwitchToMainMenu(subtitleTrackInfo, false)
                            }
                        }
                    },
                ),
            )
        }
    }

    /**
     * Sets the starting focus, then scrolls after ITEM_RENDERING_DELAYED_LONG. The delay lets the
     * grid lay out rows, so findViewForPosition can return the view.
     */
    fun setDefaultFocus(index: Int) {
        currentFocus = index

        verticalGridView.postDelayed(
            {
                verticalGridView.scrollAndFocusOnItem(
                    position = currentFocus,
                    itemView = verticalGridView.findViewForPosition(currentFocus),
                    unfoldableSize = lastIndex,
                )
            },
            ITEM_RENDERING_DELAYED_LONG,
        )
    }

    /**
     * Depends on the lateinit context, so it can only run after onCreateViewHolder.
     */
    private fun getDrawable(resId: Int) = ContextCompat.getDrawable(context, resId)

    private fun <T> getTrackBackground(track: T, language: String): Drawable? {
        // Flags.icons is keyed by language name. A hit returns that flag drawable and skips the
        // tinted fallback.
        val resId = Flags.icons[language.getLanguageName()]
        return resId?.let { getDrawable(it) } ?: run {
            // getDrawable from resources may return a shared instance, so it is mutated before
            // setTint to keep the tint from affecting other users of the same drawable.
            getDrawable(R.drawable.background_channel_icon_obc)?.mutate()?.apply {
                // The tint is the teamColor of the first channel whose title equals the track
                // name. If no channel matches, white is used.
                val teamColor = when (track) {
                    is AudioTrackInfo.Track -> channelInfo.find { info -> info.title == track.name }?.teamColor
                    is SubtitleTrackInfo.Track -> channelInfo.find { info -> info.title == track.name }?.teamColor
                    else -> null
                }

                setTint(teamColor ?: ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    /**
     * Audio and subtitle tracks are capitalised the same way. Any other type yields an empty
     * string.
     */
    private fun <T> getTrackName(track: T): String {
        return when (track) {
            is AudioTrackInfo.Track -> toCapitalize(track.name, track.language)
            is SubtitleTrackInfo.Track -> toCapitalize(track.name.orEmpty(), track.language.orEmpty())
            else -> ""
        }
    }

    /**
     * Menu entries come first, then one Subtitles row per track. For example, one common option
     * and three tracks give four rows, with the tracks at indexes 1 to 3.
     */
    private fun getMappedSubtitlesList(subtitleTrackInfo: SubtitleTrackInfo? = null): MutableList<SubtitleLanguageItem> {
        val mutableList = mutableListOf<SubtitleLanguageItem>()
        getCommonOption(MenuType.LANGUAGE, dictionary).forEach {
            mutableList.add(
                SubtitleLanguageItem(
                    itemType = LanguageItemOptions.Back,
                    subtitleStyleMenu = it,
                ),
            )
        }

        val subtitleItemList = subtitleTrackInfo?.subtitleTracks?.let {
            it.map { track ->
                SubtitleLanguageItem(
                    itemType = LanguageItemOptions.Subtitles,
                    default = subtitleTrackInfo.default,
                    subtitleTrack = track,
                )
            }
        } ?: emptyList<SubtitleLanguageItem>()
        mutableList.addAll(subtitleItemList)
        return mutableList
    }

    /**
     * The text is only rewritten when its first word equals the language name, ignoring case. If
     * getLanguageName gives "English", then "ENGLISH AUDIO" becomes "English Audio", while
     * "Commentary" is returned unchanged.
     */
    private fun toCapitalize(text: String, language: String = ""): String {
        val firstWord = text.split(" ").firstOrNull()
        return if (language.getLanguageName().equals(firstWord, true)) {
            // Lowercasing with Locale.ROOT keeps the result independent of the device locale.
            // Empty pieces from double spaces are kept, so the spacing survives.
            text.lowercase(Locale.ROOT).split(" ").joinToString(separator = " ") {
                if (it.isNotEmpty()) {
                    "${it[0].uppercase()}${it.substring(1)}"
                } else {
                    it
                }
            }
        } else {
            text
        }
    }

    /**
     * Caches the binding's views. The audioMenuTitle view serves as the header in both audio and
     * subtitle mode.
     */
    class PlaybackItemViewHolder(itemView: PlaybackMenuItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val title: TextView = itemView.title
        val titleSelectionTick: ImageView = itemView.titleSelectionTick
        val languageFlag: ImageView = itemView.languageFlag
        val menuTitle: TextView = itemView.audioMenuTitle
        val titleContainer: ConstraintLayout = itemView.titleContainer
        val headerIcon: ImageView = itemView.headerIcon
    }

    companion object {
        /**
         * Milliseconds that setDefaultFocus waits before scrolling to the default item.
         */
        const val ITEM_RENDERING_DELAYED_LONG = 100L
    }
}
