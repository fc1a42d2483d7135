/*
 * Binds a device-promo piece. It sets the title and description, then turns each promo item into a
 * DevicePromoIconRow.Item, which the devices list inflates and loads images for.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.LayoutInflater
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.PropositionAtomDevicePromoBinding

internal class AtomDevicePromoHolder(
    private val layoutInflater: LayoutInflater,
    private val binding: PropositionAtomDevicePromoBinding,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
) : PropositionPieceHolder<AtomDevicePromoViewModel>(binding.root) {

    override fun bind(vm: AtomDevicePromoViewModel) = with(binding) {
        val data = vm.data
        // Items keep their source order. A missing image id becomes an empty string, while width,
        // height and title pass through unchanged.
        val devicePromoItems = data.items.map {
            DevicePromoIconRow.Item(
                imageId = it.imageId ?: "",
                imgWidth = it.imageWidth,
                imgHeight = it.imageHeight,
                text = it.title,
            )
        }
        title.text = data.title
        description.text = data.description
        devicesList.loadItems(devicePromoItems, layoutInflater, imageUrlBuilder)
    }
}
