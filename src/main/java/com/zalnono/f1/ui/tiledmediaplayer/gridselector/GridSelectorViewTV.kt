/*
 * Shows a vertical, focus-driven picker of grid layout modes for TV. Setting items builds a column
 * of icons and dividers, chained top to bottom with a ConstraintSet, over a decoration view that
 * draws the selection and focus highlights. Setting modeSelected does several things: it restyles
 * every icon and rewires D-pad navigation across the icons that are not disabled. It also moves
 * the selection highlight once the target icon is laid out, then hands focus to that icon. Key
 * presses report clicks through onModeSelected, and movement past the column's edges goes to the
 * onNavOut callbacks. The mode must be set after items, because setting items re-applies any mode
 * already chosen.
 */
package com.zalnono.f1.ui.tiledmediaplayer.gridselector

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zalnono.f1.R
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.ui.addViewWithParentConstraints
import com.zalnono.f1.ui.presenter.passFocusOnFocusTo
import com.zalnono.f1.ui.setFocusableNot
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode
import com.zalnono.f1.ui.updateConstraintMarginBottom
import com.zalnono.f1.ui.updateConstraintMarginTop
import timber.log.Timber

class GridSelectorViewTV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    init {
        background = ContextCompat.getDrawable(context, com.zalnono.f1.tv.R.drawable.background_grid_selector_container_tv)
    }

    /**
     * Each item becomes exactly one child view, in list order.
     */
    sealed class Item {
        data object Divider : Item()
        data class GridMode(val gridMode: GridLayoutMode, val iconState: GridSelectorIconState = GridSelectorIconState.DISABLED) : Item()
    }

    /**
     * Its nullness decides whether the focus highlight slides (an icon already had focus) or jumps
     * (first focus after being cleared).
     */
    private var iconInFocus: GridSelectorIcon? = null

    var modeSelected: GridLayoutMode? = null
        set(value) {
            // An unchanged value is ignored, which is why the items setter clears to null before
            // re-assigning.
            if (field == value) return

            // False only when nothing was selected before; passed to moveSelectionTo with the new
            // rectangle.
            val isPreSelected = field != null
            field = value

            // Modes whose icon is not disabled; only these take part in key navigation
            val validModes = mutableMapOf<GridLayoutMode, GridSelectorIcon>()
            // Listeners are replaced on every change so each one captures the new selected mode.
            modeViews.forEach { (mode, modeView) ->
                modeView.setOnFocusChangeListener { _, hasFocus ->
                    modeView.transitionBuilder
                        .state {
                            // With a selected mode needing 2 views, an unfocused icon for a mode
                            // needing 4 resolves to DISABLED and one needing 1 to ENABLED.
                            getNextIconState(value, mode, hasFocus)
                        }
                        .mode { mode }
                        .build()
                        .transit(animated = true)

                    if (hasFocus) {
                        val isAnimated = iconInFocus != null
                        iconInFocus = modeView
                        moveFocusDecorationTo(modeView, isAnimated)
                    }
                }

                // Any icon that ends up not DISABLED, including a focused one, is collected;
                // modeViews keeps insertion order, so validModes follows the items order.
                modeView.transitionBuilder
                    .state { getNextIconState(value, mode, modeView.isFocused)
                        .also { state -> if(state != GridSelectorIconState.DISABLED) validModes[mode] = modeView }}
                    .mode { mode }
                 .build()
                 .transit(animated = true)

                modeView.addAutomationTestingLocator("tiled_player_tv_grid_selection_item ${mode.name}")
        }

            // Navigation is rebuilt only from the collected modes, so up and down skip disabled
            // icons.
            validModes.setupNavigationInBetweenViews()

            // A null mode, or one without an icon, stops here after the field and icon states are
            // already updated.
            val targetModeView = modeViews[value]
                ?: run {
                    Timber.w("No valid view found for mode $value. Aborting mode selection")
                    return
                }
            // getBoundsRect is only meaningful after layout, so otherwise the move waits for the
            // icon's next layout change.
            if (targetModeView.isLaidOut && !targetModeView.isLayoutRequested) {
                decorationView.moveSelectionTo(targetModeView.getBoundsRect(), isPreSelected)
            } else {
                targetModeView.addOnLayoutChangeListener(object :
                    OnLayoutChangeListener {
                    override fun onLayoutChange(
                        updatedView: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the listener fires once per selection and does not pile
                        // up across changes.
                        updatedView.removeOnLayoutChangeListener(this)
                        decorationView.moveSelectionTo(targetModeView.getBoundsRect(), isPreSelected)
                    }
                })
            }

            passFocusOnFocusTo(targetModeView)
        }

    /**
     * Filled by setupItems; a repeated GridMode entry overwrites the earlier icon here, while that
     * earlier icon stays on screen untracked.
     */
    private val modeViews = mutableMapOf<GridLayoutMode, GridSelectorIcon>()

    // A mode needing more views than the current one is shown as disabled
    private fun getNextIconState(currentMode: GridLayoutMode?, targetMode: GridLayoutMode, modeViewIsFocused: Boolean): GridSelectorIconState =
        when {
            modeViewIsFocused -> GridSelectorIconState.FOCUSED
            // With no selection the limit is 0, so only modes whose viewsRequired is 0 or less
            // come out ENABLED.
            targetMode.viewsRequired <= (currentMode?.viewsRequired ?: 0) -> GridSelectorIconState.ENABLED
            else -> GridSelectorIconState.DISABLED
        }

    /**
     * Created once and re-added after every rebuild, so its highlight state outlives a change of
     * items.
     */
    private val decorationView by lazy {
        GridSelectorDecorationView(context).apply {
            id = generateViewId()
            layoutParams = LayoutParams(0,0)
        }
    }

    private val iconWidth by lazy { resources.getDimensionPixelOffset(R.dimen.offset_22) }
    private val itemInnerMargin by lazy { resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.offset_2) }
    private val itemTopBottomMargin by lazy { resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.offset_4) }
    private val iconHeight by lazy { resources.getDimensionPixelOffset(R.dimen.offset_32) }

    var onModeSelected:(layoutMode:GridLayoutMode)->Unit = {}
    var onNavOutUp: (() -> Unit)? = null
    var onNavOutDown: (() -> Unit)? = null
    var onNavOutLeft: (() -> Unit)? = null
    var onNavOutRight: (() -> Unit)? = null

    /**
     * Replacing the list discards all icons and their listeners before the current mode is
     * re-applied.
     */
    var items: List<Item> = emptyList()
        set(value) {
            field = value
            setupItems(value)
            // The new icons have no state or key navigation yet, so the current mode is applied
            // to them again; re-setting the same mode alone would be ignored.
            modeSelected?.let { mode ->
                modeSelected = null
                modeSelected = mode
            }
        }

    /**
     * removeAllViews also drops the decoration view, so it is re-added first and thus drawn
     * beneath the items.
     */
    private fun setupItems(value: List<Item>) {
        removeAllViews()
        modeViews.clear()
        addViewWithParentConstraints(decorationView)

        val viewsToRender = value.map { item ->
            when (item) {
                is Item.GridMode ->
                    GridSelectorIcon(context).apply {
                        id = generateViewId()
                        layoutParams = LayoutParams(iconWidth, iconHeight)
                        // Registered here so modeSelected can find this icon by its mode.
                        modeViews[item.gridMode] = this
                    }

                Item.Divider -> View(context).apply {
                    id = generateViewId()
                    setFocusableNot()
                    setBackgroundResource(com.zalnono.f1.tv.R.color.f1_white_plain_transparency_50)
                    // Size is in raw pixels, not a dimension resource.
                    layoutParams = LayoutParams(20, 2)
                }
            }
        }

        viewsToRender.forEach {
            addView(it)
        }

        ConstraintSet().let {
            // Cloning keeps the decoration view's existing constraints in the set.
            it.clone(this@GridSelectorViewTV)
            viewsToRender.forEachIndexed { index, currentView ->
                val topView = if((index - 1) < 0) null else viewsToRender[index - 1]

                it.connect(currentView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                it.connect(currentView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                if(topView == null) {
                    it.connect(currentView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                } else {
                    it.connect(currentView.id, ConstraintSet.TOP, topView.id, ConstraintSet.BOTTOM)
                    // Linking both directions forms a vertical chain, so the column is laid out as
                    // a chain within the parent.
                    it.connect(topView.id, ConstraintSet.BOTTOM, currentView.id, ConstraintSet.TOP)
                }

                // A single-item list gets both top and bottom tied to the parent.
                if (index == viewsToRender.lastIndex) {
                    it.connect(currentView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
            }
            it.applyTo(this@GridSelectorViewTV)
        }

        // For three views, the margins run top 4dp then inner 2dp, and inner 2dp then bottom 4dp,
        // using the offset_4 and offset_2 dimensions.
        viewsToRender.forEachIndexed { index, view ->
            view.updateConstraintMarginTop(if (index == 0) itemTopBottomMargin else itemInnerMargin)
            view.updateConstraintMarginBottom(if (index == viewsToRender.lastIndex) itemTopBottomMargin else itemInnerMargin)
        }
    }

    /**
     * The highlight is cleared too, so the next focus gain places it without animation.
     */
    override fun clearFocus() {
        super.clearFocus()
        iconInFocus = null
        decorationView.clearFocusDecoration()
    }

    private fun Map<GridLayoutMode, GridSelectorIcon>.setupNavigationInBetweenViews() {
        // Neighbours come from this filtered list, so an icon's up or down target is the nearest
        // non-disabled icon.
        val validModes = this.entries.toList()
        validModes.forEachIndexed { index, (mode, modeView) ->
            val topView = validModes.getOrNull(index - 1)?.value
            val bottomView = validModes.getOrNull(index + 1)?.value

            // Left and right always leave the selector, whatever the position in the column.
            modeView.setOnKeyListener(ButtonKeyListener(
                onClick = {
                    onModeSelected(mode)
                    modeView.addAutomationTestingLocator("tiled_player_tv_grid_selection_clicked_item ${mode.name}")
                },
                onUp = {
                    if(topView != null) {
                        // Focus moving to the icon triggers its focus listener, which slides the
                        // focus highlight there.
                        topView.setFocused()
                        topView.addAutomationTestingLocator("tiled_player_tv_grid_selection_up")
                    } else {
                        // Only the first valid icon reaches this branch; the last one reaches
                        // onNavOutDown.
                        navigateOut(onNavOutUp)
                    }
                },
                onDown = {
                    if(bottomView != null) {
                        bottomView.setFocused()
                        bottomView.addAutomationTestingLocator("tiled_player_tv_grid_selection_down")
                    } else {
                        navigateOut(onNavOutDown)
                    }
                },
                onLeft = {
                    navigateOut(onNavOutLeft)
                },
                onRight = {
                    navigateOut(onNavOutRight)
                }
            ))
        }
    }

    /**
     * Without a listener the key does nothing and the focus highlight stays where it is.
     */
    private fun navigateOut(listener: (() -> Unit)?) {
        Timber.d("Navigating out of grid selector, listener: $listener")
        if (listener == null) return
        // The highlight and iconInFocus are reset before the callback, so a later return of focus
        // starts without animation.
        decorationView.clearFocusDecoration()
        iconInFocus = null
        listener.invoke()
    }

    private fun moveFocusDecorationTo(targetView: GridSelectorIcon?, isAnimated: Boolean = false) {
        Timber.d("Moving focus decoration to view: $targetView")
        // A null target yields an empty rectangle at the origin.
        val targetViewRect = targetView?.getBoundsRect() ?: RectF()
        decorationView.moveFocusTo(targetViewRect, isAnimated)
    }

    /**
     * Uses coordinates relative to this layout, the same space the full-size decoration view draws
     * in.
     */
    private fun View.getBoundsRect() = RectF(
        left.toFloat(),
        top.toFloat(),
        right.toFloat(),
        bottom.toFloat()
    )

}
