/*
 * Builds an Intent opening a content item's video, optionally auto-playing it.
 */
package com.zalnono.f1.ui.contract

import android.content.Intent
import com.zalnono.f1.model.ContentItem

interface VideoPageFactory {

    fun createVideoDeeplinkLaunchIntent(item: ContentItem, isAutoPlay: Boolean): Intent

}
