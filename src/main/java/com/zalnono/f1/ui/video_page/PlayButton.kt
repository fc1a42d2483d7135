/*
 * Value pairing a play-control kind with an animation flag, off by default.
 */
package com.zalnono.f1.ui.video_page

data class PlayButton(val type: Type, val animated: Boolean = false) {
    enum class Type {
        PLAY,
        RESUME,
        NONE,
    }
}
