/*
 * Builds the dialog shown for locked content, taking all its text from the dictionary. The Args
 * flag haveDestination switches the primary button between an "upgrade" label with yellow styling
 * and a close label with muted black styling. In both cases the button runs the caller's onAction.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.ui.widget.ActionButton
import javax.inject.Inject

class UpsellDialogFactory @Inject constructor(
    private val dictionary: DictionaryRepo
) : InfoDialogFactory<UpsellDialogFactory.Args> {

    override fun createWith(args: Args): InfoDialog {
        return InfoDialog.Builder(args.activity)
            .setTitle(dictionary.getText("upgrade_locked_content_pop_up_title"))
            .setMessage(dictionary.getText("upgrade_locked_content_pop_up_message"))
            .setPrimaryBtnLabel(
                dictionary.getText(
                    if (args.haveDestination) "upgrade" else "modal_restore_button_close"
                )
            )
            .setPrimaryBtnAction(args.onAction)
            .setPrimaryButtonType(if (args.haveDestination) ActionButton.Type.SPARK_YELLOW else ActionButton.Type.BLACK_MUTE)
            .build()
    }

    /**
     * haveDestination defaults to false, so callers that leave it out get the close-style button.
     */
    data class Args(
        val activity: FragmentActivity,
        val onAction: () -> Unit,
        val haveDestination: Boolean = false
    )
}
