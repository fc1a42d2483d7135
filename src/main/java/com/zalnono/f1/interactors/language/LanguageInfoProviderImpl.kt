/*
 * Works out the app language from a user override in preferences, or else from the device locale,
 * and checks the result against the configured supported languages. The result is cached as four
 * derived values. The constructor computes them once. Each device, app or user change recomputes
 * them through setupLanguageCodes. When the language differs afterwards, onLanguageChange runs in
 * a new coroutine scope. Device changes are ignored while a user override is stored.
 */
package com.zalnono.f1.interactors.language

import android.annotation.SuppressLint
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.repository.PreferencesManager
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import java.util.Locale
import timber.log.Timber

class LanguageInfoProviderImpl(
    private val deviceInfo: DeviceInfo,
    private val preferences: PreferencesManager,
    private val configDefaultLanguageProvider: () -> String,
    private val configSupportedLanguagesProvider: () -> List<String>,
    private val onLanguageChange: suspend () -> Boolean,
) : LanguageInfoProvider {

    /**
     * All four values are assigned together in setupLanguageCodes, which init calls, so they are
     * set before any read; the ISO2 and ISO3 codes are stored uppercase.
     */
    override lateinit var iso3LanguageCode: String
        private set

    override lateinit var displayLanguage: String
        private set
    override lateinit var ietfLanguage: String
        private set
    override lateinit var iso2LanguageCode: String
        private set

    /**
     * Read from deviceInfo on every access and never cached.
     */
    override val currentDeviceIso3LanguageCode: String
        get() = deviceInfo.locale.getISO3Language()

    init {
        setupLanguageCodes()
    }

    /**
     * A private internal operation to update stored data.
     */
    @SuppressLint("DefaultLocale")
    private fun setupLanguageCodes() {
        val preferredIso2Code = resolveCurrentIso2Code(preferences)
        iso2LanguageCode = preferredIso2Code.uppercase()
        ietfLanguage = preferredIso2Code.toIetf()
        iso3LanguageCode = preferredIso2Code.toIso3().uppercase()
        // Gives the language name written in that language itself, for example "de" gives
        // "Deutsch".
        displayLanguage = Locale(preferredIso2Code).getDisplayLanguage(Locale(preferredIso2Code))

        addCurrentLanguageInfoToLog()
    }

    /**
     * Resolves the current iso2 code currently used in the application.
     * Falls back to English when the resolved code is not supported.
     */
    private fun resolveCurrentIso2Code(preferences: PreferencesManager): String {
        // An empty stored code means there is no user override, so the device language is used
        // instead.
        val forcedIso2Code = if (isDeviceLanguageOverwritten(preferences)) {
            preferences.applicationIso2LanguageCode
        } else {
            val currentDeviceIso3Code = currentDeviceIso3LanguageCode
            // The supported list holds ISO3 codes and is matched case-sensitively. A device code
            // missing from it falls back to the configured default, and then to "eng".
            val candidateIso3Code = if (isSupported(currentDeviceIso3Code)) {
                currentDeviceIso3Code
            } else {
                getDefaultIso3Code()
            }
            candidateIso3Code.toIso2()
        }
        // The final check compares against the supported list in ISO2, ignoring case. For example,
        // a stored override absent from that list gives "en".
        val isAvailable = getSupportedIso2LanguageCodes().any { forcedIso2Code.equals(it, ignoreCase = true) }
        if (!isAvailable) {
            Timber.tag(TAG).d("Preferred language '$forcedIso2Code' is not supported, falling back to default.")
        }
        return if (isAvailable) forcedIso2Code else Language.ISO2.ENGLISH
    }

    /**
     * true if the language is overwritten by the end-user
     */
    private fun isDeviceLanguageOverwritten(preferences: PreferencesManager) =
        preferences.applicationIso2LanguageCode.isNotEmpty()

    private fun isSupported(iso3: String) = configSupportedLanguagesProvider().contains(iso3)

    /**
     * The configured default is lowercased, and an empty value means English.
     */
    private fun getDefaultIso3Code() = configDefaultLanguageProvider().lowercase().takeIf { it.isNotEmpty() }
        ?: Language.ISO3.ENGLISH


    override fun getSupportedIso2LanguageCodes(): List<String> {
        // Configured ISO3 codes with no map entry become "en" here through toIso2.
        return configSupportedLanguagesProvider().map { it.toIso2() }
    }

    override fun onDeviceConfigurationChanged() {
        // While a user override exists, device locale changes leave the app language alone.
        if (isDeviceLanguageOverwritten(preferences)) return
        // Snapshot taken before recomputing, so a real change can be detected afterwards.
        val current = iso3LanguageCode
        setupLanguageCodes()
        // if language changes, trigger the language change handler
        if (!current.equals(iso3LanguageCode, ignoreCase = true)) {
            ClosableCoroutineScope().safely {
                onLanguageChange()
            }
        }
    }

    override fun onAppLanguageChangeByUser(candidateIso2Code: String, onComplete: (Boolean) -> Unit) {
        // If the candidate is the current language (ignoring case), nothing is stored and the
        // callback gets false.
        if (candidateIso2Code.equals(iso2LanguageCode, ignoreCase = true)) {
            onComplete(false)
            return
        }
        // Stored before recomputing so that resolveCurrentIso2Code reads the new override. A
        // candidate that is not supported is still stored but resolves to English.
        preferences.applicationIso2LanguageCode = candidateIso2Code
        setupLanguageCodes()
        ClosableCoroutineScope().safely {
            // The callback receives the handler's result from inside the coroutine.
            onComplete(onLanguageChange())
        }
    }

    override fun onAppConfigurationChanged() {
        // Unlike the device path, this recomputes and may notify even when a user override is
        // stored.
        val current = iso2LanguageCode
        setupLanguageCodes()
        // if language changes, trigger the language change handler
        if (current.equals(iso2LanguageCode, ignoreCase = true)) {
            return
        }
        ClosableCoroutineScope().safely {
            onLanguageChange()
        }
    }

    companion object {
        const val TAG = "LanguageInfoProvider"
    }

    private fun addCurrentLanguageInfoToLog() {
        Timber.tag(TAG).d("Language info: $iso2LanguageCode, $iso3LanguageCode, $ietfLanguage, $displayLanguage")
        Timber.tag(TAG).d("Device language overwritten: ${isDeviceLanguageOverwritten(preferences)}")
    }
}
