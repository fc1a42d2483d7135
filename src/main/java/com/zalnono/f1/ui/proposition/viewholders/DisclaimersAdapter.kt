/*
 * Shows markdown disclaimer strings in a RecyclerView and renders each one with Markwon when its
 * row is bound. setItems replaces the whole list and triggers a full rebind.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.mobile.databinding.PropositionAtomFullDisclaimerItemBinding
import io.noties.markwon.Markwon

class DisclaimersAdapter(
    private val layoutInflater: LayoutInflater,
    private val markdownParser: Markwon
) : RecyclerView.Adapter<DisclaimerViewHolder>() {

    private val items = ArrayList<String>()

    init {
        // Ids come from positions in getItemId, so after setItems a position keeps its id even if
        // its text changed.
        setHasStableIds(true)
    }

    fun setItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisclaimerViewHolder {
        // Inflates without a parent, so the RecyclerView supplies the root's layout params.
        return DisclaimerViewHolder(PropositionAtomFullDisclaimerItemBinding.inflate(layoutInflater))
    }

    override fun onBindViewHolder(holder: DisclaimerViewHolder, position: Int) {
        // Markdown is parsed and rendered again on every bind; nothing is cached.
        markdownParser.setParsedMarkdown(
            holder.binding.description,
            markdownParser.render(markdownParser.parse(items[position]))
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
