/*
 * Holds dictionary lookup keys for the video page's watch-now and watch-live buttons.
 */
package com.zalnono.f1.dictionary

object VideoPageKeys {
    const val VIDEO_WATCH_NOW_CTA = "video_watch_now_cta"
    const val VIDEO_WATCH_LIVE_CTA = "video_watch_live_cta"
}
