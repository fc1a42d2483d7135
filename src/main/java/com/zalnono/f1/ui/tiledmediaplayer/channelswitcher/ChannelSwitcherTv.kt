/*
 * Builds a vertical TV channel list from a list of `Item` values and wires D-pad navigation
 * between the entries, then lets callers change collapse, swap, submenu, loading and team-radio
 * state by channel id. `setItems` must run first, because it clears and refills `channelViews`,
 * the id-keyed map that every later update reads. Up/down moves activation between neighbouring
 * interactive items, and activating an item scrolls it into view. Left/right hand control out
 * through `onNavLeft`/`onNavRight`. `playerViews` maps the embedded player of each video feed item
 * back to its channel id.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zalnono.f1.R
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.tv.databinding.ViewChannelSwitcherTvBinding
import com.zalnono.f1.ui.ResourceDimensionsInPix
import com.zalnono.f1.ui.player.SingleViewChannelId
import com.zalnono.f1.ui.presenter.passFocusOnFocusTo
import com.zalnono.f1.ui.setFocusable
import com.zalnono.f1.ui.setMargin
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel.SingleModeChannelState
import com.evnono.clearvrview.EvnonoView
import timber.log.Timber

class ChannelSwitcherTv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflation attaches the layout to this view; the first access happens in the
     * `scrollBehaviour` initializer, so the layout is inflated during construction.
     */
    private val binding by lazy { ViewChannelSwitcherTvBinding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * The height lambda is evaluated when a scroll happens, not here, so it sees the laid-out
     * height rather than the zero height at construction. The `also` block turns off clipping and
     * forwards focus on this view to the container.
     */
    private val scrollBehaviour: ScrollBehaviour = ChannelScrollBehaviour(binding.channelContainer) { height.toFloat() }.also {
        clipToPadding = false
        clipChildren = false

        setFocusable()
        passFocusOnFocusTo(binding.channelContainer)
    }

    private val dividerWidth by lazy { resources.getDimensionPixelOffset(R.dimen.offset_20) }
    private val dividerHeight by lazy { resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.offset_1) }
    private val dividerBackgroundColour by lazy { ContextCompat.getColor(context, com.zalnono.f1.tv.R.color.f1_white_plain_transparency_50) }
    private val itemWidth by lazy { resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.tv_channel_switcher_item_width) }
    private val itemHeight by lazy { resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.tv_channel_switcher_item_height) }
    private val simpleItemHeight by lazy { ResourceDimensionsInPix(context.resources).get(com.zalnono.f1.tv.R.dimen.tv_channel_switcher_item_height_collapsed) }
    private val itemVerticalSpacing by lazy { resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.tv_channel_switcher_item_vertical_spacing) }

    var onNavLeft: (() -> Unit)? = null

    var onNavRight: (() -> Unit)? = null

    /**
     * `mutableMapOf` keeps insertion order, so the values run in display order, which up/down
     * chaining depends on. With a duplicate channel id, the later view replaces the earlier one in
     * the map, but the earlier view stays in the container.
     */
    private val channelViews: MutableMap<Int, InteractableContentItem> = mutableMapOf()

    /**
     * Rebuilt on every read; items that are not `VideoFeedItem`, or whose `playerView` is null,
     * are left out.
     */
    val playerViews: Map<EvnonoView, Int>
        get() = channelViews.toList()
            .mapNotNull { pair -> (pair.second as? VideoFeedItem)?.playerView?.let { playerView -> playerView to pair.first } }
            .toMap()

    /**
     * `isAtTop` is only true for index 0 of the full list, so every other item gets the vertical
     * spacing as a top margin, including one that follows a divider.
     */
    private fun toChannelView(channel: Item.Channel, isAtTop: Boolean): ChannelSwitcherItem {
        return ChannelSwitcherItem(context, channel.channelId, channel.playerViewFactory).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight).apply {
                if (!isAtTop) setMargin(top = resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.tv_channel_switcher_item_vertical_spacing))
            }
            // The click reports the id the item itself returns, not the id captured from
            // `channel`.
            setOnClicked { channel.onPressed(getChannelId()) }
            // Only activation scrolls; a deactivation callback (state false) does nothing here.
            onActivated { item, state ->
                if (state) scrollBehaviour.scrollToItem(item)
            }
            setTitle(channel.title)
            setChannelIcon(channel.icon)
        }
    }

    private fun toSimpleChannelView(channel: Item.SimpleChannel, isAtTop: Boolean): SimpleChannelSwitcherItem {
        return SimpleChannelSwitcherItem(context, channel.channelId).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(itemWidth, simpleItemHeight).apply {
                if (!isAtTop) setMargin(top = resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.tv_channel_switcher_item_vertical_spacing))
            }
            setOnClicked { channel.onPressed(getChannelId()) }
            onActivated { item, state ->
                if (state) scrollBehaviour.scrollToItem(item)
            }
            setTitle(channel.title)
            setChannelIcon(channel.icon)
        }
    }

    /**
     * Dividers are never put into `channelViews`, so navigation and every by-id update skip them.
     */
    private fun createDividerView(): View {
        return View(context, null).apply {
            layoutParams = LinearLayout.LayoutParams(dividerWidth, dividerHeight).apply {
                setMargin(top = itemVerticalSpacing)
                gravity = Gravity.CENTER_HORIZONTAL
            }
            setBackgroundColor(dividerBackgroundColour)
        }
    }

    /**
     * Links each item to its neighbours in map order. Example: with ids 3, 5, 9 and a divider
     * between 5 and 9, down from 5 activates 9, because the divider is not in the map. Up on the
     * first item and down on the last do nothing. The new item is activated before the current one
     * is deactivated.
     */
    private fun chainUpDownNavigation(items: Map<Int, InteractableContentItem>): List<InteractableContentItem> {
        val channels = items.values.toList()

        for (channelIndex in 0 until channels.size) {
            val previous = channelIndex.takeIf { it > 0 }?.let { channels[it - 1] }
            val channel = channels[channelIndex]
            val next = channelIndex.takeIf { it < channels.size - 1 }?.let { channels[it + 1] }

            channel.setOnNavUp {
                previous?.let { newItem ->
                    newItem.activate()
                    channel.deactivate()
                }
            }

            channel.setOnNavDown {
                next?.let { newItem ->
                    newItem.activate()
                    channel.deactivate()
                }
            }
        }
        return channels
    }

    /**
     * The external callback runs first, then the item drops its active state, so focus leaves the
     * list with nothing still marked active.
     */
    private fun setupLeftRightNavigation(item: InteractableContentItem) {
        item.setOnNavLeft {
            onNavLeft?.invoke()
            item.deactivate()
        }
        item.setOnNavRight {
            onNavRight?.invoke()
            item.deactivate()
        }
    }

    /**
     * The container, its last-focused record and the map are all cleared before rebuilding, so no
     * view or navigation link from a previous call survives. `index` counts dividers too, so
     * locator indices follow positions in the full list.
     */
    fun setItems(items: List<Item>) {
        binding.channelContainer.removeAllViews()
        binding.channelContainer.resetLastFocused()
        channelViews.clear()

        items.forEachIndexed { index, channel ->
            val isAtTop = index == 0
            val view = when (channel) {
                is Item.Channel -> {
                    val item = toChannelView(channel, isAtTop)
                    setupLeftRightNavigation(item)
                    channelViews[channel.channelId] = item
                    item.addAutomationTestingLocator("tiled_player_tv_channel_switcher_item_container[$index]")
                    item
                }

                is Item.SimpleChannel -> {
                    val item = toSimpleChannelView(channel, isAtTop)
                    setupLeftRightNavigation(item)
                    channelViews[channel.channelId] = item
                    item.addAutomationTestingLocator("tiled_player_tv_channel_switcher_item_container[$index]")
                    item
                }

                is Item.Divider -> {
                    createDividerView()
                }
            }
            binding.channelContainer.addView(view)
        }

        // Chaining runs only after every item is in the map, so each item can see both its
        // neighbours.
        chainUpDownNavigation(channelViews)
    }

    /**
     * Ids that are not in the map are ignored, and only video feed items can collapse.
     */
    fun collapseChannels(channelIds: List<Int>) {
        Timber.d("Collapsing channels: $channelIds")

        for (channelId in channelIds) {
            channelViews[channelId]?.let { item ->
                item.asVideoFeedItem()?.setCollapsed(true)
                addAutomationTestingLocator("tiled_player_tv_channel_switcher_item_collapsed")
            }
        }
    }

    fun expandChannels(channelIds: List<Int>) {
        Timber.d("Expanding channels: $channelIds")

        for (channelId in channelIds) {
            channelViews[channelId]?.let { item ->
                item.asVideoFeedItem()?.setCollapsed(false)
                addAutomationTestingLocator("tiled_player_tv_channel_switcher_item_expend")
            }
        }
    }

    /**
     * Marks the item whose id matches as the swap item and clears the flag on all others.
     */
    fun selectSwapChannel(channelId: Int) {
        updateSwapState(channelViews, channelId = channelId)
    }

    /**
     * With a null id the comparison in `updateSwapState` is false for every entry, so no item
     * stays marked.
     */
    fun clearSwapChannel() {
        updateSwapState(channelViews, channelId = null)
    }

    fun deactivateFocusedChannel() {
        channelViews.values.forEach { item ->
            item.deactivate()
        }
    }

    /**
     * True when at least one interactive item reports that its tile has focus.
     */
    fun isAnyTileInFocus() = if (channelViews.isEmpty()) {
        false
    } else {
        channelViews.values.any { item -> item.isTileInFocus() }
    }

    private fun updateSwapState(
        items: Map<Int, InteractableContentItem>,
        channelId: Int?,
    ) {
        // Example: selecting 7 over ids 3 and 7 sets 3 to false and 7 to true.
        items.forEach { (currentChannelId, item) ->
            item.asVideoFeedItem()?.setSwapItem(channelId != null && channelId == currentChannelId)
        }
    }
    /**
     * Channels that are not in the map, or whose submenu is null, are skipped.
     */
    fun updateChannelSubMenuItems(channelSubMenus: Map<Int, List<SubmenuItem>>) {
        Timber.d("Update ${channelSubMenus.toDebugString()}")
        channelSubMenus.forEach { (channelId, items) ->
            channelViews[channelId]?.getSubMenu()?.setItems(items)
        }
    }

    /**
     * Lists only channels with a non-empty list and names each item by class, e.g. "Channel ID: 4,
     * Items:  Swap MoveVideo".
     */
    private fun Map<Int, List<SubmenuItem>>.toDebugString(): String {
        val builder = StringBuilder("Channel sub menu items with any item present: ")
        filter { it.value.isNotEmpty() }.forEach { entry ->
            builder.append("\nChannel ID: ${entry.key}, Items: ")
            entry.value.forEach { builder.append(" ${it::class.simpleName}") }
        }

        return builder.toString()
    }

    /**
     * The value is applied only to the first simple channel whose loading state is ACTIVE when it
     * is set. If none is active, the value is only stored.
     */
    var isSimpleChannelOnboardCameraAudioActive: Boolean = false
        set(value) {
            field = value
            // Only the currently active simple channel carries the team radio state
            channelViews.values
                .mapNotNull { it.asSimpleChannelItem() }
                .filter { it.loadingState == SingleModeChannelState.ACTIVE }
                .firstOrNull()
                .let { channelSwitcher ->
                    channelSwitcher?.setTeamRadioActive(value)
                }
        }

    /**
     * Safe casts return null for other item types, so callers chain `?.` and skip those items.
     */
    private fun InteractableContentItem.asVideoFeedItem() = this as? VideoFeedItem?
    private fun InteractableContentItem.asSimpleChannelItem() = this as? SimpleChannelSwitcherItem

    /**
     * Keys are unwrapped through `.id` to look up `channelViews`; entries that are missing or are
     * not simple channels are ignored.
     */
    fun updateSingleModeItemsWith(channelState: Map<SingleViewChannelId, SingleModeChannelState>) {
        Timber.d("Update channel states to: $channelState")

        channelState.forEach { (channelId, state) ->
            channelViews[channelId.id]?.asSimpleChannelItem()?.setLoadingState(state)
        }

    }

    /**
     * Lets callers clear the container's remembered focus without rebuilding the items.
     */
    fun resetLastFocused() {
        binding.channelContainer.resetLastFocused()
    }

    /**
     * Inputs to `setItems`: each `Channel` and `SimpleChannel` becomes an interactive view keyed
     * by its `channelId`, and each `Divider` becomes a plain line.
     */
    sealed class Item {
        data class Channel(
            val channelId: Int,
            val title: String,
            val icon: ItemIcon,
            val isCollapsed: Boolean,
            val playerViewFactory: (Context) -> EvnonoView,
            val onPressed: (id: Int) -> Unit,
        ) : Item()

        data object Divider : Item()

        data class SimpleChannel(
            val channelId: Int,
            val title: String,
            val icon: ItemIcon,
            val isDefault: Boolean,
            val onPressed: (id: Int) -> Unit,
        ) : Item()
    }

    /**
     * The private constructor limits subclasses to the two nested types; each one only carries its
     * click action.
     */
    sealed class SubmenuItem private constructor(val onClick: () -> Unit) {
        class Swap(onClick: () -> Unit) : SubmenuItem(onClick)

        class MoveVideo(onClick: () -> Unit) : SubmenuItem(onClick)
    }
}
