/*
 * A settings row that shows a title, a description and a switch, all read from XML attributes when
 * the view is built. On touch-down the switch sets a flag, and `onChecked` forwards a change only
 * while that flag is set. So a programmatic `isChecked` update that does not follow a touch-down
 * does not reach the callback. When `isToggleEnabled` is false, an overlay is shown over the
 * switch, and its clicks go to the callback set by `onDisabledClicked`.
 */
package com.zalnono.f1.ui.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent.ACTION_DOWN
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import androidx.core.view.updateLayoutParams
import com.zalnono.f1.R
import com.zalnono.f1.mobile.databinding.ViewSettingToggleItemBinding
import com.zalnono.f1.utils.toVisibleOrGone

class SettingToggleItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    private val binding = ViewSettingToggleItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set on touch-down and cleared after every checked change, so it marks the next change as
     * user-made.
     */
    private var isTouchedByUser = false

    /**
     * Starts as a no-op, so overlay clicks before `onDisabledClicked` is called do nothing.
     */
    private var onDisabledClickCallback: () -> Unit = {}

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingToggleItem, 0, 0)
        // `use` recycles the TypedArray once the block ends, so every attribute must be read
        // inside it.
        typedArray.use {
            // The indexes are entries of `R.styleable.SettingToggleItem`. A missing string
            // attribute gives null, which leaves the text empty.
            binding.title.text = it.getString(3)
            binding.description.text = it.getString(0)
            binding.settingSwitch.isChecked = it.getBoolean(2, false)

            // Returning false leaves the event to the switch, so it still toggles. The listener
            // only records that a touch began.
            binding.settingSwitch.setOnTouchListener { _, event ->
                if (event.action == ACTION_DOWN) isTouchedByUser = true
                false
            }

            binding.toggleDisableOverlay.setOnClickListener { onDisabledClickCallback() }

            // When the boolean at index 1 is true, the row fills its parent's height instead of
            // using its layout height.
            if (it.getBoolean(1, false)) {
                binding.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = ConstraintLayout.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    /**
     * Enabled means the overlay is gone. Disabling shows the overlay, and its clicks go to
     * `onDisabledClickCallback`.
     */
    var isToggleEnabled: Boolean
        get() = binding.toggleDisableOverlay.visibility == View.GONE
        set(isEnabled) {
            binding.toggleDisableOverlay.visibility = (!isEnabled).toVisibleOrGone()
        }

    var title: String
        get() = binding.title.text.toString()
        set(value) { binding.title.text = value }

    var description: String
        get() = binding.description.text.toString()
        set(value) { binding.description.text = value }

    var isChecked: Boolean
        get() = binding.settingSwitch.isChecked
        set(value) {
            if (isEnabled) binding.settingSwitch.isChecked = value
        }

    /**
     * Replaces any earlier listener. The new state is reported only after a touch-down, and the
     * flag is cleared after each change whether or not it was reported.
     */
    fun onChecked(callback: (Boolean) -> Unit) {
        binding.settingSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isTouchedByUser) callback(isChecked)
            isTouchedByUser = false
        }
    }

    fun onDisabledClicked(callback: () -> Unit) {
        onDisabledClickCallback = callback
    }
}
