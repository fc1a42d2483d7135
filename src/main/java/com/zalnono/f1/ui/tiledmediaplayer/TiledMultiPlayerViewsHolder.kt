/*
 * Inflates the multi-player layout once and exposes its views through the
 * TiledPlayerViewsHolder.ViewBinding interface, so callers work with the interface and never touch
 * the generated binding class. The main view and UI come from that binding, setup ignores its
 * argument and switcherViews is always empty, so this holder has one player view and one web UI.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalnono.f1.mobile.databinding.ActivityPlayerTmMultiBinding
import com.zalnono.f1.ui.PlayerLiveNowView
import com.zalnono.f1.ui.player.UpNextContentTray
import com.zalnono.f1.ui.player.UpNextTouchOverlay
import com.zalnono.f1.ui.upnext.UpNextEndScreenView
import com.zalnono.f1.ui.widget.ColumnConstraintLayout
import com.evnono.clearvrview.EvnonoUI
import com.evnono.clearvrview.EvnonoView

class TiledMultiPlayerViewsHolder(layoutInflater: LayoutInflater): TiledPlayerViewsHolder {

    override var viewsChangeListener: ViewsChangeListener? = null
    override var playerControls: PlayerControls? = null

    /**
     * The generated binding is inflated once in this run block, and each getter of the anonymous
     * object reads the matching view from it.
     */
    override val binding: TiledPlayerViewsHolder.ViewBinding = run {
        val viewBinding = ActivityPlayerTmMultiBinding.inflate(layoutInflater)
        object: TiledPlayerViewsHolder.ViewBinding {
            override val root: ColumnConstraintLayout
                get() = viewBinding.root

            override val tiledPlayerView: EvnonoView
                get() = viewBinding.tiledPlayerView

            override val tiledPlayerWebUi: EvnonoUI
                get() = viewBinding.tiledPlayerWebUi

            override val playerPlayButton: ImageView
                get() = viewBinding.playerPlayButton

            override val playerForwardButton: ImageView
                get() = viewBinding.playerForwardButton

            override val playerRewindButton: ImageView
                get() = viewBinding.playerRewindButton

            override val liveNow: PlayerLiveNowView
                get() = viewBinding.liveNow

            override val playerBackIcon: ImageView
                get() = viewBinding.playerBackIcon

            override val scrubBarArea: View
                get() = viewBinding.scrubBarArea

            override val upNextTray: UpNextContentTray
                get() = viewBinding.upNextTray

            override val upNextEndScreen: UpNextEndScreenView
                get() = viewBinding.upNextEndScreen

            override val playerTouchOverlay: UpNextTouchOverlay
                get() = viewBinding.playerTouchOverlay

            override val moreVideosButton: TextView
                get() = viewBinding.moreVideosButton

            override val moreVideosIcon: ImageView
                get() = viewBinding.moreVideosIcon

            override val backIconAnchor: View
                get() = viewBinding.backIconAnchor

            // Lazy, so the same mutable list is returned on every read; it starts with only the
            // back icon, and callers may append views to it.
            override val nativeControls: MutableList<View> by lazy {
                mutableListOf(
                    viewBinding.playerBackIcon,
                )
            }
        }
    }

    /**
     * The feed count is ignored; this layout needs no setup.
     */
    override fun setup(feedCount: Int?) = Unit

    /**
     * Initialised after binding because property initialisers run in declaration order, so binding
     * is already set when this reads it.
     */
    override val mainView: EvnonoView = binding.tiledPlayerView
    override val mainViewUi: EvnonoUI = binding.tiledPlayerWebUi
    /**
     * A getter, so each read returns a fresh empty map.
     */
    override val switcherViews: Map<EvnonoView, Int>
        get() = emptyMap()
}
