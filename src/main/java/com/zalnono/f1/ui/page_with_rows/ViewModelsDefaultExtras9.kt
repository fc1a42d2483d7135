/*
 * Produces CreationExtras for view model creation, taking the optional producer's result when it
 * is non-null and otherwise consulting the lazily resolved store owner.
 */
package com.zalnono.f1.ui.page_with_rows

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelsDefaultExtras9(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer and a producer that returns null are treated the same and both fall
        // through.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Fall back to the owner's default extras, or empty ones
        val owner = ownerDelegate.value
        // Only on this path is the Lazy owner forced; an owner that does not implement
        // HasDefaultViewModelProviderFactory gets CreationExtras.Empty.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
