/*
 * Switch row state that is enabled by default, with no-op callbacks unless the caller supplies
 * them.
 */
package com.zalnono.f1.ui.notifications

internal data class CategorySwitchViewModel(
    val title: String,
    val description: String,
    val isOn: Boolean,
    val isEnabled: Boolean = true,
    val onChecked: (Boolean) -> Unit = {},
    val onDisabledClick: () -> Unit = {}
) : ItemViewModel()
