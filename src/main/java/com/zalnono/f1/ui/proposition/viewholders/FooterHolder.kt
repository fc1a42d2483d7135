/*
 * Binds the footer: title, description and one clickable red link row per entry in the view
 * model's links, each tap reported through onFooterNavigationItemPressed with that link's text and
 * url.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.PropositionFooterBinding
import com.zalnono.f1.mobile.databinding.PropositionFooterItemBinding
import com.zalnono.f1.utils.WidgetUtil

class FooterHolder(
    private val layoutInflater: LayoutInflater,
    private val binding: PropositionFooterBinding
) : PropositionPieceHolder<PropositionFooterViewModel>(binding.root) {

    /**
     * Resolved once per holder and passed to every link.
     */
    val redColor = ContextCompat.getColor(layoutInflater.context, R.color.f1_red_color)

    override fun bind(vm: PropositionFooterViewModel) {
        val data = vm.data
        binding.apply {
            title.text = data.title
            description.text = data.description

            // Clears earlier rows so that binding again does not duplicate links.
            list.removeAllViews()

            data.links.forEach {
                val item = PropositionFooterItemBinding.inflate(layoutInflater)
                list.addView(item.root)
                item.text.text = it.text
                WidgetUtil.initClickableLink(item.text, it.text, it.url, redColor) {
                    vm.onFooterNavigationItemPressed(it.text, it.url)
                }
            }
        }
    }
}
