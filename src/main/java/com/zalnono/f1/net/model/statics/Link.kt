/*
 * Plain data holder pairing a link's href with its title.
 */
package com.zalnono.f1.net.model.statics

data class Link(
    val href: String,
    val title: String,
)
