/*
 * Binds the diagnostics preference manager implementation to its interface. Because AppModule is
 * included, any component that installs this module also receives AppModule's bindings.
 */
package com.zalnono.f1.di.module

import com.zalnono.f1.repository.DiagnosticsPreferenceManagerImpl
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        AppModule::class
    ]
)
interface DiagnosticsModule {

    /**
     * The binding adds no scope of its own.
     */
    @Binds
    fun bindDiagnosticsPreferenceManager(prefManager: DiagnosticsPreferenceManagerImpl): DiagnosticsPreferencesManager

}
