/*
 * Instances are built only through newInstance, which stores the title, message, error code and
 * full-page flag in the arguments bundle so they survive recreation. The getters read that bundle
 * on each use. onCreate reports the error, onCreateView fills the layout and wires the buttons,
 * and show guards the fragment transaction.
 */
package com.zalnono.f1.ui.error

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor
import com.zalnono.f1.databinding.LayoutErrorMessageBinding
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.dictionary.CommonDictionaryRepo
import javax.inject.Inject

/**
 * Error message with a try-again and a close button; the host activity hears both through
 * [Listener]. The error is reported to analytics once, when the dialog is first created.
 */
class ErrorDialogFragment : DialogFragment() {

    @Inject
    lateinit var errorAnalyticsInteractor: ErrorAnalyticsInteractor

    @Inject
    lateinit var commonDictionaryRepo: CommonDictionaryRepo

    interface Listener {
        fun onErrorDialogTryAgain()
        fun onErrorDialogClosed()
    }

    /**
     * A missing string argument reads as empty, and a missing full-page flag reads as false.
     */
    private val title get() = requireArguments().getString(ARG_TITLE) ?: ""
    private val message get() = requireArguments().getString(ARG_MESSAGE) ?: ""
    private val errorCode get() = requireArguments().getString(ARG_ERROR_CODE) ?: ""
    private val isFullPage get() = requireArguments().getBoolean(ARG_IS_FULL_PAGE)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponent.of(context)?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is not cancelable, so back and outside touches do nothing and the two buttons
        // are the only way out.
        isCancelable = false
        // A recreated dialog was already reported. Without a code the message names the error.
        if (savedInstanceState == null) {
            errorAnalyticsInteractor.onError(isFullPage, errorCode.ifEmpty { message })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutErrorMessageBinding.inflate(inflater, container, false)
        binding.dialogTitle.text = title
        // The code is appended in brackets when present: message Network error with code E42 shows
        // Network error (E42), and an empty code shows the message alone.
        binding.dialogMessage.text = if (errorCode.isEmpty()) message else "$message ($errorCode)"
        binding.dialogButtonTryAgain.text = commonDictionaryRepo.getRetry()
        binding.dialogButtonTryAgain.setOnClickListener {
            // Dismissing first means the dialog still closes when the activity is not a Listener;
            // in that case nothing else happens.
            dismiss()
            (activity as? Listener)?.onErrorDialogTryAgain()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
            (activity as? Listener)?.onErrorDialogClosed()
        }
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_ERROR_CODE = "ARG_ERROR_CODE"
        private const val ARG_IS_FULL_PAGE = "ARG_IS_FULL_PAGE"

        @JvmStatic
        fun newInstance(title: String, message: String, errorCode: String, isFullPage: Boolean) =
            ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_ERROR_CODE, errorCode)
                    putBoolean(ARG_IS_FULL_PAGE, isFullPage)
                }
            }

        /**
         * Shows the dialog unless the activity has already saved its state.
         */
        @JvmStatic
        fun show(activity: FragmentActivity, title: String, message: String, errorCode: String, isFullPage: Boolean) {
            val fragmentManager = activity.supportFragmentManager
            // Showing the dialog commits a fragment transaction, which throws once the state is
            // saved, so the error is dropped instead of shown.
            if (fragmentManager.isStateSaved) return
            // The class name is used as the tag, so findFragmentByTag with that name finds a shown
            // instance.
            newInstance(title, message, errorCode, isFullPage).show(fragmentManager, ErrorDialogFragment::class.java.name)
        }
    }
}
