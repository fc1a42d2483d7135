/*
 * Base RecyclerView holder for content items: subclasses implement bind and may replace the poster
 * shape view or clean up when recycled.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.model.ContentItem

abstract class ContentItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    open val shapeView: View?
        get() = view.findViewById<View>(R.id.poster_image)

    abstract fun bind(content: ContentItem): Any

    open fun onViewRecycled() {
        // Do nothing by default
    }
}
