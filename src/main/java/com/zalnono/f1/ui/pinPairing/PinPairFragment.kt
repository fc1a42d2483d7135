/*
 * Links each pairing screen's view model to its views. The injected fields supply the view model
 * factory, the texts and the fonts. onViewCreated then loads the background, binds the views and
 * logs the page view, in that order.
 */
package com.zalnono.f1.ui.pinPairing

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.ui.TvBindingFragment
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

/**
 * What every pairing screen's view model gives: its background picture and its page view.
 */
interface PinPairScreenViewModel {
    val backgroundImageUrl: String

    fun logPageViewEvent()
}

/**
 * A pairing screen (loading, welcome, error): injected from the TV component, drawn over the
 * configured background picture, logged once as a page view. The screens differ in binding, view
 * model and what bindViews fills in.
 */
abstract class PinPairFragment<B : ViewBinding> : TvBindingFragment<B>() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    protected abstract val viewModel: PinPairScreenViewModel

    /**
     * Makes by viewModels() in subclasses use the injected factory. The factory is lateinit, so
     * reading a view model before injection throws.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    protected abstract fun backgroundImage(binding: B): ImageView

    /**
     * Texts, fonts, clicks and focus of the screen's views.
     */
    protected abstract fun bindViews(binding: B)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty URL is skipped, since Picasso rejects an empty path.
        viewModel.backgroundImageUrl.takeIf { it.isNotEmpty() }?.let {
            Picasso.get().load(it).into(backgroundImage(binding))
        }
        bindViews(binding)
        // Logged only on first creation; a view re-created from saved state does not count again.
        if (savedInstanceState == null) viewModel.logPageViewEvent()
    }
}
