/*
 * Holds the credential flags for cast source requests.
 */
package com.bitmovin.player.cast.data.caf

data class CafSourceOptions(
    val withCredentials: Boolean,
    val manifestWithCredentials: Boolean,
)
