/*
 * Network model of a bundle's id, type, subtype, order and parent flag.
 */
package com.zalnono.f1.net.model.play

data class Bundle(
    val bundleId: Int,
    val bundleSubtype: String,
    val bundleType: String,
    val isParent: Boolean,
    val orderId: Int
)
