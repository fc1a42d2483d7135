/*
 * Holds disclaimer text as a list of pieces, each pairing text with a URI.
 */
package com.zalnono.f1.net.model.statics

data class Disclaimer(
    val disclaimerText: List<DisclaimerText>,
) {

    data class DisclaimerText(
        val text: String,
        val uri: String
    )
}
