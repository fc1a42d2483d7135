package com.zalnono.f1.interactors.composer.videodetails

/**
 * Carries the last player steering url.
 */
interface CurrentPlayerSteeringUrl {
    /**
     * Null until a steering call has been made, or when that call had no url.
     */
    val url: String?
}
