/*
 * A labelled text field whose dropdown button toggles a popup list of options; picking an option
 * writes it into the field, and typing filters the list. The popup is held in quickPicks, which is
 * non-null only while shown. showQuickPicks sets it, and the dismiss listener clears it and flips
 * the arrow icon back. toggleQuickPicksDropDown relies on that to choose between opening and
 * closing. Text changes are reported through onChanged.
 */
package com.zalnono.f1.ui.diagnostics

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ViewDiagnosticsDropdownSelectorBinding

/**
 * Input of text with selectable dropdown
 */
class DropdownSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * One adapter serves every popup instance, so the list keeps its current filtered items
     * between openings.
     */
    private val itemAdapter: ItemAdapter by lazy { ItemAdapter(context) }

    var label: String
        get() = binding.label.text.toString()
        set(value) = binding.label.setText(value)

    var input: String
        get() = binding.input.text.toString()
        set(value) = binding.input.setText(value)

    /**
     * The getter reads the adapter's current items, so after filtering it returns only the
     * matching subset, not the full list last set.
     */
    var options: List<String>
        get() = itemAdapter.items.map { it.text }
        set(value) {
            val input = binding.input
            // Each option's click closes the popup and reports the option to onChanged only when
            // it differs from the current text. It then writes the option into the field.
            val items = value.map { option ->
                ItemViewModel(text = option, onClick = {
                    quickPicks?.dismiss()
                    if (input.text.toString() != option) {
                        onChanged(option)
                    }
                    input.setText(option)
                })
            }.toMutableList()
            itemAdapter.items = items
            input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Only edits made while the field has focus change the list.
                    if (input.isFocused) {
                        val text = s?.toString() ?: ""
                        // Clearing the field reports an empty string and restores the full option
                        // list.
                        if (text.isEmpty()) {
                            onChanged("")
                            itemAdapter.items = items
                        } else {
                            val filteredItems = items.filter {
                                // Underscores are stripped from the option but not from the typed
                                // text, and case is ignored. So "livenow" matches "LIVE_NOW", but
                                // "live_now" does not.
                                makeSimpleString(it.text).contains(text, ignoreCase = true)
                            }
                            itemAdapter.items = filteredItems
                            // Opens the popup on its own only when none is showing and at least
                            // one option matches.
                            if (quickPicks == null && filteredItems.isNotEmpty()) {
                                toggleQuickPicksDropDown(binding)
                            }
                        }
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })
            // Preselects the first option; an empty list leaves the field as it was.
            value.firstOrNull()?.let {
                input.setText(it)
            }
        }

    private fun makeSimpleString(string: String): String {
        return string.replace("_", "")
    }

    var onChanged: (String) -> Unit = { }

    /**
     * Declared above the init block, so it is already inflated when init wires its listeners.
     */
    internal val binding =
        ViewDiagnosticsDropdownSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    internal var quickPicks: PopupWindow? = null

    init {
        clipChildren = false
        clipToPadding = false
        binding.dropdownButton.setOnClickListener {
            toggleQuickPicksDropDown(binding)
        }
        // Tapping the field closes any open popup.
        binding.input.setOnClickListener {
            quickPicks?.dismiss()
        }
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires for every change, including text set from code.
                onChanged(binding.input.text.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    internal fun toggleQuickPicksDropDown(binding: ViewDiagnosticsDropdownSelectorBinding) {
        if (quickPicks == null) {
            showQuickPicks(binding)
        } else {
            quickPicks?.dismiss()
        }
    }

    private fun showQuickPicks(binding: ViewDiagnosticsDropdownSelectorBinding) {
        val quickPicks = createQuickPicksDropdown()
        // Anchors the popup just below the input field.
        quickPicks.showAsDropDown(binding.input)
        this.quickPicks = quickPicks
        binding.dropdownButton.setImageResource(R.drawable.ic_arrow_menu_up)
    }

    private fun createQuickPicksDropdown(): PopupWindow {
        // A fresh RecyclerView and PopupWindow are built on each opening around the shared
        // adapter.
        return RecyclerView(ContextThemeWrapper(context, null)).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = itemAdapter
            setBackgroundResource(R.drawable.input_field_background)
            val vertical = context.resources.getDimensionPixelOffset(R.dimen.offset_4)
            setPadding(paddingLeft, vertical, paddingRight, vertical)
        }.let { recyclerView ->
            val quickPicks = PopupWindow(recyclerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Runs however the popup closes, so quickPicks and the arrow icon always return to the
            // closed state.
            quickPicks.setOnDismissListener {
                quickPicks.elevation = 10f
                binding.dropdownButton.setImageResource(R.drawable.ic_arrow_menu_down)
                this@DropdownSelectorView.quickPicks = null
            }
            quickPicks
        }
    }

    private data class ItemViewModel(
        val text: String,
        val onClick: () -> Unit
    )

    private class ItemViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

        fun bind(vm: ItemViewModel) = with(textView) {
            text = vm.text
            // The listener is reset on every bind, so a recycled row calls the click handler of
            // the item it now shows.
            setOnClickListener {
                vm.onClick()
            }
        }
    }

    private class ItemAdapter(
        private val context: Context
    ) : RecyclerView.Adapter<ItemViewHolder>() {

        private val _items = mutableListOf<ItemViewModel>()

        var items: List<ItemViewModel>
            get() = _items
            set(value) {
                // Copies into the backing list, so later changes to the passed list do not reach
                // the adapter; notifyDataSetChanged then rebinds every row.
                _items.clear()
                _items.addAll(value)
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // The text style comes through a theme wrapper around the adapter's context, while the
            // padding comes from the parent's resources.
            return TextView(ContextThemeWrapper(context, R.style.DiagnosticsFeatureDescription)).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                with(parent.context.resources) {
                    val horizontal = getDimensionPixelOffset(R.dimen.offset_8)
                    val vertical = getDimensionPixelOffset(R.dimen.offset_4)
                    setPadding(horizontal, vertical, horizontal, vertical)
                }
                gravity = Gravity.CENTER
            }.let {
                ItemViewHolder(it)
            }
        }

        override fun getItemCount(): Int = _items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(_items[position])
        }
    }
}
