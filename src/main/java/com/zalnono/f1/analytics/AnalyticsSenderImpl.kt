/*
 * Sends an analytics event to each provider it lists (Firebase, New Relic, Facebook), skipping any
 * whose consent toggle is off and recording it as disabled. A Firebase send also rebuilds the
 * shared parameters from session, language and device sources, then pushes them and the user id to
 * Firebase as user properties. Each call ends with one debug log entry summarising the event, the
 * shared parameters and the disabled providers.
 */
package com.zalnono.f1.analytics

import android.os.Bundle
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.extension.isAmazonTvDevice
import com.zalnono.f1.extension.isAndroidTv
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle
import com.zalnono.f1.repository.SessionRepository
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.newrelic.agent.android.NewRelic
import timber.log.Timber

class AnalyticsSenderImpl constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val sessionRepository: SessionRepository,
    private val deviceInfo: DeviceInfo,
    private val fbLogger: AppEventsLogger,
    private val appVersion: String,
    private val config: Configuration,
    private val toggle: ConsentRelatedFeatureToggle,
    private val languageInfoProvider: LanguageInfoProvider,
    private val newRelicSessionAttrs: NewRelicSessionAttributesInteractor,
) : AnalyticsSender {

    /**
     * Providers are handled in a fixed order: Firebase, New Relic, Facebook. A provider not listed
     * on the event is neither sent nor counted as disabled.
     */
    override fun sendEvent(event: AnalyticsEvent) {
        val disabledProviders = mutableListOf<AnalyticsProvider>()
        // Stays null unless the enabled Firebase branch ran, which is how the log below decides
        // whether to print Firebase common params.
        var firebaseSharedParams: AnalyticsDefaultParameters? = null

        if (event.providers.contains(AnalyticsProvider.ANALYTICS_FIREBASE)) {
            if (toggle.isFirebaseAnalyticsEnabled()) {
                firebaseAnalytics.logEvent(event.eventName, event.bundleOf())
                // User properties are recomputed from current session state on every
                // Firebase-enabled event, after logEvent has been called.
                firebaseSharedParams = getFirebaseDefaultProperties().also {
                    updateFirebaseUserProperties(it)
                }
            } else disabledProviders += AnalyticsProvider.ANALYTICS_FIREBASE
        }
        if (event.providers.contains(AnalyticsProvider.NEW_RELIC)) {
            if (toggle.isNewRelicEnabled()) {
                // New Relic gets the raw params map, not the stringified Bundle that the other two
                // providers receive.
                NewRelic.recordCustomEvent(event.eventName, event.params)
            } else disabledProviders += AnalyticsProvider.NEW_RELIC
        }
        if (event.providers.contains(AnalyticsProvider.FACEBOOK)) {
            if (toggle.isFacebookAnalyticsEnabled()) {
                // When valueToSum is set, the value overload is used. When it is null, the event
                // is logged without a value.
                event.valueToSum
                    ?.let {
                        fbLogger.logEvent(event.eventName, it, event.bundleOf())
                    } ?: fbLogger.logEvent(event.eventName, event.bundleOf())
            } else disabledProviders += AnalyticsProvider.FACEBOOK
        }

        StringBuilder().apply {
            append("Event with name: ${event.eventName}.")
            append("\nParams: ${event.params}. ValueToSum: ${event.valueToSum}.")
            // This line appears whenever the event lists New Relic, even if New Relic was disabled
            // for this send.
            if (event.providers.contains(AnalyticsProvider.NEW_RELIC)) {
                append("\nNewRelic common params: ${newRelicSessionAttrs.toString()}")
            }
            if (firebaseSharedParams != null) {
                append("\nFirebase common params: ${firebaseSharedParams?.params}")
            }
            append("\nProviders: ${event.providers}.")
            append("\nDisabled : $disabledProviders")
            toString().also {
                Timber.tag(LOG_TAG).d(it)
            }
        }
    }

    /**
     * Every value is sent in its toString() form, so a null value becomes the text "null" and the
     * number 3 becomes "3".
     */
    private fun AnalyticsEvent.bundleOf(): Bundle {
        return Bundle().apply {
            params.forEach {
                putString(it.key, it.value.toString())
            }
        }
    }

    private fun updateFirebaseUserProperties(properties: AnalyticsDefaultParameters) {
        // Each value is cut to its first 36 characters, so a 40-character subscription list keeps
        // only 36.
        properties.params.forEach { (key, value) ->
            firebaseAnalytics.setUserProperty(key, value.take(36))
        }
        sessionRepository.userId
            .also {
                // A null or empty user id is reported as "Anonymous", the same text toUserType
                // uses for unregistered users.
                if (it.isNullOrEmpty()) firebaseAnalytics.setUserId("Anonymous")
                else firebaseAnalytics.setUserId(it)
            }
    }

    /**
     * Reads every value fresh on each call. Device language is uppercased while app language is
     * passed as given. A null mainSubscription becomes an empty string, which
     * AnalyticsDefaultParameters then reports as "Not Applicable" and "Not Subscribed".
     */
    private fun getFirebaseDefaultProperties(): AnalyticsDefaultParameters {
        return AnalyticsDefaultParameters(
            language = languageInfoProvider.iso3LanguageCode,
            deviceLanguage = languageInfoProvider.currentDeviceIso3LanguageCode.uppercase(),
            isRegistered = sessionRepository.isRegistered,
            userCountry = sessionRepository.userDetectedCountryIsoCode,
            subscriberCountry = sessionRepository.subscriberCountry,
            subscriptionMain = sessionRepository.mainSubscription.orEmpty(),
            allSubscriptions = sessionRepository.allSubscriptions,
            deviceModel = deviceInfo.deviceModel,
            appVersion = appVersion,
            platform = when {
                // Amazon TV is tested before Android TV, so a device that passes both checks gets
                // the Amazon platform name. Anything else falls through to the Android name.
                deviceInfo.isAmazonTvDevice() -> config.amazonTvPlatformName
                deviceInfo.isAndroidTv() -> config.androidTvPlatformName
                else -> config.androidPlatformName
            }
        )
    }

}
