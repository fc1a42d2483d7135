/*
 * One menu action; fields default to empty strings, and only uri is reassignable.
 */
package com.zalnono.f1.net.model.menu

data class Actions(
    val key: String = "",
    var uri: String = "",
    val targetType: String = ""
)
