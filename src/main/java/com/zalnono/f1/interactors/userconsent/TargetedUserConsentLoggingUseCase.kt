/*
 * Declares a suspending check for given consent and a call that records acceptance.
 */
package com.zalnono.f1.interactors.userconsent

interface TargetedUserConsentLoggingUseCase {
    suspend fun isConsentGiven(): Boolean
    fun registerAcceptance()
}
