/*
 * Holds main title, subtitle and summary text, each defaulting to an empty string when omitted.
 */
package com.zalnono.f1.net.model.content.page

data class UiMetadata(
    val mainTitle: String = "",
    val subTitle: String = "",
    val summary: String = ""
)
