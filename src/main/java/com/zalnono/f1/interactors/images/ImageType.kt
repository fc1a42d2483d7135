/*
 * Indicator names whose enum names are also ImageFiles keys.
 */
package com.zalnono.f1.interactors.images

enum class ImageType {
    PLAY, PLAY_REDESIGN, LOCK_CTA_REDESIGN, LIVE, LOCK, LOCK_REDESIGN, LOCK_LIVE, DURATION,
    F1_TV_PRO, F1_TV_PRO_LIVE, ON_BOARD_CAMERA, ON_BOARD_CAMERA_LIVE
}
