/*
 * Base of the carousel item models, each with an optional picture id.
 */
package com.zalnono.f1.ui.presenter

sealed class RailCarouselItemViewModel (
    val pictureId: String?
)
