package com.zalnono.f1.ui.tiledmediaplayer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalnono.f1.ui.PlayerLiveNowView
import com.zalnono.f1.ui.player.UpNextContentTray
import com.zalnono.f1.ui.player.UpNextTouchOverlay
import com.zalnono.f1.ui.upnext.UpNextEndScreenView
import com.zalnono.f1.ui.widget.ColumnConstraintLayout
import com.evnono.clearvrview.EvnonoUI
import com.evnono.clearvrview.EvnonoView

/**
 * Exposes the tiled player's views through one binding so callers can reach both native controls
 * and the Evnono view and UI.
 */
interface TiledPlayerViewsHolder : TiledPlayer.ViewsHolder {
    val binding: ViewBinding

    interface ViewBinding {
        val root: ColumnConstraintLayout
        /**
         * JvmSuppressWildcards keeps the Java signature as List<View> rather than List<? extends
         * View>.
         */
        val nativeControls: List<@JvmSuppressWildcards View>
        val scrubBarArea: View
        val tiledPlayerView: EvnonoView
        val tiledPlayerWebUi: EvnonoUI
        val playerTouchOverlay: UpNextTouchOverlay
        val liveNow: PlayerLiveNowView
        val upNextTray: UpNextContentTray
        val upNextEndScreen: UpNextEndScreenView
        val playerPlayButton: ImageView
        val playerRewindButton: ImageView
        val playerForwardButton: ImageView
        val playerBackIcon: ImageView
        val backIconAnchor: View
        val moreVideosIcon: ImageView
        val moreVideosButton: TextView
    }
}
