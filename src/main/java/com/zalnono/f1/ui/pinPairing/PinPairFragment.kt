package com.zalnono.f1.ui.pinPairing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.di.viewmodel.TvViewModelFactory
import com.zalnono.f1.dictionary.DictionaryRepo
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
abstract class PinPairFragment<B : ViewBinding> : Fragment() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var font: FontProvider

    protected abstract val viewModel: PinPairScreenViewModel

    private var _binding: B? = null
    protected val binding get() = _binding!!

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    protected abstract fun inject(component: TvComponent)

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    protected abstract fun backgroundImage(binding: B): ImageView

    /**
     * Texts, fonts, clicks and focus of the screen's views.
     */
    protected abstract fun bindViews(binding: B)

    override fun onAttach(context: Context) {
        TvComponent.of(context)?.let { inject(it) }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.backgroundImageUrl.takeIf { it.isNotEmpty() }?.let {
            Picasso.get().load(it).into(backgroundImage(binding))
        }
        bindViews(binding)
        if (savedInstanceState == null) viewModel.logPageViewEvent()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
