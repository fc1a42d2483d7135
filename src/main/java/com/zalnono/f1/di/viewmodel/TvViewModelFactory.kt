/*
 * Creates TV-scoped ViewModels from an injected class-to-Provider map; each create call asks the
 * matching Provider for an instance, and an unknown class throws IllegalArgumentException.
 */
package com.zalnono.f1.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.di.TvScope
import javax.inject.Inject
import javax.inject.Provider

@TvScope
class TvViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key) // Falls back to a creator registered for a subtype
            }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        @Suppress("USELESS_CAST")
        return creator.get() as T
    }
}
