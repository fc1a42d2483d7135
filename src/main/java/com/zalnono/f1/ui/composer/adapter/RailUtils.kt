/*
 * List helpers for page rails: blanking GP banner pictures when a carousel is present, and
 * dropping weekend schedule rails.
 */
package com.zalnono.f1.ui.composer.adapter

import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType

fun Collection<Rail>.removeGrandPrixBannerImagesIfCarouselOnPage() {
    if (any { it.type == RailType.CAROUSEL }) {
        filter { it.type == RailType.GP_BANNER }.forEach { rail ->
            rail.items?.forEach { it.pictureId = "" }
        }
    }
}

fun MutableList<Rail>.removeWeekendScheduleRails() {
    removeAll { it.type == RailType.WEEKEND_SCHEDULE }
}
