/*
 * Declares the LiveData streams a rows page watches. The page only reads them; the view model
 * behind it fills them. Plain LiveData keeps its last value and hands it to each new observer, so
 * rowsOutput and moreLikeThisOutput can redraw a re-created page. The Event-wrapped streams carry
 * the requests named in the interface comment.
 */
package com.zalnono.f1.ui.page_with_rows

import androidx.lifecycle.LiveData
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.purchase.UpSellType
import com.zalnono.f1.ui.player.PlayLiveDialogData
import com.zalnono.f1.ui.side_menu.SelectedItemData
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.utils.Event

/**
 * What a rows page observes: its rails, and one-shot requests to open another screen or show a
 * dialog.
 */
interface RowsViewModelContract {
    /**
     * Nullable, so an observer must handle a null list separately from an empty one.
     */
    val rowsOutput: LiveData<List<Rail>?>

    val moreLikeThisOutput: LiveData<List<ContentItem>>

    val openVideoPageRequested: LiveData<Event<VideoPageRequest?>>

    val openBundleRowsPage: LiveData<Event<SelectedItemData?>>

    val openWallPage: LiveData<Event<ContentItem?>>

    val openLoginPageRequested: LiveData<Event<Boolean>>

    val openSubscriptionWidgetRequested: LiveData<Event<TvSubscriptionWidgetActivity.StartScreen?>>

    val show404Requested: LiveData<Event<Boolean>>

    val showApiFailure: LiveData<Event<Boolean>>

    val upsellRequested: LiveData<Event<UpSellType>>

    val subscribeRequested: LiveData<Event<UpSellType>>

    val showPlayLiveDialog: LiveData<Event<PlayLiveDialogData?>>

    val showLockedMyListItemDialog: LiveData<Event<LockedMyListDialogRequest?>>
}
