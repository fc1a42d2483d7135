/*
 * Carries the immutable data one hero banner is bound from: texts, flags, picture id, mini rail
 * items and the click action.
 */
package com.zalnono.f1.ui.presenter.superhero

class SuperHeroViewModel(
    val title: String,
    val subtitle: String,
    val series: String,
    val summary: String,
    val isLive: Boolean,
    val isLocked: Boolean,
    val pictureId: String,
    val isHeroReducedSize: Boolean,
    val isColouredBackgroundStart: Boolean,
    val miniRailItems: List<MiniRailItemViewModel>,
    val onClick: () -> Unit
)
