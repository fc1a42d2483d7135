package com.zalnono.f1.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.di.MobileScope
import javax.inject.Inject
import javax.inject.Provider

/**
 * Factory class that uses Dagger Multibindings to create ViewModels using components bound in a @ViewModelKey
 */
@MobileScope
class MobileViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match is tried first, so a class bound under its own key wins over any
        // subtype found in the loop below.
        var creator: Provider<out ViewModel>? = creators[modelClass]
        // find matching provider by traversing all entries
        if (creator == null) {
            for ((key, value) in creators) {
                // Picks the first bound class that is the requested type or a subtype of it; with
                // several such bindings the map's iteration order decides which one.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // cancel if no matching provider found
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        // The cast is unchecked, and each call asks the provider again, so caching is left to the
        // ViewModel store that owns this factory.
        return creator.get() as T
    }
}
