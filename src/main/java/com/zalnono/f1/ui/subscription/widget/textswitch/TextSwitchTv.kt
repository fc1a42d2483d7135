/*
 * A horizontal row of text options driven by keys: setting items builds one child view per item,
 * attaches key and focus listeners to each, then selects the flagged item or else the first.
 * Selection and focus are each kept as a child index plus a rectangle, which is either set at once
 * or animated from the old child's bounds to the new one. onDraw paints the background, selection
 * and focus rectangles through the delegated decoration before the children are drawn. select and
 * focus wait for the first layout if the view has no size yet. Leaving the row at an edge runs the
 * matching callback and then clears focus.
 */
package com.zalnono.f1.ui.subscription.widget.textswitch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zalnono.f1.ui.FloatAnimator
import com.zalnono.f1.ui.create
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.ui.subscription.widget.interpolatedInRangeOf

class TextSwitchTv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), TextSwitchTvDecoration by TextSwitchTvDecorationImpl(context) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        orientation = HORIZONTAL
        // ViewGroups skip onDraw by default, so without this the decoration rectangles would never
        // be painted.
        setWillNotDraw(false)
    }

    private var backgroundRect: RectF? = null

    private var selectedRect: RectF? = null
    private var selectAnimation: FloatAnimator? = null

    private var focusedRect: RectF? = null
    private var focusAnimation: FloatAnimator? = null

    /**
     * Holds one child per entry of items, in the same order, so selectedIndex and focusedIndex
     * index both lists.
     */
    private var textItems = emptyList<TextSwitchItemTv>()

    /**
     * -1 means nothing is selected or focused.
     */
    private var selectedIndex = -1
    private var focusedIndex = -1

    /**
     * Runs only when a child is clicked, not on the first selection made by updateItems or on
     * direct calls to select.
     */
    var onItemSelected: (selectedIndex: Int) -> Unit = {}

    var onNavigateOutLeft: (() -> Unit)? = null
    var onNavigateOutUp: (() -> Unit)? = null
    var onNavigateOutRight: (() -> Unit)? = null
    var onNavigateOutDown: (() -> Unit)? = null

    data class Item(val text: String, val isSelected: Boolean = false)
    var items: List<Item> = emptyList()
        set(value) {
            field = value
            updateItems()
        }

    private fun updateItems() {
        if (items.isEmpty()) return

        // Create and add views
        textItems = items.map { item ->
            item.toView().also {
                addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
        }

        // Set listeners
        textItems.forEachIndexed { index, itemView ->
            itemView.setOnKeyListener(
                ButtonKeyListener(
                    onClick = {
                        select(index)
                        onItemSelected(index)
                    },
                    onUp = { onNavigateOutUp?.invokeAndClearFocus() },
                    onDown = { onNavigateOutDown?.invokeAndClearFocus() },
                    onLeft = {
                        if (index == 0) {
                            // Left on the first child leaves the row; on any other child it moves
                            // focus to the previous child.
                            onNavigateOutLeft?.invokeAndClearFocus()
                        } else {
                            textItems.getOrNull(index - 1)?.setFocused()
                        }
                    },
                    onRight = {
                        navigateRight(index)
                    }
                )
            )
            // Focus slides only if another child was focused before, because animateFocus starts
            // from textItems[focusedIndex]. Right after entering the row the index is -1, so the
            // rectangle jumps.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    focus(index, focusedIndex != -1)
                }
            }
        }

        // For example, items [A, B(selected), C] give 1, and a list with no flagged item gives 0.
        val selectedIndex = items.indexOfFirst { it.isSelected }.let {
            if (it < 0) 0 else it
        }
        // Not animated, since at this point there is no earlier selection whose bounds could start
        // a slide.
        select(selectedIndex, false)
    }

    private fun navigateRight(index: Int) {
        // Right on the last child leaves the row instead of moving focus.
        if (index == textItems.lastIndex) {
            onNavigateOutRight?.invokeAndClearFocus()
        } else
            textItems.getOrNull(index + 1)?.setFocused()
    }

    /**
     * The animation is stopped before clearFocus so that no later frame sets focusedRect again
     * after clearFocus has reset it.
     */
    private fun (() -> Unit).invokeAndClearFocus() {
        invoke()
        focusAnimation?.stop()
        focusAnimation = null
        clearFocus()
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {
            // When the container itself takes focus it hands focus to the selected child, so
            // entering the row lands on the current choice.
            textItems.getOrNull(selectedIndex)?.setFocused()
        }
    }

    fun select(selectIndex: Int, isAnimated: Boolean = true) {
        if (selectIndex < 0 || selectIndex >= textItems.size) return
        // Selecting the current index again does nothing, so its animation does not restart.
        if (selectIndex == selectedIndex) return
        // With no size, child bounds are not known yet. A one-shot layout listener removes itself
        // and then retries with the same arguments.
        if (width == 0 || height == 0) return addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                select(selectIndex, isAnimated)
            }
        })
        selectAnimation?.stop()

        // For example, selecting index 2 of three items gives [0, 0, 1].
        val alphas = textItems.indices.map { if (selectIndex == it) 1F else 0F }
        textItems[selectIndex].getRectF().let {
            if (isAnimated) {
                animateSelection(alphas, it)
            } else {
                jumpToSelection(alphas, it)
            }
        }

        // Assigned last because animateSelection reads the old selectedIndex to get its start
        // rectangle.
        selectedIndex = selectIndex
    }

    private fun jumpToSelection(
        targetAlphas: List<Float>,
        targetRect: RectF
    ) {
        textItems.forEachIndexed { index, tv ->
            tv.selected.alpha = targetAlphas.getOrNull(index) ?: tv.selected.alpha
        }
        selectedRect = targetRect
        invalidate()
    }

    private fun animateSelection(
        targetAlpha: List<Float>,
        targetRect: RectF
    ) {
        // Start alphas are read from the views, so an interrupted fade continues from where it is
        // now.
        val startAlphaTextSelected = textItems.map { it.selected.alpha }
        val startAlphaTextDefault = textItems.map { it.default.alpha }

        val startRect = textItems[selectedIndex].getRectF()

        selectAnimation = FloatAnimator.create(0F, 1F).apply {
            onValue {
                textItems.forEachIndexed { index, tv ->
                    val targetAlpha = targetAlpha.getOrNull(index) ?: tv.selected.alpha
                    val selectedStartAlpha = startAlphaTextSelected.getOrNull(index) ?: tv.selected.alpha
                    val defaultStartAlpha = startAlphaTextDefault.getOrNull(index) ?: tv.default.alpha
                    tv.selected.alpha = it.interpolatedInRangeOf(selectedStartAlpha, targetAlpha)
                    // The default layer fades toward the complement of the selected layer: on the
                    // chosen child the selected text becomes 1 and the default text becomes 0.
                    tv.default.alpha = it.interpolatedInRangeOf(defaultStartAlpha, 1F - targetAlpha)
                }
                // Only the left and right edges are interpolated. Top and bottom come from the
                // target because the children share one row.
                selectedRect = RectF(
                    it.interpolatedInRangeOf(startRect.left, targetRect.left),
                    targetRect.top,
                    it.interpolatedInRangeOf(startRect.right, targetRect.right),
                    targetRect.bottom,
                )
                invalidate()
            }
            start()
        }
    }

    private fun focus(focusIndex: Int, isAnimated: Boolean) {
        if (focusIndex < 0 || focusIndex >= textItems.size) return
        if (focusIndex == focusedIndex) return
        if (width == 0 || height == 0) return addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                focus(focusIndex, isAnimated)
            }
        })

        textItems[focusIndex].getRectF().let {
            if (isAnimated) {
                animateFocus(it)
            } else {
                jumpToFocus(it)
            }
        }

        // Assigned after animateFocus, which takes its start rectangle from the old focusedIndex.
        focusedIndex = focusIndex
    }

    private fun jumpToFocus(targetRect: RectF) {
        focusedRect = targetRect
        invalidate()
    }

    private fun animateFocus(
        targetRect: RectF
    ) {
        focusAnimation?.stop()

        // The slide starts from the previous child's bounds, not from the rectangle currently
        // drawn, so an interrupted slide snaps back before it moves.
        val startRect = textItems[focusedIndex].getRectF()

        focusAnimation = FloatAnimator.create(0F, 1F).apply {
            onValue {
                focusedRect = RectF(
                    it.interpolatedInRangeOf(startRect.left, targetRect.left),
                    targetRect.top,
                    it.interpolatedInRangeOf(startRect.right, targetRect.right),
                    targetRect.bottom,
                )
                invalidate()
            }
            start()
        }
    }

    override fun clearFocus() {
        super.clearFocus()
        // Resetting the index means the next focus entry jumps instead of sliding, and the null
        // rectangle stops the focus layer from being drawn.
        focusedIndex = -1
        focusedRect = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The background spans the whole view and is rebuilt on each size change.
        backgroundRect = RectF(0F, 0F, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        backgroundRect?.let { drawBackground(canvas, it) }
        selectedRect?.let { drawSelection(canvas, it) }
        focusedRect?.let { drawFocus(canvas, it) }
        super.onDraw(canvas)
    }

    /**
     * Child bounds in this layout's coordinates, the same space as the canvas in onDraw.
     */
    private fun View.getRectF()= RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    private fun Item.toView() = TextSwitchItemTv(context).also {
        it.id = generateViewId()
        it.text = text
    }
}
