package com.zalnono.f1.ui.composer.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Does nothing unless the layout manager is a GridLayoutManager; block returns the span count for
 * a position.
 */
fun RecyclerView.onGridSpanSizeLookup(block: (position: Int) -> Int) {
    (layoutManager as? GridLayoutManager)?.also { manager ->
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = block(position)
        }
    }
}
