/*
 * An image view that shows one of six playback-state icons. setState is the single entry point. It
 * sets the padding and the drawable together, skips a state that is already shown, and tags the
 * view for automation with the state name. The first state, PAUSED, is applied from init.
 */
package com.zalnono.f1.ui.player

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.zalnono.f1.R
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.ui.ResourceDimensionsInPix

class PlayerControlButton(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    enum class State {
        PLAYING, PAUSED, SEEK_FORWARD, SEEK_BACKWARD, SKIP_10S_FORWARD, SKIP_10S_BACKWARD
    }

    /**
     * Starts as null so that the setState call in init applies the PAUSED drawable and padding.
     */
    private var currentState: State? = null

    /**
     * The button starts in the PAUSED state; setState returns early only when the state is unchanged.
     */
    init {
        setState(State.PAUSED)
    }

    fun setState(state: State) {
        // Repeated calls with the same state do not reload the drawable or rewrite the automation
        // locator.
        if (state == currentState) {
            return
        }
        setIconPadding(state)
        when (state) {
            State.PLAYING -> setResource(R.drawable.ic_icon_play)
            State.PAUSED -> setResource(R.drawable.ic_icon_pause)
            State.SEEK_FORWARD -> setResource(R.drawable.ic_icon_seek_forward)
            State.SEEK_BACKWARD -> setResource(R.drawable.ic_icon_seek_backward)
            State.SKIP_10S_FORWARD -> setResource(com.zalnono.f1.tv.R.drawable.ic_skip_forward_10_tv)
            State.SKIP_10S_BACKWARD -> setResource(com.zalnono.f1.tv.R.drawable.ic_skip_backward_10_tv)
        }
        // The state is stored only after the icon is applied, so the next call with the same state
        // returns early.
        currentState = state

        // The locator ends with the enum name, for example "tiled_player_tv_playback_state
        // SKIP_10S_FORWARD".
        this.addAutomationTestingLocator("tiled_player_tv_playback_state $state")
    }

    private fun setIconPadding(state: State) {
        when (state) {
            // The play, pause and seek icons get an inner padding read from a dimension resource
            // as pixels. The 10-second skip icons below use no padding.
            State.PLAYING, State.PAUSED, State.SEEK_FORWARD, State.SEEK_BACKWARD -> ResourceDimensionsInPix(context.resources).get(com.zalnono.f1.tv.R.dimen.playback_state_icon_inner_padding).let { padding ->
                setPadding(padding)
            }
            State.SKIP_10S_FORWARD, State.SKIP_10S_BACKWARD -> setPadding(0)
        }
    }

    private fun setResource(id: Int) {
        setImageDrawable(ContextCompat.getDrawable(context, id))
    }
}
