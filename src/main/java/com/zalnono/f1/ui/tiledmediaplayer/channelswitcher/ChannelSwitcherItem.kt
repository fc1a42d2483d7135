/*
 * Stacks three children in a FrameLayout: the player view filling the entry, the info bar, and the
 * channel's action menu. The player view comes from the given factory, so the caller decides how
 * it is built. Collapsing only swaps visibilities, and the menu is shown only while the entry is
 * active and has actions.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.tv.databinding.ViewChannelSwitcherItemInfoBinding
import com.zalnono.f1.ui.addRoundedOutline
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.submenu.TileSubMenu
import com.evnono.clearvrview.EvnonoView

/**
 * A switcher entry with a live preview of its channel below an info bar with the title and
 * driver icon. While the channel plays in the grid the entry is collapsed to its info bar.
 */
class ChannelSwitcherItem(
    context: Context,
    channelId: Int,
    playerViewFactory: (Context) -> EvnonoView,
) : InteractableContentItem(context, channelId), VideoFeedItem {

    /**
     * Made once for each entry and exposed through VideoFeedItem.
     */
    override val playerView: EvnonoView = playerViewFactory(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val info = ViewChannelSwitcherItemInfoBinding.inflate(LayoutInflater.from(context), this, false)

    private val subMenu = TileSubMenu(context).apply {
        visibility = View.GONE
        // Pressing left on an action returns focus to this entry. The label names the outer class
        // because, inside apply, this refers to the menu.
        onNavigateOut = { this@ChannelSwitcherItem.requestFocus() }
    }

    private var isCollapsed = false

    init {
        addView(playerView)
        addView(info.root)
        addView(subMenu)
        playerView.addRoundedOutline(resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.offset_4))
        // Draws the expanded look at the start. It calls showCollapsed directly because
        // setCollapsed(false) would return early, since the flag already starts as false.
        showCollapsed(false)
    }

    override fun setTitle(title: String) {
        info.title.text = title
    }

    override fun setChannelIcon(icon: ItemIcon) {
        // A null resId clears the image so no earlier icon stays. The background is assigned in
        // either case, including when it is null.
        icon.resId?.let { info.driverIcon.setImageResource(it) } ?: info.driverIcon.setImageDrawable(null)
        info.driverIcon.background = icon.background
    }

    override fun setCollapsed(isCollapsed: Boolean) {
        // Repeated calls with the same value change nothing.
        if (this.isCollapsed == isCollapsed) return
        this.isCollapsed = isCollapsed
        showCollapsed(isCollapsed)
    }

    override fun setSwapItem(isSwapItem: Boolean) {
        // Swap marking uses the activated state, which drawable state lists can style.
        isActivated = isSwapItem
    }

    override fun getSubMenu(): TileSubMenu = subMenu

    /**
     * Right moves into the channel's actions while they are shown.
     */
    override fun onNavRightWithin(): Boolean = subMenu.visibility == View.VISIBLE && subMenu.focusFirstItem()

    override fun onActiveChanged(isActive: Boolean) {
        super.onActiveChanged(isActive)
        // Recomputed only on activation changes, so actions set while the entry is already active
        // show up at its next activation.
        subMenu.visibility = if (isActive && subMenu.hasItems) View.VISIBLE else View.GONE
    }

    private fun showCollapsed(isCollapsed: Boolean) {
        // INVISIBLE rather than GONE keeps the player view's size in the layout while it is
        // hidden.
        playerView.visibility = if (isCollapsed) View.INVISIBLE else View.VISIBLE
        info.backgroundCollapsed.visibility = if (isCollapsed) View.VISIBLE else View.GONE
        info.backgroundExpanded.visibility = if (isCollapsed) View.GONE else View.VISIBLE
        info.collapseIcon.visibility = if (isCollapsed) View.VISIBLE else View.GONE
    }
}
