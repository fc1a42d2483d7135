/*
 * A settings row view with a title, a description and a switch, set up from XML attributes and
 * then from properties. It reports only changes the user makes on the switch. A touch listener
 * flags a press, and the checked listener forwards the new state only while that flag is set, then
 * clears it. While the toggle is disabled an overlay is shown, and its clicks go to a separate
 * callback.
 */
package com.zalnono.f1.ui.settings.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.view.isGone
import com.zalnono.f1.R
import com.zalnono.f1.mobile.databinding.ViewSettingToggleItemBinding
import com.zalnono.f1.ui.AdaptiveOpacityConstraintLayout
import com.zalnono.f1.utils.toVisibleOrGone

class SettingToggleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AdaptiveOpacityConstraintLayout(context, attrs) {
    private val binding: ViewSettingToggleItemBinding
    private var onDisabledClickCallback: () -> Unit = {}
    /**
     * Set on ACTION_DOWN and cleared after each checked change, so changes made from code through
     * isChecked do not reach the onChecked callback.
     */
    private var isTouchedByUser = false

    init {
        setOpacityWhenDisabled(0.5f)
        binding = ViewSettingToggleItemBinding.inflate(LayoutInflater.from(context), this, true)
        // The styled attribute array is recycled in finally, so it is released even if reading an
        // attribute throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SettingToggleItem, 0, 0).apply {
            try {
                binding.title.text = getString(R.styleable.SettingToggleItem_toggle_item_title)
                binding.description.text =
                    getString(R.styleable.SettingToggleItem_toggle_item_description)
                binding.settingSwitch.isChecked =
                    getBoolean(R.styleable.SettingToggleItem_toggle_item_checked, false)
                binding.settingSwitch.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        isTouchedByUser = true
                    }
                    // Returning false leaves the touch unconsumed, so the switch still toggles as
                    // usual.
                    return@setOnTouchListener false
                }
                binding.toggleDisableOverlay.setOnClickListener {
                    onDisabledClickCallback.invoke()
                }
            } finally {
                recycle()
            }
        }
    }
    /**
     * Enabled means the overlay is gone. Disabling it makes the overlay visible, and the overlay's
     * clicks run the onDisabledClicked callback.
     */
    var isToggleEnabled: Boolean
        get() = binding.toggleDisableOverlay.isGone
        set(isEnabled) {
            binding.toggleDisableOverlay.visibility = (!isEnabled).toVisibleOrGone()
        }

    var title: CharSequence
        get() = binding.title.text
        set(text) {
            binding.title.text = text
        }

    var description: CharSequence
        get() = binding.description.text
        set(text) {
            binding.description.text = text
        }

    var isChecked: Boolean
        get() = binding.settingSwitch.isChecked
        set(isChecked) {
            // Checks the view's own isEnabled, not isToggleEnabled. While the view is disabled,
            // the assignment is silently dropped.
            if (isEnabled) {
                binding.settingSwitch.isChecked = isChecked
            }
        }

    /**
     * Replaces any listener set earlier, so only the latest callback receives changes.
     */
    fun onChecked(callback: Function1<Boolean, Unit>) {
        binding.settingSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isTouchedByUser) {
                callback(isChecked)
            }
            isTouchedByUser = false
        }
    }

    fun onDisabledClicked(callback: () -> Unit) {
        onDisabledClickCallback = callback
    }
}
