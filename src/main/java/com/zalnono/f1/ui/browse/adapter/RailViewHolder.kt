/*
 * Base view holder whose subclasses each render one Rail through bind.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.model.Rail

abstract class RailViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
  abstract fun bind(rail: Rail)
}
