/*
 * Holds whether DR mode is on and the URL to show while it is.
 */
package com.zalnono.f1.interactors.dr_mode

data class DrModeState(
    val enabled: Boolean,
    val drUrl: String = ""
)
