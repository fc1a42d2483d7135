/*
 * Binds a ContentItem into an up-next rail card: bind delegates to bindContent, which tags the
 * root for automation, loads the poster and lock images through ImagesProvider, and fills in the
 * title. A single isLive check decides which of the live badge and the duration label is shown,
 * and which of the two gets its text.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View.VISIBLE
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.interactors.images.loadPoster
import com.zalnono.f1.mobile.databinding.ItemUpNextRailBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.utils.ContentTranslator
import com.zalnono.f1.utils.toVisibleOrGone

class UpNextRailItemViewHolder(
    private val binding: ItemUpNextRailBinding,
    private val imagesProvider: ImagesProvider,
    private val imageShape: ImageShape,
    private val contentTranslator: ContentTranslator
) : ContentItemViewHolder(binding.root) {

    override fun bind(item: ContentItem) = bindContent(item)

    /**
     * Exactly one of liveBadge and duration is shown: a live item gets the badge visible and the
     * duration gone, and any other item gets the reverse.
     */
    private fun setVisibility(binding: ItemUpNextRailBinding, isLive: Boolean) {
        val liveVisibility = isLive.toVisibleOrGone()
        val durationVisibility = (!isLive).toVisibleOrGone()
        with(binding) {
            liveBadge.visibility = liveVisibility
            duration.visibility = durationVisibility
        }
    }

    private fun bindContent(content: ContentItem) = with(binding) {
        // The locator embeds the adapter position, e.g. up_next_rail[3] for the fourth card, so it
        // changes whenever the holder is rebound to another row.
        root.addAutomationTestingLocator("up_next_rail[$bindingAdapterPosition]")
        content.pictureId?.let { imagesProvider.loadPoster(posterImage, it, imageShape) }

        val isLive = content.isLive()
        setVisibility(this, isLive)

        title.setEllipsizedText(content.title)
        // The lock image is requested only when the item is locked and the icon has therefore been
        // made visible.
        if (lockIcon.setVisibleOrGone(content.isLocked).visibility == VISIBLE) {
            imagesProvider.loadByType(lockIcon, ImageType.LOCK_CTA_REDESIGN)
        }
        if (isLive) {
            liveBadge.text = contentTranslator.getTranslatedContentSubtype(content.contentSubtype)
        } else {
            duration.text = content.uiDuration
        }
    }
}
