/*
 * Carries the text, flags and picture id that a video page header shows, as one kind of
 * VideoPageHeaderViewModel.
 */
package com.zalnono.f1.ui.details

data class VideoPageInfoViewModel(
    val title: String,
    val subtitle: String,
    val summary: String,
    val seriesName: String,
    val duration: String,
    val liveBadgeText: String,
    val isPro: Boolean,
    val isOnboardCamera: Boolean,
    val pictureId: String,
    val isLive: Boolean
) : VideoPageHeaderViewModel()
