/*
 * Carries a rendezvous code plus whether it came at app launch.
 */
package com.zalnono.f1.interactors.pinPairing

data class CodeInfo(val rendezvousCode: String, val isAppLaunch: Boolean = false)
