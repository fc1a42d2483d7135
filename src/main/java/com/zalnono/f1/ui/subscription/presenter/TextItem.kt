/*
 * Pairs a line of text with a TextItemType that tags its kind.
 */
package com.zalnono.f1.ui.subscription.presenter

data class TextItem(
    val type: TextItemType,
    val text: String,
)
