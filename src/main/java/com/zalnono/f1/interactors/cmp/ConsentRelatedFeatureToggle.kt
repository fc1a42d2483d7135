/*
 * Declares a consent-management contract: it is set up with an activity and an optional CMP
 * config, loads a message or privacy manager, and reports which analytics and personalization
 * vendors may run.
 */
package com.zalnono.f1.interactors.cmp

import android.app.Activity
import com.zalnono.f1.config.ConfigModel

interface ConsentRelatedFeatureToggle {
    fun setup(
        activity: Activity,
        cmpConfig: ConfigModel.Config.CmpApps?
    )

    fun loadPrivacyManager(cmpConfig: ConfigModel.Config.CmpApps?)

    fun loadMessage()

    fun isCmpError(): Boolean

    fun dispose()

    fun clearAllData()

    fun isNewRelicEnabled(): Boolean

    fun isSalesforceEnabled(): Boolean

    fun isFirebaseAnalyticsEnabled(): Boolean

    fun isFacebookAnalyticsEnabled(): Boolean

    fun isBitmovinAnalyticsEnabled(): Boolean

    fun isF1TVPersonalizationEnabled(): Boolean

    fun disableAll()
}
