/*
 * Declares the up-next view and presenter roles. The presenter loads rail and end-screen items,
 * reacts to item clicks, play-head dialog results and live-now list changes, and drives the view.
 * The view shows the in-player rail, the end screen, a play-head dialog and an upsell message,
 * plays the next item or finishes the activity.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.interactors.livenow.OnLiveNowItemsChangeListener
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

interface UpNextContract {
    interface View : BaseView {
        fun updateUpNextInPlayerRailWith(contentItems: List<ContentItem>)

        fun playNextItem(contentItem: ContentItem, playHead: PlayHead)

        fun showUpNextPlayHeadDialog(contentItem: ContentItem)

        fun finishActivity()

        fun showUpNextEndScreen(items: List<ContentItem>, autoPlaySeconds: Int): Boolean

        fun onEndScreenLoadingError(throwable: Throwable)

        fun showUpsellMessage()
    }

    interface Presenter :
        BasePresenter<View>,
        OnLiveNowItemsChangeListener {

        fun loadUpNextItems()

        fun loadAutoPlayEndScreen()

        fun onPlayHeadDialogResult(contentItem: ContentItem, playHead: PlayHead.Live)

        fun onInPlayerRailItemClick(item: ContentItem)

        fun onEndScreenItemAction(item: ContentItem)

        fun loadAutoPlayEndScreen(
            timeShiftMs: Long,
            upNextJitterMs: Long
        )
    }
}
