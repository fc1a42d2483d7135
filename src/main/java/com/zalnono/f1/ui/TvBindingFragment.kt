/*
 * Keeps a fragment's view binding only from onCreateView to onDestroyView, so the binding never
 * outlives the view it inflated. Injection runs in onAttach before the framework's own attach
 * work; subclasses supply inject and inflateBinding.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalnono.f1.di.TvComponent

/**
 * A TV screen on a view binding: injected from the TV component when attached, its binding kept
 * from onCreateView to onDestroyView. Each screen names its injection and its binding.
 */
abstract class TvBindingFragment<B : ViewBinding> : Fragment() {

    private var _binding: B? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; callbacks that can arrive then
     * should read bindingOrNull instead.
     */
    protected val binding: B get() = _binding!!

    /**
     * The binding while the view exists; callbacks that come after the view is gone read null.
     */
    protected val bindingOrNull: B? get() = _binding

    protected abstract fun inject(component: TvComponent)

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onAttach(context: Context) {
        // With no component for this context, injection is skipped and the subclass's lateinit
        // fields stay unset.
        TvComponent.of(context)?.let { inject(it) }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
