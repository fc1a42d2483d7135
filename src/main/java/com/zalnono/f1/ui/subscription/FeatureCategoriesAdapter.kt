/*
 * Each category row gets a nested list of its features, built afresh on every bind. The category
 * style, mapped by toItemType, decides how the row shows. TICK puts a tick beside every feature,
 * ACCORDION hides the features behind an arrow that the subtitle row toggles, and any other style
 * shows them openly. The inner FeaturesAdapter shares the outer layout inflater.
 */
package com.zalnono.f1.ui.subscription

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.databinding.PropositionLayoutFeatureListBinding
import com.zalnono.f1.databinding.PropositionLayoutFeaturesItemBinding
import com.zalnono.f1.interactors.proposition.toItemType
import com.zalnono.f1.net.model.statics.Feature
import com.zalnono.f1.net.model.statics.FeatureCategory
import com.zalnono.f1.ui.subscription.presenter.TextItemType

/**
 * Lists the feature categories of one product; an accordion category starts closed and opens on a
 * tap of its subtitle.
 */
class FeatureCategoriesAdapter(
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<FeatureCategoriesAdapter.ViewHolder>() {

    private val items = mutableListOf<FeatureCategory>()

    fun setItems(newItems: List<FeatureCategory>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(PropositionLayoutFeatureListBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    inner class ViewHolder(private val binding: PropositionLayoutFeatureListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind sets all the views and the click listener, because a recycled holder still
         * carries the previous category's state.
         */
        fun bind(category: FeatureCategory) = with(binding) {
            val type = category.style.toItemType()
            featureDescription.text = category.description
            featureSubtitle.text = category.subTitle
            // A null or empty subtitle hides the subtitle row, and with it the accordion's toggle.
            subtitleLayout.visibility = if (category.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            featureList.layoutManager = LinearLayoutManager(root.context)
            // A new adapter per bind holds only this category's features; the tick flag is true
            // only for TICK.
            featureList.adapter = FeaturesAdapter(category.features, type == TextItemType.TICK)
            if (type == TextItemType.ACCORDION) {
                // An accordion row starts closed on each bind, even if it was open before its
                // holder was recycled.
                showFeatures(false)
                // The toggle reads the list's current visibility: an open list closes and a closed
                // one opens.
                subtitleLayout.setOnClickListener { showFeatures(featureList.visibility != View.VISIBLE) }
            } else {
                arrowImage.visibility = View.GONE
                featureList.visibility = View.VISIBLE
                // Clearing the listener stops a toggle left by a recycled accordion holder from
                // acting on a row that is always open.
                subtitleLayout.setOnClickListener(null)
            }
        }

        private fun showFeatures(show: Boolean) = with(binding) {
            featureList.visibility = if (show) View.VISIBLE else View.GONE
            // The arrow shows in both states; only its image flips, up when open and down when
            // closed.
            arrowImage.visibility = View.VISIBLE
            arrowImage.setImageResource(if (show) R.drawable.ic_arrow_drop_up_red else R.drawable.ic_arrow_drop_down_red)
        }
    }

    /**
     * Inner, so it can use the outer adapter's layoutInflater for its rows.
     */
    private inner class FeaturesAdapter(
        private val features: List<Feature>,
        private val ticked: Boolean
    ) : RecyclerView.Adapter<FeaturesAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(PropositionLayoutFeaturesItemBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.featureDescription.text = features[position].description
            holder.binding.tickImage.visibility = if (ticked) View.VISIBLE else View.GONE
        }

        override fun getItemCount() = features.size

        inner class ViewHolder(val binding: PropositionLayoutFeaturesItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
