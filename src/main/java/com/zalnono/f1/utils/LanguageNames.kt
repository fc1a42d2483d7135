/*
 * Fixed display labels, held in a companion object so they are compile-time constants that need no
 * instance.
 */
package com.zalnono.f1.utils

class LanguageNames {
    companion object {
        const val DEUTSCH = "Deutsch"
        const val NEDERLANDS = "Nederlands"
        const val ENGLISH = "English"
        const val ESPANOL = "Espanol"
        const val FRANCAIS = "Francais"
        const val PORTUGUES = "Portugues"

        /**
         * Two labels that are not language names, kept in the same holder.
         */
        const val TEAM_RADIO = "Team Radio"
        const val FX = "FX"
    }
}
