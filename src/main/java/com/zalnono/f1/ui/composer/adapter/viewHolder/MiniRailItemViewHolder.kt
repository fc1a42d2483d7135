/*
 * Fills one mini rail tile from its view model: image, title, live badge and lock icon, plus a
 * debounced click that runs the model's callback. The flags isAnyTitlePresent and isAnyItemLocked
 * decide whether the title and lock are removed or set per item.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.databinding.ViewSuperHeroMiniRailItemBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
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
            // The listener is replaced on every bind, so a recycled holder calls the current
            // model.
            root.setOnClickListener(DebouncedClickListener { viewModel.onClick() })

            imagesProvider.loadImageOnLayoutDimensions(image, viewModel.pictureId)

            if (viewModel.isAnyTitlePresent) {
                title.setTextOrInvisible(viewModel.title)
            } else {
                title.setGone()
            }

            // setVisibleOrGone returns the badge, so the dictionary text is fetched only when the
            // badge is shown.
            if (liveBadge.setVisibleOrGone(viewModel.isLive).isVisible) {
                liveBadge.setText(dictionary.getText("carousel_data_live"))
            }

            if (viewModel.isAnyItemLocked) {
                lockIcon.setVisibleOrInvisible(viewModel.isLocked)
            } else {
                lockIcon.setGone()
            }

            // The spacer under the image is hidden only when both the title and the lock icon are
            // gone.
            if (title.isGone && lockIcon.isGone) {
                imageBottomSpacer.setGone()
            }
        }
    }
}
