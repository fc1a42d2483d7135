/*
 * Polled state: an enabled flag and a URL defaulting to empty.
 */
package com.zalnono.f1.interactors.drmode

data class DrModeState constructor(val enabled: Boolean, val drUrl: String = "")
