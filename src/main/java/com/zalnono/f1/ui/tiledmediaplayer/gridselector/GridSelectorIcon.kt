/*
 * Draws one grid layout as filled rectangles. tilesOf gives each tile as fractions of the icon,
 * and onDraw scales them to the padded content box and insets each by half the tile gap. A state
 * or mode change goes from transitionBuilder to build and then transit. transit ends in
 * applyTransition, which stores both values and sets the paint alpha from the state, fading it
 * only when the mode stays the same. The enabled flag follows the state, so only DISABLED turns
 * the view off.
 */
package com.zalnono.f1.ui.tiledmediaplayer.gridselector

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode

/**
 * One entry of the TV grid selector. It draws the tiles of its grid mode as small rectangles,
 * so the icon shows the layout the mode gives, at the opacity of its state.
 */
class GridSelectorIcon(context: Context) : View(context) {

    /**
     * One paint serves every tile; a state change only alters its alpha, never its colour.
     */
    private val tilePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.FILL
    }
    /**
     * Each tile is inset by half this gap on every side, so two neighbouring tiles end up one full
     * gap apart.
     */
    private val tileGap by lazy { resources.getDimensionPixelOffset(R.dimen.offset_2).toFloat() }
    /**
     * Reused for every tile in onDraw, so drawing allocates no rectangles.
     */
    private val tileRect = RectF()

    private var mode: GridLayoutMode? = null
    /**
     * Starting as DISABLED, the paint begins at (0.3 * 255).toInt() = 76.
     */
    private var state = GridSelectorIconState.DISABLED
    private var alphaAnimator: ValueAnimator? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        tilePaint.alpha = (state.alpha * FULL_ALPHA).toInt()
    }

    /**
     * A fresh builder on every read; values not given keep the icon's current ones.
     */
    val transitionBuilder: TransitionBuilder
        get() = TransitionBuilder(this)

    /**
     * Stores lambdas, not values, so nothing is read until build runs.
     */
    class TransitionBuilder(private val icon: GridSelectorIcon) {
        private var state: (() -> GridSelectorIconState)? = null
        private var mode: (() -> GridLayoutMode)? = null

        fun state(block: () -> GridSelectorIconState) = apply { state = block }

        fun mode(block: () -> GridLayoutMode) = apply { mode = block }

        /**
         * Reads the state and mode now, so the values are those at build time.
         */
        fun build() = Transition(icon, state?.invoke() ?: icon.state, mode?.invoke() ?: icon.mode)
    }

    class Transition(
        private val icon: GridSelectorIcon,
        private val state: GridSelectorIconState,
        private val mode: GridLayoutMode?,
    ) {
        fun transit(animated: Boolean) {
            icon.applyTransition(state, mode, animated)
        }
    }

    /**
     * The returned Transition holds fixed values, so transit can be called later and still applies
     * the state and mode captured at build time.
     */
    private fun applyTransition(newState: GridSelectorIconState, newMode: GridLayoutMode?, animated: Boolean) {
        // The mode has to be compared before it is overwritten on the next line, or the comparison
        // would always see equal modes.
        val isModeChanged = mode != newMode
        mode = newMode
        state = newState
        // FOCUSED and ENABLED both leave the view enabled.
        isEnabled = newState != GridSelectorIconState.DISABLED
        // Stops a fade still running, so an old animator can no longer write its alpha after the
        // new target is set.
        alphaAnimator?.cancel()
        val targetAlpha = (newState.alpha * FULL_ALPHA).toInt()
        // Only a pure state change fades, for example ENABLED to FOCUSED, which goes from alpha
        // 178 to 255 over 200 ms. A new mode changes the drawn tiles anyway, so the alpha jumps at
        // once.
        if (animated && !isModeChanged) {
            alphaAnimator = ValueAnimator.ofInt(tilePaint.alpha, targetAlpha).apply {
                duration = ANIMATION_DURATION
                addUpdateListener {
                    tilePaint.alpha = it.animatedValue as Int
                    invalidate()
                }
                start()
            }
        } else {
            tilePaint.alpha = targetAlpha
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn while no mode has been set.
        val tiles = mode?.let { tilesOf(it) } ?: return
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        // Example: width 100 with 10 px padding on each side gives drawWidth 80, so a tile
        // spanning 0.5 to 1 runs from x 50 to x 90 before the inset.
        val drawWidth = (width - paddingLeft - paddingRight).toFloat()
        val drawHeight = (height - paddingTop - paddingBottom).toFloat()
        tiles.forEach { tile ->
            tileRect.set(
                left + tile.left * drawWidth,
                top + tile.top * drawHeight,
                left + tile.right * drawWidth,
                top + tile.bottom * drawHeight
            )
            tileRect.inset(tileGap / 2, tileGap / 2)
            canvas.drawRect(tileRect, tilePaint)
        }
    }

    /**
     * The tiles of a mode as fractions of the icon, the main tile first.
     */
    @Suppress("MagicNumber")
    private fun tilesOf(mode: GridLayoutMode): List<RectF> = when (mode) {
        // Each when branch returns a new list, so every draw allocates fresh rectangles.
        GridLayoutMode.SINGLE_VIEW -> listOf(RectF(0f, 0f, 1f, 1f))
        // The small tile comes second, so it is drawn over the full-size one.
        GridLayoutMode.VIDEO_IN_VIDEO -> listOf(RectF(0f, 0f, 1f, 1f), RectF(0.55f, 0.55f, 0.95f, 0.95f))
        // Two side-by-side tiles cover only the middle half of the height.
        GridLayoutMode.ONE_BY_ONE -> listOf(RectF(0f, 0.25f, 0.5f, 0.75f), RectF(0.5f, 0.25f, 1f, 0.75f))
        GridLayoutMode.ONE_BY_TWO -> listOf(
            RectF(0f, 0f, 0.66f, 1f),
            RectF(0.66f, 0f, 1f, 0.5f),
            RectF(0.66f, 0.5f, 1f, 1f)
        )
        GridLayoutMode.ONE_BY_THREE -> listOf(
            RectF(0f, 0f, 0.75f, 1f),
            RectF(0.75f, 0f, 1f, 0.33f),
            RectF(0.75f, 0.33f, 1f, 0.66f),
            RectF(0.75f, 0.66f, 1f, 1f)
        )
        GridLayoutMode.UNIFORM_FOUR -> listOf(
            RectF(0f, 0f, 0.5f, 0.5f),
            RectF(0.5f, 0f, 1f, 0.5f),
            RectF(0f, 0.5f, 0.5f, 1f),
            RectF(0.5f, 0.5f, 1f, 1f)
        )
        // Five columns by four rows. For example, index 7 gives column 2 and row 1, which is the
        // rect 0.4, 0.25, 0.6, 0.5.
        GridLayoutMode.UNIFORM_TWENTY -> (0 until 20).map { index ->
            val column = index % 5
            val row = index / 5
            RectF(column / 5f, row / 4f, (column + 1) / 5f, (row + 1) / 4f)
        }
    }

    override fun toString(): String = "GridSelectorIcon(mode=$mode, state=$state)"

    private companion object {
        const val FULL_ALPHA = 255
        const val ANIMATION_DURATION = 200L
    }
}
