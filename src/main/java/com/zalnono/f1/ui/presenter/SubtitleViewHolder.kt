/*
 * Binds a subtitle row by showing the rail label of a PageListRow in titleText and sizing it to
 * eight columns of the ColumnLayout. Any other item sets null text, and nothing happens when
 * titleText is absent.
 */
package com.zalnono.f1.ui.presenter

import com.zalnono.f1.tv.databinding.TvSubtitleViewBinding
import com.zalnono.f1.ui.setWidthByColumns
import com.zalnono.f1.ui.widget.ColumnLayout

class SubtitleViewHolder(val binding: TvSubtitleViewBinding, private val columnLayout: ColumnLayout) : BaseViewHolder(binding) {
    private val subTitleColumnsCount = 8

    override fun bind(item: Any?, position: Int) {
        binding.titleText?.let { titleText ->
            (item as? PageListRow)?.rail?.label.let {
                titleText.text = it
            }
            titleText.setWidthByColumns(subTitleColumnsCount, columnLayout)
        }
    }

}
