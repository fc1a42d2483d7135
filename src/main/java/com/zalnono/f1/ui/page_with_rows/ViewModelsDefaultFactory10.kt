/*
 * Returns the ViewModelProvider.Factory for view model creation, resolving the lazy store owner on
 * each call and falling back to the fragment's own default factory.
 */
package com.zalnono.f1.ui.page_with_rows

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelsDefaultFactory10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefer the owner's default factory, otherwise the fragment's
        val owner = ownerDelegate.value
        // Only an owner implementing HasDefaultViewModelProviderFactory can supply its own
        // factory; any other owner, or a null from it, leads to the fragment's default factory.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
