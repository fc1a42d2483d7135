/*
 * Holds fixed labels as string constants: language names, mostly unaccented and with Japanese in
 * its own script, plus Team Radio and FX.
 */
package com.zalnono.f1.interactors.playback

class LanguageNames {
    companion object {
        const val TEAM_RADIO = "Team Radio"
        const val ENGLISH = "English"
        const val FX = "FX"
        const val ESPANOL = "Espanol"
        const val NEDERLANDS = "Nederlands"
        const val JAPANESE = "日本語"
        const val DEUTSCH = "Deutsch"
        const val FRANCAIS = "Francais"
        const val PORTUGUES = "Portugues"
    }
}
