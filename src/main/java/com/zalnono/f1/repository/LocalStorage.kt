/*
 * Stores session, token, profile, subscription, device-pairing and next-best-action values in one
 * private SharedPreferences file behind SessionRepository. Every write goes through a typed helper
 * that runs its own edit block, and reads fall back to null, an empty string, 0 or false when a
 * key is absent. A few getters derive their result: the Ascendon token falls back to a
 * subscription token taken from the Ping access token, and subscription getters prefer the
 * entitlement-sourced list over the Ascendon one. Saving a Ping access token also records its
 * lifetime and an elapsed-realtime expiry. clearSession first clears entitlement data and the
 * subtitle styling preference, then removes the remaining session keys in one batch.
 */
package com.zalnono.f1.repository

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.content.edit
import com.zalnono.f1.interactors.entitlement.NextBestAction
import com.zalnono.f1.model.extractSubscriptionToken
import com.zalnono.f1.model.parseJwt
import com.zalnono.f1.utils.StorageUtils
import timber.log.Timber

/**
 * The Context is used only to open the preferences file; StorageUtils picks the main subscription
 * and the subtitle manager is reset when the session is cleared.
 */
class LocalStorage(
    context: Context,
    private val storageUtils: StorageUtils,
    private val subtitlePreferenceManager: SubtitleStylingPreferenceManager
) : SessionRepository {

    /**
     * Opened lazily on first access rather than at construction, and the same instance serves
     * every later read and write.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)!!
    }

    /**
     * A null id goes through putString, which SharedPreferences treats as removing the key, so
     * hasSession turns false afterwards.
     */
    override fun saveSessionId(sessionId: String?) {
        saveString(SESSION_ID, sessionId)
    }

    override fun saveAuthenticationKey(authenticationKey: String) {
        saveString(AUTHENTICATION_KEY, authenticationKey)
    }

    override fun saveUserId(userId: String) {
        saveString(USER_ID, userId)
    }

    override fun saveUserDetectedCountryIsoCode(userCountry: String?) {
        saveString(USER_COUNTRY_DETECTED_ISO_CODE, userCountry)
    }

    override fun saveUserRegisteredCountryIsoCode(country: String?) {
        saveString(USER_COUNTRY_REGISTERED_ISO_CODE, country)
    }

    override fun saveSubscriberCountry(subscriberCountry: String) {
        saveString(SUBSCRIBER_COUNTRY, subscriberCountry)
    }

    override fun saveSubscriptionsFromEntitlement(subscriptions: String) {
        saveString(SUBSCRIPTIONS_FROM_ENTITLEMENT, subscriptions)
    }

    override fun saveSubscriptionEntitlement(subscriptionEntitlement: String) {
        saveString(SUBSCRIPTION_ENTITLEMENT, subscriptionEntitlement)
    }

    override fun saveEntitlementFromLocation(subscription: String) {
        saveString(ENTITLEMENT_FROM_LOCATION, subscription)
    }

    override fun saveSubscriptionTypesFromAscendon(subscriptionType: String) {
        saveString(SUBSCRIPTIONS_FROM_ASCENDON, subscriptionType)
    }

    override val subscriptionEntitlement: String get() =
        getStringWithEmptyDefault(SUBSCRIPTION_ENTITLEMENT)

    /**
     * Goes through ascendonToken, so this is true when no Ascendon token is stored but a Ping
     * access token yields a non-empty subscription token.
     */
    override val isRegistered: Boolean get() {
        return !TextUtils.isEmpty(ascendonToken)
    }

    override val userId: String get() {
        return getString(USER_ID).orEmpty()
    }

    override val userDetectedCountryIsoCode: String get() {
        return getStringWithEmptyDefault(USER_COUNTRY_DETECTED_ISO_CODE)
    }

    override val userRegisteredCountryIsoCode: String get() {
        return getStringWithEmptyDefault(USER_COUNTRY_REGISTERED_ISO_CODE)
    }

    override val subscriberCountry: String get() {
        return getStringWithEmptyDefault(SUBSCRIBER_COUNTRY)
    }

    /**
     * Uses the entitlement list when it is non-empty and the Ascendon list otherwise; with
     * entitlement "" and Ascendon "X", StorageUtils receives "X" and decides the result, which may
     * be null.
     */
    override val mainSubscription: String? get() {
        val subscriptionsFromEntitlement =
            getStringWithEmptyDefault(SUBSCRIPTIONS_FROM_ENTITLEMENT)
        val allSubscriptions = if (TextUtils.isEmpty(subscriptionsFromEntitlement))
            getStringWithEmptyDefault(SUBSCRIPTIONS_FROM_ASCENDON)
        else subscriptionsFromEntitlement

        return storageUtils.getMainSubscription(allSubscriptions)

    }

    /**
     * Same precedence as mainSubscription but returns the raw stored string, and "" when neither
     * list is saved.
     */
    override val allSubscriptions: String get() {
        return getStringWithEmptyDefault(SUBSCRIPTIONS_FROM_ENTITLEMENT).ifEmpty {
            getStringWithEmptyDefault(
                SUBSCRIPTIONS_FROM_ASCENDON
            )
        }
    }

    /**
     * Looks only at the Ascendon-sourced list, so a non-empty entitlement list does not make this
     * true.
     */
    override fun hasSubscriptionInAscendonToken(): Boolean {
        return !TextUtils.isEmpty(getStringWithEmptyDefault(SUBSCRIPTIONS_FROM_ASCENDON))
    }

    override fun saveLastVerifyReminderTime(time: Long) {
        saveLong(VERIFY_REMINDER_TIME, time)
    }

    /**
     * Returns 0 when no reminder time has been saved.
     */
    override val lastVerifyReminderTime: Long get() {
        return getLong(VERIFY_REMINDER_TIME)
    }

    override fun saveUserEmailExpired(isUserForcedExpired: Boolean) {
        saveBoolean(USER_FORCED_EXPIRED, isUserForcedExpired)
    }

    override val isUserEmailExpired: Boolean get() {
        return getBoolean(USER_FORCED_EXPIRED)
    }

    override fun saveAscendonToken(token: String) {
        saveString(ASCENDON_TOKEN, token)
    }

    override fun savePingIdToken(idToken: String) {
        saveString(PING_ID_TOKEN, idToken)
    }

    override val pingIdToken: String get() = getString(PING_ID_TOKEN).orEmpty()

    /**
     * Writes the token first and then its expiry data in separate edits, so the expiry fields
     * always describe the most recently saved token.
     */
    override fun savePingAccessToken(accessToken: String) {
        saveString(PING_ACCESS_TOKEN, accessToken)
        savePingAccessTokenExpiry(
            accessToken = accessToken
        )
    }

    override val pingAccessToken: String? get() = getString(PING_ACCESS_TOKEN)

    /**
     * Measured on SystemClock.elapsedRealtime, which restarts at boot; 0 means the last saved
     * token was missing or could not be used.
     */
    override val pingAccessTokenExpirySystemClockMillis: Long get() =
        getLong(PING_ACCESS_TOKEN_EXPIRY)

    override val pingAccessTokenLifetimeMillis: Long get() =
        getLong(PING_ACCESS_TOKEN_LIFETIME)

    /**
     * Derives lifetime as expiry minus issue time and stores it together with an expiry counted
     * from now. Issued 1,000,000 and expiry 4,600,000 give a lifetime of 3,600,000; at
     * elapsedRealtime 50,000 the stored expiry is 3,650,000, so the full lifetime is assumed to
     * remain at save time.
     */
    private fun savePingAccessTokenExpiry(
        accessToken: String?
    ) {
        val token = accessToken?.takeIf { it.isNotEmpty() }
        val parsedToken = token?.let { it.parseJwt() }

        // Stays 0 when the token is empty or could not be parsed, which then sends it down the
        // zeroing branch.
        val tokenLifetime = parsedToken?.let { it.expiryMillis - it.issuedMillis } ?: 0L

        if (parsedToken == null
            || parsedToken.expiredOrFaulty
            || parsedToken.expiryMillis <= 0
            || parsedToken.issuedMillis <= 0
            || tokenLifetime <= 0
        ) {
            // Zeroing both fields keeps the values of an earlier token from outliving it.
            saveLong(PING_ACCESS_TOKEN_EXPIRY, 0)
            saveLong(PING_ACCESS_TOKEN_LIFETIME, 0)
            return
        }

        // The expiry moment is stored relative to elapsed realtime since boot rather than wall-clock time.
        val expiryTimestampSystemClockMillis = SystemClock.elapsedRealtime() + tokenLifetime
        saveLong(PING_ACCESS_TOKEN_EXPIRY, expiryTimestampSystemClockMillis)
        saveLong(PING_ACCESS_TOKEN_LIFETIME, tokenLifetime)
    }

    override fun savePingRefreshToken(refreshToken: String) {
        saveString(PING_REFRESH_TOKEN, refreshToken)
    }

    override val pingRefreshToken: String get() = getString(PING_REFRESH_TOKEN).orEmpty()

    override fun saveUserEmail(email: String) {
        saveString(USER_EMAIL, email)
    }

    override val userEmail: String get() {
        return getString(USER_EMAIL) ?: ""
    }

    override fun saveEmailExpiryDate(date: String) {
        saveString(EMAIL_EXPIRY_DATE, date)
    }

    override val emailExpiryDate: String get() {
        return getString(EMAIL_EXPIRY_DATE) ?: ""
    }

    /**
     * Detected and registered country codes, the contact key and every rendezvous key are left in
     * place, while entitlement data and the subtitle preference are cleared by their own calls
     * before this batch.
     */
    override fun clearSession() {
        clearEntitlementInfo()
        clearSubtitlePreference()
        // All removals are applied as one edit, so readers see the keys vanish together.
        preferences.edit {
            remove(SESSION_ID)
                .remove(AUTHENTICATION_KEY)
                .remove(ASCENDON_TOKEN)
                .remove(PING_ID_TOKEN)
                .remove(PING_ACCESS_TOKEN)
                .remove(PING_ACCESS_TOKEN_EXPIRY)
                .remove(PING_ACCESS_TOKEN_LIFETIME)
                .remove(PING_REFRESH_TOKEN)
                .remove(ASCENDON_TOKEN_EXPIRY)
                .remove(USER_ID)
                .remove(SUBSCRIBER_COUNTRY)
                .remove(SUBSCRIPTIONS_FROM_ASCENDON)
                .remove(USER_EMAIL)
                .remove(USER_FIRST_NAME)
                .remove(USER_LAST_NAME)
                .remove(EMAIL_EXPIRY_DATE)
                .remove(VERIFY_REMINDER_TIME)
                .remove(USER_FORCED_EXPIRED)
                .remove(PERSISTENT_ID)
                .remove(ENTITLEMENT_ENTS_JSON)
                .remove(USER_NEXT_BEST_ACTION)
        }
    }

    /**
     * Afterwards allSubscriptions and mainSubscription fall back to the Ascendon list, since the
     * entitlement list is removed here.
     */
    override fun clearEntitlementInfo() {
        preferences.edit {
            remove(ENTITLEMENT_TOKEN)
                .remove(ENTITLEMENT_TOKEN_EXPIRY)
                .remove(SUBSCRIPTIONS_FROM_ENTITLEMENT)
                .remove(SUBSCRIPTION_ENTITLEMENT)
                .remove(ENTITLEMENT_FROM_LOCATION)
        }
    }

    /**
     * Checks only that the key exists, so a stored empty string still counts as a session.
     */
    override fun hasSession(): Boolean {
        return preferences.contains(SESSION_ID)
    }

    override val sessionId: String? get() {
        return getString(SESSION_ID)
    }

    override val authenticationKey: String get() {
        return getString(AUTHENTICATION_KEY).orEmpty()
    }

    /**
     * Takes the stored Ascendon token when non-empty, otherwise the subscription token pulled from
     * a non-empty Ping access token, otherwise an empty string.
     */
    override val ascendonToken: String get() =
        getString(ASCENDON_TOKEN)?.takeIf { it.isNotEmpty() }
            ?: pingAccessToken?.takeIf { it.isNotEmpty() }?.extractSubscriptionToken().orEmpty()


    override fun saveEntitlementToken(token: String) {
        saveString(ENTITLEMENT_TOKEN, token)
    }

    override val entitlementToken: String? get() {
        return getString(ENTITLEMENT_TOKEN)
    }

    override fun saveAscendonTokenExpirySystemClockMillis(expiryMillis: Long) {
        saveLong(ASCENDON_TOKEN_EXPIRY, expiryMillis)
    }

    override val ascendonTokenExpirySystemClockMillis: Long get() {
        return getLong(ASCENDON_TOKEN_EXPIRY)
    }

    override fun saveEntitlementTokenExpirySystemClockMillis(expiryMillis: Long) {
        saveLong(ENTITLEMENT_TOKEN_EXPIRY, expiryMillis)
    }

    override val entitlementTokenExpirySystemClockMillis: Long get() {
        return getLong(ENTITLEMENT_TOKEN_EXPIRY)
    }

    override fun saveUserFirstName(name: String?) {
        saveString(USER_FIRST_NAME, name)
    }

    override val userFirstName: String get() {
        return getStringWithEmptyDefault(USER_FIRST_NAME)
    }

    override fun saveUserLastName(name: String?) {
        saveString(USER_LAST_NAME, name)
    }

    override val userLastName: String get() {
        return getStringWithEmptyDefault(USER_LAST_NAME)
    }

    /**
     * Setting null stores "" rather than removing the key, so the getter then returns "" instead
     * of null.
     */
    override var rendezvousCode: String?
        get() = getString(KEY_RENDEZVOUS_CODE)

        set(code) = saveString(KEY_RENDEZVOUS_CODE, code ?: "")

    /**
     * Returns 0 when no expiry time has been saved.
     */
    override var rendezvousCodeExpiryTime: Long
        get() = getLong(KEY_RENDEZVOUS_CODE_EXPIRY_TIME)
        set(timeMillis) =
        saveLong(KEY_RENDEZVOUS_CODE_EXPIRY_TIME, timeMillis)

    /**
     * Also drops the authentication key, unlike clearPinPairInfoKeepingAuthKey; neither touches
     * the refresh counter or its expiry.
     */
    override fun clearPinPairInfo() {
        preferences.edit {
            remove(KEY_RENDEZVOUS_CODE)
                .remove(KEY_RENDEZVOUS_CODE_EXPIRY_TIME)
                .remove(AUTHENTICATION_KEY)
        }
    }

    override fun clearPinPairInfoKeepingAuthKey() {
        preferences.edit {
            remove(KEY_RENDEZVOUS_CODE)
                .remove(KEY_RENDEZVOUS_CODE_EXPIRY_TIME)
        }
    }

    /**
     * Starts at 0 when unset and is reset only through clearRendezvousCodeRefreshInfo or by the
     * setter.
     */
    override var rendezvousCodeRefreshLimitCounter: Int
        get() =
        getInt(KEY_RENDEZVOUS_CODE_REFRESH_COUNTER)
        set(value) =
        saveInt(KEY_RENDEZVOUS_CODE_REFRESH_COUNTER, value)

    override var rendezvousCodeRefreshLimitExpiryTime: Long
        get() =
        getLong(KEY_RENDEZVOUS_CODE_REFRESH_EXPIRY_TIME)
        set(value) =
        saveLong(KEY_RENDEZVOUS_CODE_REFRESH_EXPIRY_TIME, value)

    override fun clearRendezvousCodeRefreshInfo() {
        preferences.edit {
            remove(KEY_RENDEZVOUS_CODE_REFRESH_COUNTER)
                .remove(KEY_RENDEZVOUS_CODE_REFRESH_EXPIRY_TIME)
        }
    }

    /**
     * Stored by enum constant name, so renaming a constant leaves older saved values unreadable
     * and nextBestAction then returns NONE.
     */
    override fun saveNextBestAction(nextBestAction: NextBestAction) {
        preferences.edit { putString(USER_NEXT_BEST_ACTION, nextBestAction.name) }
    }

    /**
     * Returns NONE when nothing is stored, and logs and returns NONE when the stored name matches
     * no constant.
     */
    override val nextBestAction: NextBestAction get() {
        val default = NextBestAction.NONE
        val value = preferences.getString(USER_NEXT_BEST_ACTION, null)
        return if (value != null) {
            try {
                NextBestAction.valueOf(value)
            } catch (ex: IllegalArgumentException) {
                Timber.e(
                    ex,
                    "Invalid enum value retrieved from shared prefs for key: $USER_NEXT_BEST_ACTION, value: $value. Using default: $default"
                )
                default
            }
        } else {
            default
        }
    }

    /**
     * The preference is held by the subtitle manager, not in this file; passing null there resets
     * it.
     */
    override fun clearSubtitlePreference() {
        subtitlePreferenceManager.setSubtitleStylingPreferences(null)
    }

    override fun savePersistentId(persistentId: String?) {
        saveString(PERSISTENT_ID, persistentId)
    }

    override val persistentId: String get() {
        return getStringWithEmptyDefault(PERSISTENT_ID)
    }

    override fun saveContactKey(contactKey: String) {
        saveString(DEFAULT_CONTACT_KEY, contactKey)
    }

    override val contactKey: String get() {
        return getStringWithEmptyDefault(DEFAULT_CONTACT_KEY)
    }

    override val entitlementFromLocation: String get() {
        return getString(ENTITLEMENT_FROM_LOCATION).orEmpty()
    }

    /**
     * A null value removes the key, because SharedPreferences treats putString with null as a
     * removal.
     */
    private fun saveString(key: String, value: String?) {
        preferences.edit{putString(key, value)}
    }

    private fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    /**
     * Non-null because the "" default is returned for an absent key, which lets callers skip null
     * handling.
     */
    private fun getStringWithEmptyDefault(key: String): String {
        return preferences.getString(key, "")!!
    }

    private fun saveLong(key: String, value: Long) {
        preferences.edit { putLong(key, value) }
    }

    /**
     * A 0 default means callers cannot tell an unsaved value from a saved 0.
     */
    private fun getLong(key: String): Long {
        return preferences.getLong(key, 0)
    }

    private fun saveInt(key: String, value: Int) {
        preferences.edit { putInt(key, value) }
    }

    private fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    private fun saveBoolean(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }

    private fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    /**
     * These strings are the names already persisted on devices, so changing one orphans the stored
     * value; some key values differ from their constant names, such as ASCENDON_TOKEN stored as
     * "TOKEN".
     */
    companion object {
        private const val STORAGE_NAME: String = "com.formula1.android.LocalStorage"
        private const val SESSION_ID: String = "SESSION_ID"
        private const val AUTHENTICATION_KEY: String = "AUTHENTICATION_KEY"
        private const val USER_ID: String = "USER_ID"
        private const val USER_COUNTRY_DETECTED_ISO_CODE: String = "USER_COUNTRY"
        private const val ASCENDON_TOKEN: String = "TOKEN"
        private const val ASCENDON_TOKEN_EXPIRY: String = "ASCENDON_TOKEN_EXPIRY"
        private const val PING_ID_TOKEN: String = "PING_ID_TOKEN"
        private const val PING_ACCESS_TOKEN: String = "PING_ACCESS_TOKEN"
        private const val PING_ACCESS_TOKEN_EXPIRY: String = "PING_ACCESS_TOKEN_EXPIRY"
        private const val PING_ACCESS_TOKEN_LIFETIME: String = "PING_ACCESS_TOKEN_LIFETIME"
        private const val PING_REFRESH_TOKEN: String = "PING_REFRESH_TOKEN"
        private const val SUBSCRIBER_COUNTRY: String = "SUBSCRIBER_COUNTRY"
        private const val SUBSCRIPTIONS_FROM_ASCENDON = "ADDITIONAL_SUBSCRIPTION_TYPES_ASCENDON"
        private const val SUBSCRIPTIONS_FROM_ENTITLEMENT =
            "ADDITIONAL_SUBSCRIPTION_TYPES_ENTITLEMENT"
        const val ENTITLEMENT_FROM_LOCATION = "ENTITLEMENT_FROM_LOCATION"
        private const val USER_COUNTRY_REGISTERED_ISO_CODE: String = "USER_COUNTRY_REGISTERED_ISO_CODE"
        private const val USER_EMAIL: String = "USER_EMAIL"
        private const val USER_FIRST_NAME = "USER_FIRST_NAME"
        private const val USER_LAST_NAME = "USER_LAST_NAME"
        private const val EMAIL_EXPIRY_DATE: String = "EMAIL_EXPIRY_DATE"
        private const val VERIFY_REMINDER_TIME: String = "VERIFY_REMINDER_TIME"
        const val USER_FORCED_EXPIRED: String = "USER_FORCED_EXPIRED"
        const val PERSISTENT_ID: String = "PERSISTENT_ID"
        const val ENTITLEMENT_ENTS_JSON: String = "ENTITLEMENT_ENTS_JSON"
        private const val ENTITLEMENT_TOKEN: String = "ENTITLEMENT_TOKEN"
        private const val ENTITLEMENT_TOKEN_EXPIRY: String = "ENTITLEMENT_TOKEN_EXPIRY"
        const val KEY_RENDEZVOUS_CODE: String = "key.rendezvous.code"
        const val KEY_RENDEZVOUS_CODE_EXPIRY_TIME: String =
            "key.rendezvous.code.expiry.time"
        const val KEY_RENDEZVOUS_CODE_REFRESH_COUNTER: String =
            "key.rendezvous.code.refresh.counter"
        const val KEY_RENDEZVOUS_CODE_REFRESH_EXPIRY_TIME: String =
            "key.rendezvous.code.refresh.expiry.time"
        const val USER_NEXT_BEST_ACTION = "NEXT_BEST_ACTION"
        private const val SUBSCRIPTION_ENTITLEMENT = "SUBSCRIPTION_ENTITLEMENT"
        const val DEFAULT_CONTACT_KEY = "DEFAULT_CONTACT_KEY"
    }
}
