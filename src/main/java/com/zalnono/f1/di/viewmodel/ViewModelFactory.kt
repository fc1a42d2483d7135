package com.zalnono.f1.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.di.AppScope
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the ViewModel Factory that instantiates ViewModels
 * this way the ViewModel is created with Dependency Injection.
 */
@AppScope
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because the map stores plain ViewModel providers; the key ties each
     * provider to its class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match is tried first; the subtype scan only runs on a miss and picks
        // whichever matching entry comes first.
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key) // Falls back to a creator registered for a subtype
            }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        @Suppress("USELESS_CAST")
        return creator.get() as T
    }
}
