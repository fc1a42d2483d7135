/*
 * Each destination is a single object, so a when over the sealed type can cover them all without
 * an else and compare them by identity.
 */
package com.zalnono.f1.ui.subscription

/**
 * Where the onboarding page goes next.
 */
sealed class OnboardNavigationPath {
    object Subscribe : OnboardNavigationPath()
    object SignInWithRemote : OnboardNavigationPath()
    object Home : OnboardNavigationPath()
    object NoInternet : OnboardNavigationPath()
    object PinPairLoading : OnboardNavigationPath()
    object PingPinPairError : OnboardNavigationPath()
    object PingDeviceAuthError : OnboardNavigationPath()
}
