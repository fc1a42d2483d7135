/*
 * Drives the TV player's channel list from D-pad keys by tracking three row indices. The cursor is
 * the focused row, the candidate is a row whose switch has been requested (-1 when none), and
 * selected is the row currently playing. Pressing centre on another row makes it the candidate and
 * asks PlayerSwitchingHandler to start the switch. The caller then calls completeSwitch to promote
 * the candidate or cancelSwitch to drop it. onBindViewHolder combines these indices with each
 * channel's disabled flag into a per-row select state.
 */
package com.zalnono.f1.ui.player

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.interactors.playback.ChannelInfo
import com.zalnono.f1.model.PrimaryChannelType
import com.zalnono.f1.tv.databinding.TvChannelListItemBinding
import com.zalnono.f1.tv.databinding.TvDriversListItemBinding

class ChannelsAdapter(
    private val switchingHandler: PlayerSwitchingHandler,
    private val onMoveUp: (Int) -> Unit,
    private val onMoveDown: (Int) -> Unit,
    private val isLive: Boolean,
) : RecyclerView.Adapter<Holder>() {

    private val _channels: MutableList<ChannelInfo> = mutableListOf()
    /**
     * The setter replaces the whole list and redraws every row; the stored positions are not
     * adjusted and keep their indices against the new list.
     */
    var channels: List<ChannelInfo>
        get() = _channels
        set(value) {
            _channels.clear()
            _channels.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Row of the channel currently playing, changed only by completeSwitch; it starts at 0.
     */
    private var selectedPosition: Int = 0
    /**
     * Row under D-pad focus, moved by up and down keys that skip disabled rows.
     */
    private var cursorPosition: Int = 0
    /**
     * Row whose switch has been started but not yet completed or cancelled, or -1 when none is
     * pending.
     */
    private var candidatePosition: Int = 0

    /**
     * @return true if key action handled
     */
    fun onKeyAction(keyCode: Int): Boolean {
        // Captured before the cursor moves so that both the old and the new row can be redrawn.
        val current = cursorPosition
        @Suppress("DuplicatedCode")
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                cursorPosition = getNextPositionUp()
                onMoveUp(cursorPosition)
                notifyItemChanged(current)
                notifyItemChanged(cursorPosition)
                true
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                cursorPosition = getNextPositionDown()
                onMoveDown(cursorPosition)
                notifyItemChanged(current)
                notifyItemChanged(cursorPosition)
                true
            }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                when (current) {
                    // Centre on the playing row matters only for an on-board camera channel, where
                    // it toggles the audio channel; the handler's result decides whether the key
                    // counts as handled.
                    selectedPosition -> {
                        onToggleOnBoardCameraAudioChannel()
                    }
                    candidatePosition -> {
                        // Centre on a row whose switch is already pending is not consumed.
                        false
                    }
                    else -> {
                        val lastCandidate = candidatePosition
                        candidatePosition = current
                        if (startSwitchToCandidate()) {
                            // lastCandidate is -1 when nothing was pending, and then no old row
                            // needs redrawing.
                            if (lastCandidate >= 0) {
                                notifyItemChanged(lastCandidate)
                            }
                            notifyItemChanged(candidatePosition)
                        } else {
                            // A channel without driver info or playback URL cannot be switched to,
                            // so the earlier candidate stays pending.
                            candidatePosition = lastCandidate
                        }
                        true
                    }
                }
            }
            else -> {
                false
            }
        }
    }

    private fun onToggleOnBoardCameraAudioChannel(): Boolean {
        return when(_channels[cursorPosition].type) {
            PrimaryChannelType.ON_BOARD_CAMERA -> {
                switchingHandler.onToggleOnBoardCameraAudioChannel()
            }
            else -> {
                false
            }
        }
    }

    private fun getNextPositionUp(): Int {
        // This guard also covers an empty list, since all returns true when there are no items, so
        // neither search loops forever or takes a modulo by zero.
        if (_channels.all { it.isDisabled }) return cursorPosition
        var nextPosition = cursorPosition
        do {
            // wraps around to the last item
            if (nextPosition <= 0) {
                // Wraps around to the end: with 5 items and the cursor at 0, nextPosition becomes
                // 5 and then 4. If row 4 is disabled, the search keeps stepping down.
                nextPosition = itemCount
            }
            nextPosition--
        } while (_channels[nextPosition].isDisabled)
        return nextPosition
    }

    private fun getNextPositionDown(): Int {
        if (_channels.all { it.isDisabled }) return cursorPosition
        var nextPosition = cursorPosition
        do {
            // Wraps forward: with 5 items and the cursor at 4, (4 + 1) % 5 gives 0.
            nextPosition = (nextPosition + 1) % itemCount
        } while (_channels[nextPosition].isDisabled)
        return nextPosition
    }

    /**
     * Starts playback on the preferred channel. On success both the candidate and the cursor move
     * there; on failure no switch is left pending.
     */
    fun switchToInitialChannel() {
        val defaultChannel = getDefaultOrFirstChannel() ?: return
        val newPosition = channels.indexOf(defaultChannel)

        val lastPosition = candidatePosition
        candidatePosition = newPosition

        if (startSwitchToCandidate()) {
            if (lastPosition >= 0) {
                notifyItemChanged(lastPosition)
            }

            notifyItemChanged(newPosition)

            cursorPosition = newPosition
        } else {
            candidatePosition = -1
        }
    }

    fun getDefaultOrFirstChannel(): ChannelInfo? {
        // Preference order is the channel flagged default, then the first PRESENTATION channel,
        // then the first enabled one. The result is null only when none of these exist, for
        // example when the list is empty.
        return channels.firstOrNull { it.isDefault } ?: channels.firstOrNull { it.type == PrimaryChannelType.PRESENTATION } ?: channels.firstOrNull { !it.isDisabled }
    }

    /**
     * Asks the handler to switch to the candidate row. It returns false without calling the
     * handler when required data is missing: an on-board camera channel needs driverInfo, and any
     * other channel needs a playbackUrl.
     */
    private fun startSwitchToCandidate(): Boolean {
        val channelInfo = _channels[candidatePosition]

        if (channelInfo.type == PrimaryChannelType.ON_BOARD_CAMERA) {
            val driverInfo = channelInfo.driverInfo ?: return false
            switchingHandler.onSwitchToOnBoardCamera(driverInfo)
            return true
        } else {
            val playbackUrl = channelInfo.playbackUrl ?: return false

            switchingHandler.onChannelChoose(channelInfo.type, playbackUrl, channelInfo.reportingName)
            return true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the channel type ordinal from getItemViewType. The five listed main types
        // use the channel row layout, which also receives isLive, and every other type uses the
        // driver row layout.
        return when (viewType) {
            PrimaryChannelType.PRESENTATION.ordinal,
            PrimaryChannelType.WIF.ordinal,
            PrimaryChannelType.PIT_LANE.ordinal,
            PrimaryChannelType.TRACKER.ordinal,
            PrimaryChannelType.DATA.ordinal -> {
                val binding = TvChannelListItemBinding.inflate(inflater, parent, false)
                return MainChannelHolder(binding, isLive)
            }
            else -> {
                val binding = TvDriversListItemBinding.inflate(inflater, parent, false)
                return DriverChannelHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // select states: 0 = selected, 1 = under cursor, 2 = normal, 3 = disabled
        val cursorSelectState = if (position == selectedPosition) {
            0
        } else if (position == cursorPosition) {
            1
        } else {
            2
        }

        val channel = _channels[position]

        // The disabled state (3) overrides both selected and cursor.
        val selectState = if (channel.isDisabled) {
            3
        } else {
            cursorSelectState
        }

        val switchingToNewChannel = candidatePosition == position
        val isSelected = position == selectedPosition
        // Audio is allowed on every row except the playing one, where it is allowed only while
        // team radio is active.
        val audioAllowed = !isSelected || (isSelected && switchingHandler.isTeamRadioActive())

        holder.bind(channel, position, selectState, switchingToNewChannel, audioAllowed)
    }

    override fun getItemCount(): Int {
        return _channels.size
    }

    override fun getItemViewType(position: Int): Int {
        val channel = _channels[position]
        return channel.type.ordinal
    }

    fun completeSwitch() {
        // The pending row becomes the playing one, and all rows are redrawn because the old and
        // new rows both change state.
        selectedPosition = candidatePosition
        candidatePosition = -1
        notifyDataSetChanged()
    }

    fun cancelSwitch() {
        // Clears the pending switch and redraws the row that was showing the switching indicator.
        val latest = candidatePosition
        candidatePosition = -1
        notifyItemChanged(latest)
    }
}
