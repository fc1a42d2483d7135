/*
 * Describes a My List button: its text, state flags and click action.
 */
package com.zalnono.f1.ui.details

data class VideoPageMyListButtonViewModel(
    val text: String = "",
    val isPresent: Boolean,
    val isEnabled: Boolean,
    val isItemInMyList: Boolean,
    val onClick: () -> Unit
) : VideoPageHeaderViewModel()
