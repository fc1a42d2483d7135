/*
 * Builds the full-page dialog shown when there is no internet connection. The title, message and
 * button label come from the dictionary repo, and the error code comes from an Android string
 * resource. The caller's retry callback becomes the primary button action.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.R
import com.zalnono.f1.dictionary.DictionaryRepo
import javax.inject.Inject

class NoConnectionDialogFactory @Inject constructor(
    private val dictionary: DictionaryRepo
) : InfoDialogFactory<NoConnectionDialogFactory.Args> {
    override fun createWith(args: NoConnectionDialogFactory.Args): InfoDialog {
        return InfoDialog.Builder(args.activity)
            .setTitle(dictionary.getText("error_no_internet_title"))
            .setMessage(dictionary.getText("error_no_internet_message"))
            .setErrorCode(args.activity.getString(R.string.error_no_internet_connection_code))
            .setPrimaryBtnLabel(dictionary.getText("retry"))
            .setPrimaryBtnAction(args.onRetry)
            .setIsFullPageDialog(true)
            .build()
    }

    /**
     * onRetry defaults to a no-op, so the retry button may do nothing.
     */
    data class Args(
        val activity: FragmentActivity,
        val onRetry: () -> Unit = {},
    )
}
