/*
 * Binds one mini rail item onto its inflated layout. It sets a debounced click handler, a test
 * locator and the image, then sets the visibility of the title, live badge and lock icon. Finally
 * it hides the spacer under the image when both the title and the lock icon are gone. That spacer
 * check reads visibilities set earlier in bind, so it must stay last.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ViewSuperHeroMiniRailItemBinding
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setTextOrInvisible
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.setVisibleOrInvisible
import com.zalnono.f1.utils.DebouncedClickListener

class MiniRailItemViewHolder(
    private val binding: ViewSuperHeroMiniRailItemBinding,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: MiniRailItemViewModel) {
        with(binding) {
            root.setOnClickListener(DebouncedClickListener { viewModel.onClick() })
            // The locator embeds the item's index, so index 2 yields "hero_content[2]".
            root.addAutomationTestingLocator("hero_content[${viewModel.index}]")

            imagesProvider.loadImageOnLayoutDimensions(image, viewModel.pictureId)

            title.run {
                when {
                    // The title collapses only when the view model says no title is present
                    // anywhere. Otherwise setTextOrInvisible handles this item's own title.
                    !viewModel.isAnyTitlePresent -> setGone()
                    else -> setTextOrInvisible(viewModel.title)
                }
            }

            liveBadge.run {
                // setVisibleOrGone returns the badge, and its text is looked up in the dictionary
                // only when the badge ended up visible.
                setVisibleOrGone(viewModel.isLive).takeIf { badge ->
                    badge.visibility == View.VISIBLE
                }?.run { binding.liveBadge.text = dictionary.getText("carousel_data_live") }
            }

            lockIcon.run {
                when {
                    // Same pattern as the title: gone when no item is locked, otherwise visible or
                    // invisible by this item's isLocked.
                    !viewModel.isAnyItemLocked -> setGone()
                    else -> setVisibleOrInvisible(viewModel.isLocked)
                }
            }

            if (title.visibility == View.GONE
                && lockIcon.visibility == View.GONE) {
                // With both the title and the lock icon gone nothing sits below the image, so the
                // spacer is collapsed as well.
                imageBottomSpacer.setGone()
            }
        }
    }
}
