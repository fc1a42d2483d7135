/*
 * Keeps log rows in an in-memory list and feeds them to OverlayLogViewHolder. clear, add and
 * replaceAll each change the list and then call notifyDataSetChanged, so any change rebinds every
 * visible row; add appends at the end, and replaceAll swaps the contents for the given entries.
 */
package com.zalnono.f1.ui.widget.overlaylog.recyler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.databinding.ViewOverlayLogItemBinding

internal class OverlayLogsAdapter : RecyclerView.Adapter<OverlayLogViewHolder>() {

    private val items = arrayListOf<OverlayLogViewModel>()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun add(vararg items: OverlayLogViewModel) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun replaceAll(logs: List<OverlayLogViewModel>) {
        items.clear()
        items.addAll(logs)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlayLogViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val itemBinding = ViewOverlayLogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OverlayLogViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OverlayLogViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
