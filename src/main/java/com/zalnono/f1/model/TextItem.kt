/*
 * Pairs a string with its TextItemType; as a data class, equality compares both fields.
 */
package com.zalnono.f1.model

import com.zalnono.f1.ui.subscription.presenter.TextItemType

data class TextItem(
  val type: TextItemType,
  val text: String
)
