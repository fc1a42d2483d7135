/*
 * Holds fixed language codes in three formats for seven languages: three-letter ISO 639-2 codes,
 * two-letter ISO 639-1 codes and IETF tags. The maps convert between these formats. All map keys
 * are lowercase, so callers must lowercase a code before a lookup.
 */
package com.zalnono.f1.interactors.language

import android.annotation.SuppressLint

@SuppressLint("DefaultLocale")
object Language {

    /**
     * German, French and Dutch each have a terminology (_T) form and a bibliographic (_B) form
     * here.
     */
    object ISO3 {
        const val GERMAN_T = "deu"
        const val GERMAN_B = "ger"
        const val ENGLISH = "eng"
        const val SPANISH = "spa"
        const val FRENCH_B = "fre"
        const val FRENCH_T = "fra"
        const val PORTUGUESE = "por"
        const val JAPANESE = "jpn"
        const val DUTCH_B = "dut"
        const val DUTCH_T = "nld"
    }

    object ISO2 {
        const val GERMAN = "de"
        const val ENGLISH = "en"
        const val SPANISH = "es"
        const val FRENCH = "fr"
        const val PORTUGUESE = "pt"
        const val JAPANESE = "ja"
        const val DUTCH = "nl"
    }

    object IETF {
        const val GERMAN = "de-DE"
        const val ENGLISH = "en-GB"
        const val SPANISH = "es-MX"
        const val FRENCH = "fr-FR"
        const val PORTUGUESE = "pt-BR"
        const val JAPANESE = "ja-JP"
        const val DUTCH = "nl-NL"
    }

    /**
     * Only the _T forms are keys, so a bibliographic code such as "ger" finds no entry here.
     */
    val mapIso3toIso2 = mapOf(
        ISO3.ENGLISH to ISO2.ENGLISH,
        ISO3.GERMAN_T to ISO2.GERMAN,
        ISO3.FRENCH_T to ISO2.FRENCH,
        ISO3.SPANISH to ISO2.SPANISH,
        ISO3.PORTUGUESE to ISO2.PORTUGUESE,
        ISO3.DUTCH_T to ISO2.DUTCH,
        ISO3.JAPANESE to ISO2.JAPANESE
    )

    val mapIso2toIso3 = mapOf(
        ISO2.ENGLISH to ISO3.ENGLISH,
        ISO2.GERMAN to ISO3.GERMAN_T,
        ISO2.FRENCH to ISO3.FRENCH_T,
        ISO2.SPANISH to ISO3.SPANISH,
        ISO2.PORTUGUESE to ISO3.PORTUGUESE,
        ISO2.DUTCH to ISO3.DUTCH_T,
        ISO2.JAPANESE to ISO3.JAPANESE
    )

    /**
     * Each language maps to one regional tag, for example "es" to "es-MX" and "pt" to "pt-BR".
     */
    val mapIso2toIetf = mapOf(
        ISO2.ENGLISH to IETF.ENGLISH,
        ISO2.GERMAN to IETF.GERMAN,
        ISO2.FRENCH to IETF.FRENCH,
        ISO2.SPANISH to IETF.SPANISH,
        ISO2.PORTUGUESE to IETF.PORTUGUESE,
        ISO2.DUTCH to IETF.DUTCH,
        ISO2.JAPANESE to IETF.JAPANESE
    )
}
