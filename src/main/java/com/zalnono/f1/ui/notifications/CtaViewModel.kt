/*
 * Button row model holding the label text and the action run on click.
 */
package com.zalnono.f1.ui.notifications

internal data class CtaViewModel(
    val text: String,
    val onClick: () -> Unit
) : ItemViewModel()
