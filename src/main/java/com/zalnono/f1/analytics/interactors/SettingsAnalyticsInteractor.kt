/*
 * Contract for reporting the language a user picks in settings to analytics.
 */
package com.zalnono.f1.analytics.interactors

interface SettingsAnalyticsInteractor {
    fun reportOnLanguageChanged(selectedLanguage: String)
}
