package com.zalnono.f1.ui.composer.adapter.viewHolder

/**
 * A view model representing a super hero rail item.
 *
 * @param title The title of the hero content.
 * @param subtitle The subtitle of the hero content.
 * @param summary A short description of the hero content.
 * @param seriesIndicator The series associated with the hero content.
 * @param pictureId The ID of the picture to be displayed.
 * @param isLive Whether the hero content is live or not.
 * @param isLocked Whether the hero is locked or not.
 * @param miniRailItems A list of mini rail items to be displayed alongside the hero.
 * @param isExtraPaddingRequired Whether an extra padding is required or not.
 * @param onClick The action to be performed when the hero is clicked.
 */
data class SuperHeroViewModel(
    val title: String,
    val subtitle: String,
    val summary: String,
    val seriesIndicator: String,
    val pictureId: String,
    val isLive: Boolean,
    val isLocked: Boolean,
    val miniRailItems: List<MiniRailItemViewModel>,
    val isExtraPaddingRequired: Boolean,
    val onClick: () -> Unit
)
