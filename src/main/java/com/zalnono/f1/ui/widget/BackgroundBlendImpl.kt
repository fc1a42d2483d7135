/*
 * Moves the host view's background drawable into a bitmap-shader paint and draws it over the
 * canvas with a PorterDuff transfer mode. registerBackgroundBlendView must run first: it turns on
 * drawing, stores the view, reads the blend mode from XML and installs a layout listener. Each
 * handled layout rebuilds the paint at the view's current size, and drawBackgroundBlend paints a
 * view-sized rectangle with it.
 */
package com.zalnono.f1.ui.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.zalnono.f1.R

class BackgroundBlendImpl : BackgroundBlend {

    /**
     * Taken from the view's background on the first layout and kept, because the view's background
     * is set to null right after.
     */
    private var blendDrawable: Drawable? = null

    /**
     * Stays null until a layout has built it, so nothing is blended before then.
     */
    private var backgroundPaint: Paint? = null

    /**
     * drawBackgroundBlend reads this, so registration must come before the first draw.
     */
    private lateinit var view: View

    private var blendMode = BackgroundBlend.DEFAULT_BLEND_MODE

    override fun registerBackgroundBlendView(view: View, attrs: AttributeSet?) {
        // Without this a view marked willNotDraw skips onDraw, and the blend would never run.
        view.setWillNotDraw(false)
        this.view = view
        readInCustomAttributes(view, attrs)
        updatePaintOnLayoutChange(view)
    }

    override fun drawBackgroundBlend(canvas: Canvas?) {
        backgroundPaint?.also { paint ->
            canvas?.drawRect(
                0F,
                0F,
                view.width.toFloat(),
                view.height.toFloat(),
                paint
            )
        }
    }

    private fun createPaintFromDrawable(view: View, drawable: Drawable, blendMode: PorterDuff.Mode): Paint {

        val bitmapFromDrawable = drawableToBitmap(view, drawable)

        val bitmapShader =
            BitmapShader(bitmapFromDrawable, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        return Paint().apply {
            shader = bitmapShader
            // The mode combines the shader's pixels with what the canvas already holds; with
            // SRC_IN the drawable shows only where the canvas already has alpha.
            xfermode = PorterDuffXfermode(blendMode)
        }
    }

    /**
     * The bitmap matches the view's current size, kept to at least one pixel on each side because
     * a zero width or height makes createBitmap throw.
     */
    private fun drawableToBitmap(view: View, drawable: Drawable): Bitmap {
        return Bitmap.createBitmap(
            view.width.coerceAtLeast(1),
            view.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        ).apply {
            val canvas = Canvas(this)
            drawable.setBounds(
                0,
                0,
                canvas.width,
                canvas.height
            )
            drawable.draw(canvas)
        }
    }

    private fun readInCustomAttributes(view: View, attrs: AttributeSet?) {
        attrs?.run {
            view.context.obtainStyledAttributes(this, R.styleable.CustomBlendBackgroundView).apply {
                try {
                    // A missing attribute gives -1, which maps to SRC_IN; a value of 0 selects
                    // OVERLAY.
                    blendMode =
                        getInt(R.styleable.CustomBlendBackgroundView_backgroundBlendMode, -1).let(::toBlendMode)
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun toBlendMode(value: Int): PorterDuff.Mode {
        return when (value) {
            0 -> PorterDuff.Mode.OVERLAY
            else -> BackgroundBlend.DEFAULT_BLEND_MODE
        }
    }

    private fun updatePaintOnLayoutChange(view: View) {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {

                // The listener removes itself here and adds a fresh one once the paint is rebuilt,
                // so one listener stays registered.
                view.removeOnLayoutChangeListener(this)

                blendDrawable = blendDrawable ?: view.background
                view.background = null

                blendDrawable ?: return

                backgroundPaint = createPaintFromDrawable(
                    view = view,
                    drawable = blendDrawable!!,
                    blendMode = blendMode
                )

                updatePaintOnLayoutChange(view)
            }
        })
    }
}
