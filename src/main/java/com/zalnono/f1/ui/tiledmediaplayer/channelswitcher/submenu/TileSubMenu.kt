/*
 * setItems rebuilds the rows from scratch, inflating one row per item, and then wires the keys for
 * each row by its index. Up and down move between neighbouring rows, left calls onNavigateOut,
 * right does nothing, and center runs the item's action. The dictionary is injected from the TV
 * component at construction. The menu hides itself when the list is empty but never shows itself,
 * so its owner has to do that.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.submenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.dictionary.PlayerKeys
import com.zalnono.f1.tv.databinding.ViewChannelSwitcherSubMenuItemBinding
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.ChannelSwitcherTv
import javax.inject.Inject

/**
 * The actions a switcher entry offers for its channel (swap it with a grid tile, move the
 * video), one row each, named from the dictionary.
 */
class TileSubMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var dictionary: DictionaryRepo

    init {
        orientation = VERTICAL
        // Injection runs during construction, before any setItems call, so rows already get
        // dictionary names. When TvComponent.of returns null, nothing is injected.
        TvComponent.of(context)?.inject(this)
    }

    private var items: List<ChannelSwitcherTv.SubmenuItem> = emptyList()

    /**
     * Called when left is pressed on an action, to hand the focus back to the entry.
     */
    var onNavigateOut: (() -> Unit)? = null

    val hasItems: Boolean
        get() = items.isNotEmpty()

    fun setItems(items: List<ChannelSwitcherTv.SubmenuItem>) {
        this.items = items
        // Old rows and their listeners are dropped, so calling again with a new list leaves no
        // stale rows.
        removeAllViews()
        items.forEach { item ->
            val row = ViewChannelSwitcherSubMenuItemBinding.inflate(LayoutInflater.from(context), this, false)
            row.name.text = nameOf(item)
            row.icon.setImageResource(iconOf(item))
            // The decoration starts hidden and then follows the row's focus.
            row.focusDecoration.visibility = View.GONE
            row.root.isFocusable = true
            row.root.setOnFocusChangeListener { _, hasFocus ->
                row.focusDecoration.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
            // Clicks that do not come through keys go straight to the item; the key listener below
            // also calls it on center.
            row.root.setOnClickListener { item.onClick() }
            addView(row.root)
        }
        // Keys are wired in a second pass, after every row has been added. Neighbours are looked
        // up by index when a key is pressed. Up on the first row and down on the last find no row,
        // so they do nothing.
        rows().forEachIndexed { index, row ->
            row.setOnKeyListener(
                ButtonKeyListener(
                    onClick = { items.getOrNull(index)?.onClick?.invoke() },
                    onUp = { rows().getOrNull(index - 1)?.requestFocus() },
                    onDown = { rows().getOrNull(index + 1)?.requestFocus() },
                    onLeft = { onNavigateOut?.invoke() },
                    onRight = ButtonKeyListener.disabled(),
                )
            )
        }
        // An empty list hides the menu; a non-empty list leaves the visibility as it was.
        if (items.isEmpty()) visibility = View.GONE
    }

    /**
     * Returns false when there is no action to focus.
     */
    fun focusFirstItem(): Boolean = rows().firstOrNull()?.requestFocus() ?: false

    /**
     * The children are in the same order as items, because within this class only setItems adds
     * children.
     */
    private fun rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /**
     * This when has no else branch, so SubmenuItem is sealed. Adding a new subtype fails to
     * compile until it gets a name here and an icon below.
     */
    private fun nameOf(item: ChannelSwitcherTv.SubmenuItem): String = when (item) {
        is ChannelSwitcherTv.SubmenuItem.Swap -> textOf(PlayerKeys.TM_PLAYER_SWAP)
        is ChannelSwitcherTv.SubmenuItem.MoveVideo -> textOf(PlayerKeys.TM_PLAYER_MOVE)
    }

    private fun iconOf(item: ChannelSwitcherTv.SubmenuItem): Int = when (item) {
        is ChannelSwitcherTv.SubmenuItem.Swap -> com.zalnono.f1.R.drawable.ic_channel_tracker
        is ChannelSwitcherTv.SubmenuItem.MoveVideo -> com.zalnono.f1.R.drawable.ic_channel_data
    }

    /**
     * Outside the TV app there is no component to inject, and the key is shown as is.
     */
    private fun textOf(key: String): String =
        if (::dictionary.isInitialized) dictionary.getText(key) else key
}
