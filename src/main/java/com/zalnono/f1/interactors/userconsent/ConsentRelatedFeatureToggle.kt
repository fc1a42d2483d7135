/*
 * Contract for a consent component that reports per-vendor analytics enablement, consent
 * availability and CMP errors, shows consent messages or the privacy manager, and injects consent
 * data into a WebView.
 */
package com.zalnono.f1.interactors.userconsent

import android.app.Activity
import android.webkit.WebView
import com.zalnono.f1.config.ConfigModel

interface ConsentRelatedFeatureToggle {
    fun isConsentDataAvailable(): Boolean
    fun isCmpError(): Boolean
    fun isFirebaseAnalyticsEnabled(): Boolean
    fun isFacebookAnalyticsEnabled(): Boolean
    fun isBitmovinAnalyticsEnabled(): Boolean
    fun isSalesforceEnabled(): Boolean
    fun isNewRelicEnabled(): Boolean
    fun isF1TVPersonalizationEnabled(): Boolean
    fun injectConsentDataTo(webView: WebView)
    fun loadMessage()
    fun loadPrivacyManager(cmpConfig: ConfigModel.Config.CmpApps?)
    fun dispose()
    /**
     * cmpConfig is nullable here and in loadPrivacyManager.
     */
    fun setup(activity: Activity, cmpConfig: ConfigModel.Config.CmpApps?)
    fun disableAll()
    fun clearAllData()
}
