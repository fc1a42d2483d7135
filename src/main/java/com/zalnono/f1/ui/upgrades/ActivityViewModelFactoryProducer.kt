/*
 * Returns the host activity's default ViewModel factory, so a fragment builds view models with the
 * activity's factory.
 */
package com.zalnono.f1.ui.upgrades

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
