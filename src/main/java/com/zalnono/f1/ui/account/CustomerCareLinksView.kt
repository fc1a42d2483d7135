/*
 * Shows customer care links as a vertical stack of rows, each inflated from
 * ViewCostumerCareLinkBinding with a title and a short link. setEntries rebuilds the rows.
 * setupFont styles only the rows present when it is called, so it must follow setEntries and be
 * repeated after each new setEntries.
 */
package com.zalnono.f1.ui.account

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalnono.f1.interactors.SettingsFooterLinkTv
import com.zalnono.f1.tv.databinding.ViewCostumerCareLinkBinding

class CustomerCareLinksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }

    fun setEntries(links: List<SettingsFooterLinkTv>) {
        // Clearing first keeps repeated calls from duplicating rows.
        removeAllViews()
        links.forEach {
            val binding =
                ViewCostumerCareLinkBinding.inflate(LayoutInflater.from(context), this, false)
            binding.title.text = it.title
            binding.url.text = it.shortLink
            addView(binding.root)
        }
    }

    fun setupFont(titleFont: Typeface, linkFont: Typeface) {
        (0 until childCount).forEach {
            // Assumes every child is a row added by setEntries.
            val binding = ViewCostumerCareLinkBinding.bind(getChildAt(it))
            binding.title.typeface = titleFont
            binding.url.typeface = linkFont
        }
    }
}
