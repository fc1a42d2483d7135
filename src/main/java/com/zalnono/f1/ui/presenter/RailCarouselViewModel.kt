/*
 * Holds what a rail carousel needs: its items, the position to select, two display flags and a
 * callback for selected positions.
 */
package com.zalnono.f1.ui.presenter

data class RailCarouselViewModel(
        val items: List<RailCarouselItemViewModel>,
        val positionToSelect: Int,
        val isReducedSize: Boolean,
        val isColouredBackgroundStart: Boolean,
        val onPositionSelected: (position: Int) -> Unit,
)
