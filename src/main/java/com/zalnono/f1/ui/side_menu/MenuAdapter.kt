/*
 * Drives a side menu list, keeping its own focused and selected positions instead of relying on
 * view focus. Callers push items through setMenuItems, then move focus with scrollUp, scrollDown
 * or the focus methods. Each focus change flips MenuItem.isFocused and, for an on-screen row, its
 * isSelected state, and usually reports the item through onMenuItemFocused. onSelectPressed copies
 * the focused position into the selected one and forwards the item. The RecyclerView reference is
 * stored on attach and cleared in onDestroy. Sign-in rows get a rounded layout; the sign-in and
 * account rows take as top padding whatever height the rows leave unused.
 */
package com.zalnono.f1.ui.side_menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadWithFallback
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ItemMenuBinding
import com.zalnono.f1.tv.databinding.ItemMenuRoundedWhiteBinding
import com.zalnono.f1.ui.fonts.FontProvider

internal class MenuAdapter(
    private val dictionary: DictionaryRepo,
    private val font: FontProvider,
    private val imagesProvider: ImagesProvider,
    private val onMoveUp: (Int) -> Unit,
    private val onMoveDown: (Int) -> Unit,
    private val onMenuItemFocused: (MenuItem) -> Unit,
    private val onMenuItemSelected: (MenuItem) -> Unit,
    private val isExpanded: () -> Boolean,
    private val itemHeight: Int,
    private val recyclerViewHeight: Int,
    private val debugInfoHeight: Int = 0
) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    /**
     * Index of the item whose isFocused flag is set. It drives scrollUp and scrollDown, and it is
     * where the selection is copied from.
     */
    private var currentFocusedPosition = 0
    /**
     * Set only by onSelectPressed, highlightItem, focusAccountOrSettingsItem and
     * onSubMenuItemSelected. focusCurrentSelectedItem returns focus here without notifying.
     */
    private var currentSelectedPosition = 0
    private var items: List<MenuItem> = emptyList()
    /**
     * Held only between attach and onDestroy, so that focus changes can restyle a visible holder
     * without a rebind.
     */
    private var recyclerView: RecyclerView? = null
    private var showNudgeAccountIcon = false
    /**
     * For example, recyclerViewHeight 1000, itemHeight 100, 6 items and debugInfoHeight 0 give
     * 400. Rows taller than the view in total give 0.
     */
    private var menuVerticalGap: Int = 0

    fun reset() {
        currentFocusedPosition = 0
        currentSelectedPosition = 0
    }

    fun onSubMenuItemSelected() {
        currentSelectedPosition = currentFocusedPosition
    }

    /**
     * Requires a non-empty list. The sign-in item fires onMenuItemSelected but keeps the previous
     * selection, so focusCurrentSelectedItem never returns to it.
     */
    fun onSelectPressed() {
        val newItem = items[currentFocusedPosition]
        if (newItem.hasSubMenu()) return // submenu selected are not authorized
        when (newItem.isSignInItem()) {
            true -> Unit // sign in is never selected, it's just a click
            else -> currentSelectedPosition = currentFocusedPosition
        }
        onMenuItemSelected(newItem)
    }

    fun focusCurrentSelectedItem() {
        focusItem(currentSelectedPosition, false)
    }

    /**
     * Clamps focus for the new list. For example, focus 7 with 5 new items becomes 4, and an empty
     * list gives 0. The gap is recomputed before the full rebind so that every holder receives the
     * new value.
     */
    fun setMenuItems(items: List<MenuItem>) {
        this.items = items
        currentFocusedPosition = currentFocusedPosition.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        calculateMenuVerticalGap(items)
        notifyDataSetChanged()
    }

    private fun calculateMenuVerticalGap(items: List<MenuItem>) {
        val itemsHeight = itemHeight * items.size
        menuVerticalGap = (recyclerViewHeight - itemsHeight - debugInfoHeight ).coerceAtLeast(0)
    }

    fun showAccountImageNudge(show: Boolean) {
        showNudgeAccountIcon = show
    }

    fun focusLastFocusedItem() {
        focusItem(currentFocusedPosition)
    }

    /**
     * With no search item, indexOfFirst returns -1, so index 0 is focused.
     */
    fun focusHomeItem() {
        unfocusCurrentFocused()
        val indexToFocus = items.indexOfFirst(MenuItem::isSearchItem) + 1 // it's the next one the search
        focusItem(indexToFocus)
    }

    private fun focusFirstItem() {
        unfocusCurrentFocused()
        focusItem(0)
    }

    private fun focusLastItem() {
        unfocusCurrentFocused()
        focusItem(items.size - 1)
    }

    /**
     * Clears the old focus first so that only one item is flagged. The view update only reaches an
     * attached holder; off-screen rows pick up isFocused on their next bind. Passing notify as
     * false moves focus silently.
     */
    private fun focusItem(position: Int, notify: Boolean = true) {
        if (items.isEmpty()) return
        unfocusCurrentFocused()
        currentFocusedPosition = position
        items[position].isFocused = true
        setFocused(recyclerView, position, true)
        val item = items[position]
        if (notify) {
            onMenuItemFocused(item)
        }
    }

    /**
     * The match becomes both selected and focused without notifying. If no such item exists, the
     * old focus is still cleared and no item stays flagged.
     */
    fun focusAccountOrSettingsItem() {
        unfocusCurrentFocused()
        val indexToFocus = items.indexOfFirst { item ->
            item.isAccountItem() || item.isSettingsItem()
        }
        if (indexToFocus < 0) return
        currentSelectedPosition = indexToFocus
        focusItem(indexToFocus, false)
    }

    /**
     * Matches by uri equality. The found item becomes selected and focused without notifying; no
     * match leaves everything unchanged.
     */
    fun highlightItem(url: String?) {
        val indexToFocus = items.indexOfFirst { item -> item.uri == url }
        if (indexToFocus == -1) return
        currentSelectedPosition = indexToFocus
        focusItem(indexToFocus, false)
    }

    fun unfocusCurrentFocused() {
        if (items.isEmpty()) return
        // setMenuItems keeps currentFocusedPosition in range of the new list.
        items[currentFocusedPosition].isFocused = false
        setFocused(recyclerView, currentFocusedPosition, false)
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so those rows
     * are left to onBindViewHolder.
     */
    private fun setFocused(recycler: RecyclerView?, position: Int, isFocused: Boolean) {
        recycler?.findViewHolderForAdapterPosition(position)?.let {
            (it as? MenuViewHolder)?.setFocused(isFocused)
        }
    }

    /**
     * Wraps around, so from position 0 focus moves to the last item. onMoveUp reads the field
     * rather than the local copy, because focusLastItem changes only the field.
     */
    fun scrollUp() {
        var currentFocusedPosition = this.currentFocusedPosition
        if ((currentFocusedPosition - 1) < 0) {
            focusLastItem()
        } else {
            currentFocusedPosition--
            focusItem(currentFocusedPosition)
        }
        onMoveUp(this.currentFocusedPosition)
    }

    /**
     * Wraps from the last item to the first. For example, with 5 items, focus 4 moves to 0 and
     * onMoveDown(0) is called.
     */
    fun scrollDown() {
        if ((currentFocusedPosition + 1) == items.size) {
            focusFirstItem()
        } else {
            focusItem(currentFocusedPosition + 1)
        }
        onMoveDown(currentFocusedPosition)
    }

    /**
     * onCreateViewHolder compares this ordinal against SIGN_IN to choose the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == MenuItemViewType.SIGN_IN.ordinal) {
            val binding = ItemMenuRoundedWhiteBinding.inflate(inflater, parent, false)
            binding.menuItemTitle.typeface = font.titilliumWebBold
            SignInMenuViewHolder(
                binding = binding,
                isExpanded = isExpanded
            )
        } else {
            val binding = ItemMenuBinding.inflate(inflater, parent, false)
            binding.menuItemTitle.typeface = font.formula1DisplayRegular
            RegularMenuViewHolder(
                binding = binding,
                imagesProvider = imagesProvider,
                isExpanded = isExpanded,
            )
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Every bind passes the adapter-wide warning flag and gap. showAccountImageNudge only stores
     * the flag, so rows change on their next bind.
     */
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(
            item = items[position],
            dictionary = dictionary,
            showWarning = showNudgeAccountIcon,
            menuVerticalGap = menuVerticalGap
        )
    }

    override fun getItemCount(): Int = items.size

    fun onDestroy() {
        recyclerView = null
    }

    private class RegularMenuViewHolder(
        private val binding: ItemMenuBinding,
        private val imagesProvider: ImagesProvider,
        private val isExpanded: () -> Boolean,
    ) : MenuViewHolder(binding) {

        /**
         * Captured before any bind so that non-account rows can undo the gap padding after a
         * holder is reused from the account row.
         */
        private val defaultTopPadding = binding.itemContainer.paddingTop

        override fun bind(item: MenuItem, dictionary: DictionaryRepo, showWarning: Boolean, menuVerticalGap: Int) {
            super.bind(item, dictionary, showWarning, menuVerticalGap)
            val isAccount = item.isAccountItem()
            val isSearch = item.isSearchItem()
            // The account item falls back to the warning drawable while the nudge flag is on;
            // other items use their own fallback.
            val fallbackIcon = when {
                isAccount && showWarning -> R.drawable.ic_f1_warning
                isAccount -> R.drawable.ic_account_tv
                else -> item.fallbackIconResId
            }

            binding.let { b ->
                if (isAccount) {
                    b.itemContainer.updatePadding(top = menuVerticalGap)
                } else {
                    b.itemContainer.updatePadding(top = defaultTopPadding)
                }
                imagesProvider.loadWithFallback(
                    view = b.menuItemIcon,
                    path = item.icon,
                    fallbackResId = fallbackIcon
                )
                b.menuItemTitle.text = if (isSearch) dictionary.getText("search_menu") else item.label
                // isExpanded is read at bind time, so a change in expansion needs a rebind to swap
                // the background.
                b.selector.setBackgroundResource(if (isExpanded()) R.drawable.background_menu_item else R.drawable.background_menu_item_minimized)
            }
        }
    }

    private class SignInMenuViewHolder(
        private val binding: ItemMenuRoundedWhiteBinding,
        private val isExpanded: () -> Boolean
    ) : MenuViewHolder(binding) {
        /**
         * Always takes the gap as top padding. When expanded, it shows the dictionary text and
         * hides the icon; when collapsed, it shows only the rounded icon.
         */
        override fun bind(item: MenuItem, dictionary: DictionaryRepo, showWarning: Boolean, menuVerticalGap: Int) {
            super.bind(item, dictionary, showWarning, menuVerticalGap)
            val expanded = isExpanded()
            val binding = binding
            binding.itemContainer.updatePadding(top = menuVerticalGap)
            if (expanded) {
                binding.menuItemTitle.visibility = View.VISIBLE
                binding.menuItemTitle.text = dictionary.getText("enhanced_settings_sign_in_subscribe_cta")
                binding.menuItemIcon.visibility = View.GONE
            } else {
                binding.menuItemTitle.visibility = View.GONE
                binding.menuItemIcon.visibility = View.VISIBLE
                binding.menuItemIcon.setBackgroundResource(R.drawable.background_menu_item_sign_in_rounded)
            }
        }
    }

    abstract class MenuViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The base bind only syncs focus state, which is why both subclasses call super first.
         */
        open fun bind(item: MenuItem, dictionary: DictionaryRepo, showWarning: Boolean, menuVerticalGap: Int) {
            setFocused(item.isFocused)
        }

        /**
         * Focus is shown through isSelected on the row view, not through real view focus.
         */
        open fun setFocused(isFocused: Boolean) {
            itemView.isSelected = isFocused
        }
    }
}
