/*
 * Helpers for views: sizing a view's width from a ColumnLayout, switching a review-order binding
 * between intro-price and regular-price sections, keyboard navigation within a group of EditTexts,
 * finding the activity behind a context, moving a LinearLayoutManager one item as a cursor moves,
 * and small key-event checks. The keyboard helper holds the state. A layout listener recomputes
 * each field's left and right neighbours from screen positions. The key and focus listeners then
 * use those neighbours to move focus back or close the soft keyboard, sending active and inactive
 * events through the dispatcher.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent
import com.zalnono.f1.tv.databinding.ViewReviewOrderInfoBinding
import com.zalnono.f1.ui.getLocationOnScreen as locationOnScreen
import com.zalnono.f1.ui.subscription.contract.NavigationProvider
import com.zalnono.f1.ui.widget.ColumnLayout
import kotlin.math.abs

/**
 * Does nothing when columnLayout is null. Otherwise the width comes from calculateElementWidth,
 * and the params are assigned back so the view requests a new layout.
 */
fun View.setWidthByColumns(columnCount: Int, columnLayout: ColumnLayout?) {
    columnLayout?.let {
        val params: ViewGroup.LayoutParams = this.layoutParams
        params.width = it.calculateElementWidth(columnCount)
        this.layoutParams = params
    }
}

/**
 * This and disableIntroPrice are exact inverses: the intro-price layout is visible only while the
 * free-trial banner and the plain price label and value are gone.
 */
fun ViewReviewOrderInfoBinding.enableIntroPrice() {
    introPrice.introPriceLayout.visibility = View.VISIBLE
    freeTrialBanner.visibility = View.GONE
    priceLabel.visibility = View.GONE
    priceValue.visibility = View.GONE
}

fun ViewReviewOrderInfoBinding.disableIntroPrice() {
    introPrice.introPriceLayout.visibility = View.GONE
    freeTrialBanner.visibility = View.VISIBLE
    priceLabel.visibility = View.VISIBLE
    priceValue.visibility = View.VISIBLE
}

/**
 * View keeps a single key listener and a single focus listener, so the ones set here replace any
 * set before; the layout listener is added alongside existing ones.
 */
fun EditText.setKeyboardAccessibility(otherFields: List<EditText>) {
    // Resolved on the first event that needs it; if TvComponent.of gives null, every dispatch
    // below does nothing.
    val keyboardAccessibilityEventDispatcher by lazy {
        TvComponent.of(context)?.keyboardAccessibilityEventDispatcher
    }

    fun getSoftKeyboard(): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    // Gives false when no InputMethodManager is available; the result is also returned from the
    // key listener as its consumed flag.
    fun closeSoftKeyboard(): Boolean =
        getSoftKeyboard()?.hideSoftInputFromWindow(windowToken, 0) ?: false

    // Captured by the listeners below and null until the first layout pass, so before that, DEL on
    // an empty field acts as if there is no previous field.
    var previousField: EditText? = null
    var nextField: EditText? = null

    // Example: other fields at screen x 100 and 500 and a new left of 300 give previousField at
    // 100 and nextField at 500.
    addOnLayoutChangeListener { _, left, _, _, _, _, _, _, _ ->
        val fieldsPositions = otherFields.map {
            it.locationOnScreen() to it
        }

        // Keeps only fields strictly to the left and takes the closest one; null when there are
        // none.
        previousField = fieldsPositions
            .filter { it.second != this && it.first.x < left }
            .minByOrNull { abs(left - it.first.x) }
            ?.second

        // Fields sharing this field's x are never chosen as neighbours; nextField is the nearest
        // field to the right.
        nextField = fieldsPositions
            .filter { it.second != this && it.first.x > left }
            .minByOrNull { abs(it.first.x - left) }
            ?.second
    }

    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && text.isEmpty()) {
            // BACK on an empty field marks input inactive, and the event counts as consumed only
            // if the keyboard was actually hidden.
            keyboardAccessibilityEventDispatcher?.dispatchEvent(KeyboardAccessibilityEvent.InputFieldInactive)
            return@setOnKeyListener closeSoftKeyboard()
        } else if (keyCode == KeyEvent.KEYCODE_DEL && text.isEmpty() && event.action == KeyEvent.ACTION_DOWN) {
            // DEL key-down on an empty field moves focus to the previous field. With no previous
            // field, the keyboard is closed and the event is consumed either way.
            return@setOnKeyListener when (previousField) {
                null -> {
                    closeSoftKeyboard()
                    keyboardAccessibilityEventDispatcher?.dispatchEvent(KeyboardAccessibilityEvent.InputFieldInactive)
                    true
                }
                else -> previousField!!.setFocused()
            }
        }

        // Every other key lands here, including DEL or BACK while text is present and DEL key-up.
        // The field is reported active and the event is left unconsumed, so the EditText still
        // handles it.
        keyboardAccessibilityEventDispatcher?.dispatchEvent(KeyboardAccessibilityEvent.InputFieldActive)
        return@setOnKeyListener false
    }

    setOnFocusChangeListener { _, hasFocus ->
        keyboardAccessibilityEventDispatcher?.dispatchEvent(
            if (hasFocus) KeyboardAccessibilityEvent.InputFieldActive
            else KeyboardAccessibilityEvent.InputFieldInactive
        )
        // Losing focus closes the keyboard only for a field with no right neighbour.
        if (!hasFocus && nextField == null) closeSoftKeyboard()
    }
}

/**
 * Each field gets all the others as neighbour candidates, so one call wires the whole group.
 */
fun List<EditText>.setKeyboardAccessibility() {
    forEach {
        it.setKeyboardAccessibility(filter { f -> f != it })
    }
}

/**
 * Called as locationOnScreen through the import alias; gives the view's top-left in screen
 * coordinates.
 */
fun View.getLocationOnScreen(): Point {
    val array = IntArray(2)
    getLocationOnScreen(array)
    return Point(array[0], array[1])
}

/**
 * Follows baseContext through nested ContextWrappers until it reaches an AppCompatActivity; gives
 * null at the first context that is not a wrapper.
 */
fun Context.getActivity(): AppCompatActivity? {
    if (this is ContextWrapper) {
        if (this is AppCompatActivity) {
            return this
        }
        return this.baseContext.getActivity()
    }

    return null
}

/**
 * Example: 10 items with 3..6 fully visible; moving the cursor to 2 scrolls to 2, and a cursor on
 * 9 scrolls to 9. If no item is fully visible, firstVisible is -1, so only the last-item case
 * scrolls.
 */
fun LinearLayoutManager.adjustRecyclerViewScrollUp(cursorPosition: Int) {
    var firstVisible = findFirstCompletelyVisibleItemPosition()
    val lastVisible = findLastCompletelyVisibleItemPosition()

    // adjust scroll only if not all items are visible
    if (firstVisible != 0 || lastVisible != itemCount - 1) {
        // if items cursor is on last item, we have to scroll to last to show it
        if (cursorPosition == itemCount - 1) {
            scrollToPosition(cursorPosition)
            return
        }

        // scroll up one item once the cursor is above the first visible item
        if (firstVisible > 0 && firstVisible > cursorPosition) {
            scrollToPosition(--firstVisible)
        }
    }
}

/**
 * Mirror of the upward case. Example: 10 items with 0..3 fully visible; a cursor on 4 scrolls to
 * 4, and a cursor on 0 scrolls to 0.
 */
fun LinearLayoutManager.adjustRecyclerViewScrollDown(cursorPosition: Int) {
    val firstVisible = findFirstCompletelyVisibleItemPosition()
    var lastVisible = findLastCompletelyVisibleItemPosition()

    // adjust scroll only if not all items are visible
    if (firstVisible != 0 || lastVisible != itemCount - 1) {
        // if items cursor is on first item, we have to scroll to first to show it
        if (cursorPosition == 0) {
            scrollToPosition(cursorPosition)
            return
        }

        when {
            lastVisible < itemCount - 1 && lastVisible < cursorPosition -> {
                lastVisible++
                scrollToPosition(lastVisible)
            }
        }
    }
}

fun Fragment.getNavProvider(): NavigationProvider = NavigationProvider.of(activity)

fun KeyEvent.isActionDown(): Boolean = this.action == KeyEvent.ACTION_DOWN

fun KeyEvent.isActionUp(): Boolean = this.action == KeyEvent.ACTION_UP
