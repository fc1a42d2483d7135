/*
 * Paints translucent red vertical stripes down its full height while the injected diagnostics
 * preferences turn the grid overlay on. It also offers an extension that gathers such views from a
 * view's ancestors. Injection runs once in init through the application component. If the
 * application is not a BaseApplication, the preferences field stays unset and onDraw draws
 * nothing.
 */
package com.zalnono.f1.ui.diagnostics

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.repository.DiagnosticsPreferencesManager
import javax.inject.Inject

/**
 * Diagnostics grid overlay: draws the layout columns over the screen while the grid overlay
 * toggle is on, and nothing otherwise.
 */
class DiagnosticColumnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    @Inject
    lateinit var diagnosticsPrefs: DiagnosticsPreferencesManager

    private val paint = Paint().apply { color = Color.argb(48, 255, 0, 0) }

    init {
        (context.applicationContext as? BaseApplication)?.getAppComponent(false)?.inject(this)
        setWillNotDraw(false)
    }

    var columnCount: Int = 12
        set(value) {
            field = value
            // Redraws so a changed count shows at once.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rejecting counts of zero or below also keeps the slot count below positive, which would
        // give a zero or negative slot width.
        if (!::diagnosticsPrefs.isInitialized || !diagnosticsPrefs.isGridOverlayEnabled || columnCount <= 0) return
        // The width splits into 2n-1 equal slots, with stripes on the even slots. With 12 columns
        // and 1150 px, each slot is 50 px, column 1 spans 100 to 150, and column 11 ends exactly
        // at 1150.
        val columnWidth = width.toFloat() / (columnCount * 2 - 1)
        for (column in 0 until columnCount) {
            val left = column * 2 * columnWidth
            canvas.drawRect(left, 0f, left + columnWidth, height.toFloat(), paint)
        }
    }
}

/**
 * Adds the DiagnosticColumnView direct children of this view and of each ancestor ViewGroup into
 * one shared list, climbing until a parent is not a View. Nested descendants are not searched, and
 * a receiver that is not a ViewGroup returns the list unchanged.
 */
fun View.findDiagnosticsColumnViewsInParent(diagnosticColumnViews: MutableList<DiagnosticColumnView> = mutableListOf()): List<DiagnosticColumnView> {
    (this as? ViewGroup)?.also {
        diagnosticColumnViews.addAll(it.children.filterIsInstance<DiagnosticColumnView>().toList())
        return (it.parent as? View)?.findDiagnosticsColumnViewsInParent(diagnosticColumnViews) ?: diagnosticColumnViews
    }
    return diagnosticColumnViews
}
