/*
 * Everything shown is read once from the arguments through the lazy args, and user choices go out
 * through a listener that can be replaced. onCreate picks the theme, onCreateView inflates either
 * the full-page or the popup layout and wires its buttons, and onDismiss passes the error code
 * out.
 */
package com.zalnono.f1.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.TvFullPageDialogBinding
import com.zalnono.f1.tv.databinding.TvPopupDialogBinding

/**
 * The TV dialog that TvDialog.Builder creates: a popup with one or two buttons, or a full page
 * with one. Its content comes from the TvDialogArguments bundle, its callbacks from listener.
 */
class TvDialogFragment : DialogFragment() {

    var listener: TvDialogListeners = TvDialogListeners()

    /**
     * requireArguments throws when the fragment has no arguments, so the fragment must be created
     * with a TvDialogArguments bundle. The first use of args fixes the values, and later changes
     * to the bundle are not seen.
     */
    private val args by lazy { TvDialogArguments.fromBundle(requireArguments()) }

    /**
     * The update function receives the current listeners and returns the set to keep, so a caller
     * can change some callbacks and pass the others through.
     */
    fun updateListeners(update: (TvDialogListeners) -> TvDialogListeners) {
        listener = update(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full page takes precedence over full screen, as in the phone's InfoDialogFragment.
        setStyle(
            STYLE_NORMAL,
            if (args.isFullPageDialog) R.style.F1_FullPage_Error
            else if (args.isFullScreen) R.style.FullScreenPopupDialog
            else android.R.style.Theme_Translucent
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (args.isFullPageDialog) {
            TvFullPageDialogBinding.inflate(inflater, container, false).apply {
                title.text = args.title
                message.text = args.message
                errorCode.text = args.error.code.orEmpty()
                button.text = args.primaryButtonLabel
                button.type = args.primaryButtonType
                // Each button dismisses first and then calls its listener. Because these closes
                // are dismissals, onDismiss also fires for them.
                button.setOnClick { dismiss(); listener.onPrimaryAction() }
                button.requestFocus()
            }.root
        } else {
            TvPopupDialogBinding.inflate(inflater, container, false).apply {
                title.text = args.title
                message.text = args.message
                errorCode.text = args.error.code.orEmpty()
                buttonPrimary.text = args.primaryButtonLabel
                buttonPrimary.type = args.primaryButtonType
                buttonPrimary.setOnClick { dismiss(); listener.onPrimaryAction() }
                buttonSecondary.visibility = if (args.isOneButtonDialog) View.GONE else View.VISIBLE
                buttonSecondary.text = args.secondaryButtonLabel
                buttonSecondary.type = args.secondaryButtonType
                buttonSecondary.setOnClick { dismiss(); listener.onSecondaryAction() }
                root.addOnLayoutChangeListener(AlignActionButtonsToWidestListener(this))
                // A one-button dialog always focuses the primary button, even when actionInFocus
                // asks for SECONDARY, because the secondary button is hidden; with two buttons,
                // SECONDARY focuses the second one.
                val focused = if (args.isOneButtonDialog || args.actionInFocus == TvDialog.Action.PRIMARY) buttonPrimary else buttonSecondary
                focused.requestFocus()
            }.root
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A missing error code is passed on as an empty string.
        listener.onDismiss(args.error.code.orEmpty())
    }
}
