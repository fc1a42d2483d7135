/*
 * Carries one text string as an ItemViewModel row, with data-class value equality.
 */
package com.zalnono.f1.ui.notifications

internal data class RegHeaderTextViewModel(val text: String) : ItemViewModel()
