/*
 * Shows the tiled player's playback state as an icon, plus a speed label such as "x4" while
 * seeking. Assigning state swaps the icon and shows the label only for the two seek states.
 * Assigning seekSpeed rewrites the label text and hides the label when the speed is 1 or less or
 * the player is not seeking.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.zalnono.f1.tv.databinding.ViewTiledPlayerPlaybackStateBinding
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.player.PlayerControlButton

import kotlin.math.abs

internal class TiledPlayerPlaybackStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigning the value it already holds returns early, so the icon and label are left
     * untouched.
     */
    var state = PlayerControlButton.State.PAUSED
        set(value) {
            if (value == field) return
            field = value

            binding.icon.setState(state)
            binding.speedText.setVisibleOrGone(isSeekState(state))
        }

    /**
     * Declared after state, so the inflated views start from PAUSED; the label text for speed 1 is
     * the empty string.
     */
    private val binding = ViewTiledPlayerPlaybackStateBinding.inflate(LayoutInflater.from(context), this, true).apply {
        icon.setState(state)
        val isSeekVisible = speedText.setVisibleOrGone(isSeekState(state))
        if (isSeekVisible.isVisible) speedText.text = 1.toSpeedString()
    }

    var seekSpeed = 1
        set(value) {
            // The sign is dropped because direction comes from state: -4 is stored as 4 and shown
            // as "x4", while 1 or -1 hides the label.
            field = abs(value)
            val speedTextString = field.toSpeedString()
            val shouldShowSpeedText = isSeekState(state) && speedTextString.isNotEmpty()
            binding.speedText.setVisibleOrGone(shouldShowSpeedText)
            binding.speedText.text = speedTextString
        }

    // Speeds of 1 or less are shown without a label.
    private fun Int.toSpeedString(): String = this
        .takeIf { it > 1 }
        ?.let {
            "x$it"
        }
        .orEmpty()

    private fun isSeekState(state: PlayerControlButton.State): Boolean = when (state) {
        PlayerControlButton.State.SEEK_FORWARD -> true
        PlayerControlButton.State.SEEK_BACKWARD -> true
        else -> false
    }
}
