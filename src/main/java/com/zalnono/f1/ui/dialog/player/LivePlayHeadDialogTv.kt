/*
 * Wraps TvDialog.Builder so that player code gets the live-or-start question with dictionary texts
 * and a single callback. create maps the blue primary button to PlayHead.Live.LIVE and the muted
 * secondary button to PlayHead.Live.START, then returns the built TvDialog.
 */
package com.zalnono.f1.ui.dialog.player

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.widgets.ActionButtonTv

/**
 * Asks whether a live item starts at the live edge or from its beginning. Live is the first
 * choice and has the focus.
 */
class LivePlayHeadDialogTv(
    private val activity: FragmentActivity,
    private val dictionary: DictionaryRepo,
) {

    /**
     * Each call builds a new dialog around the callback it is given.
     */
    fun create(onPlayHeadSelected: (PlayHead.Live) -> Unit): TvDialog = TvDialog.Builder(activity)
        .setTitle(dictionary.getText("watch_live_title"))
        .setPrimaryActionLabel(dictionary.getText("watch_live_cta"))
        .setSecondaryActionLabel(dictionary.getText("watch_from_start_cta"))
        .setPrimaryActionType(ActionButtonTv.Type.BLUE)
        .setSecondaryActionType(ActionButtonTv.Type.BLACK_MUTE)
        .setPrimaryAction { onPlayHeadSelected(PlayHead.Live.LIVE) }
        .setSecondaryAction { onPlayHeadSelected(PlayHead.Live.START) }
        .setActionInFocus(TvDialog.Action.PRIMARY)
        .build()
}
