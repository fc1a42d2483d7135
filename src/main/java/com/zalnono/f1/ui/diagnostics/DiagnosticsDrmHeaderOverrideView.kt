/*
 * A composite view for a diagnostics screen: a text input holding a header override string, plus a
 * dropdown button that opens a popup list of quick-pick values. The inflated binding supplies the
 * input and button, and a TextWatcher forwards every edit to onOverrideChanged. The popup is a
 * RecyclerView built fresh each time it opens, backed by one lazily created adapter whose items
 * are replaced whenever quickPickOverrides is assigned. The quickPicks field is non-null only
 * while a popup is open; its dismiss listener clears it and restores the down arrow, so the
 * button's toggle relies on that listener running.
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
import com.zalnono.f1.databinding.ViewDiagnosticsDrmHeaderOverrideBinding

class DiagnosticsDrmHeaderOverrideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Reading returns the input's current text. Setting goes through setText, which fires the
     * TextWatcher, so onOverrideChanged also runs for values set from code.
     */
    var override: String
        get() = binding.input.text.toString()
        set(value) {
            binding.input.setText(value)
        }

    /**
     * Receives the input text after every change, whether typed or set from code. The default does
     * nothing.
     */
    var onOverrideChanged: (String) -> Unit = {}

    var quickPickOverrides: List<String>
        get() = itemAdapter.overrideItems.map { it.text }
        set(value) {
            itemAdapter.overrideItems = value.map { overrideText ->
                ItemViewModel(text = overrideText) {
                    // Closing the popup first runs its dismiss listener, which resets the arrow
                    // icon and clears quickPicks.
                    quickPicks?.dismiss()
                    if (binding.input.text.toString() != overrideText) {
                        onOverrideChanged(overrideText)
                    }
                    binding.input.setText(overrideText)
                }
            }

            // Assigning a list also puts its first entry into the input. An empty list leaves the
            // input unchanged.
            value.firstOrNull()?.let { binding.input.setText(it) }
        }

    /**
     * Lazy and shared, so every popup's RecyclerView shows the same items, even ones assigned
     * before any popup opened.
     */
    private val itemAdapter by lazy { ItemAdapter(context) }

    /**
     * attachToRoot is true, so the layout's views become direct children of this FrameLayout.
     */
    private val binding: ViewDiagnosticsDrmHeaderOverrideBinding =
        ViewDiagnosticsDrmHeaderOverrideBinding.inflate(LayoutInflater.from(context), this, true)

    private var quickPicks: PopupWindow? = null

    init {
        clipChildren = false
        clipToPadding = false

        with(binding) {
            dropdownButton.setOnClickListener { toggleQuickPicksDropDown(binding) }
            // Tapping the text field closes any open popup so it does not cover typing.
            input.setOnClickListener { quickPicks?.dismiss() }
            input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onOverrideChanged(binding.input.text.toString())
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
    }

    private fun toggleQuickPicksDropDown(binding: ViewDiagnosticsDrmHeaderOverrideBinding) {
        // A null quickPicks means no popup is showing, so this press opens one. Otherwise the
        // dismiss listener clears the field, and the next press reopens.
        if (quickPicks == null) {
            showQuickPicks(binding)
        } else {
            quickPicks?.dismiss()
        }
    }

    private fun showQuickPicks(binding: ViewDiagnosticsDrmHeaderOverrideBinding) {
        val popupWindow = createQuickPicksDropdown()
        popupWindow.showAsDropDown(binding.input)
        // Stored only after showing, so the next toggle dismisses this same window.
        quickPicks = popupWindow
        binding.dropdownButton.setImageResource(R.drawable.ic_arrow_menu_up)
    }

    private fun createQuickPicksDropdown(): PopupWindow {
        val recyclerView = RecyclerView(ContextThemeWrapper(context, null)).also { v ->
            v.layoutManager = LinearLayoutManager(v.context, RecyclerView.VERTICAL, false)
            v.adapter = itemAdapter
            v.setBackgroundResource(R.drawable.input_field_background)
            val verticalPadding = v.context.resources.getDimensionPixelOffset(R.dimen.offset_4)
            // Only top and bottom padding change to offset_4; the left and right padding are kept
            // as they are.
            v.setPadding(v.paddingLeft, verticalPadding, v.paddingRight, verticalPadding)
        }

        return PopupWindow(
            recyclerView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            setOnDismissListener {
                elevation = 10F
                binding.dropdownButton.setImageResource(R.drawable.ic_arrow_menu_down)
                // Cleared on every kind of dismissal, so a later button press always builds a new
                // popup.
                quickPicks = null
            }
        }
    }

    private class ItemAdapter(private val context: Context) : RecyclerView.Adapter<ItemViewHolder>() {
        var overrideItems: List<ItemViewModel>
            get() = _overrideItems
            set(value) {
                // Copies into the backing list instead of keeping the caller's list, then redraws
                // every row.
                _overrideItems.clear()
                _overrideItems.addAll(value)
                notifyDataSetChanged()
            }

        private val _overrideItems = mutableListOf<ItemViewModel>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                TextView(ContextThemeWrapper(context, R.style.DiagnosticsFeatureDescription))
                    .also {
                        it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        parent.context.resources.also { res ->
                            val horizontalPadding = res.getDimensionPixelOffset(R.dimen.offset_8)
                            val verticalPadding = res.getDimensionPixelOffset(R.dimen.offset_4)
                            // For example, offset_8 pads left and right and offset_4 pads top and
                            // bottom, and the text is centred inside.
                            it.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        }
                        it.gravity = Gravity.CENTER
                    }
            )
        }

        override fun getItemCount() = _overrideItems.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(_overrideItems[position])
        }
    }

    private class ItemViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        fun bind(vm: ItemViewModel) {
            textView.text = vm.text
            // The listener is reset on each bind, so a recycled row triggers the callback for the
            // item it now shows.
            textView.setOnClickListener { vm.onClick() }
        }
    }

    private data class ItemViewModel(val text: String, val onClick: () -> Unit)
}
