/*
 * Holds three-letter ISO 639-2 language codes as constants; French, Dutch and German each carry
 * both bibliographic and terminology forms.
 */
package com.zalnono.f1.config

interface Language {
    object ISO3 {
        const val SPANISH = "SPA"
        const val PORTUGUESE = "POR"
        const val FRENCH_B = "FRE"
        const val FRENCH_T = "FRA"
        const val ENGLISH = "ENG"
        const val DUTCH_B = "DUT"
        const val DUTCH_T = "NLD"
        const val GERMAN_B = "GER"
        const val GERMAN_T = "DEU"
    }
}
