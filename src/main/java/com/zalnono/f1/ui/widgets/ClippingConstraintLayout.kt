package com.zalnono.f1.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout whose children are drawn only inside a clip path; without a path nothing is
 * clipped.
 */
class ClippingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var clipPath: Path? = null

    fun setClipPath(path: Path?) {
        clipPath = path
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = clipPath
        if (path == null) {
            super.dispatchDraw(canvas)
            return
        }
        val count = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(count)
    }
}
