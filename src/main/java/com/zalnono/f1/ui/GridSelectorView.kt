/*
 * Shows a set of grid layout buttons, reports taps on them to a callback, and reflects the mode
 * the owner confirms. A call to onGridModeSelected marks the matching button selected and enables
 * only the modes that need no more views than that mode. It then slides a selection indicator to
 * that button's x position. The multi grid button, together with its divider, can be shown or
 * hidden through setUniformTwentyEnabled.
 */
package com.zalnono.f1.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.mobile.databinding.PlayerGridUiLayoutBinding
import com.zalnono.f1.ui.tiledmediaplayer.GridLayoutMode
import com.zalnono.f1.utils.setOnClickListenerDebounced

class GridSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Receives the tapped button's mode; while it is null, taps do nothing.
     */
    var onGridModeSelectedAction: ((GridLayoutMode) -> Unit)? = null

    /* ******************************************************************************************
     * DATA SOURCE
     ****************************************************************************************** */
    private val binding = PlayerGridUiLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        .apply {
            // Runs inside the binding initializer, so the test locators are attached before the
            // buttons map or the init block reads the binding.
            setGridUiTestAutomationAttributes(this)
        }
    private val selector = binding.selectionIndicator
    /**
     * Lookup used by onGridModeSelected both to find the button to highlight and to compare each
     * mode's viewsRequired against the chosen mode.
     */
    private val buttons = mapOf(
        GridLayoutMode.UNIFORM_TWENTY to binding.multiGrid,
        GridLayoutMode.SINGLE_VIEW to binding.singlePlayer,
        GridLayoutMode.VIDEO_IN_VIDEO to binding.playerInPlayer,
        GridLayoutMode.ONE_BY_ONE to binding.player1x1,
        GridLayoutMode.ONE_BY_TWO to binding.player1x2,
        GridLayoutMode.ONE_BY_THREE to binding.player1x3,
        GridLayoutMode.UNIFORM_FOUR to binding.player2x2
    )

    /* ******************************************************************************************
     * INITIALIZATION
     ****************************************************************************************** */

    init {
        // Buttons that start enabled; the multi grid button stays disabled until a mode is selected.
        val canBeEnabled = setOf<ImageView>(
            binding.singlePlayer,
            binding.playerInPlayer,
            binding.player1x1,
            binding.player1x2,
            binding.player1x3,
            binding.player2x2,
        )
        // Single player starts selected before any mode has been reported.
        buttons.forEach { (_, button) ->
            button.isSelected = button == binding.singlePlayer
            button.isEnabled = canBeEnabled.contains(button)
        }
        // Listeners only report a mode; selection and enabled state stay unchanged until the owner
        // calls onGridModeSelected.
        binding.singlePlayer.setOnClickListenerDebounced(
            DEBOUNCE_INTERVAL
        ) { onGridModeSelectedAction?.invoke(GridLayoutMode.SINGLE_VIEW) }
        binding.playerInPlayer.setOnClickListenerDebounced(
            DEBOUNCE_INTERVAL
        ) { onGridModeSelectedAction?.invoke(GridLayoutMode.VIDEO_IN_VIDEO) }
        binding.player1x1.setOnClickListenerDebounced(
            DEBOUNCE_INTERVAL
        ) { onGridModeSelectedAction?.invoke(GridLayoutMode.ONE_BY_ONE) }
        binding.player1x2.setOnClickListenerDebounced(
            DEBOUNCE_INTERVAL
        ) { onGridModeSelectedAction?.invoke(GridLayoutMode.ONE_BY_TWO) }
        binding.player1x3.setOnClickListenerDebounced(
            DEBOUNCE_INTERVAL
        ) { onGridModeSelectedAction?.invoke(GridLayoutMode.ONE_BY_THREE) }
        binding.player2x2.setOnClickListenerDebounced(
            DEBOUNCE_INTERVAL
        ) { onGridModeSelectedAction?.invoke(GridLayoutMode.UNIFORM_FOUR) }
        binding.multiGrid.setOnClickListenerDebounced(
            DEBOUNCE_INTERVAL
        ) { onGridModeSelectedAction?.invoke(GridLayoutMode.UNIFORM_TWENTY) }
    }

    /* ******************************************************************************************
     * ANIMATIONS
     ****************************************************************************************** */
    fun onGridModeSelected(mode: GridLayoutMode) {
        // A mode without a button in the map is ignored, leaving selection, enabled state and the
        // indicator as they were.
        val newButton = buttons[mode] ?: return
        newButton.addAutomationTestingLocator("tiled_player_grid_selection_clicked_item")
        buttons.forEach { (buttonMode, button) ->
            button.isSelected = button == newButton
            // A button is disabled when its mode needs more views than the chosen mode; for
            // example, if the chosen mode needs 2 views, a mode needing 4 is disabled while modes
            // needing 1 or 2 stay enabled.
            button.isEnabled = buttonMode.viewsRequired <= mode.viewsRequired
        }
        // Reads the button's laid-out x, so the target is only meaningful once layout has run.
        selector.animateTo(newButton.x)
    }

    private fun View.animateTo(toX: Float) {
        // A target of exactly 0 leaves the indicator where it is, and this includes a button that
        // has not been laid out yet.
        if(toX == 0f) {
            return
        }
        // Each call starts a new animator from the indicator's current x; animators started by
        // earlier calls are not cancelled here.
        ValueAnimator.ofFloat(x, toX).apply {
            addUpdateListener { x = it.animatedValue as Float }
            interpolator = EASE_OUT_INTERPOLATOR
            duration = ANIMATION_DURATION
        }.start()
    }

    /**
     * Changes visibility only, so enabled state still comes from init and onGridModeSelected; GONE
     * removes the views from layout, which can shift the other buttons' x positions.
     */
    fun setUniformTwentyEnabled(isEnabled: Boolean) {
        binding.multiGrid.visibility = if (isEnabled) View.VISIBLE else View.GONE
        binding.dividerLine.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    private fun setGridUiTestAutomationAttributes(
        binding: PlayerGridUiLayoutBinding
    ) {
        mapOf<View, String>(
                binding.multiGrid to "multi_grid",
                binding.singlePlayer to "single_player",
                binding.playerInPlayer to "player_in_player",
                binding.player1x1 to "player_1x1",
                binding.player1x2 to "player_1x2",
                binding.player1x3 to "player_1x3",
                binding.player2x2 to "player_2x2",
        ).applyAutomationTestingLocators()
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
        private const val DEBOUNCE_INTERVAL = 100L

        /**
         * Cubic Bezier with control points (0,0) and (0.58,1), the common ease-out curve, so the
         * indicator slows as it reaches its target over 300 ms.
         */
        private val EASE_OUT_INTERPOLATOR = PathInterpolator(0f, 0f, 0.58f, 1f)
    }
}
