/*
 * Keeps a focus index and a selected index over a list of menu items shown in a RecyclerView.
 * Focus moves with scrollUp and scrollDown, which wrap at both ends, and is marked both in each
 * SubMenuItem's isSelected and on the item view when its holder is laid out. onSelectPressed
 * copies the focus index to the selection and publishes that item's container on
 * selectedItemOutput. The recycler view captured in onAttachedToRecyclerView is what lets focus
 * changes reach views without a rebind.
 */
package com.zalnono.f1.ui.side_menu.sub_menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.net.model.menu.Item
import com.zalnono.f1.tv.databinding.ItemSubMenuBinding
import com.zalnono.f1.ui.fonts.FontProvider
import io.reactivex.subjects.BehaviorSubject

class SubMenuAdapter(
    private var items: List<SubMenuItem> = emptyList(),
    private val font: FontProvider
) : RecyclerView.Adapter<SubMenuAdapter.MenuViewHolder>() {

    /**
     * A BehaviorSubject replays the latest selection to each new subscriber.
     */
    val selectedItemOutput: BehaviorSubject<Item> = BehaviorSubject.create<Item>()

    private var recyclerView: RecyclerView? = null

    /**
     * Both indices are used directly on items, so callers must keep them below items.size.
     */
    private var currentFocusedPosition: Int = 0
    private var currentSelectedPosition: Int = 0

    /**
     * Moves both indices to 0 without touching any item's isSelected flag.
     */
    fun reset() {
        currentFocusedPosition = 0
        currentSelectedPosition = 0
    }

    fun onSelectPressed() {
        currentSelectedPosition = currentFocusedPosition
        selectedItemOutput.onNext(items[currentSelectedPosition].container)
    }

    fun focusLastFocusedItem() = focusItem(currentFocusedPosition)

    fun setMenuItems(items: List<SubMenuItem>) {
        this.items = items
        // The indices are kept as they were, so they must still fit the new list.
        notifyDataSetChanged()
    }

    fun focusFirstItem() {
        unfocusCurrentFocused()
        focusItem(0)
    }

    fun focusLastItem() {
        unfocusCurrentFocused()
        // Wraps to the end: with 5 items focus goes to index 4.
        focusItem(items.size - 1)
    }

    fun resetFocusPosition() {
        currentFocusedPosition = 0
    }

    fun resetSelectedPosition() {
        currentSelectedPosition = 0
    }

    /**
     * Clears the old mark, then marks pos in the model and on its view if laid out; rows off
     * screen pick the flag up in onBindViewHolder.
     */
    private fun focusItem(pos: Int) {
        unfocusCurrentFocused()
        currentFocusedPosition = pos
        items[pos].isSelected = true
        recyclerView
            ?.findViewHolderForAdapterPosition(pos)
            ?.itemView
            ?.isSelected = true
    }

    fun highlightItem(url: String?) {
        // Assumes every item has at least one action. An unmatched url leaves state unchanged.
        var position = items.indexOfFirst { it.container.actions[0].uri == url }
        if (position == -1)
            return

        // Both selection and focus move to the matching item.
        currentSelectedPosition = position
        focusItem(position)
    }

    fun unfocusCurrentFocused() {
        items[currentFocusedPosition].isSelected = false
        recyclerView
            ?.findViewHolderForAdapterPosition(currentFocusedPosition)
            ?.itemView
            ?.isSelected = false
    }

    fun scrollUp() {
        // Focus at 0 wraps to the last item.
        if (currentFocusedPosition - 1 < 0) {
            focusLastItem()
        } else {
            focusItem(currentFocusedPosition - 1)
        }
    }

    fun scrollDown() {
        // With 4 items and focus at 3, focus wraps to 0.
        if (currentFocusedPosition + 1 == items.size) {
            focusFirstItem()
        } else {
            focusItem(currentFocusedPosition + 1)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            ItemSubMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // The typeface is set once per created holder, not on every bind.
                menuItemTitle.typeface = font.formula1DisplayRegular
            }
        )
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class MenuViewHolder(private val binding: ItemSubMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubMenuItem) {
            with(binding) {
                // Restores the focus mark from the model, since a recycled view keeps its old
                // state.
                itemContainer.isSelected = item.isSelected
                menuItemTitle.setText(item.container.metadata.label)
            }
        }
    }
}
