/*
 * Common base for menu row holders, so a caller can bind any row through bindData with its item
 * and selection state.
 */
package com.zalnono.f1.ui.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class MenuItemViewHolder extends RecyclerView.ViewHolder {

    MenuItemViewHolder(View itemView) {
        super(itemView);
    }

    abstract void bindData(DrawerMenuItem data, boolean selected);
}
