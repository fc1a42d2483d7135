/*
 * Contract between a rows page screen and its view model. The screen calls loadData with a
 * show-all item and passes clicks, with the rail title, to onItemClicked. It then observes
 * LiveData streams of Event values that ask it to show items, open pages or dialogs, show a
 * not-found screen, or leave. dispose releases work still in progress.
 */
package com.zalnono.f1.ui.wallpage

import androidx.lifecycle.LiveData
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ShowAllItem
import com.zalnono.f1.purchase.UpSellType
import com.zalnono.f1.ui.player.PlayLiveDialogData
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.utils.Event

interface RowsViewModelContract {
    val itemsOutput: LiveData<List<ContentItem>?>

    val openVideoPageRequested: LiveData<Event<VideoPageRequest?>>

    val openLoginPageRequested: LiveData<Event<Boolean>>

    val openSubscriptionWidgetRequested: LiveData<Event<TvSubscriptionWidgetActivity.StartScreen?>>

    val openBundleRowsPage: LiveData<Event<ContentItem?>>

    val show404Requested: LiveData<Event<Boolean>>

    val upsellRequested: LiveData<Event<UpSellType>>

    val showPlayLiveDialog: LiveData<Event<PlayLiveDialogData?>>

    val exitPage: LiveData<Event<Boolean>>

    fun loadData(item: ShowAllItem)
    fun onItemClicked(item: ContentItem, railTitle: String?)
    fun dispose()

    /**
     * Pairs the clicked item with the play head where playback should begin, either live or from
     * the start.
     */
    data class VideoPageRequest(val contentItem: ContentItem, val liveContentPlayHead: LiveContentPlayHead)
}
