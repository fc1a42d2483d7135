/*
 * Maps each DiagnosticsPlayer value to a display label for mobile and for TV. Both mappings give
 * identical labels, and each exhaustive when needs a branch for every new value.
 */
@file:JvmName("PreferencesManagerKt")

package com.zalnono.f1.repository

@Suppress("SpellCheckingInspection")
val DiagnosticsPlayer.labelNameMobile: String
    get() = when(this) {
        DiagnosticsPlayer.AUTO -> "Auto"
        DiagnosticsPlayer.BITMOVIN -> "Bitmovin"
        DiagnosticsPlayer.EVNONO -> "Evnono"
    }

@Suppress("SpellCheckingInspection")
val DiagnosticsPlayer.labelNameTv: String
    get() = when(this) {
        DiagnosticsPlayer.AUTO -> "Auto"
        DiagnosticsPlayer.BITMOVIN -> "Bitmovin"
        DiagnosticsPlayer.EVNONO -> "Evnono"
    }
