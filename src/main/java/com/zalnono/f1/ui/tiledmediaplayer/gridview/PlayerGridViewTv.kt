/*
 * Keeps a FrameLayout of player tiles in step with an ordered channel list, one tile per channel,
 * where list index i takes bounds index i from GridItemViewBoundsProvider. Calls from outside,
 * such as actOn, selectChannel and requestModeChange, change the list and pick a GridLayoutMode
 * from the new channel count. They then animate the tiles from their current bounds to that mode's
 * bounds and report the result through onChannelTransition. A selection made by selectChannel is
 * held until the next actOn, which then swaps channel ids instead of adding or removing a channel.
 */
package com.zalnono.f1.ui.tiledmediaplayer.gridview

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.doOnLayoutSizeChange
import com.zalnono.f1.ui.tiledmediaplayer.GridItemViewBounds
import com.zalnono.f1.ui.tiledmediaplayer.GridItemViewBoundsProvider
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode.Companion.toGridLayoutMode
import com.zalnono.f1.ui.tiledmediaplayer.PlayerAnimator
import com.zalnono.f1.ui.tiledmediaplayer.toRectF
import javax.inject.Inject
import timber.log.Timber

class PlayerGridViewTv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Lazy, so the resources are read the first time createTileViewHolder runs, which happens
     * while mainTile is being initialized.
     */
    private val cornersRadius: Int by lazy { resources.getDimensionPixelOffset(R.dimen.offset_4) }
    /**
     * The order matters: index 0 is the main tile, and each index receives the bounds at the same
     * index.
     */
    private val _channels = ArrayList<Channel>()
    private var currentMode = GridLayoutMode.SINGLE_VIEW
    private val boundsProvider = GridItemViewBoundsProvider(resources)
    /**
     * Holds one of the VidInVidPosition values, 0 to 3, and goes back to 0 whenever the mode
     * actually changes.
     */
    private var currentVidInVidPosition = 0
    /**
     * A pending selection that the next actOn uses up, whether or not a swap then happens.
     */
    private var channelSelected: Channel? = null

    @Inject
    lateinit var diagnosticsPrefs: DiagnosticsPreferencesManager

    /**
     * Null while the grid has no channels.
     */
    val mainChannelId: Int?
        get() = _channels.firstOrNull()?.channelId

    var onChannelTransition: ((ChannelTransition) -> Unit)? = null
    var onNavigateOutLeft: (() -> Unit)? = null
    var onNavigateOutRight: (() -> Unit)? = null

    init {
        // Initializers and init blocks run in source order, so injection has to happen here before
        // mainTile reads diagnosticsPrefs. If no component is found, the lateinit property is
        // still unset when it is read.
        TvComponent.of(context)?.inject(this)
    }

    /**
     * Built eagerly and handed to the first channel that createChannel makes.
     */
    val mainTile = createTileViewHolder(context)

    /**
     * channelId is mutable because a swap rewrites ids on the existing tiles rather than moving
     * the tiles.
     */
    data class Channel(var channelId: Int, val tile: PlayerGridTileViewHolder)

    init {
        disableFocusability()
        doOnLayoutSizeChange {
            // Posted so that width and height hold the new size. The tiles jump to the bounds for
            // the current mode with no animation.
            post { updateChannelBounds(getModeBounds(currentMode)) }
        }
    }

    private fun getModeBounds(mode: GridLayoutMode) = boundsProvider.getBoundsFor(
        mode, width to height
    )

    private fun disableFocusability() {
        isFocusable = false
        isFocusableInTouchMode = false
        // Blocking descendants sends focus through the requestFocus override below instead of
        // letting it reach the tile views directly.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    private var isMainViewAdded = false

    fun containsChannel(channelId: Int) = _channels.any { it.channelId == channelId }

    private fun createTileViewHolder(context: Context) = PlayerGridTileViewHolder(
        context,
        diagnosticsPrefs.isScreenCaptureEnabled,
        cornersRadius
    ).also {
        it.setShadowed(false)
    }

    /**
     * The tiles stay where they are and only their ids are exchanged. Example: channels [5, 7]
     * with 7 selected, then actOn(5), gives [7, 5] and reports both channels as updated. If
     * channelId is not in the grid, only the selected tile takes the new id and the mode stays the
     * same.
     */
    private fun swapChannels(selected: Channel, channelId: Int) {
        // Runs before the early return, so the highlight is cleared even when nothing is swapped.
        unselectAll(_channels)
        val selectedIndex = _channels.indexOf(selected)
        val channelToSwapIndex = _channels.indexOfFirst { it.channelId == channelId }
        Timber.d(
            "Swap channel $channelId with selected ${selected.channelId}, where channel in grid: ${channelToSwapIndex >= 0}"
        )

        if (selectedIndex == channelToSwapIndex) {
            Timber.d("Channel to swap $channelId already in same position, unselecting all and abort swap.")
            return
        }

        // Throws IllegalStateException if the selected channel was removed from the list after it
        // was selected.
        check(selectedIndex >= 0 && selectedIndex < _channels.size) {
            "Selected channel ${selected.channelId} is not in the grid channels: ${_channels.map { it.channelId }}."
        }

        val channelToSwap = _channels.getOrNull(channelToSwapIndex)
        val selectedChannelId = selected.channelId
        selected.channelId = channelId
        channelToSwap?.channelId = selectedChannelId
        onChannelTransition?.invoke(
            createTransitionResult(updated = listOfNotNull(selected, channelToSwap))
        )
    }

    fun actOn(channelId: Int) {
        val selected = channelSelected
        // Cleared before acting, so a selection applies to one actOn call only.
        channelSelected = null
        if (selected != null) {
            swapChannels(selected, channelId)
        } else {
            val isInGrid = isInGrid(channelId)
            if (isInGrid) {
                removeChannels(listOf(channelId))
            } else {
                addChannels(listOf(channelId))
            }
        }
    }

    private fun isInGrid(channelId: Int) = _channels.any { it.channelId == channelId }

    private fun addChannels(channelIds: List<Int>) {
        // Ids already in the grid are dropped, so adding an existing channel gives an empty list.
        val addedChannels = channelIds
            .filterNot { channelId -> _channels.any { it.channelId == channelId } }
            .map { createChannel(it) }

        Timber.d("Adding channels to player grid view: $addedChannels")

        val newChannelsCount = _channels.count() + addedChannels.count()
        // If every id was already present the count does not change, so the method returns without
        // changing the mode.
        if (newChannelsCount <= _channels.count()) {
            Timber.w("Nothing to add, aborting mode change.")
            return
        }

        // A null result means the layout has no mode for that many tiles, and the list is left as
        // it was.
        val newMode = newChannelsCount.toGridLayoutMode()
        if (newMode == null) {
            Timber.w(
                "Can't resolve mode for channel count: $newChannelsCount, current mode: $currentMode. Abort mode change."
            )
            return
        }

        _channels.addAll(addedChannels)
        // The start bounds are read after the new channels are added, so new tiles animate from
        // their own currentBounds. They are attached on the first frame.
        animateBounds(getCurrentBounds(_channels), getModeBounds(newMode))
        onChannelTransition?.invoke(
            createTransitionResult(
                newMode,
                added = addedChannels
            )
        )
        updateCurrentModeTo(newMode)
    }

    /**
     * Focus goes to the first tile. The FrameLayout default is used only when that chain yields
     * null, for example when there are no channels.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Handle focus request internally.
        return _channels.firstOrNull()?.tile?.setFocused() ?: super.requestFocus(direction, previouslyFocusedRect)
    }

    private fun createChannel(channelId: Int): Channel {
        // The flag is never reset, so only the first channel ever created gets mainTile.
        val tileHolder = if (isMainViewAdded) {
            createTileViewHolder(context)
        } else {
            isMainViewAdded = true
            mainTile
        }
        return Channel(channelId, tileHolder)
    }

    /**
     * Returns false when the id is not in the grid, and in that case also clears any pending
     * selection.
     */
    fun selectChannel(channelId: Int): Boolean {
        unselectAll(_channels)
        val foundChannel = _channels.firstOrNull { it.channelId == channelId }
        select(foundChannel)
        return foundChannel != null
    }

    private fun select(channel: Channel?) {
        channel?.also {
            // Every tile is shadowed first and the chosen one is then unshadowed, so only the
            // selection stands out.
            shadowAll(_channels)
            it.tile.setSelected(true)
            it.tile.setShadowed(false)
        }
        channelSelected = channel
    }

    private fun shadowAll(list: List<Channel>) {
        list.forEach { it.tile.setShadowed(true) }
    }

    private fun unselectAll(list: List<Channel>) {
        list.forEach {
            it.tile.setShadowed(false)
            it.tile.setSelected(false)
        }
    }

    private fun removeChannels(channelIds: List<Int>) {
        val removedChannels = _channels.filter { channel -> channelIds.contains(channel.channelId) }

        Timber.d("Removing channels from player grid view: $removedChannels")

        val newChannelsCount = _channels.count() - removedChannels.count()
        // If no id matched, the count is unchanged and the method returns.
        if (newChannelsCount >= _channels.count()) {
            Timber.w("Nothing to remove, aborting mode change.")
            return
        }

        val newMode = newChannelsCount.toGridLayoutMode()
        if (newMode == null) {
            Timber.w(
                "Can't resolve mode for channel count: $newChannelsCount, current mode: $currentMode. Abort mode change."
            )
            return
        }

        // Tiles are detached before the animation, so only the remaining channels move.
        removedChannels.forEach { channel ->
            _channels.remove(channel)
            removeTileViewHolder(this@PlayerGridViewTv, channel.tile)
        }

        animateBounds(getCurrentBounds(_channels), getModeBounds(newMode))
        onChannelTransition?.invoke(
            createTransitionResult(newMode, removed = removedChannels)
        )
        updateCurrentModeTo(newMode)
    }

    /**
     * Keeps the first viewsRequired channels and drops the rest from the end. Example: with 4
     * channels, a mode that needs 2 removes the last 2. This cannot add channels.
     */
    fun requestModeChange(mode: GridLayoutMode) {
        val viewsRequired = mode.viewsRequired
        if (viewsRequired > _channels.count()) {
            Timber.w("Can't change mode to $mode, not enough channels.")
            return
        }

        val channelsToRemove = _channels.takeLast(_channels.size - viewsRequired)

        channelsToRemove.forEach { channel ->
            _channels.remove(channel)
            removeTileViewHolder(this@PlayerGridViewTv, channel.tile)
        }

        animateBounds(getCurrentBounds(_channels), getModeBounds(mode))
        onChannelTransition?.invoke(
            createTransitionResult(mode, removed = channelsToRemove)
        )
        updateCurrentModeTo(mode)
    }

    private fun updateCurrentModeTo(newMode: GridLayoutMode) {
        Timber.d("Transitioned from $currentMode to $newMode")
        // The corner position is reset only on a real mode change, but the log line above is
        // written either way.
        if (currentMode == newMode) return
        resetVidInVidPosition()
        currentMode = newMode
    }

    private fun resetVidInVidPosition() {
        currentVidInVidPosition = 0
    }

    @Suppress("unused")
    fun moveVideoInVideoToNextPosition() {
        // Cycles through the four corner positions.
        val nextPosition = (currentVidInVidPosition + 1) % 4
        // Example: from position 3, (3 + 1) % 4 = 0, which is BOTTOM_RIGHT.
        moveVideoInVideoToPosition(nextPosition)
    }

    @Suppress("MagicNumber", "LongMethod")
    private fun moveVideoInVideoToPosition(position: Int) {
        if (currentMode != GridLayoutMode.VIDEO_IN_VIDEO) {
            Timber.w("Can't move video in video to position $position, current mode: $currentMode")
            return
        }

        // Bounds are fetched fresh for the mode, so every position is worked out from the
        // provider's default placement and not from wherever the tile is now.
        val bounds = boundsProvider.getBoundsFor(currentMode, width to height)
        if (bounds.count() != GridLayoutMode.VIDEO_IN_VIDEO.viewsRequired) {
            Timber.w("Can't move video in video to position $position, bounds count: ${bounds.count()} do not match expected: 2")
            return
        }

        val mainTile = bounds[TileIndex.MAIN].toRectF()
        val pipTile = bounds[TileIndex.VID_IN_VID].toRectF()

        // The gap between the right edge of the main tile and the right edge of the inset tile is
        // reused as the margin on every side. Example: main right 1920 and inset right 1880 give a
        // padding of 40, so TOP_LEFT places the inset at (main.left + 40, main.top + 40).
        val padding = mainTile.right - pipTile.right
        val newPipPosition = when (position) {
            VidInVidPosition.TOP_RIGHT -> PointF(pipTile.left, mainTile.top + padding)
            VidInVidPosition.TOP_LEFT -> PointF(mainTile.left + padding, mainTile.top + padding)
            VidInVidPosition.BOTTOM_LEFT -> PointF(mainTile.left + padding, pipTile.top)
            // BOTTOM_RIGHT and any unknown value keep the provider's own coordinates.
            VidInVidPosition.BOTTOM_RIGHT -> PointF(pipTile.left, pipTile.top)
            else -> PointF(pipTile.left, pipTile.top)
        }

        // Only the x and y of the inset tile change, so its size stays the same.
        val newBounds = bounds.mapIndexed { index, item ->
            if (index == TileIndex.VID_IN_VID) {
                item.copy(
                    x = newPipPosition.x,
                    y = newPipPosition.y
                )
            } else {
                item
            }
        }

        animateBounds(getCurrentBounds(_channels), newBounds)

        // Recorded when the animation starts, not when it ends.
        currentVidInVidPosition = position
    }

    private fun animateBounds(
        startBounds: List<GridItemViewBounds>,
        endBounds: List<GridItemViewBounds>
    ) {
        // Each call starts a separate animator, and every frame writes bounds to the tiles through
        // updateChannelBounds.
        PlayerAnimator.create().apply {
            onValue { fraction ->
                // Interpolates each tile from its start to its end bounds.
                val frameBounds = endBounds.mapIndexed { index, end ->
                    val start = startBounds.getOrNull(index) ?: end
                    end.copy(
                        x = start.x + (end.x - start.x) * fraction,
                        y = start.y + (end.y - start.y) * fraction,
                        width = (start.width + (end.width - start.width) * fraction).toInt(),
                        height = (start.height + (end.height - start.height) * fraction).toInt()
                    )
                }
                updateChannelBounds(frameBounds)
            }
        }.start()
    }

    @Suppress("MagicNumber")
    internal fun updateChannelBounds(channelBounds: List<GridItemViewBounds>) {
        if (_channels.isNotEmpty()) {
            for (index in 0 until channelBounds.count()) {
                val channel = _channels.getOrNull(index) ?: continue
                val tileViewHolder = channel.tile ?: continue
                val bounds = channelBounds[index]
                // A tile is attached the first time it receives bounds, which is how newly added
                // channels become visible.
                if (tileViewHolder.tmView.parent == null) {
                    addTileViewHolder(this@PlayerGridViewTv, tileViewHolder)
                }
                applyBounds(tileViewHolder.tmView, bounds)
                // The decor view gets the same bounds so that its overlay stays aligned with the
                // video.
                applyBounds(tileViewHolder.decorView, bounds)
            }
        }
    }

    /**
     * Returns the list of channels.
     */
    val channels: List<Channel>
        get() = _channels

    /**
     * Creates a transition.
     *
     * @param mode Grid mode, the current one when null.
     * @param added Added channels.
     * @param removed Removed channels.
     * @param updated Updated channels.
     */
    private fun createTransitionResult(
        mode: GridLayoutMode? = null,
        added: List<Channel>? = null,
        removed: List<Channel>? = null,
        updated: List<Channel>? = null
    ) = ChannelTransition(
        mode = mode ?: currentMode,
        added = added.orEmpty(),
        removed = removed.orEmpty(),
        updated = updated.orEmpty(),
        channelsInGrid = this@PlayerGridViewTv._channels.toList()
    )

    /**
     * Reads each tile's currentBounds, which are the start points for the next animation.
     */
    private fun getCurrentBounds(channels: List<Channel>) = channels.map { it.tile.currentBounds }

    /**
     * Indexes into the two-item bounds list used in VIDEO_IN_VIDEO mode.
     */
    private object TileIndex {
        const val MAIN = 0
        const val VID_IN_VID = 1
    }

    /**
     * Stepping by one moves clockwise through the corners: bottom-right, top-right, top-left,
     * bottom-left.
     */
    private object VidInVidPosition {
        const val BOTTOM_RIGHT = 0
        const val TOP_RIGHT = 1
        const val TOP_LEFT = 2
        const val BOTTOM_LEFT = 3
    }
}
