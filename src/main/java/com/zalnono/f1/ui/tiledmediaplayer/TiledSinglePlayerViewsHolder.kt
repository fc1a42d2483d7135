/*
 * Builds the single-view set of the tiled player's views: one inflated layout supplies every
 * control, and a player view is created in code and added to that layout's container. The binding
 * object is built once, when the holder is constructed, and mainView and mainViewUi only read
 * through it. switcherViews is always empty and setup does nothing, so the feed count never
 * changes this layout.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalnono.f1.mobile.databinding.ActivityPlayerTmSingleBinding
import com.zalnono.f1.ui.PlayerLiveNowView
import com.zalnono.f1.ui.player.UpNextContentTray
import com.zalnono.f1.ui.player.UpNextTouchOverlay
import com.zalnono.f1.ui.upnext.UpNextEndScreenView
import com.zalnono.f1.ui.widget.ColumnConstraintLayout
import com.evnono.clearvrview.EvnonoUI
import com.evnono.clearvrview.EvnonoView

class TiledSinglePlayerViewsHolder(
    val layoutInflater: LayoutInflater,
    val isScreenCaptureEnabled: Boolean,
) : TiledPlayerViewsHolder {

    override var viewsChangeListener: ViewsChangeListener? = null
    override var playerControls: PlayerControls? = null

    override val binding: TiledPlayerViewsHolder.ViewBinding = object : TiledPlayerViewsHolder.ViewBinding {

        // Must stay declared before _tiledPlayerView, which reads this binding's root context and
        // container. Property initialisers run in declaration order, so swapping the two would
        // touch an uninitialised binding.
        private val viewBinding = ActivityPlayerTmSingleBinding.inflate(layoutInflater)

        // The second argument is the negation of isScreenCaptureEnabled, so passing true for
        // capture gives false here. MATCH_PARENT in both directions makes the view fill the
        // container.
        private val _tiledPlayerView = EvnonoView(
            viewBinding.root.context,
            !isScreenCaptureEnabled,
        ).also { tiledPlayerView ->
            viewBinding.tiledPlayerViewContainer.addView(
                tiledPlayerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            )
        }

        override val tiledPlayerWebUi: EvnonoUI = viewBinding.tiledPlayerWebUi
        override val root: ColumnConstraintLayout
            get() = viewBinding.root
        override val tiledPlayerView: EvnonoView
            get() = _tiledPlayerView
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
        // Built on first access and starts with only the back icon. Being mutable, the same list
        // instance can be added to by callers.
        override val nativeControls: MutableList<View> by lazy {
            mutableListOf<View>(
                viewBinding.playerBackIcon,
            )
        }
    }

    override val mainView: EvnonoView
        get() = binding.tiledPlayerView
    override val mainViewUi: EvnonoUI
        get() = binding.tiledPlayerWebUi
    /**
     * An empty map, so any lookup of a view here finds no entry.
     */
    override val switcherViews: Map<EvnonoView, Int>
        get() = emptyMap()

    /**
     * feedCount is ignored, because the whole layout already exists once construction finishes.
     */
    override fun setup(feedCount: Int?) {

    }
}
