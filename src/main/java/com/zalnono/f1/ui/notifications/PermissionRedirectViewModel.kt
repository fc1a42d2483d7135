/*
 * Data for a permission-redirect row: message, button label and click action.
 */
package com.zalnono.f1.ui.notifications

data class PermissionRedirectViewModel(
    val text: String,
    val ctaText: String,
    val onClick: () -> Unit,
) : ItemViewModel()
