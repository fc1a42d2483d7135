/*
 * A settings row that puts a title, a description and a switch in one layout, with an overlay that
 * sits over the switch while the toggle is marked disabled. Layout attributes set the starting
 * title, description and checked state. A flag raised on touch-down lets onChecked tell user flips
 * apart from programmatic ones, so its callback fires only for the former. While the overlay is
 * visible, it takes the clicks and passes them to the onDisabledClicked callback.
 */
package com.zalnono.f1.ui.settings.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.zalnono.f1.R
import com.zalnono.f1.mobile.databinding.ViewSettingToggleItemLightBinding
import com.zalnono.f1.ui.AdaptiveOpacityConstraintLayout
import com.zalnono.f1.utils.toVisibleOrGone

class SettingToggleItemLight @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AdaptiveOpacityConstraintLayout(context, attrs) {
    private val binding: ViewSettingToggleItemLightBinding
    private var onDisabledClickCallback: () -> Unit = {}
    /**
     * Set on the switch's ACTION_DOWN and cleared after every checked-change event, so it marks
     * only the change that directly follows a user touch.
     */
    private var isTouchedByUser = false

    init {
        val inflater = LayoutInflater.from(context)
        setOpacityWhenDisabled(0.5f)
        binding = ViewSettingToggleItemLightBinding.inflate(inflater, this, true)
        // The typed array must be recycled, which the finally below does even if a read throws.
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SettingToggleItem, 0, 0
        )
        try {
            binding.title.text = styledAttributes.getString(2)
            binding.description.text =
                styledAttributes.getString(0)
            binding.settingSwitch.isChecked =
                styledAttributes.getBoolean(1, false)
            // Returning false does not consume the event, so the switch still handles the touch
            // and toggles normally.
            binding.settingSwitch.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    isTouchedByUser = true
                }
                false
            }
            binding.toggleDisableOverlay.setOnClickListener {
                onDisabledClickCallback()
            }
        } finally {
            styledAttributes.recycle()
        }
    }

    fun setToggleEnabled(isEnabled: Boolean) {
        // The overlay is what makes the toggle disabled: while visible, it intercepts clicks on
        // the switch.
        binding.toggleDisableOverlay.visibility = (!isEnabled).toVisibleOrGone()
    }

    /**
     * This reads the overlay rather than the view's isEnabled, so it is independent of the state
     * that setChecked checks.
     */
    fun isToggleEnabled() = binding.toggleDisableOverlay.visibility == View.GONE

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    fun getTitle() = binding.title.text

    fun setDescription(description: CharSequence) {
        binding.description.text = description
    }

    fun getDescription() = binding.description.text

    fun setChecked(isChecked: Boolean) {
        // This uses the view's own isEnabled, not the overlay, so a disabled view ignores
        // programmatic changes. Such a change still reaches the onChecked listener, but that
        // listener suppresses the callback because no touch raised the flag.
        if (isEnabled) {
            binding.settingSwitch.isChecked = isChecked
        }
    }

    fun isChecked() = binding.settingSwitch.isChecked

    fun onChecked(callback: (Boolean) -> Unit) {
        // This replaces any earlier listener, so only the last callback registered is kept.
        binding.settingSwitch.setOnCheckedChangeListener { _, checked ->
            if (isTouchedByUser) {
                callback(checked)
            }
            isTouchedByUser = false
        }
    }

    fun onDisabledClicked(callback: () -> Unit) {
        onDisabledClickCallback = callback
    }
}
