/*
 * Supplies ViewModel creation extras for a fragment: the given producer's result when it yields
 * one, otherwise the hosting activity's default extras, which requireActivity fails to reach when
 * detached.
 */
package com.zalnono.f1.ui.upgrades

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
