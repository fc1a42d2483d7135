/*
 * Sealed root of the carousel item view models, so their subtypes can be matched exhaustively.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

sealed class RailCarouselItemViewModel
