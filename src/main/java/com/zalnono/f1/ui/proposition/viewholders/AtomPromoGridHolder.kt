/*
 * Binds a promo grid piece to its view. It sets the title and fills a vertical list through a
 * PromoGridAdapter built from the piece's items. A call-to-action button forwards taps to the view
 * model's callback.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.PropositionAtomPromoGridBinding
import com.zalnono.f1.utils.toVisibleOrGone

class AtomPromoGridHolder(
    private val layoutInflater: LayoutInflater,
    private val binding: PropositionAtomPromoGridBinding,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
    private val isTablet: Boolean
) : PropositionPieceHolder<AtomPromoGridViewModel>(binding.root) {

    override fun bind(vm: AtomPromoGridViewModel) {
        binding.let {
            val data = vm.data
            it.title.text = data.title

            // A new layout manager and adapter are set on every bind, so a recycled holder shows
            // only the current piece's items.
            it.list.layoutManager = LinearLayoutManager(it.root.context, RecyclerView.VERTICAL, false)
            it.list.adapter = PromoGridAdapter(layoutInflater, imageUrlBuilder, data.items, isTablet)

            // A blank or whitespace-only CTA title hides the button, but its text and click
            // listener are still set.
            it.button.visibility = data.ctaTitle.isNotBlank().toVisibleOrGone()
            it.button.text = data.ctaTitle
            it.button.setOnClickListener { vm.onGoToPressed() }
        }
    }
}
