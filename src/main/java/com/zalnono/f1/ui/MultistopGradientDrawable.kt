/*
 * Draws a rectangle filled with a linear gradient that follows the drawable's height. The Builder
 * collects the colours and optional stop positions. The init block installs a shader factory,
 * which builds a new LinearGradient each time the size changes. With no positions, the colours are
 * spread evenly.
 */
package com.zalnono.f1.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

/**
 * A vertical gradient with any number of colour stops, from top (position 0) to bottom (1).
 */
class MultistopGradientDrawable private constructor(
    private val colors: IntArray,
    private val positions: FloatArray?
) : PaintDrawable() {

    init {
        // A plain rectangle, so the shader fills the whole bounds.
        shape = RectShape()
        shaderFactory = object : ShapeDrawable.ShaderFactory() {
            // Called with the new bounds. x stays 0 at both ends, so the gradient runs straight
            // down the full height, and CLAMP repeats the end colours past the first and last
            // stops.
            override fun resize(width: Int, height: Int): Shader =
                LinearGradient(0f, 0f, 0f, height.toFloat(), colors, positions, Shader.TileMode.CLAMP)
        }
    }

    class Builder {
        /**
         * Defaults to empty. LinearGradient needs at least two colours, and positions, when set,
         * must match the colours in count.
         */
        private var colors: IntArray = intArrayOf()
        private var positions: FloatArray? = null

        fun setColors(colors: IntArray) = apply { this.colors = colors }

        fun setPositions(vararg positions: Float) = apply { this.positions = positions }

        fun build() = MultistopGradientDrawable(colors, positions)
    }
}
