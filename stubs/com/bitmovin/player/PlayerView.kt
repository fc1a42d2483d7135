// Stand-in for the player SDK's PlayerView (com.bitmovin.player), which no registry serves: the view a
// Player is shown in. The stand-in draws no video; it holds its player, destroys it with the host's
// onDestroy and keeps the fullscreen state.
package com.bitmovin.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bitmovin.player.api.Player

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var player: Player? = null

    var isFullscreen: Boolean = false
        private set

    /**
     * Only the flag changes here; the SDK's PlayerView hands fullscreen to its fullscreen handler.
     */
    fun enterFullscreen() {
        isFullscreen = true
    }

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {
        player?.destroy()
        player = null
    }
}
