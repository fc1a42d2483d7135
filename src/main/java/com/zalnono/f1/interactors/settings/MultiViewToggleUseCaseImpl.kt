/*
 * Works out the multi-view toggle state from entitlement, device support and a stored preference.
 * Toggling flips only the preference, so the state it produces still passes through the
 * entitlement and device checks first.
 */
package com.zalnono.f1.interactors.settings

import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isEligibleForMultiView
import com.zalnono.f1.repository.PreferencesManager
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport

import javax.inject.Inject

internal class MultiViewToggleUseCaseImpl @Inject constructor(
    private val entitlementUseCase: EntitlementUseCase,
    private val preferencesManager: PreferencesManager,
    private val deviceSupport: DeviceSupport
) : MultiViewToggleUseCase {

    /**
     * Branches are tried in order, so an ineligible user gets HIDDEN even on an unsupported
     * device. An eligible user on a supported device with the preference false gets OFF.
     */
    override fun getToggleState(): MultiViewToggleUseCase.ToggleState = when {
        !entitlementUseCase.isEligibleForMultiView() ->
            MultiViewToggleUseCase.ToggleState.HIDDEN

        // An unknown device support state does not disable the toggle
        deviceSupport.isDeviceSupported()?.not() ?: false ->
            MultiViewToggleUseCase.ToggleState.DISABLED

        // When device support is unknown, the stored preference alone decides between ON and OFF.
        preferencesManager.isMultiViewPlayerEnabled ->
            MultiViewToggleUseCase.ToggleState.ON

        else ->
            MultiViewToggleUseCase.ToggleState.OFF
    }

    /**
     * The preference flips even while the state is HIDDEN or DISABLED.
     */
    override fun toggle() {
        preferencesManager.isMultiViewPlayerEnabled = !preferencesManager.isMultiViewPlayerEnabled
    }
}
