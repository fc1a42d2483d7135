/*
 * Maps each ad kind to the lowercase string held in type.
 */
package com.bitmovin.vastclient.internal.model

enum class AdType(
    val type: String,
) {
    Audio(type = "audio"),
    Video(type = "video"),
    Hybrid(type = "hybrid"),
}
