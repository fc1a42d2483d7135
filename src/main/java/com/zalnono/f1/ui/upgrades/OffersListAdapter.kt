/*
 * Shows the plans whose cycle matches the selected cycle as a single-choice list of cards. The
 * adapter owns the selection state, a position and a cycle. onCycleSelected swaps the cycle and
 * resets the position, and each holder's click listener moves the position; both redraw every row.
 * Each read of items filters allItems again, so the item count, binding and selectedPlan all
 * follow the current cycle.
 */
package com.zalnono.f1.ui.upgrades

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.UpgradesOfferItemBinding
import com.zalnono.f1.ui.getProductLogoImagePath
import com.zalnono.f1.ui.loadImage
import com.zalnono.f1.utils.toVisibleOrGone

class OffersListAdapter(
    private val layoutInflater: LayoutInflater,
    private val urlBuilder: CloudinaryImageUrlBuilder,
    private val allItems: List<Plan>,
    defaultCycle: String,
) : RecyclerView.Adapter<OffersListAdapter.OfferHolder>() {

    /**
     * Index into the filtered items, not into allItems; onCycleSelected resets it to 0.
     */
    private var selectedPosition = 0
    private var selectedCycle: String = defaultCycle

    private val whiteColor = ContextCompat.getColor(layoutInflater.context, R.color.f1_white_plain_color)
    private val blackColor = ContextCompat.getColor(layoutInflater.context, R.color.f1_black_plain_color)
    private val icRegular = ContextCompat.getDrawable(layoutInflater.context, com.zalnono.f1.mobile.R.drawable.ic_radio_button)
    private val icSelectedDark = ContextCompat.getDrawable(layoutInflater.context, com.zalnono.f1.mobile.R.drawable.ic_radio_button_selected_dark)
    private val icSelectedLight = ContextCompat.getDrawable(layoutInflater.context, com.zalnono.f1.mobile.R.drawable.ic_radio_button_selected_light)

    /**
     * These getters fetch the backgrounds again on each access, unlike the colours and icons
     * above, which are loaded once and reused for every row.
     */
    private val backgroundRegular
        get() = ContextCompat.getDrawable(layoutInflater.context, com.zalnono.f1.mobile.R.drawable.background_upgrades_offer_item)
    private val backgroundPremium
        get() = ContextCompat.getDrawable(layoutInflater.context, com.zalnono.f1.mobile.R.drawable.background_upgrades_offer_item_premium)

    private val items
        get() = allItems.filter { it.cycle == selectedCycle }

    /**
     * Returns the highlighted plan of the current cycle; if no plan has that cycle, items is empty
     * and this throws IndexOutOfBoundsException.
     */
    val selectedPlan: Plan
        get() = items[selectedPosition]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferHolder {
        val binding = UpgradesOfferItemBinding.inflate(layoutInflater, parent, false)
        return OfferHolder(binding)
    }

    override fun onBindViewHolder(holder: OfferHolder, position: Int) {
        holder.bind(items[position], selectedPosition == position)
    }

    fun onCycleSelected(cycle: String) {
        selectedCycle = cycle
        // The old position may not exist in the new cycle's list, so the selection returns to that
        // list's first plan.
        selectedPosition = 0
        notifyDataSetChanged()
    }

    inner class OfferHolder(val binding: UpgradesOfferItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // This is read at click time, so a recycled holder reports the row it shows now;
                // the full refresh then redraws both the old and the new selected card.
                selectedPosition = bindingAdapterPosition
                notifyDataSetChanged()
            }
        }

        fun bind(item: Plan, isSelected: Boolean) {
            // When the cycle has a single plan there is nothing to choose, so the radio button is
            // hidden.
            binding.radioButton.visibility = (items.size > 1).toVisibleOrGone()
            binding.offerImage.loadImage(
                urlBuilder = urlBuilder,
                imageId = item.entitlement.getProductLogoImagePath()
            )
            binding.offerPrice.text = item.price
            binding.offerPeriod.text = item.cyclePriceLabel
            applyStyling(binding, isSelected, item.isPremium)
            setupOfferDetails(binding.offerDetails, item.details)
        }

        private fun applyStyling(binding: UpgradesOfferItemBinding, isSelected: Boolean, isPremium: Boolean) {
            // Premium cards get the premium background, white text and the dark selected icon;
            // other cards get the regular background, black text and the light icon. Unselected
            // cards of either kind show icRegular.
            val (background, textColor, icon) = when {
                isPremium -> Triple(backgroundPremium, whiteColor, if (isSelected) icSelectedDark else icRegular)
                else -> Triple(backgroundRegular, blackColor, if (isSelected) icSelectedLight else icRegular)
            }

            binding.apply {
                offerPrice.setTextColor(textColor)
                offerPeriod.setTextColor(textColor)
                offerDetails.setTextColor(textColor)
                radioButton.setImageDrawable(icon)
                mainContainer.background = background
                mainContainer.isSelected = isSelected
            }
        }

        /**
         * Builds one bullet per detail, with a blank line between entries and none after the last.
         * Details A and B become a bullet line for A, a blank line, then a bullet line for B.
         */
        private fun setupOfferDetails(textView: TextView, details: List<CharSequence>) {
            val spannableBuilder = SpannableStringBuilder()

            details.forEachIndexed { index, detail ->
                val isNotLast = index < details.size - 1

                val suffix = if (isNotLast) "\n\n" else ""
                val text = " ▪  $detail$suffix"
                // LeadingMarginSpan.Standard(0, 40) leaves the first line flush and indents
                // wrapped lines by 40 pixels, so they line up past the bullet.
                val spannableString = SpannableString(text)

                // Apply the LeadingMarginSpan to the current string
                spannableString.setSpan(
                    LeadingMarginSpan.Standard(0, 40),
                    0, // Start index
                    spannableString.length, // End index
                    0
                )
                spannableBuilder.append(spannableString)
            }

            textView.text = spannableBuilder
        }
    }
}
