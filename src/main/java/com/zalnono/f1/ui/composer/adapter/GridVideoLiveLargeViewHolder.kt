/*
 * Binds a live video ContentItem into the large grid cell with the small cell's poster, pulse
 * icon, lock, subtype, pro and on-board camera handling, plus a series label and a short
 * description. As in the small cell, the camera block runs after the pro block and can hide
 * f1TvProLine again, so the line stays only when isPro and isOnBoardCamera are both true. Lock and
 * pro badges collapse with GONE, while the camera icon uses INVISIBLE and keeps its space.
 */
package com.zalnono.f1.ui.composer.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ItemVideoLiveLargeBinding
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadPoster
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isPro
import com.zalnono.f1.utils.ContentTranslator
import com.bumptech.glide.Glide

class GridVideoLiveLargeViewHolder(private val binding: ItemVideoLiveLargeBinding,
                              private val imagesProvider: ImagesProvider,
                              private val imageShape: ImageShape,
                              private val contentTranslator: ContentTranslator) : ContentItemViewHolder(binding.root) {

    override fun bind(content: ContentItem) {
        content.pictureId?.let { imagesProvider.loadPoster(binding.posterImage, it, imageShape) }
        binding.videoTitleText.text = content.title
        Glide.with(binding.actionSymbolImage)
            .load(R.drawable.ic_live_pulse_red)
            .into(binding.actionSymbolImage)

        // The lock icon is loaded only for locked items; unlocked ones skip the image request.
        if (content.isLocked) {
            binding.liveLockImage.visibility = VISIBLE
            imagesProvider.loadByType(binding.liveLockImage, ImageType.LOCK_LIVE)
        } else {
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
            binding.onBoardCameraIcon.visibility = View.INVISIBLE
            // Example: isPro true with isOnBoardCamera false gives a visible pro icon, no pro line
            // and an invisible camera icon.
            binding.f1TvProLine.visibility = GONE
        }

        val series = content.seriesName
        // Null and empty series names both collapse the series divider and text together, so
        // neither is left showing alone.
        if(series.isNullOrEmpty()) {
            binding.f1SeriesLine.visibility = GONE
            binding.f1SeriesText.visibility = GONE
        } else{
            binding.f1SeriesLine.visibility = VISIBLE
            binding.f1SeriesText.visibility = VISIBLE
            binding.f1SeriesText.text = content.seriesName
        }

        // Set on every bind, so a null shortDescription clears the previous item's text instead of
        // leaving it in place.
        binding.videoDescText.text = content.shortDescription

    }
}
