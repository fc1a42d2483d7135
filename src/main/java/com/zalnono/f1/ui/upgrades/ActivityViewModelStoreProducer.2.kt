/*
 * Returns the hosting activity's ViewModelStore on each call, so ViewModels obtained through it
 * are shared at activity scope.
 */
package com.zalnono.f1.ui.upgrades

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
