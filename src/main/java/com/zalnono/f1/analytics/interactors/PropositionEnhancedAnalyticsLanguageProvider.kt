package com.zalnono.f1.analytics.interactors

interface PropositionEnhancedAnalyticsLanguageProvider {

    /**
     * Reported whenever the device language is not in the allowed list.
     */
    companion object {
        const val DEFAULT_FALLBACK = "en"
    }

    /**
     * Returns the language code to report, falling back to [DEFAULT_FALLBACK] when not supported
     */
    fun get(): String
}
