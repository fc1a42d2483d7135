/*
 * Binds one settings Item to a banner row: the title fills the text view and a non-null image URL
 * is loaded with Picasso.
 */
package com.zalnono.f1.ui.settings

import android.view.View
import com.zalnono.f1.mobile.databinding.SettingsItemBannerWithPromoBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class BannerWithSloganHolder(
    private val binding: SettingsItemBannerWithPromoBinding,
) : Holder(binding.root) {

    fun bind(item: Item, onItemClick: ((Item) -> Unit)?) {
        with(binding) {
            text.text = item.title
            val imageUrl = item.imageUrl
            if (imageUrl != null) {
                // Reset to visible on each bind, because this row may be reused after an earlier
                // bind or a failed load set it to GONE.
                image.visibility = View.VISIBLE
                Picasso.get().load(imageUrl).into(image, object : Callback.EmptyCallback() {
                    override fun onError(e: java.lang.Exception?) {
                        image.visibility = View.GONE
                    }
                })
            } else {
                image.visibility = View.GONE
            }

            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
