/*
 * Describes one app by title, description, image URL and image alt text.
 */
package com.zalnono.f1.net.model.statics

data class App(
    val description: String,
    val imageAltText: String,
    val imageUrl: String,
    val title: String
)
