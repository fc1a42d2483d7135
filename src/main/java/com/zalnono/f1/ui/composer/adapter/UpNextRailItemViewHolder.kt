/*
 * Binds an up-next content item into a card that has two view groups, one for live items and one
 * for regular items. setVisibility shows one group and hides the other, and bindContent then fills
 * only the group that is shown. The poster loads whenever the item has a pictureId. Live items get
 * the pulse icon and the translated content subtype. Regular items get their duration and, when
 * locked, a lock icon.
 */
package com.zalnono.f1.ui.composer.adapter

import com.zalnono.f1.R
import com.zalnono.f1.databinding.ItemUpNextRailBinding
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.interactors.images.loadPoster
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive
import com.zalnono.f1.utils.ContentTranslator
import com.zalnono.f1.utils.toVisibleOrGone
import com.bumptech.glide.Glide

class UpNextRailItemViewHolder(
    private val binding: ItemUpNextRailBinding,
    private val imagesProvider: ImagesProvider,
    private val imageShape: ImageShape,
    private val contentTranslator: ContentTranslator,
) : ContentItemViewHolder(binding.root) {

    override fun bind(item: ContentItem) {
        bindContent(item)
    }

    /**
     * The two groups always get opposite values on each bind, so a reused holder that changes live
     * state does not keep the other group's views.
     */
    private fun setVisibility(binding: ItemUpNextRailBinding, isLive: Boolean) {
        listOf(
            binding.liveBackground,
            binding.liveIcon,
            binding.titleLive,
            binding.durationLive,
        ).forEach {
            it.visibility = isLive.toVisibleOrGone()
        }

        listOf(
            binding.title,
            binding.duration,
        ).forEach {
            it.visibility = (!isLive).toVisibleOrGone()
        }
    }

    fun bindContent(content: ContentItem) {
        binding.apply {
            // With no pictureId, no poster load is requested.
            content.pictureId?.let { pictureId ->
                imagesProvider.loadPoster(
                    target = posterImage,
                    pictureId = pictureId,
                    shape = imageShape
                )
            }
            // This one value decides both which group is visible and which branch fills it.
            val live = content.isLive

            setVisibility(this,live)

            if (live) {
                // The pulse drawable is loaded through Glide into the live icon on each live bind.
                Glide.with(liveIcon).load(R.drawable.ic_live_pulse_red).into(liveIcon)
                titleLive.text = content.title
                // In the live layout the duration slot shows the translated content subtype
                // instead of uiDuration.
                durationLive.text =
                    contentTranslator.getTranslatedContentSubtype(content.contentSubtype)

            } else {
                duration.text = content.uiDuration
                title.text = content.title
                // The lock icon's visibility follows isLocked, and its image is only requested
                // when the item is locked.
                lockIcon.visibility = content.isLocked.toVisibleOrGone()
                if (content.isLocked) {
                    imagesProvider.loadByType(lockIcon, ImageType.LOCK)
                }
            }
        }
    }
}
