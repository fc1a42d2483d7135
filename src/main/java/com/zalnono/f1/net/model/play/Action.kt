/*
 * Network model pairing a key and target type with a URI.
 */
package com.zalnono.f1.net.model.play

data class Action(
    val key: String,
    val targetType: String,
    val uri: String
)
