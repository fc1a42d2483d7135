/*
 * Builds the view holder for the tiled player screen and sets up its web UI layer over the player
 * view. createViewHolder picks a single- or multi-player holder from a fixed flag. In the
 * single-player path it creates the holder with the screen-capture preference, links the EvnonoUI
 * to the EvnonoView, applies a default config, sets control visibility and asks the overlay helper
 * for a player-type label. setupDefaultViewConfig always enables precise seeks. It adds styling
 * only when the evnono.css asset opens; otherwise it logs a warning and applies the base config.
 */
package com.zalnono.f1.ui.player

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import com.zalnono.f1.repository.DiagnosticsPlayer
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setInvisible
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.tiledmediaplayer.TiledMultiPlayerViewsHolder
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerViewsHolder
import com.zalnono.f1.ui.tiledmediaplayer.TiledSinglePlayerViewsHolder
import com.evnono.clearvrview.EvnonoUI
import com.evnono.clearvrview.EvnonoUIConfig
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

class TiledPlayerViewHolderFactoryImpl @Inject constructor(
    private val playerTypeOverlayAssistant: PlayerTypeOverlayAssistant,
    private val diagnosticsPrefs: DiagnosticsPreferencesManager,
) : TiledPlayerViewHolderFactory {

    /**
     * Fixed flag that selects which holder type createViewHolder returns.
     */
    private val isSinglePlayer = true

    override fun createViewHolder(layoutInflater: LayoutInflater): TiledPlayerViewsHolder {
        return if (isSinglePlayer) {
            // The screen-capture preference is read once, when the holder is created.
            TiledSinglePlayerViewsHolder(layoutInflater, diagnosticsPrefs.isScreenCaptureEnabled).apply {
                binding.tiledPlayerWebUi.setVisible()
                // The UI is linked to the player view before setupDefaultViewConfig, so the config
                // is applied to an already linked UI.
                binding.tiledPlayerWebUi.linkTo(binding.tiledPlayerView)
                binding.tiledPlayerWebUi.setupDefaultViewConfig()
                binding.tiledPlayerView.setVisible()
                binding.playerPlayButton.setInvisible()
                binding.playerForwardButton.setGone()
                binding.playerRewindButton.setGone()
                binding.moreVideosIcon.setGone()

                // The cast throws ClassCastException if the binding's root is not a
                // ConstraintLayout.
                playerTypeOverlayAssistant.addPlayerTypeOverlayAtTopRightIfRequired(binding.root as ConstraintLayout, DiagnosticsPlayer.EVNONO)
            }
        } else {
            // The multi-player holder is only linked; it gets no visibility changes and no default
            // config.
            TiledMultiPlayerViewsHolder(layoutInflater).apply {
                binding.tiledPlayerWebUi.linkTo(binding.tiledPlayerView)
            }
        }
    }

    private fun EvnonoUI.setupDefaultViewConfig() {
        val uiConfig = EvnonoUIConfig()

        uiConfig.setUsePreciseSeeks(true)

        // The try is used as an expression. An IOException becomes null, so the let block is
        // skipped and only the precise-seek setting reaches setConfig.
        try {
            context.assets.open("evnono.css")
        } catch (e: IOException) {
            Timber.w("Error on retrieving custom css: $e")
            null
        }?.let { cssFile ->
            val stylingConfig = EvnonoUIConfig.ViewStylingConfig()

            stylingConfig.setLegacyBufferingAnimation(true)
            stylingConfig.setCustomCss(cssFile)
            stylingConfig.disableSeekThumbnail(true)

            uiConfig.setStylingConfig(stylingConfig)
        }

        // Called once, after the optional styling is attached, so the config is applied whether or
        // not the CSS asset opened.
        setConfig(uiConfig)
    }
}
