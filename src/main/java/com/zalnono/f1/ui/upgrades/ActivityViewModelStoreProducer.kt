/*
 * Hands a fragment its host activity's ViewModelStore, so view model instances are shared at
 * activity scope.
 */
package com.zalnono.f1.ui.upgrades

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
