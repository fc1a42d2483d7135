/*
 * Builds each page's views in code and fills them from the offer at its position. setOffers stores
 * the offers with a repeat count and redraws. The item count is the number of offers times that
 * count, and every position maps back to an offer by remainder, so offersCount gives the real
 * number of offers. The font field is filled from outside; without it the pages keep the default
 * typeface.
 */
package com.zalnono.f1.ui.subscription

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

/**
 * Pages of the offer pager: the offer picture, its description and its subtitle. The list repeats
 * the offers many times so the pager can wrap in both directions.
 */
class OfferPagerAdapter : RecyclerView.Adapter<OfferPagerAdapter.OfferViewHolder>() {

    @Inject
    lateinit var font: FontProvider

    private var offers: List<TVOffer> = emptyList()
    private var repeat: Int = 1

    val offersCount: Int
        get() = offers.size

    fun setOffers(offers: List<TVOffer>, repeat: Int) {
        this.offers = offers
        this.repeat = repeat
        notifyDataSetChanged()
    }

    /**
     * With 3 offers and repeat 100 there are 300 pages. An empty list gives 0, so binding never
     * takes a remainder by zero.
     */
    override fun getItemCount(): Int = if (offers.isEmpty()) 0 else offers.size * repeat

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val context = parent.context
        val image = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val description = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, DESCRIPTION_TEXT_SIZE)
        }
        val subtitle = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, SUBTITLE_TEXT_SIZE)
        }
        // Fonts apply only once injection has filled font; a holder made before that keeps the
        // default typefaces.
        if (this::font.isInitialized) {
            description.typeface = font.formula1DisplayBold
            subtitle.typeface = font.titilliumWebRegular
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The image takes the height left after the two texts: weight 1 over a zero height.
            addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(description)
            addView(subtitle)
        }
        return OfferViewHolder(root, image, description, subtitle)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // Position 7 with 3 offers shows offer 1.
        val offer = offers[position % offers.size]
        holder.description.text = offer.description
        holder.subtitle.text = offer.subtitle
        if (offer.imgUrl.isNotEmpty()) {
            Picasso.get().load(offer.imgUrl).into(holder.image)
        } else {
            // Clearing the drawable stops a recycled page from showing the previous offer's
            // picture.
            holder.image.setImageDrawable(null)
        }
    }

    class OfferViewHolder(
        root: LinearLayout,
        val image: ImageView,
        val description: TextView,
        val subtitle: TextView
    ) : RecyclerView.ViewHolder(root)

    private companion object {
        const val DESCRIPTION_TEXT_SIZE = 20f
        const val SUBTITLE_TEXT_SIZE = 14f
    }
}
