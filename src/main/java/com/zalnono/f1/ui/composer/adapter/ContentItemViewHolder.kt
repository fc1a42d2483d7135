/*
 * Base holder that binds a ContentItem and gives subclasses a recycle hook and the view used as
 * the shared shape.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.model.ContentItem

abstract class ContentItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(content: ContentItem): Any

    open fun onViewRecycled() {
        //no-op
    }

    open fun getShapeView() = view.findViewById<View>(R.id.poster_image)
}
