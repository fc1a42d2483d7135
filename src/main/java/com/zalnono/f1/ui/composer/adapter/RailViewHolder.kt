/*
 * Base type of the page adapter's row holders, each of which receives its Rail through bind.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.model.Rail

abstract class RailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(rail: Rail)
}
