/*
 * Binds a live video ContentItem into the small grid cell: poster, title, a red live pulse icon,
 * translated subtype, and optional lock, pro and on-board camera badges. The badge blocks run in a
 * fixed order, and the camera block can undo the pro block's change to f1TvProLine, so that order
 * decides the line's final state. Each badge's visibility is set on both branches, so recycled
 * holders stay consistent.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ItemVideoLiveSmallBinding
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadPoster
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isPro
import com.zalnono.f1.utils.ContentTranslator
import com.bumptech.glide.Glide

class GridLiveVideoSmallViewHolder(private val binding: ItemVideoLiveSmallBinding,
                              private val imagesProvider: ImagesProvider,
                              private val imageShape: ImageShape,
                              private val contentTranslator: ContentTranslator) : ContentItemViewHolder(binding.root) {

    override fun bind(content: ContentItem) {
        content.pictureId?.let { imagesProvider.loadPoster(binding.posterImage, it, imageShape) }
        binding.videoTitleText.text = content.title
        // The pulse drawable is loaded through Glide again on every bind, into the same action
        // symbol view.
        Glide.with(binding.actionSymbolImage)
            .load(R.drawable.ic_live_pulse_red)
            .into(binding.actionSymbolImage)

        if (content.isLocked) {
            binding.liveLockImage.visibility = VISIBLE
            imagesProvider.loadByType(binding.liveLockImage, ImageType.LOCK_LIVE)
        } else {
            // GONE, unlike INVISIBLE, frees the lock icon's space in the layout.
            binding.liveLockImage.visibility = GONE
        }

        binding.videoSubtypeText.text =
            contentTranslator.getTranslatedContentSubtype(content.contentSubtype)

        if (content.isPro) {
            binding.f1TvProIcon.visibility = VISIBLE
            binding.f1TvProLine.visibility = VISIBLE
            imagesProvider.loadByType(binding.f1TvProIcon, ImageType.F1_TV_PRO_LIVE)

        } else {
            binding.f1TvProIcon.visibility = GONE
            binding.f1TvProLine.visibility = GONE
        }

        if (content.isOnBoardCamera){
            binding.onBoardCameraIcon.visibility = VISIBLE
            imagesProvider.loadByType(binding.onBoardCameraIcon, ImageType.ON_BOARD_CAMERA_LIVE)
        } else {
            // The camera icon uses INVISIBLE, so its space stays reserved when hidden.
            binding.onBoardCameraIcon.visibility = View.INVISIBLE
            // This hides f1TvProLine even after the pro block made it visible. A pro item without
            // an on-board camera ends with the pro icon VISIBLE and the line GONE; only items that
            // are both pro and on-board camera show the line.
            binding.f1TvProLine.visibility = GONE
        }


    }
}
