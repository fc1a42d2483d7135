/*
 * Shows a nested menu entry: bindData puts the item's label into the text view and ties the
 * selection line's visibility to the selected flag.
 */
package com.zalnono.f1.ui.menu;

import android.view.View;
import android.widget.TextView;

import com.zalnono.f1.databinding.DrawerMenuItemChildBinding;
import com.zalnono.f1.utils.ExtensionsKt;

class MenuItemChildViewHolder extends MenuItemViewHolder {
    private final TextView label;
    private final View childSelection;

    MenuItemChildViewHolder(DrawerMenuItemChildBinding binding) {
        super(binding.getRoot());
        label = binding.tvDrawerGroupLabel;
        childSelection = binding.selectionLine;
    }

    @Override
    void bindData(DrawerMenuItem data, boolean selected) {
        label.setText(data.getLabel());
        // Visibility is set on every bind, so a recycled row never keeps the previous row's
        // selection line.
        int visibility = ExtensionsKt.toVisibleOrInvisible(selected);
        childSelection.setVisibility(visibility);
    }
}
