/*
 * Drives a sub-menu list for key-style navigation. scrollUp and scrollDown move a focused position
 * that wraps at both ends, and onSelectPressed makes that position the selected one and reports
 * its item. Focus is kept in two places: the isFocused flag on each MenuItem, which bind reads,
 * and the isSelected state of a row already on screen, which focusItem and unfocusCurrentFocused
 * change directly through the attached RecyclerView. After each move the new position goes to
 * onMoveUp or onMoveDown, so the caller can scroll.
 */
package com.zalnono.f1.ui.side_menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.tv.databinding.ItemSubMenuBinding
import com.zalnono.f1.ui.fonts.FontProvider

class SubMenuAdapter(
    private var items: List<MenuItem> = emptyList(),
    private val font: FontProvider,
    private val onItemSelected: (MenuItem) -> Unit,
    private val onMoveUp: (Int) -> Unit,
    private val onMoveDown: (Int) -> Unit
) : RecyclerView.Adapter<SubMenuAdapter.MenuViewHolder>() {

    /**
     * Index into items of the row whose isFocused flag is set; focusItem and unfocusCurrentFocused
     * index items with it, so it must lie within the list.
     */
    private var currentFocusedPosition = 0
    private var currentSelectedPosition = 0

    private var recyclerView: RecyclerView? = null

    /**
     * Clears only the two indices; the isFocused flags on the items stay as they are.
     */
    fun reset() {
        currentFocusedPosition = 0
        currentSelectedPosition = 0
    }

    fun onSelectPressed() {
        currentSelectedPosition = currentFocusedPosition
        onItemSelected(items[currentSelectedPosition])
    }

    fun focusLastFocusedItem() {
        focusItem(currentFocusedPosition)
    }

    fun setMenuItems(items: List<MenuItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    private fun focusFirstItem() {
        unfocusCurrentFocused()
        focusItem(0)
    }

    private fun focusLastItem() {
        unfocusCurrentFocused()
        focusItem(items.size - 1)
    }

    fun resetFocusPosition() {
        currentFocusedPosition = 0
    }

    fun resetSelectedPosition() {
        currentSelectedPosition = 0
    }

    /**
     * Clears the old row first, so only one item stays marked. If the row is not laid out yet,
     * only the flag changes, and bind shows it when the row is bound.
     */
    private fun focusItem(position: Int) {
        unfocusCurrentFocused()
        currentFocusedPosition = position
        items[currentFocusedPosition].isFocused = true
        recyclerView?.findViewHolderForAdapterPosition(currentFocusedPosition)?.itemView?.isSelected =
            true
    }

    fun unfocusCurrentFocused() {
        items[currentFocusedPosition].isFocused = false
        recyclerView?.findViewHolderForAdapterPosition(currentFocusedPosition)?.itemView?.isSelected =
            false
    }

    // Moving up from the first item wraps around to the last one.
    fun scrollUp() {
        if (currentFocusedPosition - 1 < 0) {
            focusLastItem()
        } else {
            focusItem(currentFocusedPosition - 1)
        }
        // Reports the new position; for example, moving up from 0 in a four-item list reports 3.
        onMoveUp(currentFocusedPosition)
    }

    // Moving down from the last item wraps around to the first one.
    fun scrollDown() {
        if (currentFocusedPosition + 1 == items.size) {
            focusFirstItem()
        } else {
            focusItem(currentFocusedPosition + 1)
        }
        // For example, moving down from 3 in a four-item list reports 0.
        onMoveDown(currentFocusedPosition)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The reference stays null until the adapter is attached, so earlier focus changes update
        // only the item flags.
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemSubMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.menuItemTitle.typeface = font.formula1DisplayRegular
        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun highlightItem(url: String?) {
        // Matches on uri. With no match, both positions stay unchanged.
        val index = items.indexOfFirst { it.uri == url }
        if (index != -1) {
            currentSelectedPosition = index
            focusItem(currentSelectedPosition)
        }
    }

    class MenuViewHolder(private val binding: ItemSubMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MenuItem) {
            binding.itemContainer.isSelected = item.isFocused
            binding.menuItemTitle.text = item.label
        }
    }
}
