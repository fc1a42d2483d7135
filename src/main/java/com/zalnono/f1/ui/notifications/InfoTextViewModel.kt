/*
 * Item model for a row showing only informational text.
 */
package com.zalnono.f1.ui.notifications

internal data class InfoTextViewModel(val text: String) : ItemViewModel()
