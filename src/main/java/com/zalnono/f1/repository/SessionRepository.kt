package com.zalnono.f1.repository

import com.zalnono.f1.interactors.entitlement.NextBestAction

@Suppress("TooManyFunctions")
interface SessionRepository : PinPairStorage {

    val ascendonToken: String

    val pingAccessToken: String?

    val pingRefreshToken: String

    val pingIdToken: String

    val userId: String

    val authenticationKey: String

    val persistentId: String

    val contactKey: String

    /** Expiry date of the user's email address */
    val emailExpiryDate: String

    /**
     * Set through saveUserEmailExpired, which is kept apart from the stored emailExpiryDate.
     */
    val isUserEmailExpired: Boolean

    /**
     * Null when no session has been saved; saveSessionId also accepts null.
     */
    val sessionId: String?

    /** Returns entitlement token if available otherwise null*/
    val entitlementToken: String?

    val userEmail: String

    val userFirstName: String

    val userLastName: String

    /** Return alphabet-2 ISO country code the user is registered at */
    val userRegisteredCountryIsoCode: String

    /** Return alphabet-2 ISO country code of the user's detected country */
    val userDetectedCountryIsoCode: String

    /** Unified list of the user's subscriptions. */
    val subscriptionEntitlement: String

    /** Main subscription currently active. */
    val mainSubscription: String?

    val allSubscriptions: String

    val entitlementFromLocation: String

    /** Subscriber country */
    val subscriberCountry: String

    /**
     * Read from the value written by saveNextBestAction.
     */
    val nextBestAction: NextBestAction

    /** Expiry time for ascendon token, in milliseconds */
    val ascendonTokenExpirySystemClockMillis: Long

    /** Expiry time for ping access token, in milliseconds */
    val pingAccessTokenExpirySystemClockMillis: Long

    /** Lifetime limit for ping access token, in milliseconds */
    val pingAccessTokenLifetimeMillis: Long

    /**
     * Expiry of the entitlement token as a system-clock time, in milliseconds.
     */
    val entitlementTokenExpirySystemClockMillis: Long

    /** Last time "verify email" reminder dialog has been shown. */
    val lastVerifyReminderTime: Long

    fun saveAscendonToken(token: String)

    fun saveAscendonTokenExpirySystemClockMillis(expiryMillis: Long)

    fun savePingAccessToken(accessToken: String)

    fun savePingRefreshToken(refreshToken: String)

    fun savePingIdToken(idToken: String)

    fun saveUserId(userId: String)

    fun saveAuthenticationKey(authenticationKey: String)

    /**
     * Accepts null, while the persistentId getter is non-null.
     */
    fun savePersistentId(persistentId: String?)

    fun saveContactKey(contactKey: String)

    fun saveEmailExpiryDate(date: String)

    fun saveUserEmailExpired(isUserForcedExpired: Boolean)

    fun saveSessionId(sessionId: String?)

    fun saveEntitlementToken(token: String)

    fun saveEntitlementTokenExpirySystemClockMillis(expiryMillis: Long)

    fun saveUserEmail(email: String)

    /**
     * The name savers accept null while their getters return non-null values.
     */
    fun saveUserFirstName(name: String?)

    fun saveUserLastName(name: String?)

    fun saveUserRegisteredCountryIsoCode(country: String?)

    fun saveUserDetectedCountryIsoCode(userCountry: String?)

    fun saveSubscriptionEntitlement(subscriptionEntitlement: String)

    fun saveSubscriptionsFromEntitlement(subscriptions: String)

    fun saveSubscriptionTypesFromAscendon(subscriptionType: String)

    fun saveEntitlementFromLocation(subscription: String)

    /** Save subscriber country for the user in alphabet 2 ISO code */
    fun saveSubscriberCountry(subscriberCountry: String)

    /** Save NextBestAction */
    fun saveNextBestAction(nextBestAction: NextBestAction)

    /** Clears session data such as access / refresh / id token, user info, session, etc... */
    fun clearSession()

    /**
     * Clears only the entitlement data; clearSession covers the wider session.
     */
    fun clearEntitlementInfo()

    fun saveLastVerifyReminderTime(time: Long)

    fun clearSubtitlePreference()

    /** Check if there is a valid session. */
    fun hasSession(): Boolean

    /** Returns whether user is registered or still anonymous */
    val isRegistered: Boolean

    /** Checks if a user has subscription type in Ascendon token */
    fun hasSubscriptionInAscendonToken(): Boolean
}
