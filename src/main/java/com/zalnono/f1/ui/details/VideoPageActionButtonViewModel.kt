/*
 * Data for the header's play button: label, play head, live flag and click action.
 */
package com.zalnono.f1.ui.details

data class VideoPageActionButtonViewModel(
    val text: String,
    val playHead: Float,
    val isLive: Boolean,
    val onClick: () -> Unit
) : VideoPageHeaderViewModel()
