/*
 * Inflates its layout into itself, sets the live icon, and takes the label from the dictionary.
 * The label falls back to "LIVE" when no TvComponent is found for the context or the dictionary
 * returns null. Setting isAtLiveEdge only changes the alpha of the whole view: 1 at the edge, 0.5
 * behind it.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ViewSeekBarLiveIndicatorBinding

/**
 * The live marker next to the position bar of a live stream. It is bright while playback is at
 * the live edge and dimmed while the viewer watches behind it.
 */
class SeekBarLiveIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewSeekBarLiveIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The setter does not run for the initial value; the view's default alpha of 1 already matches
     * true.
     */
    var isAtLiveEdge: Boolean = true
        set(value) {
            field = value
            alpha = if (value) 1f else BEHIND_LIVE_ALPHA
        }

    init {
        binding.icon.setImageResource(R.drawable.ic_channel_live)
        // The same fallback serves both a missing component and a missing entry.
        binding.liveText.text = TvComponent.of(context)?.dictionaryRepo?.getText(LIVE_KEY, LIVE_FALLBACK) ?: LIVE_FALLBACK
    }

    private companion object {
        const val LIVE_KEY = "live"
        const val LIVE_FALLBACK = "LIVE"
        const val BEHIND_LIVE_ALPHA = 0.5f
    }
}
