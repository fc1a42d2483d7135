/*
 * Parses a feed's JSON metadata string with Gson into TmFeedMetadata, or null when absent.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import com.google.gson.Gson
import com.evnono.clearvrparameters.Feed

val Feed.feedMetadataObj: TmFeedMetadata?
    get() = feedMetadata?.let {
        Gson().fromJson(it, TmFeedMetadata::class.java)
    }
