/*
 * Reports the default locale's language if it is in the allowed list, and otherwise the shared
 * fallback.
 */
package com.zalnono.f1.analytics.interactors

import java.util.Locale

class PropositionEnhancedAnalyticsLanguageProviderImpl : PropositionEnhancedAnalyticsLanguageProvider {
    private val allowedLanguages =
        listOf("en", "fr", "de", "es", "pt", "nl") // Languages reported as-is

    override fun get(): String {
        val language = Locale.getDefault().language
        // Only the language part of the locale is compared, so a French Canadian locale gives fr
        // and an Italian one gives en.
        return if (allowedLanguages.contains(language)) {
            language
        } else {
            PropositionEnhancedAnalyticsLanguageProvider.DEFAULT_FALLBACK
        }
    }
}
