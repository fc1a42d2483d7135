/*
 * All three fields are non-null, so apiFramework, type and reference must all be present to
 * construct one.
 */
package com.bitmovin.vastclient.internal.model

data class ExecutableResource(

    val apiFramework: String,

    val type: String,

    val reference: String
)
