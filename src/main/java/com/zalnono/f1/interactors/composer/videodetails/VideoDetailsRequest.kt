/*
 * Holds two request paths plus header and parameter maps for video details.
 */
package com.zalnono.f1.interactors.composer.videodetails

data class VideoDetailsRequest(
    val path: String,
    val pathV2: String,
    val headers: Map<String, String>,
    val params: Map<String, String>
)
