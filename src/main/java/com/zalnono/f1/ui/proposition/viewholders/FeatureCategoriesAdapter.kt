/*
 * Lists feature categories, and each row holds a nested grid of that category's features, built by
 * FeaturesAdapter. Binding shows the enabled features, or, when there are none, the disabled
 * features flagged as excluded. A category whose style is Collapsed_Accordion gets a tappable
 * subtitle that shows or hides its grid. When a SyncAccordionToggle is present, a tap goes through
 * it instead of acting directly, and every tap is reported to onDropdownInteraction. A recycled
 * holder unregisters its listener.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.PropositionAtomFullFeatureListBinding
import com.zalnono.f1.model.Products.FeatureCategory
import com.zalnono.f1.utils.toVisibleOrGone

class FeatureCategoriesAdapter(
    private val layoutInflater: LayoutInflater,
    private val singleProduct: Boolean,
    private val syncAccordionToggle: SyncAccordionToggle?,
    private val onDropdownInteraction: (opened: Boolean, categoryHeader: String) -> Unit
) : RecyclerView.Adapter<FeatureCategoriesAdapter.ViewHolder>() {

    private val items = mutableListOf<FeatureCategory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            PropositionAtomFullFeatureListBinding.inflate(layoutInflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.cleanup()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(newItems: List<FeatureCategory>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }


    inner class ViewHolder(private val binding: PropositionAtomFullFeatureListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val recyclerView = binding.featureList
        private val arrowIcon = binding.arrowImage
        /**
         * arrowUp holds the drop-down drawable and arrowDown holds the drop-up one;
         * toggleAccordion shows arrowUp while the grid is collapsed.
         */
        private val arrowUp = ContextCompat.getDrawable(
            layoutInflater.context,
            R.drawable.ic_arrow_drop_down_red
        )
        private val arrowDown = ContextCompat.getDrawable(
            layoutInflater.context,
            R.drawable.ic_arrow_drop_up_red
        )

        private var isToggleable = false
        /**
         * The grid gets two columns only on a tablet showing a single product, and one column
         * otherwise, including when the component or its device info is null.
         */
        private val columnsCount = if (
            MobileComponent.of(layoutInflater.context)?.deviceInfo?.isTablet() == true &&
            singleProduct
        ) 2 else 1

        fun bind(category: FeatureCategory) {
            binding.featureDescription.text = category.description

            // Holders are reused, so the subtitle is hidden first; only accordion categories show
            // it again.
            binding.subtitleLayout.visibility = View.GONE
            val style = category.style
            with(category) {
                val (features, excluded) =
                    if (featuresEnabled.isNotEmpty()) featuresEnabled to false
                    else featuresDisabled to true
                // A new nested adapter and layout manager are created on every bind.
                val adapter = FeaturesAdapter(layoutInflater, columnsCount, style, excluded)
                recyclerView.apply {
                    layoutManager = GridLayoutManager(context, columnsCount)
                    setHasFixedSize(true)
                    visibility = View.VISIBLE
                    this.adapter = adapter
                }
                adapter.setItems(features)
                // The style match ignores case.
                if ("Collapsed_Accordion".equals(style, true)) {
                    isToggleable = true
                    binding.subtitleLayout.visibility = View.VISIBLE
                    binding.featureSubtitle.text = subtitle
                    // Accordion rows always start collapsed when bound.
                    toggleAccordion(false)
                    // A bound reference to this holder's function equals the one that cleanup
                    // later passes for removal.
                    syncAccordionToggle?.addListener(::toggleAccordion)
                    binding.subtitleLayout.setOnClickListener {
                        // The next state is the opposite of the grid's current visibility.
                        val isOpen = !recyclerView.isVisible
                        // With a shared toggle, this holder does not change its own view here;
                        // that is left to the toggle.
                        if (syncAccordionToggle != null) syncAccordionToggle.toggle(isOpen)
                        else toggleAccordion(isOpen)
                        // A null subtitle is reported as an empty string.
                        onDropdownInteraction(isOpen, subtitle ?: "")
                    }
                }
            }
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        fun toggleAccordion(shouldExpand: Boolean) {
            recyclerView.visibility = shouldExpand.toVisibleOrGone()
            arrowIcon.setImageDrawable(if (shouldExpand.not()) arrowUp else arrowDown)
        }

        fun cleanup() {
            // Only rows bound as accordions registered a listener, so only they remove one.
            if (isToggleable) syncAccordionToggle?.removeListener(::toggleAccordion)
        }
    }
}
