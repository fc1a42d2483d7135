/*
 * Declares the authentication operations: email and Ping login, silent login, logout, registration
 * and email verification, subscription orders and changes, and token refresh scheduling, plus
 * read-only session facts. Calls such as performLogout return nothing. Callers like the
 * refresh-error watcher learn their outcome from the stateChanges events, while billing,
 * registration and resend calls return Rx streams directly.
 */
package com.zalnono.f1.interactors.authentication

import com.zalnono.f1.interactors.billing.PurchaseInfo
import com.zalnono.f1.net.model.billing.BillingResponse
import com.zalnono.f1.net.model.billing.SubscriptionPurchase
import com.zalnono.f1.net.model.register.RegisterResponse
import com.zalnono.f1.net.model.resend.ResendResponse
import com.zalnono.f1.ui.registration.RegistrationInfo

import io.reactivex.Flowable
import io.reactivex.Single

interface AuthenticationUseCase {

    /**
     * There are two event streams; the refresh-error watcher subscribes to stateChanges and
     * switches on the State of each event.
     */
    fun stateChanges(): Flowable<AuthenticationStateEvent>
    fun liveStateChanges(): Flowable<AuthenticationStateEvent>

    fun performSilentLogin()
    fun performLogin(email: String, pass: String)
    fun performPingLogout()
    fun performLogout()
    fun onPingLoginSuccess(accessToken: String, idToken: String): PingLoginResult
    val ascendonTokenExpiryMillis: Long
    val isLoggedIn: Boolean
    fun resetToLoginDefaultState()

    fun submitOrder(purchaseInfo: PurchaseInfo, apiCallCause: String, apiCallTime: Long, apiCallCounter: Int): Flowable<BillingResponse>
    fun registerUser(registrationInfo: RegistrationInfo): Single<RegisterResponse>
    fun verifyEmail()
    fun resendEmail(email: String): Single<ResendResponse>
    val isPingVerifyEmailDateExpired: Boolean
    val isEmailVerificationRequired: Boolean
    val isPingSession: Boolean
    val isPingEnabled: Boolean
    fun consumePingFreshLogin(): Boolean

    fun submitModifyOrder(purchaseInfo: PurchaseInfo): Flowable<BillingResponse>

    fun getSubscriptionPurchaseDetails(subscriptionId: String, token: String): Flowable<SubscriptionPurchase>

    fun setupTokenUpdateTimer()
    fun unsubscribeTokenUpdateTimer()
    fun ensurePingTokenRefreshScheduled()
    val isPersistentIdCallRequired: Boolean
    val isRequiredToUpdateAscendonToken: Boolean
    val userEmail: String
    val loggedUserFirstName: String
    val loggedUserFullName: String
    val subscriberId:String
    val country: String
    val hasSubscriptionInfo: Boolean

    val lastState: State
}
