/*
 * Decides maintenance mode from two sources and classifies errors for it.
 */
package com.zalnono.f1.interactors.maintenancemode

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.net.isServiceUnavailable
import com.zalnono.f1.repository.DiagnosticsPreferencesManager

import javax.inject.Inject

class MaintenanceModeUseCaseImpl @Inject constructor(
    private val configuration: Configuration,
    private val diagnostics: DiagnosticsPreferencesManager
): MaintenanceModeUseCase {

    /**
     * Re-read on each access, so either the configuration flag or the forced diagnostics
     * preference turns maintenance mode on.
     */
    override val isEnabled: Boolean get() =
        configuration.isMaintenanceModeEnabled || diagnostics.isMaintenanceModeForced

    /**
     * Delegates to the imported isServiceUnavailable check; no other state is consulted.
     */
    override fun isMaintenanceError(throwable: Throwable): Boolean =
        throwable.isServiceUnavailable()

}
