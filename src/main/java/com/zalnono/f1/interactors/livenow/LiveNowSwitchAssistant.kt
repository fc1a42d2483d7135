/*
 * Exposes a cached content item and prepares switching to another content id.
 */
package com.zalnono.f1.interactors.livenow

import com.zalnono.f1.model.ContentItem
import io.reactivex.Flowable

interface LiveNowSwitchAssistant {
    val contentItem: ContentItem?
    fun prepareSwitchingTo(contentId: Long): Flowable<Boolean>
}
