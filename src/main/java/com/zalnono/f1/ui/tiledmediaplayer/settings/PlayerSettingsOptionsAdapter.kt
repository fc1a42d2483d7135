/*
 * Supplies spinner views for a list of OptionItem, showing each title both in the closed spinner
 * and in its drop-down. The holder changes selectedPosition after a pick. Drop-down rows read that
 * value when drawn, showing the selected option in red and the rest in black.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.PlayerSettingsSpinnerItemBinding
import com.zalnono.f1.mobile.databinding.PlayerSettingsSpinnerItemDropDownBinding

class PlayerSettingsOptionsAdapter(
    context: Context,
    private val items: List<OptionItem>,
    var selectedPosition: Int,
) : ArrayAdapter<OptionItem>(context, 0, items) {
    
    /**
     * Both colours are resolved once from the context when the adapter is built.
     */
    private val colorBlack = ContextCompat.getColor(context, R.color.f1_black_color)
    private val colorRed = ContextCompat.getColor(context, R.color.f1_red_color)
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates a new view on each call, with convertView unused, and tags it with its
        // position, e.g. setting_option[1].
        return PlayerSettingsSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
            .root
            .apply {
                text = items[position].title
                addAutomationTestingLocator("setting_option[$position]")
            }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return PlayerSettingsSpinnerItemDropDownBinding.inflate(LayoutInflater.from(context), parent, false)
            .let { binding ->
                binding.spinnerText.apply { 
                    addAutomationTestingLocator("setting_spinner_item[$position]")
                    setText(items[position].title)
                    // Example: with selectedPosition 1, row 1 is drawn red and rows 0 and 2 black.
                    setTextColor(if (position == selectedPosition) colorRed else colorBlack)
                }
                
                binding.root
            }
    }
    
}
