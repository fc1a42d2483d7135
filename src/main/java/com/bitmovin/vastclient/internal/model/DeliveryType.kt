/*
 * Maps each delivery mode to the lowercase string held in type.
 */
package com.bitmovin.vastclient.internal.model

enum class DeliveryType(
    val type: String,
) {
    Progressive(type = "progressive"),
    Streaming(type = "streaming"),
}
