/*
 * Shows a Bitmovin player's subtitle cues in a wrapped ExoPlayer SubtitleView. A cue-enter event
 * converts the Bitmovin cue, stores it in a map keyed by that cue, and pushes every stored cue to
 * the view. A cue-exit event removes the cue and pushes the rest again. Source load, source unload
 * and every player change clear the map and the view, and an error detaches the view from the
 * player. Style and text-size setters pass straight through to the wrapped view.
 */
package com.bitmovin.player

import android.content.Context
import android.util.AttributeSet
import com.bitmovin.player.api.event.listener.OnCueEnterListener
import com.bitmovin.player.api.event.listener.OnCueExitListener
import com.bitmovin.player.api.event.listener.OnErrorListener
import com.bitmovin.player.api.event.listener.OnSourceLoadListener
import com.bitmovin.player.api.event.listener.OnSourceUnloadedListener
import com.bitmovin.player.config.track.Cue
import com.bitmovin.player.util.cue.CueConverter
import com.google.android.exoplayer2.text.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.text.Cue as ExoPlayerCue

class BitmovinSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SubtitleRendererView(context, attrs) {
    private var player: BitmovinPlayer? = null
    /**
     * Built from the same attrs as this view and attached in init, so layout attributes reach the
     * view that actually draws the text.
     */
    private val subtitleView: SubtitleView = SubtitleViewFactory.create(context, attrs)
    /**
     * Keyed by the Bitmovin cue so an exit event can find its converted cue. A second enter for an
     * equal cue replaces its entry rather than showing the cue twice.
     */
    private val exoCues: MutableMap<Cue, ExoPlayerCue> = mutableMapOf()

    private val cueEnterListener = OnCueEnterListener { event ->
        addCue(event.cue)
    }

    private val cueExitListener = OnCueExitListener { event ->
        removeCue(event.cue)
    }

    /**
     * Goes through setPlayer(null), which removes all five listeners and clears the cues, so a
     * failed player stops driving this view.
     */
    private val errorListener = OnErrorListener { setPlayer(null) }

    private val sourceUnloadedListener = OnSourceUnloadedListener { clearCues() }

    private val sourceLoadListener = OnSourceLoadListener { clearCues() }

    init {
        SubtitleViewFactory.attach(this, subtitleView)
    }

    private fun addCue(cue: Cue) {
        val exoCue = CueConverter.createExoPlayerCueFromBitmovinCue(cue)

        exoCues[cue] = exoCue

        updateSubtitleCues()
    }

    private fun clearCues() {
        exoCues.clear()
        subtitleView.setCues(null)
    }

    override fun setApplyEmbeddedFontSizes(applyEmbeddedFontSizes: Boolean) {
        subtitleView.setApplyEmbeddedFontSizes(applyEmbeddedFontSizes)
    }

    override fun setApplyEmbeddedStyles(applyEmbeddedStyles: Boolean) {
        subtitleView.setApplyEmbeddedStyles(applyEmbeddedStyles)
    }

    override fun setBottomPaddingFraction(bottomPaddingFraction: Float) {
        subtitleView.setBottomPaddingFraction(bottomPaddingFraction)
    }

    override fun setFixedTextSize(unit: Int, size: Float) {
        subtitleView.setFixedTextSize(unit, size)
    }

    override fun setFractionalTextSize(fractionOfHeight: Float) {
        subtitleView.setFractionalTextSize(fractionOfHeight)
    }

    /**
     * Listeners come off the old player before the cues are cleared and the new player is hooked
     * up. Passing the same player again removes and then re-adds its listeners, so they are never
     * registered twice. Passing null only detaches and clears.
     */
    override fun setPlayer(bitmovinPlayer: BitmovinPlayer?) {
        player?.removeEventListener(cueExitListener)
        player?.removeEventListener(cueEnterListener)
        player?.removeEventListener(sourceLoadListener)
        player?.removeEventListener(sourceUnloadedListener)
        player?.removeEventListener(errorListener)
        clearCues()
        bitmovinPlayer?.let {
            it.addEventListener(cueExitListener)
            it.addEventListener(cueEnterListener)
            it.addEventListener(sourceLoadListener)
            it.addEventListener(sourceUnloadedListener)
            it.addEventListener(errorListener)
        }
        player = bitmovinPlayer
    }

    override fun setStyle(style: CaptionStyleCompat) {
        subtitleView.setStyle(style)
    }

    override fun setUserDefaultStyle() {
        subtitleView.setUserDefaultStyle()
    }

    override fun setUserDefaultTextSize() {
        subtitleView.setUserDefaultTextSize()
    }

    override fun setFractionalTextSize(fractionOfHeight: Float, ignorePadding: Boolean) {
        subtitleView.setFractionalTextSize(fractionOfHeight, ignorePadding)
    }

    private fun updateSubtitleCues() {
        // Hands the view a new list holding every active converted cue, in the map's iteration
        // order.
        subtitleView.setCues(exoCues.values.toMutableList())
    }

    private fun removeCue(cue: Cue) {
        exoCues.remove(cue)

        updateSubtitleCues()
    }
}
