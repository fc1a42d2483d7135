/*
 * Binds a title row by putting a PageListRow's rail label into titleText and setting its width to
 * eight columns of the ColumnLayout. Other items set null text, and a missing titleText view skips
 * the bind.
 */
package com.zalnono.f1.ui.presenter

import com.zalnono.f1.tv.databinding.TvTitleViewBinding
import com.zalnono.f1.ui.setWidthByColumns
import com.zalnono.f1.ui.widget.ColumnLayout

class TitleViewHolder(val binding: TvTitleViewBinding, private val columnLayout: ColumnLayout) : BaseViewHolder(binding) {
    private val titleColumnsCount = 8
    override fun bind(item: Any?, position: Int) {
        binding.titleText?.let { titleText ->
            (item as? PageListRow)?.rail?.label.let {
                titleText.text = it
            }
            titleText.setWidthByColumns(titleColumnsCount, columnLayout)
        }
    }

}
