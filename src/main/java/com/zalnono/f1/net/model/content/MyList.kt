/*
 * Carries one selected flag, which stays false unless the payload sets it.
 */
package com.zalnono.f1.net.model.content

data class MyList(
    val selected: Boolean = false
)
