/*
 * One card view carries six alternative content layouts (video, meeting, launcher, simple
 * thumbnail, simple poster and view-all), inflated together from a single container layout. Their
 * bindings are captured during construction and stay available to whoever fills the card. A single
 * focus listener forwards every focus change to all six per-layout handlers. Most of those
 * handlers copy focus into isSelected on frame and title views, while the video and view-all
 * handlers also show or hide extra views.
 */
package com.zalnono.f1.ui.presenter.cards.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.CardContainerViewBinding
import com.zalnono.f1.tv.databinding.CardLauncherViewBinding
import com.zalnono.f1.tv.databinding.CardMeetingViewBinding
import com.zalnono.f1.tv.databinding.CardSimpleItemPosterBinding
import com.zalnono.f1.tv.databinding.CardSimpleItemThumbnailBinding
import com.zalnono.f1.tv.databinding.CardVideoViewBinding
import com.zalnono.f1.tv.databinding.CardViewAllBinding
import com.zalnono.f1.ui.presenter.cards.FocusableCardView
import com.zalnono.f1.utils.toVisibleOrGone
import com.zalnono.f1.utils.toVisibleOrInvisible

class VideoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.DefaultCardTheme,
) : FocusableCardView(context, attrs, defStyleAttr) {

    /**
     * Assigned in buildContentCardView from init, so all six are initialised before any caller can
     * reach them.
     */
    lateinit var videoViewBinding: CardVideoViewBinding
    lateinit var meetingViewBinding: CardMeetingViewBinding
    lateinit var launcherViewBinding: CardLauncherViewBinding
    lateinit var simpleItemThumbnailBinding: CardSimpleItemThumbnailBinding
    lateinit var simpleItemPosterBinding: CardSimpleItemPosterBinding
    lateinit var cardViewAllBinding: CardViewAllBinding

    init {
        buildContentCardView(context)
    }

    private fun buildContentCardView(context: Context) {

        CardContainerViewBinding.inflate(LayoutInflater.from(context), this, true).run {
            launcherViewBinding = cardLauncherLayout
            videoViewBinding = cardVideoLayout
            meetingViewBinding = cardMeetingLayout
            simpleItemThumbnailBinding = simpleRailItemThumbnail
            simpleItemPosterBinding = simpleRailItemPoster
            cardViewAllBinding = cardViewAllLayout
        }

        // All six handlers run on every change, regardless of which layout is showing, since each
        // touches only its own binding's views.
        setOnFocusChangeListener { _, hasFocus ->
            videoViewChangeOnFocus(hasFocus)
            meetingViewChangeOnFocus(hasFocus)
            launcherViewChangeOnFocus(hasFocus)
            simpleItemThumbnailViewChangeOnFocus(hasFocus)
            simpleItemPosterViewChangeOnFocus(hasFocus)
            viewAllViewChangeOnFocus(hasFocus)
        }
    }

    //Video view focus related logic/settings
    private fun videoViewChangeOnFocus(hasFocus: Boolean) {
        videoViewBinding.run {
            // A view already GONE stays GONE; any other view switches with focus through
            // toVisibleOrInvisible, so focus never re-reveals a view that was hidden for the item.
            fun View.toggleIfNotGone(hasFocus: Boolean) {
                if (visibility == View.GONE) return
                visibility = hasFocus.toVisibleOrInvisible()
            }

            // Frame and title take the selected state, so their selected-state styling follows
            // focus.
            frame.isSelected = hasFocus
            cardTitle.isSelected = hasFocus
            metadataContainer.toggleIfNotGone(hasFocus)
            seriesIcon.toggleIfNotGone(hasFocus)
            metadataSeriesSpacer.toggleIfNotGone(hasFocus)
            titleMetadataSpacer.toggleIfNotGone(hasFocus)
        }
    }

    private fun meetingViewChangeOnFocus(hasFocus: Boolean) {
        meetingViewBinding.run {
            frame.isSelected = hasFocus
            countryName.isSelected = hasFocus
            cardTitle.isSelected = hasFocus
        }
    }

    private fun launcherViewChangeOnFocus(hasFocus: Boolean) {
        launcherViewBinding.run {
            frame.isSelected = hasFocus
            cardTitle.isSelected = hasFocus
        }
    }

    private fun simpleItemThumbnailViewChangeOnFocus(hasFocus: Boolean) {
        simpleItemThumbnailBinding.run {
            frame.isSelected = hasFocus
            cardTitle.isSelected = hasFocus
        }
    }

    private fun simpleItemPosterViewChangeOnFocus(hasFocus: Boolean) {
        simpleItemPosterBinding.run {
            frame.isSelected = hasFocus
            cardTitle.isSelected = hasFocus
        }
    }

    private fun viewAllViewChangeOnFocus(hasFocus: Boolean) {
        cardViewAllBinding.run {
            frame.isSelected = hasFocus
            // Unlike the video layout, this icon is not gated on GONE: its visibility is
            // recomputed from focus alone each time.
            cardViewAllFocusedIcon.visibility = hasFocus.toVisibleOrGone()

        }
    }
}
