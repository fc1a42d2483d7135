/*
 * Binds a banner row by loading its image URL into the bound image view with Picasso, reporting
 * only load failures through the holder's error callback.
 */
package com.zalnono.f1.ui.notifications

import com.zalnono.f1.mobile.databinding.ViewNotificationBannerBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

internal class BannerHolder(
    private val binding: ViewNotificationBannerBinding,
    private val onLoadError: () -> Unit
) : ItemHolder<BannerViewModel>(binding.root) {

    override fun bind(vm: BannerViewModel) {
        Picasso.get().load(vm.bannerUrl).into(
            binding.image,
            object : Callback {
                // A successful load needs no handling here.
                override fun onSuccess() {}

                // Any failure goes to onLoadError, whatever the exception; the exception itself is
                // dropped.
                override fun onError(e: Exception?) {
                    onLoadError.invoke()
                }
            }
        )
    }
}
