/*
 * Placement flags for one item, both false unless set.
 */
package com.zalnono.f1.ui.settings

data class ItemLocation(
    var isEnd: Boolean = false,
    var isBottom: Boolean = false
)
