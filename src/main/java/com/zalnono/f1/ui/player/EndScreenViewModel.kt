/*
 * Carries the up-next items and the seconds before autoplay starts.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.model.ContentItem

data class EndScreenViewModel(
    val items: List<ContentItem>,
    val autoPlaySeconds: Int
)
