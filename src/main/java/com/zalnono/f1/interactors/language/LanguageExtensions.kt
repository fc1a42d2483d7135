/*
 * Converts language codes through Language's maps and falls back to the English code when no entry
 * matches. Also picks a translated label for the provider's current ISO3 code.
 */
package com.zalnono.f1.interactors.language

import android.annotation.SuppressLint
import com.zalnono.f1.net.model.menu.Translations
import java.util.Locale

/**
 * Looks up the label by the provider's ISO3 code, then falls back to defaultLabel, then to an
 * empty string.
 */
fun LanguageInfoProvider.getLabel(translations: Translations?, defaultLabel: String?): String {
    return translations?.translatedLabels?.get(this.iso3LanguageCode) ?: defaultLabel ?: ""
}

@SuppressLint("DefaultLocale")
fun String.getDisplayLanguage(displayLocale: Locale): String {
    val locale = Locale(this.lowercase())
    return locale.getDisplayLanguage(displayLocale)
}

@SuppressLint("DefaultLocale")
fun String.toIso2(): String {
    // The code is lowercased first because the map keys are lowercase. For example "DEU" gives
    // "de", while "ger" or "xyz" gives "en".
    return Language.mapIso3toIso2[this.lowercase()] ?: Language.ISO2.ENGLISH
}

@SuppressLint("DefaultLocale")
fun String.toIso3(): String {
    return Language.mapIso2toIso3[this.lowercase()] ?: Language.ISO3.ENGLISH
}

@SuppressLint("DefaultLocale")
fun String.toIetf(): String {
    return Language.mapIso2toIetf[this.lowercase()] ?: Language.IETF.ENGLISH
}
