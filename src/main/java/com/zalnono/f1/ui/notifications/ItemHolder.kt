/*
 * Sealed ViewHolder base whose bind and destroy default to no-ops, so subclasses override only
 * what they need.
 */
package com.zalnono.f1.ui.notifications

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal sealed class ItemHolder<T : ItemViewModel>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bind(vm: T) {}
    open fun destroy() {}
}
