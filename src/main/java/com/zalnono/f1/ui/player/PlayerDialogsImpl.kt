/*
 * Shows player error dialogs and the upsell dialog as InfoDialogs on a host activity.
 * registerPlayerDialogsHostActivity must run first: it stores the activity and injects the
 * dictionary. Any show call made before registration throws IllegalStateException from the
 * activity getter. Each show method does nothing while the activity is not resumed, so dialogs are
 * dropped rather than queued.
 */
package com.zalnono.f1.ui.player

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.ui.BaseActivity
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.isResumed
import javax.inject.Inject

class PlayerDialogsImpl: PlayerDialogsDelegate {
    private var _activity: BaseActivity? = null
    /**
     * This getter is the guard every show method passes through before building a dialog.
     */
    private val activity: BaseActivity
        get() = _activity ?: throw IllegalStateException("Please register player dialogs host activity first before calling any methods")

    /**
     * This is set only during registration, and only when AppComponent.of returns a component.
     * Otherwise showUpsellDialog fails when it reads the uninitialised lateinit.
     */
    @Inject
    lateinit var dictionary: DictionaryRepo

    override fun registerPlayerDialogsHostActivity(hostActivity: BaseActivity) {
        _activity = hostActivity.apply {
            AppComponent.of(this)?.inject(this@PlayerDialogsImpl)
        }
    }

    override fun showPlayerErrorDialog(title: String, message: String, errorCode: String) {
        // Both casts assume the registered BaseActivity is an AppCompatActivity and a
        // FragmentActivity.
        if ((activity as AppCompatActivity).isResumed().not()) return

        InfoDialog.Builder(activity = activity as FragmentActivity)
            .setTitle(title)
            .setMessage(message)
            .setErrorCode(errorCode)
            .setReportError(false)
            .setIsNavBarHidden(true)
            .build()
            .show()
    }

    override fun showPlayerErrorDialog(
        title: String,
        message: String,
        errorCode: String,
        onDismiss: () -> Unit,
        onClose: () -> Unit,
        ctaLabel: String
    ) {
        if ((activity as AppCompatActivity).isResumed().not()) return

        InfoDialog.Builder(activity = activity as FragmentActivity)
            .setTitle(title)
            .setMessage(message)
            .setErrorCode(errorCode)
            .setReportError(false)
            .setIsNavBarHidden(true)
            .setPrimaryBtnAction {
                // The primary button runs the caller's onDismiss.
                onDismiss()
            }
            .setDismissAction {
                // Dismissing the dialog runs onClose, which is separate from the primary button
                // action.
                onClose()
            }.apply {
                // An empty ctaLabel leaves the builder's default primary label in place.
                if (ctaLabel.isNotEmpty()) {
                    setPrimaryBtnLabel(ctaLabel)
                }
            }
            .build()
            .show()
    }

    override fun showUpsellDialog() {
        if ((activity as AppCompatActivity).isResumed().not()) return

        // All three texts come from dictionary keys, and this dialog sets no error code and no
        // button action.
        InfoDialog.Builder(activity = activity as FragmentActivity)
            .setTitle(dictionary.getText("modal_need_upgrade_title"))
            .setMessage(dictionary.getText("modal_need_upgrade_message"))
            .setPrimaryBtnLabel(dictionary.getText("modal_restore_button_close"))
            .setIsNavBarHidden(true)
            .build()
            .show()
    }
}
