package com.zalnono.f1.model

/**
 * Pairs the text with its type so the caller can choose how to render it.
 */
data class TextItem(
  val type: TextItemType,
  val text: String
)
