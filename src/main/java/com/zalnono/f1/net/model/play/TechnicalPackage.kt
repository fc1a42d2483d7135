/*
 * Immutable record of a package's id, name and type; equality compares all three.
 */
package com.zalnono.f1.net.model.play

data class TechnicalPackage(
    val packageId: Int,
    val packageName: String,
    val packageType: String
)
