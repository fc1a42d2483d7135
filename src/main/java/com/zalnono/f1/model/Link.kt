/*
 * Pairs a title with a url, both defaulting to empty strings.
 */
package com.zalnono.f1.model

class Link (
    val title: String = "",
    val url: String = ""
)
