/*
 * Contract for streaming upgrade prompt events, building them from a status string and reporting
 * dialog display, dismissal and deep-link origin.
 */
package com.zalnono.f1.interactors.upgrade

import io.reactivex.Observable

interface UpgradeStatusUseCase {
    fun listenForState(): Observable<UpgradeEvent>
    fun checkForUpgradeStatus(upgradeStatus: String): UpgradeEvent?
    fun onUpgradeDialogShowedOnStart()
    fun onUpgradeDialogDismissed(isUpgradeInitiated: Boolean)
    var isFromDeepLink : Boolean
}
