/*
 * Holds what every step shares: the injected dictionary and fonts, a lifecycle that binds the
 * presenter after bindViews and unbinds it when the view goes, and a one-button dialog.
 */
package com.zalnono.f1.ui.subscription

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView
import com.zalnono.f1.ui.TvBindingFragment
import com.zalnono.f1.ui.dialog.TvDialog
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

/**
 * A step of the TV subscription journey (plans, order summary, welcome) driven by a presenter:
 * injected from the TV component, the presenter bound while the view exists. V is the contract
 * view the step itself implements; the steps differ in binding, presenter and what bindViews fills
 * in.
 */
abstract class TvSubscriptionStepFragment<B : ViewBinding, V : BaseView> : TvBindingFragment<B>() {

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    protected abstract val presenter: BasePresenter<V>

    /**
     * Texts, fonts and clicks of the step's views, before the presenter is bound.
     */
    protected abstract fun bindViews(binding: B)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews runs first so the presenter's first calls after bind find texts, fonts and
        // clicks already in place.
        bindViews(binding)
        // Each step must implement V itself; with erasure, the cast is only checked against
        // BaseView, so a mismatch shows up when the presenter calls a V method.
        @Suppress("UNCHECKED_CAST")
        presenter.bind(this as V)
    }

    override fun onDestroyView() {
        // Unbound before super.onDestroyView so the presenter has no view to call once the view is
        // gone.
        presenter.unbind()
        super.onDestroyView()
    }

    /**
     * A one-button dialog over the journey; errorCode, when given, is shown under the message.
     */
    protected fun showSingleButtonDialog(title: String, message: String, errorCode: String? = null) {
        // No dialog is shown when the fragment is not attached to an activity.
        val activity = activity ?: return
        TvDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .apply { errorCode?.let { setErrorCode(it) } }
            .setPrimaryActionLabel(dictionary.get("modal_ft_not_eligible_message_button"))
            .setIsSingleButtonDialog(true)
            .buildAndShow()
    }
}
