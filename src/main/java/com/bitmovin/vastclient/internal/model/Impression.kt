/*
 * Impression whose optional id defaults to null, so Impression(url) alone is a valid call.
 */
package com.bitmovin.vastclient.internal.model

data class Impression(

    val url: String,

    val id: String? = null
) {
    companion object {
        /**
         * about:blank is the standard URI for an empty page.
         */
        const val EMPTY_URL = "about:blank"
    }
}
