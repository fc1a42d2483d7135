/*
 * Lists feature strings, each row with a mark image and text, optionally in several columns. The
 * style and disabled flag pick the mark drawable and text colour once at construction, and bind
 * applies them to every row. In the collapsed accordion style, rows get alternating filled and
 * transparent backgrounds, and setItems pads an odd list with an empty string, which is shown
 * without a mark.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.PropositionAtomFullFeatureItemBinding

class FeaturesAdapter(
    private val layoutInflater: LayoutInflater,
    private val columnsCount: Int = 1,
    private val style: String,
    disabled: Boolean
) : RecyclerView.Adapter<FeaturesAdapter.ViewHolder>() {

    companion object {
        const val FEATURE_STYLE_COLLAPSED_ACCORDION = "Collapsed_Accordion"
    }

    inner class ViewHolder(val binding: PropositionAtomFullFeatureItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.apply {
                itemLayout.background = getBackgroundDrawable(position)

                tickImage.setImageDrawable(markDrawable)
                featureDescription.setTextColor(textColor)

                // An empty entry, such as the padding setItems adds, hides the mark with INVISIBLE
                // so the cell keeps its size.
                if (items[position].isEmpty()) {
                    tickImage.visibility = View.INVISIBLE
                } else {
                    tickImage.visibility = View.VISIBLE
                    tickImage.setImageDrawable(markDrawable)
                }

                featureDescription.text = items[position]
            }
        }
    }

    /**
     * Filled only by setItems; until then the item count is 0.
     */
    private val items: MutableList<String> = mutableListOf()
    private val markDrawable: Drawable?
    @ColorInt private val textColor: Int

    /**
     * The accordion style ignores disabled and uses the enabled accordion mark with black text;
     * otherwise disabled chooses the disabled mark with silver text over the green tick with black
     * text.
     */
    init {
        if (style == FEATURE_STYLE_COLLAPSED_ACCORDION) {
            markDrawable = getDrawable(R.drawable.ic_accordion_item_enabled)
            textColor = getColor(com.zalnono.f1.R.color.f1_black_color)
        } else {
            if (disabled) {
                markDrawable = getDrawable(R.drawable.ic_disabled)
                textColor = getColor(com.zalnono.f1.R.color.f1_silver_darkish_color)
            } else {
                markDrawable = getDrawable(R.drawable.ic_tick_green)
                textColor = getColor(com.zalnono.f1.R.color.f1_black_color)
            }
        }
    }

    private fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(layoutInflater.context, resId)
    }

    @ColorInt
    private fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(layoutInflater.context, id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PropositionAtomFullFeatureItemBinding
            .inflate(layoutInflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the list and rebinds all rows. Only for the accordion style with more than one
     * column (style compared ignoring case here) is an odd count padded: 5 items in 2 columns
     * become 6, so the last row is full.
     */
    fun setItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        if (columnsCount > 1
            && FEATURE_STYLE_COLLAPSED_ACCORDION.equals(style, ignoreCase = true)
            && items.size % 2 != 0) {
            items.add("")
        }
        notifyDataSetChanged()
    }

    /**
     * In accordion style, even rows (position / columnsCount) are filled and odd rows are
     * transparent. With 2 columns, position 0 gets the left fill, 1 the right fill, 2 and 3 are
     * transparent, and 4 is left again. Other styles always use the regular transparent
     * background.
     */
    private fun getBackgroundDrawable(position: Int): Drawable? {
        return if (style == FEATURE_STYLE_COLLAPSED_ACCORDION) {
            val row = position / columnsCount
            if (row % 2 == 0) {
                if (columnsCount > 1) {
                    if (position % 2 == 0) {
                        getDrawable(R.drawable.background_feature_item_filled_left)
                    } else {
                        getDrawable(R.drawable.background_feature_item_filled_right)
                    }
                } else {
                    getDrawable(R.drawable.background_feature_item_filled)
                }
            } else {
                getDrawable(R.drawable.background_feature_item_transparent)
            }
        } else {
            getDrawable(R.drawable.background_feature_item_transparent_regular)
        }
    }
}
