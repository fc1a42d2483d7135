// Stand-in for the player SDK's FullscreenHandler and FullscreenUtil (com.bitmovin.player.ui), which no
// registry serves: the hook an app implements to lay out its screen for fullscreen, and the system UI
// flags that hide or show the status and navigation bars.
package com.bitmovin.player.ui

import android.view.View

interface FullscreenHandler {
    fun onFullscreenRequested()

    fun onFullscreenExitRequested()

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun isFullScreen(): Boolean
}

object FullscreenUtil {
    /**
     * Fullscreen hides the status and navigation bars (immersive, sticky); with [layoutBehindBars] the
     * content is laid out behind the bars in both states, so it does not jump when they come and go.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getSystemUiVisibilityFlags(fullscreen: Boolean, layoutBehindBars: Boolean): Int {
        var flags = if (layoutBehindBars) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_VISIBLE
        }
        if (fullscreen) {
            flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        return flags
    }
}
