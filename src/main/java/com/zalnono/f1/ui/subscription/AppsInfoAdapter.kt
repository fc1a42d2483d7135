/*
 * setItems copies the given apps into the adapter's own list and redraws every row. Each row's
 * title, description, icon description and icon come from the app at its position.
 */
package com.zalnono.f1.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.databinding.PropositionLayoutAppsItemBinding
import com.zalnono.f1.net.model.statics.App
import com.squareup.picasso.Picasso

/**
 * Lists the platforms the subscription can be watched on, each with its icon, title and description.
 */
class AppsInfoAdapter(
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<AppsInfoAdapter.ViewHolder>() {

    private val items = mutableListOf<App>()

    fun setItems(newItems: List<App>) {
        // The adapter keeps its own list, so later changes to the caller's list do not reach the
        // rows.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(PropositionLayoutAppsItemBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val app = items[position]
        title.text = app.title
        description.text = app.description
        // The image's alt text becomes the icon's content description for screen readers.
        icon.contentDescription = app.imageAltText
        // An empty url would make Picasso throw, so the icon is then left empty.
        if (app.imageUrl.isNotEmpty()) Picasso.get().load(app.imageUrl).into(icon)
    }

    override fun getItemCount() = items.size

    class ViewHolder(val binding: PropositionLayoutAppsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
