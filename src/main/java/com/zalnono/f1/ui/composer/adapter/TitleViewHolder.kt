/*
 * Binds a title or subtitle rail into one layout that holds both text views. The view for the
 * rail's type is shown and the other is hidden, then the shown view is sized to a column count
 * read from resources. The width comes from the optional ColumnLayout; when that gives no width,
 * the layout's own width stays.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ItemTitleSubtitleBinding
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.composer.views.ColumnLayout

class TitleViewHolder(
    val binding: ItemTitleSubtitleBinding,
    private val columnLayout: ColumnLayout?,
) : RailViewHolder(binding.root) {

    /**
     * Both column counts are read once, when the holder is built, from integer resources.
     */
    private val titleColumns = itemView.resources.getInteger(R.integer.page_title_column_count)
    private val subtitleColumns = itemView.resources.getInteger(R.integer.page_subtitle_column_count)

    private fun setWidthByColumns(view: View, viewHolder: TitleViewHolder, columns: Int) {
        // A null columnLayout, or a null result from it, skips the width change.
        val elementWidth = viewHolder.columnLayout?.calculateElementWidth(columns)

        if (elementWidth != null) {
            // The mutated params are assigned back so the view gets them and lays out again.
            view.layoutParams = view.layoutParams.apply {
                width = elementWidth
            }
        }
    }

    override fun bind(rail: Rail) {

        // Both visibilities are set on each bind because a reused holder may last have shown the
        // other type. Any rail type other than TITLE or SUB_TITLE throws, so only those two may be
        // bound here.
        when (rail.actionRailType) {
            RailType.TITLE -> {
                binding.subtitle.visibility = View.GONE
                binding.title.visibility = View.VISIBLE
                binding.title.text = rail.label
                setWidthByColumns(binding.title, this, titleColumns)
            }
            RailType.SUB_TITLE -> {
                binding.title.visibility = View.GONE
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = rail.label
                setWidthByColumns(binding.subtitle, this, subtitleColumns)
            }
            else -> throw Exception("rail is not title or sub title")
        }
    }
}
