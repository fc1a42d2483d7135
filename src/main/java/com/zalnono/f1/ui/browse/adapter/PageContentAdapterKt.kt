/*
 * Sets a grid span-size lookup that asks the block for each position's span; without a
 * GridLayoutManager the call does nothing and returns Unit.
 */
@file:JvmName("PageContentAdapterKt")

package com.zalnono.f1.ui.browse.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

inline fun RecyclerView.onGridSpanSizeLookup(
    crossinline block: (position: Int) -> Int
) = (layoutManager as? GridLayoutManager)?.run {
  spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = block(position)
  }
} ?: Unit
