/*
 * Binds one SettingsEntry to a row made of a title, an optional settings button and a spinner of
 * the entry's options. Each bind builds a new PlayerSettingsOptionsAdapter seeded with the entry's
 * selectedIndex. A user pick updates that adapter, writes the index back into the entry and
 * reports the chosen OptionItem.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.mobile.databinding.PlayerSettingsItemBinding
import com.zalnono.f1.ui.setVisibleOrGone

class PlayerSettingsItemHolder(
    private val binding: PlayerSettingsItemBinding,
    internal val onOptionSelected: ((OptionItem) -> Unit)?,
    private val onSettingsButtonClick: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsEntry) {
        binding.title.setText(item.title)
        binding.buttonSettings.setVisibleOrGone(item.isCustomizable)
        // The locator includes the row's adapter position so each row's button is distinct, e.g.
        // button_settings[2].
        binding.buttonSettings.addAutomationTestingLocator("button_settings[$bindingAdapterPosition]")
        binding.buttonSettings.setOnClickListener { onSettingsButtonClick?.invoke() }
        
        binding.itemSpinner.apply {
            val adapter = PlayerSettingsOptionsAdapter(context, item.options, item.selectedIndex)
            
            setAdapter(adapter)
            setSelection(item.selectedIndex)

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // A callback for the position already selected, such as one the spinner can
                    // deliver after setSelection, is skipped, so only real changes are reported.
                    // Example: with selectedIndex 2, the user picks 0, the adapter and the entry
                    // become 0 and options[0] is sent; picking 0 again sends nothing.
                    if (position != adapter.selectedPosition) {
                        adapter.selectedPosition = position
                        item.selectedIndex = position
                        onOptionSelected?.invoke(item.options[position])
                    }
                }
                
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
    }
    
}
