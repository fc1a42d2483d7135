/*
 * Builds an info dialog step by step and wraps it for display. Builder keeps immutable argument
 * and listener values and replaces them with copies on each setter call. build() then writes the
 * arguments into the fragment's Bundle and attaches a listener that forwards the fragment's four
 * callbacks to the stored lambdas. Fragment, activity and tag then go to InfoDialog, which
 * delegates all AppDialog behaviour to AppDialogImpl.
 */
package com.zalnono.f1.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.ui.widget.ActionButton

class InfoDialog private constructor(
    val dialogFragment: InfoDialogFragment,
    private val fragmentActivity: FragmentActivity,
    tag: String
) : AppDialog by AppDialogImpl(dialogFragment, fragmentActivity, tag) {

    /**
     * Each setter returns this Builder, so calls can be chained in any order; calling the same
     * setter again overwrites the earlier value.
     */
    class Builder(private val activity: FragmentActivity) {
        private var args: InfoDialogArguments = InfoDialogArguments()
        private var listeners: InfoDialogListeners = InfoDialogListeners()
        /**
         * Defaults to the fragment class name, so dialogs built without setTag all get the same
         * tag.
         */
        private var tag: String = InfoDialogFragment::class.java.name

        fun setTitle(title: String) = apply {
            args = args.copy(title = title)
        }

        fun setMessage(message: String) = apply {
            args = args.copy(message = message)
        }

        fun setErrorCode(errorCode: String) = apply {
            // Copies the nested Error as well, so the isReportable flag from setReportError is
            // kept whichever setter runs first.
            args = args.copy(error = args.error.copy(code = errorCode))
        }

        fun setPrimaryBtnLabel(label: String): Builder = apply {
            args = args.copy(primaryButtonLabel = label)
        }

        fun setSecondaryBtnLabel(label: String?) = apply {
            // A null label is stored as an empty string.
            args = args.copy(secondaryButtonLabel = label.orEmpty())
        }

        fun setPrimaryButtonType(color: ActionButton.Type) = apply {
            args = args.copy(primaryButtonType = color)
        }

        fun setSecondaryButtonType(color: ActionButton.Type) = apply {
            args = args.copy(secondaryButtonType = color)
        }

        fun setReportError(isReportable: Boolean) = apply {
            args = args.copy(error = args.error.copy(isReportable = isReportable))
        }

        fun setIsNavBarHidden(isNavBarRemoved: Boolean) = apply {
            args = args.copy(isNavBarHidden = isNavBarRemoved)
        }

        fun setIsFullPageDialog(isFullPageDialog: Boolean) = apply {
            args = args.copy(isFullPageDialog = isFullPageDialog)
        }

        fun setIsPlayerError(isPlayerError: Boolean) = apply {
            args = args.copy(isPlayerError = isPlayerError)
        }

        fun setPrimaryBtnAction(block: () -> Unit): Builder = apply {
            listeners = listeners.copy(onPrimaryAction = block)
        }

        fun setSecondaryAction(block: () -> Unit) = apply {
            listeners = listeners.copy(onSecondaryAction = block)
        }

        fun setCloseAction(block: () -> Unit) = apply {
            listeners = listeners.copy(onCloseAction = block)
        }

        fun setDismissAction(block: (String) -> Unit) = apply {
            listeners = listeners.copy(onDismiss = block)
        }

        fun setTag(tag: String) = apply {
            this.tag = tag
        }

        fun build(): InfoDialog {
            val fragment = InfoDialogFragment()
            fragment.arguments = args.toBundle()
            // The listener below captures these local snapshots, so setter calls made on this
            // Builder after build() do not change this dialog's callbacks or tag.
            val listeners = listeners
            val tag = tag
            fragment.setListener(object : InfoDialogFragment.Listener {
                override fun onButtonClick() = listeners.onPrimaryAction()
                override fun onSecondaryButtonClick() = listeners.onSecondaryAction()
                override fun onCloseIconClick() = listeners.onCloseAction()
                // The dismiss callback receives the tag, which lets one handler tell apart dialogs
                // built with different tags.
                override fun onDismiss() = listeners.onDismiss(tag)
            })

            return InfoDialog(fragment, activity, tag)
        }
    }
}
