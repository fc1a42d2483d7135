/*
 * Value holder where metadata is always present and xmlEncoded may be null.
 */
package com.bitmovin.vastclient.internal.model

data class AdParameters(

    val xmlEncoded: Boolean?,

    val metadata: String
)
