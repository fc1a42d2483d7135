/*
 * Wraps the Sourcepoint consent library and turns its GDPR vendor grants into cached on/off flags.
 * setup builds the library and registers the inner client, whose callbacks pass UI, error and
 * completion events to the activity if it implements ConsentListener. When consent is ready, each
 * grant is looked up by vendor id in grantHandlers, and the matching handler updates a flag and,
 * for some vendors, SDK settings or stored preferences. setup must run first: until then,
 * loadMessage and loadPrivacyManager do nothing because the library is null.
 */
package com.zalnono.f1.interactors.cmp

import android.app.Activity
import android.view.View
import com.zalnono.f1.config.ConfigModel
import com.zalnono.f1.interactors.language.LanguageInfoProvider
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
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class ConsentRelatedFeatureToggleImpl @Inject constructor(
    private val languageInfoProvider: LanguageInfoProvider,
    private val cmpPreferences: CmpPreferences,
    private val featureToggleListener: FeatureToggleListener
) : ConsentRelatedFeatureToggle {


    /**
     * Flags with no stored value start true; the three read from cmpPreferences keep the last
     * saved decision across restarts until new consent arrives.
     */
    private var _isFirebaseAnalyticsEnabled: Boolean = true
    private var _isNewRelicEnabled: Boolean = cmpPreferences.isVendorEnabled("NEW_RELIC_ANALYTICS", true)
    private var _isBitmovinAnalyticsEnabled: Boolean = true
    private var _isFacebookAnalyticsEnabled: Boolean = true
    private var _isFirebaseCrashlyticsEnabled: Boolean = true
    private var _isSalesforceEnabled: Boolean = cmpPreferences.isVendorEnabled("SALES_FORCE_ANALYTICS", false)
    private var _isF1TVPersonalizationEnabled: Boolean = cmpPreferences.isVendorEnabled("F1TV_PERSONALIZATION", false)

    /**
     * Set by onError and cleared by onSpFinished.
     */
    private var _isCmpError = false

    /**
     * Set by setup and cleared by dispose; it is also the source of consentListener.
     */
    private var activity: Activity? = null

    private var spConsentLib: SpConsentLib? = null

    /**
     * Keys are compared with the vendor keys of the GDPR grants. A grant for a vendor that is not
     * in this map is ignored.
     */
    private val grantHandlers = mapOf<String, (Boolean) -> Unit>(
        FACEBOOK_VENDOR_ID to ::setFacebookAttributes,
        FIREBASE_ANALYTICS_VENDOR_ID to { _isFirebaseAnalyticsEnabled = it },
        BITMOVIN_VIDEO_PLAYER_ANALYTICS_VENDOR_ID to { _isBitmovinAnalyticsEnabled = it },
        FIREBASE_CRASHLYTICS_VENDOR_ID to ::setFirebaseCrashlyticsAttributes,
        NEW_RELIC_ANALYTICS_VENDOR_ID to ::setNewRelicAnalyticsAttributes,
        SALESFORCE_ANALYTICS_ID to ::setSalesforceAnalyticsAttributes,
        F1TV_PERSONALIZATION_ID to ::setF1TVPersonalizationAttributes
    )

    /**
     * Recomputed on every access, so it is null when there is no activity or the activity does not
     * implement ConsentListener, and callbacks then skip notifying.
     */
    private val consentListener: ConsentListener?
        get() = activity as? ConsentListener

    companion object {
        const val FACEBOOK_VENDOR_ID = "5e716fc09a0b5040d575080f"
        const val FIREBASE_ANALYTICS_VENDOR_ID = "61f93522293cdfa8d66e9794"
        const val BITMOVIN_VIDEO_PLAYER_ANALYTICS_VENDOR_ID = "5f5a19f3a03cb64ce5c13262"
        const val FIREBASE_CRASHLYTICS_VENDOR_ID = "6111637976a37806ccd21238"
        const val NEW_RELIC_ANALYTICS_VENDOR_ID = "5e7f6267b8e05c54a85c52df"
        const val SALESFORCE_ANALYTICS_ID = "63935b9bbb1455066a5ebd4d"
        const val F1TV_PERSONALIZATION_ID = "64c396b60414bc04ea2bddea"
    }

    /**
     * A null config falls back to ids of 0 and an empty property name. Both CCPA and GDPR
     * campaigns are registered, but only GDPR grants are read later.
     */
    override fun setup(activity: Activity, cmpConfig: ConfigModel.Config.CmpApps?) {
        spConsentLib = makeConsentLib(
            config {
                accountId = cmpConfig?.accountId ?: 0
                propertyId = cmpConfig?.propertyId ?: 0
                propertyName = cmpConfig?.propertyName ?: ""
                messLanguage = getLanguage()

                +CampaignType.CCPA
                +CampaignType.GDPR
            },
            activity,
            LocalClient()
        )

        this.activity = activity
    }

    /**
     * Does nothing before setup or after dispose, because activity is null then.
     */
    override fun clearAllData() {
        activity?.let { SpUtils.clearAllData(it) }
    }

    override fun loadMessage() {
        spConsentLib?.loadMessage()
    }

    /**
     * With a null config, the safe call yields null, and toString turns it into the text "null".
     */
    override fun loadPrivacyManager(cmpConfig: ConfigModel.Config.CmpApps?) {
        spConsentLib?.loadPrivacyManager(
            cmpConfig?.privacyManagerId.toString(),
            PMTab.DEFAULT,
            CampaignType.GDPR
        )
    }

    /**
     * Inner, so its callbacks can reach the listener, the library and the flags.
     */
    inner class LocalClient : SpClient {
        /**
         * Notifies the listener first, then removes the view through the library.
         */
        override fun onUIFinished(view: View) {
            Timber.v("CMP onUIFinished()")
            consentListener?.onCmpBannerUiFinished()
            spConsentLib?.removeView(view)
        }

        /**
         * Notifies the listener before the library shows the view.
         */
        override fun onUIReady(view: View) {
            Timber.v("CMP onUIReady()")
            consentListener?.onCmpBannerUiReady()
            spConsentLib?.showView(view)
        }

        /**
         * Returns the action unchanged, so the library processes it as the user chose.
         */
        override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
            return consentAction
        }

        /**
         * The error flag is set even when no listener exists, so isCmpError still reports the
         * failure.
         */
        override fun onError(error: Throwable) {
            Timber.v("CMP onError() %s ", error.message)
            _isCmpError = true
            consentListener?.let {
                it.onCmpError()
            } ?: run {
                Timber.w("CMP error handler doesn't implement ConsentListener." +
                        "CMP errors may not be handled properly.")
            }
        }

        override fun onConsentReady(consent: SPConsents) {
            Timber.v("CMP onConsentReady")
            updateConsentsInternal(consent)
            consentListener?.onConsentsUpdated()
        }

        override fun onMessageReady(message: JSONObject) {
            Timber.v("CMP onMessageReady")
        }

        override fun onNoIntentActivitiesFound(url: String) {
            Timber.v("CMP onNoIntentActivitiesFound")
        }

        /**
         * A completed flow clears any earlier error flag.
         */
        override fun onSpFinished(sPConsents: SPConsents) {
            Timber.v("CMP onSpFinished")
            _isCmpError = false
            consentListener?.onSpFinished()
        }

        override fun onNativeMessageReady(
            message: MessageStructure,
            messageController: NativeMessageController
        ) {
        }
    }

    /**
     * Example: grants {FACEBOOK_VENDOR_ID granted=false, unknown id granted=true} call
     * setFacebookAttributes(false) only. If there is no GDPR consent, every flag keeps its current
     * value.
     */
    private fun updateConsentsInternal(consents: SPConsents) {
        val gdprConsents = consents.gdpr?.consent?.grants
        if (gdprConsents != null) {
            for (entry in gdprConsents) {
                Timber.v("CMP vendor: ${entry.key} - granted: ${entry.value.granted} - purposes: ${entry.value.purposeGrants}")
                grantHandlers[entry.key]?.invoke(entry.value.granted)
            }
        } else {
            Timber.w("No gdpr consents")
        }
    }

    /**
     * With false, auto-init, advertiser-ID collection and auto-logging are all switched off; full
     * initialization runs only when consent is granted.
     */
    private fun setFacebookAttributes(granted: Boolean) {
        _isFacebookAnalyticsEnabled = granted
        FacebookSdk.setAutoInitEnabled(granted)
        if (granted) {
            FacebookSdk.fullyInitialize()
        }
        FacebookSdk.setAdvertiserIDCollectionEnabled(granted)
        FacebookSdk.setAutoLogAppEventsEnabled(granted)
    }

    /**
     * Also toggles Crashlytics collection, so revoking consent stops reporting.
     */
    private fun setFirebaseCrashlyticsAttributes(granted: Boolean) {
        _isFirebaseCrashlyticsEnabled = granted
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(granted)
    }

    /**
     * Saves under the same key the initializer reads, so the value survives restarts.
     */
    private fun setNewRelicAnalyticsAttributes(granted: Boolean) {
        _isNewRelicEnabled = granted

        cmpPreferences.saveVendor("NEW_RELIC_ANALYTICS", granted)
    }

    private fun setSalesforceAnalyticsAttributes(granted: Boolean) {
        _isSalesforceEnabled = granted

        cmpPreferences.saveVendor("SALES_FORCE_ANALYTICS", granted)
    }

    /**
     * The listener is told only when consent is revoked; a grant only updates the flag and the
     * saved preference.
     */
    private fun setF1TVPersonalizationAttributes(granted: Boolean) {
        _isF1TVPersonalizationEnabled = granted

        if (!granted) {
            featureToggleListener.onFeatureToggle(F1TV_PERSONALIZATION_ID, granted)
        }

        cmpPreferences.saveVendor("F1TV_PERSONALIZATION", granted)
    }

    /**
     * Dropping the activity also makes consentListener null for any later callbacks.
     */
    override fun dispose() {
        Timber.v("CMP disposed")
        spConsentLib?.dispose()
        this.activity = null
    }

    /**
     * The two vendors with inline handlers are set directly; the others go through their handlers,
     * so SDK changes, saved preferences and the revoke notification also happen.
     */
    override fun disableAll() {
        Timber.v("CMP disable all")

        _isFirebaseAnalyticsEnabled = false
        _isBitmovinAnalyticsEnabled = false

        setFacebookAttributes(false)
        setFirebaseCrashlyticsAttributes(false)
        setNewRelicAnalyticsAttributes(false)
        setSalesforceAnalyticsAttributes(false)
        setF1TVPersonalizationAttributes(false)
    }

    override fun isFirebaseAnalyticsEnabled() = _isFirebaseAnalyticsEnabled
    override fun isNewRelicEnabled() = _isNewRelicEnabled
    override fun isBitmovinAnalyticsEnabled() = _isBitmovinAnalyticsEnabled
    override fun isFacebookAnalyticsEnabled() = _isFacebookAnalyticsEnabled
    override fun isCmpError() = _isCmpError
    override fun isSalesforceEnabled() = _isSalesforceEnabled
    override fun isF1TVPersonalizationEnabled() = _isF1TVPersonalizationEnabled

    /**
     * The match ignores case, so an upper-case code finds the entry with the same letters in lower
     * case. An unmatched code falls back to ENGLISH.
     */
    private fun getLanguage(): MessageLanguage {
        val languageCode = languageInfoProvider.getIso2LanguageCode()
        Timber.v("CMP language %s ", languageCode)

        return MessageLanguage.values().firstOrNull { it.value.equals(languageCode, true) } ?: MessageLanguage.ENGLISH
    }
}
