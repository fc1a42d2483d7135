/*
 * Groups a platform's label, name, entitlement and status strings, each defaulting to empty.
 */
package com.zalnono.f1.ui.upgrades

data class Platform(
    val label: String = "",
    val name: String = "",
    val entitlement: String = "",
    val status: String = "",
)
