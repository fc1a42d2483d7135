/*
 * Sealed root of the carousel item models, so checks over them are exhaustive.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

sealed class RailCarouselItemViewModel
