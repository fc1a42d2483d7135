/*
 * Computes the horizontal start and end of grid columns inside a host view. Spacing and offsets
 * come from the view's styled attributes, and the column count comes from an integer resource.
 * registerHostView must run before any position call, because it sets the lateinit host view and
 * the grid values. Positions are derived from the host's current width, cached per column index,
 * and refused while the host is marked detached. The normalised variants express the same pixel
 * positions relative to the host width.
 */
package com.zalnono.f1.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zalnono.f1.R
import com.zalnono.f1.ui.normalize
import timber.log.Timber
import kotlin.math.roundToInt

class ColumnLayoutImpl : ColumnLayoutDelegate {

    /**
     * Kept as Float so the column width division stays fractional; 12 applies only until
     * registerHostView reads the resource.
     */
    private var _columnCount: Float = 12f
    private var _offsetEnd: Float = 0f
    private var _offsetStart: Float = 0f
    private var _spacer: Float = 0f

    private lateinit var hostView: View

    /**
     * Holds zero-offset positions keyed by column index; cleared when the host width or the end
     * offset changes, since both feed the column width.
     */
    private val columnPositions: MutableMap<Int, ColumnPosition<Int>> = mutableMapOf()

    // Host width the cached positions were computed for; the cache is dropped when it differs
    private var cachedHostWidth: Int = -1

    override val offsetStart: Int get() = _offsetStart.roundToInt()
    override var offsetEnd: Int
        get() = _offsetEnd.roundToInt()
        set(value) {
            _offsetEnd = value.toFloat()
            // Cached positions were computed with the old end offset, so they are dropped.
            columnPositions.clear()
        }

    override val spacer: Int get() = _spacer.roundToInt()
    override val layoutWidth: Int get() = hostView.width
    override val columnCount: Int get() = _columnCount.roundToInt()

    override fun registerHostView(view: View, context: Context, attrs: AttributeSet?) {
        // Missing attributes fall back to 0 pixels; the typed array is recycled in finally even if
        // a read throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ColumnLayout, 0, 0
        )
        try {
            _offsetStart =
                typedArray.getDimensionPixelOffset(R.styleable.ColumnLayout_columnStartOffset, 0)
                    .toFloat()
            _offsetEnd = typedArray.getDimensionPixelOffset(R.styleable.ColumnLayout_columnEndOffset, 0)
                .toFloat()
            _spacer =
                typedArray.getDimensionPixelOffset(R.styleable.ColumnLayout_columnSpacer, 0).toFloat()
        } finally {
            typedArray.recycle()
        }

        hostView = view

        _columnCount = view.resources.getInteger(R.integer.layout_columns).toFloat()

        // The two checks below set isHostViewAttached from the current state and add a listener
        // for the opposite transition; each listener removes itself on its first callback.
        if (hostView.isAttachedToWindow) {
            Timber.tag("ColumnLayout").d("Column layout attached")
            isHostViewAttached = true
        } else {
            hostView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {}

                override fun onViewAttachedToWindow(v: View) {
                    hostView.removeOnAttachStateChangeListener(this)
                    Timber.tag("ColumnLayout").d("Column layout attached")
                    isHostViewAttached = true
                }
            })
        }

        if (!hostView.isAttachedToWindow) {
            Timber.tag("ColumnLayout").d("Column layout detached")
            isHostViewAttached = false
        } else {
            hostView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    hostView.removeOnAttachStateChangeListener(this)
                    Timber.tag("ColumnLayout").d("Column layout detached")
                    isHostViewAttached = false
                }
            })
        }
    }

    /**
     * Starts true and is changed only by registerHostView and its listeners; every position lookup
     * reads it.
     */
    internal var isHostViewAttached: Boolean = true
        private set

    override fun getRelativeColumnPosition(columnIndex: Int): ColumnPosition<Int> = getColumnPositionWithOffset(columnIndex)

    override fun getColumnPositionNormalised(columnIndex: Int): ColumnPosition<Float> = getColumnPositionWithOffsetNormalised(columnIndex)

    override fun getColumnPositionWithOffset(columnIndex: Int, offset: Int): ColumnPosition<Int> {
        // Throws IllegalArgumentException while the host is marked detached.
        assertIsHostViewAttached()
        if (hostView.width != cachedHostWidth) {
            columnPositions.clear()
            cachedHostWidth = hostView.width
        }
        // The cache is consulted only for a zero offset, so a shifted position is always
        // computed.
        val columnPosition = (if (offset == 0) columnPositions[columnIndex] else null)
            ?: let {
                // The width left after the spacers between columns and both offsets is split
                // evenly. For example, width 1200, spacer 12, 12 columns and no offsets give (1200
                // - 132) / 12 = 89; column 2 then starts at 0 + (12 + 89) * 2 = 202 and ends at
                // 291.
                val columnWidth = (hostView.width - spacer * (_columnCount - 1) - _offsetStart - _offsetEnd) / _columnCount
                val start = offsetStart + (spacer + columnWidth) * columnIndex + offset
                val end = start + columnWidth
                val out = ColumnPosition(start.roundToInt(), end.roundToInt())
                // Only positions without an offset are cached
                if (offset == 0) {
                    columnPositions[columnIndex] = out
                }
                out
            }

        Timber.tag("ColumnLayout").v("Access to column position: $columnPosition, index: $columnIndex")
        return columnPosition
    }

    override fun getColumnPositionWithOffsetNormalised(columnIndex: Int, offset: Int): ColumnPosition<Float> {
        val columnPosition = getColumnPositionWithOffset(columnIndex, offset)
        return ColumnPosition(
            columnPosition.start.toPositionNormal(),
            columnPosition.end.toPositionNormal()
        )
    }

    /**
     * Spans from the start of column 0 to the end of column columnCount - 1, with spacers
     * included; using the 89-pixel columns and 12-pixel spacer above, 3 columns give 291.
     */
    override fun calculateElementWidth(columnCount: Int): Int {
        return getRelativeColumnPosition(columnCount - 1).end - getRelativeColumnPosition(0).start
    }

    /**
     * Maps a pixel position against the range 0 to the host width through normalize.
     */
    private fun Int.toPositionNormal(): Float = this.toFloat().normalize(0f, layoutWidth.toFloat())

    private fun assertIsHostViewAttached() {
        if (!isHostViewAttached) throw IllegalArgumentException("Column layout host view is detached")
    }
}
