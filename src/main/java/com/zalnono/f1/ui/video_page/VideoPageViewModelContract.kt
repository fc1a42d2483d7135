/*
 * Declares what a video page exposes: event streams for showing the item, opening the player,
 * dialogs and errors, a flag for locking the buttons, and two entry points for resuming playback
 * or moving to the next item.
 */
package com.zalnono.f1.ui.video_page

import androidx.lifecycle.LiveData
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.player.PlayLiveDialogData
import com.zalnono.f1.utils.Event

interface VideoPageViewModelContract {

    val showContentItemRequested: LiveData<Event<ContentItem?>>

    val openPlayerRequested: LiveData<Event<PlayerRequest?>>

    val showPlayLiveDialog: LiveData<Event<PlayLiveDialogData?>>

    val showMyListErrorDialog: LiveData<Event<MyListErrorDialogRequest?>>

    val showGenericError: LiveData<Event<GenericErrorDialogRequest?>>

    val showContentUnavailableError: LiveData<Event<Boolean>>

    val lockActionButtons: LiveData<Boolean>

    fun onPlayResume()

    fun onPlayNextContent(item: ContentItem, playHead: PlayHead?)
}
