/*
 * Declares the maintenance mode flag and which errors signal it.
 */
package com.zalnono.f1.interactors.maintenancemode

interface MaintenanceModeUseCase {

    val isEnabled: Boolean

    fun isMaintenanceError(throwable: Throwable) : Boolean

}
