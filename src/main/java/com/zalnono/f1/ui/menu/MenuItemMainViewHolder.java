/*
 * Shows a top-level menu entry: the label, an activated state on the whole row when selected, and
 * an arrow that is shown only for group items and activated when the group is expanded.
 */
package com.zalnono.f1.ui.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnono.f1.databinding.DrawerMenuItemMainBinding;

class MenuItemMainViewHolder extends MenuItemViewHolder {
    private final TextView label;
    private final ImageView arrow;

    MenuItemMainViewHolder(DrawerMenuItemMainBinding binding) {
        super(binding.getRoot());
        label = binding.tvDrawerGroupLabel;
        arrow = binding.tvDrawerGroupArrow;
    }

    @Override
    void bindData(DrawerMenuItem data, boolean selected) {
        label.setText(data.getLabel());
        itemView.setActivated(selected);
        setupParentShowing(data);
    }

    private void setupParentShowing(DrawerMenuItem data) {
        if (data.isGroup()) {
            arrow.setVisibility(View.VISIBLE);
            final boolean isExpanded = data.isExpanded();
            arrow.setActivated(isExpanded);
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout, so rows with and
            // without an arrow keep the same width.
            arrow.setVisibility(View.INVISIBLE);
        }
    }
}
