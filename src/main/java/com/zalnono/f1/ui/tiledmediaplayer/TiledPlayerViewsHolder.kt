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
    val mainViewUi: EvnonoUI

    /**
     * Extra player views keyed to the channel each one shows; empty for a layout with one view.
     */
    val switcherViews: Map<EvnonoView, Int>

    /**
     * These layouts show one feed, so no channel is marked primary and the player falls back to the
     * single feed.
     */
    override val primaryChannelId: Int
        get() = -1

    fun setup(feedCount: Int?)

    override fun setup() = setup(null)

    interface ViewBinding {
        val root: ColumnConstraintLayout
        /**
         * JvmSuppressWildcards keeps the Java signature as List<View> rather than List<? extends
         * View>.
         */
        val nativeControls: MutableList<@JvmSuppressWildcards View>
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
