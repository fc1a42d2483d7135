/*
 * Drives a Sourcepoint consent library for GDPR and CCPA campaigns and turns its per-vendor GDPR
 * grants into toggles for analytics, crash reporting and personalization. setup must run first: it
 * builds the library with a LocalClient and stores the activity, and until then loadMessage,
 * loadPrivacyManager and dispose do nothing. The library then calls back into LocalClient:
 * onConsentReady feeds updateConsentsInternal, and onSpFinished keeps the consent report for web
 * views. Three toggles are also written to CmpPreferences, so their last value seeds the next
 * instance. The activity, if it implements ConsentListener, is told of UI, error and consent
 * events.
 */
package com.zalnono.f1.interactors.userconsent

import android.app.Activity
import android.view.View
import android.webkit.WebView

import com.zalnono.f1.config.ConfigModel
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.utils.addUrlQueryParam
import com.zalnono.f1.utils.requestSystemToOpenUri
import com.facebook.FacebookSdk
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.creation.makeConsentLib
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.util.SpUtils
import com.sourcepoint.cmplibrary.util.extensions.preloadConsent

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

class ConsentRelatedFeatureToggleImpl @Inject constructor(
    private val languageInfoProvider: LanguageInfoProvider,
    private val cmpPreferences: CmpPreferences,
    private val featureToggleListener: FeatureToggleListener
) : ConsentRelatedFeatureToggle {

    /**
     * Held from setup until dispose; it supplies the ConsentListener, the context for clearing
     * stored data and the launcher for URLs the library could not open.
     */
    private var activity: Activity? = null
    private var spConsentLib: SpConsentLib? = null
    /**
     * Assigned only in onSpFinished and never reset here, so once the first flow finishes
     * isConsentDataAvailable stays true.
     */
    private var cmpReport: SPConsents? = null

    override fun isConsentDataAvailable() = cmpReport != null

    /**
     * The as? cast yields null for an activity that does not implement ConsentListener, so every
     * listener call below is then skipped.
     */
    private fun getConsentListener() = activity as? ConsentListener

    override fun setup(activity: Activity, cmpConfig: ConfigModel.Config.CmpApps?) {
        // A missing config falls back to zero ids and an empty property name rather than failing;
        // the values are logged before use.
        val accountId = cmpConfig?.accountId ?: 0
        val propertyId = cmpConfig?.propertyId ?: 0
        val propertyName = cmpConfig?.propertyName ?: ""
        log("accountId:$accountId, propertyId:$propertyId, propertyName:$propertyName ")
        this.spConsentLib = makeConsentLib(
            config {
                setAccountId(accountId)
                setPropertyId(propertyId)
                setPropertyName(propertyName)
                setMessLanguage(getLanguage())
                +CampaignType.CCPA
                +CampaignType.GDPR
            },
            activity,
            LocalClient()
        )

        // Callbacks reach the activity only through this field, so setup has to finish before
        // loadMessage starts a flow.
        this.activity = activity
    }

    override fun injectConsentDataTo(webView: WebView) {
        // Does nothing until onSpFinished has stored a report.
        cmpReport?.let { webView.preloadConsent(it) }
    }

    override fun clearAllData() {
        // Needs the activity from setup; before setup or after dispose nothing is cleared.
        activity?.let { SpUtils.clearAllData(it) }
    }

    override fun loadMessage() {
        spConsentLib?.loadMessage()
    }

    override fun loadPrivacyManager(cmpConfig: ConfigModel.Config.CmpApps?) {
        // Opens the GDPR privacy manager on its default tab, passing the config's id as text.
        spConsentLib?.loadPrivacyManager(cmpConfig?.privacyManagerId.toString(), PMTab.DEFAULT, CampaignType.GDPR)
    }

    override fun dispose() {
        log("CMP disposed")
        spConsentLib?.dispose()
        // Only the activity is dropped, so later LocalClient callbacks reach no listener and
        // clearAllData does nothing.
        activity = null
    }

    override fun disableAll() {
        // Turns every vendor off whatever the last consent said: the three persisted toggles are
        // saved as false, the Facebook SDK and Crashlytics collection are switched off, and the
        // personalization listener is told.
        log("CMP disable all")
        isFirebaseAnalyticsEnabled = false
        isBitmovinAnalyticsEnabled = false
        setFacebookAttributes(false)
        setFirebaseCrashlyticsAttributes(false)
        setNewRelicAnalyticsAttributes(false)
        setSalesforceAnalyticsAttributes(false)
        setF1TVPersonalizationAttributes(false)
    }

    /**
     * The Firebase and Bitmovin toggles start true in each new instance and live only in memory
     * until a GDPR grant or disableAll changes them.
     */
    private var isFirebaseAnalyticsEnabled: Boolean = true
    override fun isFirebaseAnalyticsEnabled() = isFirebaseAnalyticsEnabled

    /**
     * Persisted toggles are read from CmpPreferences when the object is built: New Relic defaults
     * to on when nothing is stored, and Salesforce and personalization default to off.
     */
    private var isNewRelicEnabled: Boolean = cmpPreferences.isVendorEnabled("NEW_RELIC_ANALYTICS", true)
    override fun isNewRelicEnabled() = isNewRelicEnabled

    private var isBitmovinAnalyticsEnabled: Boolean = true
    override fun isBitmovinAnalyticsEnabled() = isBitmovinAnalyticsEnabled

    private var isFacebookAnalyticsEnabled: Boolean = true
    override fun isFacebookAnalyticsEnabled() = isFacebookAnalyticsEnabled

    /**
     * Set by onError and cleared by onSpFinished, so it reflects only the latest flow.
     */
    private var isCmpError: Boolean = false
    override fun isCmpError() = isCmpError

    private var isSalesforceEnabled: Boolean = cmpPreferences.isVendorEnabled("SALES_FORCE_ANALYTICS", false)
    override fun isSalesforceEnabled() = isSalesforceEnabled

    private var isF1TVPersonalizationEnabled: Boolean = cmpPreferences.isVendorEnabled("F1TV_PERSONALIZATION", false)
    override fun isF1TVPersonalizationEnabled() = isF1TVPersonalizationEnabled

    // Matches the app language against the CMP message languages, falling back to English.
    private fun getLanguage(): MessageLanguage {
        val locale2IsoLanguage = languageInfoProvider.iso2LanguageCode
        log("language $locale2IsoLanguage")

        // Picks the first entry whose value equals the ISO code ignoring case. For example, "DE"
        // would match an entry whose value is "de", and a code that matches no entry yields
        // ENGLISH.
        return MessageLanguage.entries
            .firstOrNull { it.value.equals(locale2IsoLanguage, true) }
            .let {
                if (it == null) return@let MessageLanguage.ENGLISH
                else return@let it
            }
    }

    private fun updateConsentsInternal(consents: SPConsents) {
        // Without GDPR grants nothing changes and the function returns after logging; CCPA consent
        // is not read here.
        val vendorsConsent = consents.gdpr?.consent?.grants ?: return log("No GDPR consents")
        var vendorGranted: Boolean
        var vendorName: String

        // Each grant key is a vendor id, and keys that match no constant are ignored. Vendors
        // absent from the map keep their previous value, so a map holding only FACEBOOK_VENDOR_ID
        // with granted false turns Facebook off and leaves every other toggle as it was.
        vendorsConsent.forEach { (key, _) ->
            vendorGranted = vendorsConsent[key]!!.granted
            vendorName = key
            log("vendor:$vendorName - granted:$vendorGranted - purposes:${vendorsConsent[key]!!.purposeGrants}")

            when (key) {
                FACEBOOK_VENDOR_ID -> setFacebookAttributes(vendorGranted)
                FIREBASE_ANALYTICS_VENDOR_ID -> this.isFirebaseAnalyticsEnabled = vendorGranted
                BITMOVIN_VIDEO_PLAYER_ANALYTICS_VENDOR_ID -> this.isBitmovinAnalyticsEnabled = vendorGranted
                FIREBASE_CRASHLYTICS_VENDOR_ID -> setFirebaseCrashlyticsAttributes(vendorGranted)
                NEW_RELIC_ANALYTICS_VENDOR_ID -> setNewRelicAnalyticsAttributes(vendorGranted)
                SALESFORCE_ANALYTICS_ID -> setSalesforceAnalyticsAttributes(vendorGranted)
                F1TV_PERSONALIZATION_ID -> setF1TVPersonalizationAttributes(vendorGranted)
            }
        }
    }

    private fun setFacebookAttributes(vendorGranted: Boolean) {
        isFacebookAnalyticsEnabled = vendorGranted
        FacebookSdk.setAutoInitEnabled(vendorGranted)
        // fullyInitialize runs only on a grant; a revoke just disables auto init, advertiser ID
        // collection and automatic event logging.
        if (vendorGranted) FacebookSdk.fullyInitialize()
        FacebookSdk.setAdvertiserIDCollectionEnabled(vendorGranted)
        FacebookSdk.setAutoLogAppEventsEnabled(vendorGranted)
    }

    private fun setFirebaseCrashlyticsAttributes(vendorGranted: Boolean) {
        _isFirebaseCrashlyticsEnabled = vendorGranted
        // Also passes the value to the Crashlytics SDK, so collection follows consent at once.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(vendorGranted)
    }

    private fun setNewRelicAnalyticsAttributes(enabled: Boolean) {
        isNewRelicEnabled = enabled
        cmpPreferences.saveVendor("NEW_RELIC_ANALYTICS", enabled)
    }

    private fun setSalesforceAnalyticsAttributes(enabled: Boolean) {
        isSalesforceEnabled = enabled
        cmpPreferences.saveVendor("SALES_FORCE_ANALYTICS", enabled)
    }

    private fun setF1TVPersonalizationAttributes(enabled: Boolean) {
        isF1TVPersonalizationEnabled = enabled
        // The listener hears only of disabling; enabling shows up only through
        // isF1TVPersonalizationEnabled.
        if (!enabled) featureToggleListener?.onFeatureToggle(F1TV_PERSONALIZATION_ID, enabled)
        cmpPreferences.saveVendor("F1TV_PERSONALIZATION", enabled)
    }

    private var _isFirebaseCrashlyticsEnabled: Boolean = true

    /**
     * Receives the consent library's callbacks once setup has passed it in. It shows and removes
     * the consent UI, records errors and the final report, and forwards each event to the
     * activity's ConsentListener.
     */
    inner class LocalClient : SpClient {

        override fun onUIFinished(view: View) {
            log("onUIFinished()")
            getConsentListener()?.onCmpBannerUiFinished()
            // The library hands the consent view to these callbacks, and removeView and showView
            // pass it back to be taken off or put on screen.
            spConsentLib?.removeView(view)
        }

        override fun onUIReady(view: View) {
            log("onUIReady()")
            getConsentListener()?.onCmpBannerUiReady()
            spConsentLib?.showView(view)
        }

        override fun onError(error: Throwable) {
            log("onError() ${error.message}")
            isCmpError = true
            // Without a ConsentListener the elvis branch logs a warning instead; isCmpError is set
            // either way.
            getConsentListener()?.onCmpError()
                ?: log("CMP error handler doesn't implement ConsentListener. CMP errors may not be handled properly.")
        }

        override fun onConsentReady(consent: SPConsents) {
            log("onConsentReady")
            // Toggles are updated before the listener is notified, so onConsentsUpdated sees the
            // new values.
            updateConsentsInternal(consent)
            getConsentListener()?.onConsentsUpdated()
        }

        override fun onNoIntentActivitiesFound(url: String) {
            log("onNoIntentActivitiesFound")
            // Asks the system to open the URL when the library found no activity for it; nothing
            // happens after dispose.
            activity?.requestSystemToOpenUri(url)
        }

        override fun onSpFinished(sPConsents: SPConsents) {
            log("onSpFinished")
            this@ConsentRelatedFeatureToggleImpl.isCmpError = false
            // Storing the report enables isConsentDataAvailable and injectConsentDataTo.
            this@ConsentRelatedFeatureToggleImpl.cmpReport = sPConsents
            getConsentListener()?.onSpFinished()
        }

        override fun onMessageReady(message: JSONObject) {
            log(logMessage = "onMessageReady")
        }

        /**
         * Returns the user's action unchanged, so the library applies it as chosen.
         */
        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction = consentAction

        override fun onNativeMessageReady(
            message: MessageStructure,
            messageController: NativeMessageController
        ) {
        }
    }

    private fun log(logMessage: String) {
        // LOG_ENABLED is a compile-time true, so every message goes to Timber under the CMP tag at
        // verbose level.
        if (LOG_ENABLED) Timber.tag("CMP").v(logMessage)
    }

    companion object {
        /**
         * These are the keys that updateConsentsInternal matches in the GDPR grants map.
         */
        const val FACEBOOK_VENDOR_ID = "5e716fc09a0b5040d575080f"
        const val FIREBASE_ANALYTICS_VENDOR_ID = "61f93522293cdfa8d66e9794"
        const val NEW_RELIC_ANALYTICS_VENDOR_ID = "5e7f6267b8e05c54a85c52df"
        const val BITMOVIN_VIDEO_PLAYER_ANALYTICS_VENDOR_ID = "5f5a19f3a03cb64ce5c13262"
        const val FIREBASE_CRASHLYTICS_VENDOR_ID = "6111637976a37806ccd21238"
        const val SALESFORCE_ANALYTICS_ID = "63935b9bbb1455066a5ebd4d"
        const val F1TV_PERSONALIZATION_ID = "64c396b60414bc04ea2bddea"

        const val LOG_ENABLED = true

        private const val QUERY_PARAM_SP_PASS_CONSENT = "_sp_pass_consent"
        /**
         * Appends _sp_pass_consent=true to a URL string through addUrlQueryParam.
         */
        fun String.addPassConsentQueryParam(): String = addUrlQueryParam(QUERY_PARAM_SP_PASS_CONSENT, "true")
    }
}
