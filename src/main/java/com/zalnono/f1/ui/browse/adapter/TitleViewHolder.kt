/*
 * Binds title and subtitle rails into one layout that holds both text views, showing only the view
 * that matches the rail type. When a ColumnLayout is given, the shown view's width is set to span
 * a resource-defined number of columns.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View
import com.zalnono.f1.R
import com.zalnono.f1.mobile.databinding.ItemTitleSubtitleBinding
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.widget.ColumnLayout

class TitleViewHolder internal constructor(
    val binding: ItemTitleSubtitleBinding,
    private val columnLayout: ColumnLayout?
) : RailViewHolder(
    binding.root
) {
    /**
     * Column counts are read once per holder from integer resources.
     */
    private val titleColumns = binding.root.resources.getInteger(R.integer.page_title_column_count)
    private val subtitleColumns =
        binding.root.resources.getInteger(R.integer.page_subtitle_column_count)

    /**
     * Any rail type other than TITLE or SUB_TITLE throws, so only those rails may reach this
     * holder.
     */
    override fun bind(rail: Rail) = when (rail.actionRailType) {
        RailType.TITLE -> {
            with(binding) {
                subtitle.visibility = View.GONE
                title.visibility = View.VISIBLE
                title.text = rail.label
                title.setWidthByColumns(titleColumns)
            }
        }
        RailType.SUB_TITLE -> {
            with(binding) {
                title.visibility = View.GONE
                subtitle.visibility = View.VISIBLE
                subtitle.text = rail.label
                subtitle.setWidthByColumns(subtitleColumns)
            }
        }
        else -> throw Exception("rail is not title or sub title")
    }

    private fun View.setWidthByColumns(columns: Int) {
        // Without a ColumnLayout, the width from the layout file is kept.
        if (columnLayout != null) {
            val width = columnLayout.calculateElementWidth(columns)
            layoutParams = layoutParams.apply {
                this.width = width
            }
        }
    }
}
