/*
 * Value holder for an ad system, with a required name and an optional version.
 */
package com.bitmovin.vastclient.internal.model

data class AdSystem(

    val name: String,

    val version: String?
)
