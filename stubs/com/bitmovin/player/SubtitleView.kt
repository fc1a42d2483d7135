// Stand-in for the player SDK's SubtitleView and CaptionStyle (com.bitmovin.player), which no registry
// serves: the view that shows a player's subtitles in a caption style. The stand-in decodes no cues; it
// keeps the player, the style and whether embedded styles apply.
package com.bitmovin.player

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bitmovin.player.api.Player

class SubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var player: Player? = null
        private set
    var style: CaptionStyle? = null
        private set
    var applyEmbeddedStyles: Boolean = true
        private set

    /**
     * The player is only stored, and no cue is ever drawn; the SDK's SubtitleView listens to the
     * player and shows its cues.
     */
    fun setPlayer(player: Player?) {
        this.player = player
    }

    fun setStyle(style: CaptionStyle) {
        this.style = style
    }

    fun setApplyEmbeddedStyles(applyEmbeddedStyles: Boolean) {
        this.applyEmbeddedStyles = applyEmbeddedStyles
    }
}

class CaptionStyle(
    val foregroundColor: Int,
    val backgroundColor: Int,
    val windowColor: Int,
    val edgeType: Int,
    val edgeColor: Int,
    val typeface: Typeface?,
)
