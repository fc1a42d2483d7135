/*
 * Computes pixel start and end positions of grid columns across a host view's width, using start
 * and end offsets, a spacer and a column count read in registerHostView. Every position query goes
 * through getColumnPositionWithOffset, which checks the attachment flag and computes or reuses a
 * cached unshifted position; the normalised and width helpers build on its result.
 * registerHostView must run before any query, because it sets the host view and the listeners that
 * update the attachment flag.
 */
package com.zalnono.f1.ui.composer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.zalnono.f1.R
import com.zalnono.f1.ui.normalize
import timber.log.Timber
import kotlin.math.roundToInt

private const val TAG = "ColumnLayout"

class ColumnLayoutImpl : ColumnLayoutDelegate {

    /**
     * Stored as floats so the column width stays fractional; the public Int properties round them.
     */
    private var _offsetStart: Float = 0f
    private var _offsetEnd: Float = 0f
    private var _spacer: Float = 0f
    private var _columnCount: Float = 12f

    // Cache of positions computed without offset, keyed by column index
    private val columnPositions: MutableMap<Int, ColumnPosition<Int>> = mutableMapOf()

    // Host width the cached positions were computed for; the cache is dropped when it differs
    private var cachedHostWidth: Int = -1

    private lateinit var hostView: View

    /**
     * Starts true and is updated by registerHostView and its listeners; every position query
     * throws while it is false.
     */
    internal var isHostViewAttached = true

    private fun assertIsHostViewAttached() {
        if(!isHostViewAttached) {
            throw IllegalArgumentException("Column layout host view is detached")
        }
    }

    override fun getColumnPositionNormalised(columnIndex: Int): ColumnPosition<Float> =
        getColumnPositionWithOffsetNormalised(columnIndex)

    override fun getRelativeColumnPosition(
        columnIndex: Int,
    ): ColumnPosition<Int> {
        return getColumnPositionWithOffset(columnIndex)
    }

    override fun getColumnPositionWithOffset(
        columnIndex: Int,
        offset: Int
    ): ColumnPosition<Int> {

        assertIsHostViewAttached()

        // Cached positions are only valid for one host width, so a different width drops the whole
        // cache before lookup.
        if (hostView.width != cachedHostWidth) {
            columnPositions.clear()
            cachedHostWidth = hostView.width
        }

        // The cache is consulted only for a zero offset, so a shifted position is always
        // computed.
        val columnPosition = (if (offset == 0) columnPositions[columnIndex] else null) ?: kotlin.run {

            // The width left after removing both offsets and the spaces between columns is split
            // evenly. Example: width 1000, spacer 20, 12 columns and offsets 40 and 40 give (1000
            // - 220 - 80) / 12 ≈ 58.33.
            val columnWidth =
                (hostView.width - spacer * (_columnCount - 1) - _offsetStart - _offsetEnd) / _columnCount
            // In that example, column index 2 starts at 40 + (20 + 58.33) * 2 ≈ 196.67, which
            // rounds to 197, and ends at 255.
            val position = offsetStart + (spacer + columnWidth) * columnIndex + offset
            val start = position.roundToInt()
            val end = (columnWidth + position).roundToInt()

            val columnPosition =
                ColumnPosition(
                    start = start,
                    end = end
                )

            if (offset == 0) {
                columnPositions[columnIndex] = columnPosition
            }

            return@run columnPosition
        }

        Timber.tag(TAG).v("Access to column position: $columnPosition, index: $columnIndex")

        return columnPosition
    }

    override fun getColumnPositionWithOffsetNormalised(
        columnIndex: Int,
        offset: Int
    ): ColumnPosition<Float> {

        // Pixel positions go through normalize over 0 to layoutWidth, which is the host view's
        // full width, not the width inside the offsets.
        val position = getColumnPositionWithOffset(columnIndex, offset)
        return ColumnPosition(
            position.start.toPositionNormal(),
            position.end.toPositionNormal()
        )
    }

    private fun Int.toPositionNormal() = this.toFloat().normalize(0f, layoutWidth.toFloat())

    /**
     * Measures from the start of column 0 to the end of column columnCount - 1, so inner spacers
     * are included. In the example above, 3 columns give 255 - 40 = 215.
     */
    override fun calculateElementWidth(columnCount: Int): Int =
        getRelativeColumnPosition(columnCount - 1).end -
                getRelativeColumnPosition(0).start

    override val offsetStart: Int
        get() {
            return _offsetStart.roundToInt()
        }

    override var offsetEnd: Int
        get() {
            return _offsetEnd.roundToInt()
        }
        set(value) {
            _offsetEnd = value.toFloat()
            columnPositions.clear()
        }

    override val spacer: Int
        get() {
            return _spacer.roundToInt()
        }

    override val layoutWidth: Int
        get() {
            return hostView.width
        }

    override val columnCount: Int
        get() {
            return _columnCount.roundToInt()
        }

    override fun registerHostView(
        view: View,
        context: Context,
        attrs: AttributeSet?
    ) {
        // Each dimension defaults to 0 when its attribute is absent, and the typed array is
        // recycled even if a read throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ColumnLayout,
            0, 0
        ).apply {

            try {
                _offsetStart = getDimensionPixelOffset(R.styleable.ColumnLayout_columnStartOffset, 0).toFloat()
                _offsetEnd = getDimensionPixelOffset(R.styleable.ColumnLayout_columnEndOffset, 0).toFloat()
                _spacer = getDimensionPixelOffset(R.styleable.ColumnLayout_columnSpacer, 0).toFloat()
            } finally {
                recycle()
            }
        }

        hostView = view

        _columnCount = view.resources.getInteger(R.integer.layout_columns).toFloat()

        // If the view is attached, the flag is set now. Otherwise a one-shot listener sets it on
        // the first attach and then removes itself.
        if(ViewCompat.isAttachedToWindow(hostView)) {
            Timber.tag(TAG).d("Column layout attached")
            isHostViewAttached = true
        } else {
            hostView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(p0: View) {
                    hostView.removeOnAttachStateChangeListener(this)
                    Timber.tag(TAG).d("Column layout attached")
                    isHostViewAttached = true
                }
                override fun onViewDetachedFromWindow(p0: View) {}
            })
        }

        // If the view is detached, the flag is cleared now. Otherwise a one-shot listener clears
        // it on the first detach.
        if (!ViewCompat.isAttachedToWindow(hostView)) {
            Timber.tag(TAG).d("Column layout detached")
            isHostViewAttached = false
        } else {
            hostView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(p0: View) {}
                override fun onViewDetachedFromWindow(p0: View) {
                    hostView.removeOnAttachStateChangeListener(this)
                    Timber.tag(TAG).d("Column layout detached")
                    isHostViewAttached = false
                }
            })
        }
    }
}
