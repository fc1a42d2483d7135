/*
 * Maps indicator keys to overlay image file names. createIndicatorUrl in ImageRequestBuilder
 * builds a key from an indicator name, adding "LIVE" when live, and puts the returned name after
 * "/overlay/" in the URL. Keys ending in REDESIGN are a second set of file names.
 */
package com.zalnono.f1.interactors.images

import kotlin.jvm.JvmStatic

object ImageFiles {
    const val REDESIGN = "REDESIGN"

    @JvmStatic
    fun get(name: String?): String? = names[name]

    /**
     * Keys must match exactly, case included. For example, "F1" with the live suffix is the key
     * "F1LIVE".
     */
    private val names: HashMap<String, String> = hashMapOf(
        "F1" to "f1.png",
        "F1LIVE" to "f1live.png",
        "F2" to "f2.png",
        "F2LIVE" to "f2live.png",
        "F3" to "f3.png",
        "F3LIVE" to "f3live.png",
        "PSC" to "psc.png",
        "PSCLIVE" to "psclive.png",
        "W" to "w.png",
        "WLIVE" to "wlive.png",
        "PLAY" to "play.png",
        "LOCK" to "padlock.png",
        "LOCK_LIVE" to "padlocklive.png",
        "LIVE" to "live.png",
        "DURATION" to "time.png",
        "F1_TV_PRO" to "f1tvpro.png",
        "F1_TV_PRO_LIVE" to "f1tvprolive.png",
        "ON_BOARD_CAMERA" to "steeringwheel.png",
        "ON_BOARD_CAMERA_LIVE" to "steeringwheellive.png",
        "F1A" to "f1academy_v2.png",
        "F1ALIVE" to "f1academylive_v2.png",
        "F1REDESIGN" to "F1_v2.png",
        "F2REDESIGN" to "F2_v2.png",
        "F3REDESIGN" to "F3_v2.png",
        "PSCREDESIGN" to "PSC_v2.png",
        "WREDESIGN" to "W_v2.png",
        "F1AREDESIGN" to "F1A_v2.png",
        "LOCK_REDESIGN" to "Padlock_v2.png",
        "LOCK_CTA_REDESIGN" to "Padlock_CTA_v2.png",
        "PLAY_REDESIGN" to "Play_v2.png"
    )
}
