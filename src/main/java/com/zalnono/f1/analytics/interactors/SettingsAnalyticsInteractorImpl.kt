/*
 * Forwards each language change to AnalyticsSender as one AppEvents.SettingsLanguageSelected event
 * that carries the chosen value unchanged.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents

internal class SettingsAnalyticsInteractorImpl(
    private val analyticsSender: AnalyticsSender
) : SettingsAnalyticsInteractor {

    override fun reportOnLanguageChanged(selectedLanguage: String) {
        analyticsSender.sendEvent(AppEvents.SettingsLanguageSelected(selectedLanguage))
    }
}
