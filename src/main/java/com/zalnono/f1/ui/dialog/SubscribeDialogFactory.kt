/*
 * Builds the subscription-required dialog, with texts from the dictionary repo. Its primary button
 * calls startPropositionActivity on the activity.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.utils.startPropositionActivity
import javax.inject.Inject

class SubscribeDialogFactory @Inject constructor(
    private val dictionary: DictionaryRepo
) : InfoDialogFactory<SubscribeDialogFactory.Args> {

    override fun createWith(args: Args): InfoDialog {
        // requireNotNull throws IllegalArgumentException when args.activity is null, so the
        // builder always receives an activity.
        return InfoDialog.Builder(requireNotNull(args.activity))
                .setTitle(dictionary.getText("modal_subscription_required_title"))
                .setMessage(dictionary.getText("modal_subscription_required_message_1"))
                .setPrimaryBtnLabel(dictionary.getText("subscribe"))
                .setPrimaryBtnAction {
                    // Because Args.activity has a nullable type, this call still needs ?. even
                    // though build already required a non-null activity.
                    args.activity?.startPropositionActivity()
                }
                .build()
    }

    class Args(
        val activity: FragmentActivity?,
    )
}
