/*
 * Returns the hosting activity's default ViewModel factory on each call, so fragment-requested
 * ViewModels are built the same way; requireActivity throws if detached.
 */
package com.zalnono.f1.ui.upgrades

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
