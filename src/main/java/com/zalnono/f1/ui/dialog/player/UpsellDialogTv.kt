/*
 * Wraps TvDialog.Builder to build the locked-content message from dictionary texts: a title, a
 * message and one muted close button. No primary action is set here, so the button only closes the
 * dialog as the dialog itself provides.
 */
package com.zalnono.f1.ui.dialog.player

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.widgets.ActionButtonTv

/**
 * Tells the viewer that the chosen item needs a higher subscription. The TV app offers no upgrade
 * path from the player, so the only button closes the message.
 */
class UpsellDialogTv(
    private val activity: FragmentActivity,
    private val dictionary: DictionaryRepo,
) {

    /**
     * Only the primary label and type are set, because the single-button form has no second button
     * to describe.
     */
    fun create(): TvDialog = TvDialog.Builder(activity)
        .setTitle(dictionary.getText("upgrade_locked_content_pop_up_title"))
        .setMessage(dictionary.getText("upgrade_locked_content_pop_up_message"))
        .setPrimaryActionLabel(dictionary.getText("modal_restore_button_close"))
        .setPrimaryActionType(ActionButtonTv.Type.BLACK_MUTE)
        .setIsSingleButtonDialog(true)
        .build()
}
