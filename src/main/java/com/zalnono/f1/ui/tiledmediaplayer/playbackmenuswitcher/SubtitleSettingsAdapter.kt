/*
 * Drives a leanback subtitle menu whose rows come from subtitleStyleOptions, which is replaced in
 * place as the user moves between the main list, style submenus and back. A click does one of
 * three things: it hands off to the language adapter through the callback, it writes a font size,
 * colour or background opacity into the shared styling preferences, or it rebuilds the list from
 * SubtitleStyleMenuFactory. After each list change, findAndUpdateViewForSelectedTrackIndex ticks
 * the row that matches the stored preferences and posts a delayed focus move. Up, down and Back
 * keys are handled per row, and currentFocus tracks the focused position separately from the
 * grid's own focus.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.R
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.databinding.SubtitleStyleMenuItemBinding
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.ui.tiledmediaplayer.SubtitleTrackInfo
import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundOpacities
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontColor
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontSizes
import com.evnono.clearvrview.TMUserInterface.subtitles.SubtitleStylingPreferences

/**
 * When subtitleTrackInfo is present, it supplies the flag and name on the main list's language
 * row, and the callback receives it with true when that row is clicked.
 */
class SubtitleSettingsAdapter(
    var subtitleStyleOptions: List<SubtitleStyleMenu>,
    val verticalGridView: VerticalGridView,
    private val switchToSubtitleLanguageAdapter: (SubtitleTrackInfo?, Boolean) -> Unit,
    private val subtitleTrackInfo: SubtitleTrackInfo?,
    private val dictionary: DictionaryRepo
) : RecyclerView.Adapter<SubtitleSettingsAdapter.ViewHolder>() {

    /**
     * Read when matching the selected row and written by onClick, so style choices land in the
     * object held by StylePrefs rather than in adapter state.
     */
    private val subtitleStylePrefs: SubtitleStylingPreferences = StylePrefs.subtitleStylePrefs

    class ViewHolder(itemView: SubtitleStyleMenuItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val title: TextView = itemView.title
        val header: TextView = itemView.audioMenuTitle
        val titleContainer: ConstraintLayout = itemView.titleContainer
        val headerIcon: ImageView = itemView.headerIcon
        val titleIcon: ImageView = itemView.languageFlag
        val selectionDescription: TextView = itemView.subtitle
        val titleSelectionTick: ImageView = itemView.titleSelectionTick

        init {
            // Row titles keep their own casing whatever the inflated layout declares.
            title.isAllCaps = false
        }
    }

    /**
     * This equals the item count, one past the last valid position. Down navigation stops when
     * currentFocus reaches the row just before this value.
     */
    private val lastIndex
        get() = subtitleStyleOptions.size

    private val context: Context get() = verticalGridView.context

    /**
     * Position this adapter treats as focused; the key handlers move it and scroll the grid to it,
     * clamped between 0 and the last row.
     */
    private var currentFocus = 0
    /**
     * Row that shows the tick; it is recomputed from the preferences on every list change.
     */
    private var selectedIndex = 0
    /**
     * Set on each non-language click; it is true after a Main-type entry is clicked, which makes
     * the next default focus land on row 1.
     */
    private var isMainMenuSubType = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The first match runs once the grid is attached, so the delayed focus has a grid to
        // scroll.
        selectedIndex = findAndUpdateViewForSelectedTrackIndex(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SubtitleStyleMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Returns the index of the first option whose font size, colour or opacity equals the stored
     * preference, or 0 when none matches. For example, if the third option equals the stored font
     * size, the tick moves to 2, and focus also moves to 2 unless isMainMenuSubType forces row 1.
     */
    private fun findAndUpdateViewForSelectedTrackIndex(isInitialDelay: Boolean): Int {
        //find the option matching the current style preferences -> if there is no match, default selected 0
        val matchedOption = subtitleStyleOptions.firstOrNull {
            when (it.subType) {
                is FontSizes -> it.subType == subtitleStylePrefs.fontSize
                is FontColor -> it.subType == subtitleStylePrefs.fontColor
                is BackgroundOpacities -> it.subType == subtitleStylePrefs.backgroundOpacity
                else -> false
            }
        }
        val selectedIndex = matchedOption?.let { subtitleStyleOptions.indexOf(matchedOption) } ?: 0
        this.selectedIndex = selectedIndex
        // Rebinds every row so the old tick clears and the new one appears at selectedIndex.
        notifyItemRangeChanged(0, subtitleStyleOptions.size)
        setDefaultFocus(
            if (isMainMenuSubType) {
                1
            } else {
                if (matchedOption != null) selectedIndex else 0
            },
            isInitialDelay
        )
        return selectedIndex
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menu = subtitleStyleOptions[position]
        // Only the first row shows the header text and the subtitles icon.
        setupHeader(holder, position == 0, menu.header)
        holder.title.text = menu.title
        // An empty selectedOption hides the description line.
        holder.selectionDescription.isGone = menu.selectedOption.isEmpty()
        holder.selectionDescription.text = menu.selectedOption
        // Main-type rows show a chevron; other rows show the tick only at selectedIndex, and
        // resource 0 clears it on the rest.
        holder.titleSelectionTick.apply {
            if (menu.subType == Menu.Main)
                setImageResource(R.drawable.ic_chevron_intro_white)
            else
                setImageResource(if (selectedIndex == position) com.zalnono.f1.tv.R.drawable.ic_tick_white else 0)
        }
        // An icon of 0 leaves the flag view unchanged.
        if (menu.icon != 0)
            holder.titleIcon.setImageResource(menu.icon)

        holder.titleContainer.apply {
            // Up and down clamp currentFocus to 0 and lastIndex - 1 (with four rows, down stops at
            // 3) and scroll the grid there.
            setOnKeyListener(
                ButtonKeyListener(
                    onClick = { onClick(menu) },
                    onUp = {
                        currentFocus = if (currentFocus != 0) currentFocus - 1 else 0
                        verticalGridView.scrollAndFocusOnItem(
                            currentFocus,
                            isScrollingUp = true,
                            itemView = verticalGridView.findViewForPosition(currentFocus),
                            unfoldableSize = lastIndex
                        )
                    },
                    onDown = {
                        currentFocus = if (currentFocus >= lastIndex - 1) currentFocus else currentFocus + 1
                        verticalGridView.scrollAndFocusOnItem(
                            currentFocus,
                            itemView = verticalGridView.findViewForPosition(currentFocus),
                            unfoldableSize = lastIndex
                        )
                    },
                    onLeft = ButtonKeyListener.disabled(),
                    onRight = ButtonKeyListener.disabled(),
                    onKey = { _, keyCode, event ->
                        // Back returns to the main menu while the list offers a back entry
                        val isBackHandled = keyCode == KeyEvent.KEYCODE_BACK &&
                            subtitleStyleOptions.any { it.subType == CommonType.Back }
                        if (isBackHandled && event != null && event.action == KeyEvent.ACTION_UP) {
                            // Acting only on ACTION_UP runs navigation once per press, while
                            // returning isBackHandled for both down and up keeps the press from
                            // reaching other handlers.
                            navigateBackToMainMenu()
                        }
                        isBackHandled
                    }
                )
            )
        }
    }

    private fun onClick(menu: SubtitleStyleMenu) {
        if (menu.menuType == MenuType.LANGUAGE) {
            switchToSubtitleLanguageAdapter(subtitleTrackInfo, true)
            return
        }
        // Recorded before the list changes, so the following focus step uses row 1 when a
        // Main-type entry opened the new list.
        isMainMenuSubType = menu.subType == Menu.Main

        // Style picks keep the current list and only rebind rows, so the tick moves to the new
        // choice; other entries open the factory list for menu.menuType.
        val (updatedSubtitleStyleOptions, shouldNotify) = when (menu.subType) {
            // getMainMenuItems runs before notifyDataItemRange, and the removal is notified
            // against the old list's size because subtitleStyleOptions is swapped only afterwards.
            CommonType.Back -> Pair(getMainMenuItems(), notifyDataItemRange()).also { selectedIndex = 0 }
            is FontSizes -> {
                subtitleStylePrefs.setFontSize(menu.subType)
                Pair(subtitleStyleOptions, false)
            }
            is FontColor -> {
                subtitleStylePrefs.setFontColor(menu.subType)
                Pair(subtitleStyleOptions, false)
            }
            is BackgroundOpacities -> {
                subtitleStylePrefs.setBackgroundOpacity(menu.subType)
                Pair(subtitleStyleOptions, false)
            }
            else -> Pair(SubtitleStyleMenuFactory.create(menu.menuType, dictionary, context), notifyDataItemRange())
        }

        val newItemCount = updatedSubtitleStyleOptions.size

        subtitleStyleOptions = updatedSubtitleStyleOptions
        if (shouldNotify) {
            // Pairs with the removal already notified in notifyDataItemRange, so the grid replaces
            // every row.
            notifyItemRangeInserted(0, newItemCount)
        }
        // An empty list gets no selection or focus pass.
        if(subtitleStyleOptions.isNotEmpty()) {
            findAndUpdateViewForSelectedTrackIndex(false)
        }
    }

    /**
     * Builds the main list from the factory; with track info present, the language row also gets
     * the current track's flag and name.
     */
    private fun getMainMenuItems(): List<SubtitleStyleMenu> {
        return subtitleTrackInfo?.let {
            SubtitleStyleMenuFactory.create(dictionary = dictionary, context = context).withLanguageFlag(it)
        }
            ?:
            SubtitleStyleMenuFactory.create(dictionary = dictionary, context = context)
    }

    /**
     * Follows the same remove, swap and insert order as onClick's Back branch, and is triggered by
     * the hardware Back key.
     */
    private fun navigateBackToMainMenu() {
        notifyItemRangeRemoved(0, subtitleStyleOptions.size)
        selectedIndex = 0
        subtitleStyleOptions = getMainMenuItems()
        notifyItemRangeInserted(0, subtitleStyleOptions.size)
        if(subtitleStyleOptions.isNotEmpty()) {
            findAndUpdateViewForSelectedTrackIndex(false)
        }
    }

    /**
     * Always returns true after notifying removal of every current row, so it must run before
     * subtitleStyleOptions is replaced.
     */
    private fun notifyDataItemRange() = true.also {
        notifyItemRangeRemoved(0, subtitleStyleOptions.size)
    }

    override fun getItemCount(): Int = subtitleStyleOptions.size

    /**
     * The posted action reads currentFocus when it runs after ITEM_RENDERING_DELAYED_LONG, so rows
     * are laid out for findViewForPosition and any later focus change takes effect.
     */
    fun setDefaultFocus(index: Int, isInitialDelay: Boolean) {
        currentFocus = index
        verticalGridView.postDelayed(
            {
                verticalGridView.scrollAndFocusOnItem(
                    currentFocus,
                    itemView = verticalGridView.findViewForPosition(currentFocus),
                    unfoldableSize = lastIndex
                )
            },
            PlaybackMenuAdapter.ITEM_RENDERING_DELAYED_LONG
        )
    }

    /**
     * Non-header rows hide both views, so a recycled holder never keeps a header.
     */
    private fun setupHeader(holder: ViewHolder, isVisible: Boolean, value: String?) {
        if (isVisible) {
            holder.header.text = value
            holder.headerIcon.background =
                AppCompatResources.getDrawable(holder.itemView.context, R.drawable.subtitles_small_white)
            holder.header.setVisible()
            holder.headerIcon.setVisible()
        } else {
            holder.header.setGone()
            holder.headerIcon.setGone()
        }
    }
}
