/*
 * Carries one upgrade prompt's alert text, download link, force flag and debug flag.
 */
package com.zalnono.f1.interactors.upgrade

data class UpgradeEvent(
    val alertMessage: String,
    val alertTitle: String,
    val downloadUrl: String,
    val isForce: Boolean,
    val isDebug: Boolean
)
