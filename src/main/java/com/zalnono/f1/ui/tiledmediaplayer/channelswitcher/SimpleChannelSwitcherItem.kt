/*
 * Keeps three pieces of state (the loading state, the icon and the team radio flag) and redraws
 * from them. showState toggles the backgrounds, the normal and inverted title and icon, and the
 * focus outline. showIcon fills both icon views in the same way. The title and icon are written to
 * both the normal and the inverted views, so a change of state only toggles visibility.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zalnono.f1.R
import com.zalnono.f1.tv.databinding.ViewChannelSwitcherSimpleItemBinding
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel.SingleModeChannelState

/**
 * A switcher entry without preview, used in single view mode: the title and icon on a
 * background that tells whether the channel plays, is loading, or is off. The playing entry
 * shows inverted colours.
 */
class SimpleChannelSwitcherItem(
    context: Context,
    channelId: Int,
) : InteractableContentItem(context, channelId) {

    /**
     * Inflated with attach set to true, so the layout is added to this entry right away.
     */
    private val binding = ViewChannelSwitcherSimpleItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var currentLoadingState = SingleModeChannelState.INACTIVE
    private var channelIcon: ItemIcon? = null
    private var isTeamRadioActive = false

    val loadingState: SingleModeChannelState
        get() = currentLoadingState

    init {
        // Applies the INACTIVE default so the first draw matches the stored state.
        showState()
    }

    override fun setTitle(title: String) {
        binding.title.text = title
        binding.titleInvert.text = title
    }

    override fun setChannelIcon(icon: ItemIcon) {
        channelIcon = icon
        showIcon()
    }

    /**
     * Stores the state and redraws, even when the same state is set again.
     */
    fun setLoadingState(state: SingleModeChannelState) {
        currentLoadingState = state
        showState()
    }

    /**
     * While the on-board team radio plays for this channel its icon shows a headset.
     */
    fun setTeamRadioActive(isActive: Boolean) {
        isTeamRadioActive = isActive
        showIcon()
    }

    override fun onActiveChanged(isActive: Boolean) {
        super.onActiveChanged(isActive)
        // Only the outline changes here. showState sets the outline too, so both paths agree after
        // either call.
        binding.focusOutline.visibility = if (isActive) View.VISIBLE else View.GONE
    }

    private fun showState() {
        // Only ACTIVE counts as playing; LOADING and INACTIVE keep the normal title and icon.
        val isPlaying = currentLoadingState == SingleModeChannelState.ACTIVE
        binding.backgroundActive.visibility = if (isPlaying) View.VISIBLE else View.GONE
        binding.backgroundLoading.visibility =
            if (currentLoadingState == SingleModeChannelState.LOADING) View.VISIBLE else View.GONE
        // For each of the three states, exactly one background is visible.
        binding.backgroundInactive.visibility =
            if (currentLoadingState == SingleModeChannelState.INACTIVE) View.VISIBLE else View.GONE
        binding.title.visibility = if (isPlaying) View.GONE else View.VISIBLE
        binding.titleInvert.visibility = if (isPlaying) View.VISIBLE else View.GONE
        binding.icon.visibility = if (isPlaying) View.GONE else View.VISIBLE
        binding.iconInvert.visibility = if (isPlaying) View.VISIBLE else View.GONE
        binding.focusOutline.visibility = if (isActive) View.VISIBLE else View.GONE
    }

    private fun showIcon() {
        val icon = channelIcon
        listOf(binding.icon, binding.iconInvert).forEach { view ->
            if (isTeamRadioActive) {
                view.setImageResource(R.drawable.ic_team_radio_headset_icon)
                view.background = null
            } else {
                // If no icon has been set yet, both views are cleared.
                icon?.resId?.let { view.setImageResource(it) } ?: view.setImageDrawable(null)
                view.background = icon?.background
            }
        }
    }
}
