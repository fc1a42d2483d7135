/*
 * Contract for the TV onboarding screen. The view observes pairing state, errors, available
 * actions and navigation through LiveData, and reports lifecycle changes, refresh requests and QR
 * image failures back through the methods.
 */
package com.zalnono.f1.ui.subscription

import androidx.lifecycle.LiveData

import com.zalnono.f1.interactors.pinPairing.ErrorDetails
import com.zalnono.f1.interactors.pinPairing.PingPairCodeInfo
import com.zalnono.f1.utils.Event

interface TvOnboardingViewModel {

    val pinPairLayoutType: LiveData<InfoLayoutType>
    val pinPairError: LiveData<ErrorDetails?>
    val isPinPairLoading: LiveData<Boolean>
    val rendezvousCode: LiveData<String?>
    /**
     * Holds the QR code URL together with the code's isAppLaunch flag, or null until a code
     * arrives.
     */
    val pinPairQrCodeInfo: LiveData<Pair<String, Boolean>?>
    val pingPairCodeInfo: LiveData<PingPairCodeInfo?>
    val onboardingActions: LiveData<List<OnboardingAction>>
    val navigationPath: LiveData<Event<OnboardNavigationPath>>
    val pinPairLinkUrl: LiveData<String>

    fun onErrorHandled()

    fun resume()
    fun onPause()
    fun restartPingDeviceAuth(fromRefresh: Boolean = false)
    fun onQrCodeImageGenerationError(isAppLaunch: Boolean)
}
