/*
 * Builds a two-button dialog that starts live content either at the live point or from the
 * beginning. Both buttons call the same onAction callback and differ only in the
 * LiveContentPlayHead they pass, so the caller decides what to play. The nav-bar flag is passed
 * straight from Args to the builder.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.ui.widget.ActionButton
import javax.inject.Inject

class WatchLiveDialogFactory @Inject constructor(
    private val dictionary: DictionaryRepo
) : InfoDialogFactory<WatchLiveDialogFactory.Args> {

    override fun createWith(args: Args): InfoDialog {
        return InfoDialog.Builder(args.activity)
            .setTitle(dictionary.getText("watch_live_title"))
            .setPrimaryBtnLabel(dictionary.getText("watch_live_cta"))
            .setSecondaryBtnLabel(dictionary.getText("watch_from_start_cta"))
            .setPrimaryButtonType(ActionButton.Type.BLUE)
            .setSecondaryButtonType(ActionButton.Type.BLACK_MUTE)
            .setPrimaryBtnAction {
                args.onAction.invoke(LiveContentPlayHead.LIVE)
            }
            .setSecondaryAction {
                args.onAction.invoke(LiveContentPlayHead.START)
            }
            .setIsNavBarHidden(args.isNavBarHidden)
            .build()
    }

    data class Args(
        val activity: FragmentActivity,
        val isNavBarHidden: Boolean = false,
        val onAction: (LiveContentPlayHead) -> Unit
    )
}
