package com.zalnono.f1.interactors.language

/**
 * Holds the logic about the current language of the application and provides methods
 * to handle its override and configuration changes.
 * How the application language reacts to device language changes is part of the logic.
 */
interface LanguageInfoProvider {

    /**
     * Provides the current iso3 code in upper case, e.g. "DEU"
     * If the user has changed the application language, this code will not match
     * the device language code.
     * If the user has not changed the application language, this code follows
     * the device language when it is supported.
     */
    val iso3LanguageCode: String

    /**
     * Provides the current language in its full display name, written in that language.
     * E.g. "Deutsch"
     */
    val displayLanguage: String

    /**
     * Provides the Ietf language code, e.g. "de-DE"
     */
    val ietfLanguage: String

    /**
     * Provides the current iso2 code in upper case, e.g. "DE"
     * If the user has changed the application language, this code will not match
     * the device language code.
     * If the user has not changed the application language, this code follows
     * the device language when it is supported.
     */
    val iso2LanguageCode: String

    /**
     * Reacts to application configuration changes.
     */
    fun onAppConfigurationChanged()

    /**
     * Provides the 3-letter language ISO code of the language currently set up on the device.
     * E.g. "deu"
     */
    val currentDeviceIso3LanguageCode: String

    /**
     * Reacts to device level language change events
     */
    fun onDeviceConfigurationChanged()

    /**
     * Stores the candidate iso2 code as the application language unless it already is
     * the current one, and reports the result of the language change via callback.
     */
    fun onAppLanguageChangeByUser(candidateIso2Code: String, onComplete: (Boolean) -> Unit)

    /**
     * Returns the configured supported languages in iso2 format.
     */
    fun getSupportedIso2LanguageCodes(): List<String>
}
