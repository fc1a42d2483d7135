/*
 * Fills one mini-rail card from a MiniRailItemViewModel. bind sets the width, click action, image,
 * title, live badge, frame background and lock icon. It then installs a focus listener that
 * forwards focus to onFocus, toggles the selected state of the frame and title and, for locked
 * items, shows the lock icon only while focused. Every listener and visual is set again on each
 * bind, so a recycled holder reflects only the current item.
 */
package com.zalnono.f1.ui.presenter.superhero

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ViewMiniRailCardBinding
import com.zalnono.f1.ui.setInvisible
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.updateWidth
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.utils.DebouncedClickListener

class MiniRailItemViewHolder(
    private val binding: ViewMiniRailCardBinding,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val fontProvider: FontProvider,
    private val onFocus: (Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MiniRailItemViewModel) {
        with(binding) {
            // Uses the reduced dimension when isHeroReducedSize is true, otherwise the normal
            // width.
            val miniRailItemWidth = root.resources.getMiniRailItemWidth(item.isHeroReducedSize)

            // The click runs the item's own lambda, so the adapter needs no click callback.
            root.setOnClickListener(DebouncedClickListener { item.onClick() })
            root.updateWidth(miniRailItemWidth)

            imagesProvider.loadImageOnLayoutDimensions(image, item.pictureId)

            title.setTextOrGone(item.title)
            // The live text is read from the dictionary only when the badge ends up visible.
            liveBadge.setVisibleOrGone(item.isLive).also {
                if (it.isVisible) {
                    liveBadge.text = dictionary.getText("carousel_data_live")
                }
            }
            // Set on every bind so a reused live card does not keep the live frame.
            focusFrame.background = ContextCompat.getDrawable(
                root.context,
                if (item.isLive) R.drawable.content_card_live_background else R.drawable.content_card_background
            )
            // Locked items show the icon. An unlocked item in a list where some item is locked
            // gets INVISIBLE, which keeps the icon's space. Otherwise the icon is GONE.
            lockIcon.visibility = when {
                item.isAnyLocked && !item.isLocked -> View.INVISIBLE
                item.isLocked -> View.VISIBLE
                else -> View.GONE
            }
            imagesProvider.loadByType(lockIcon, ImageType.LOCK_REDESIGN)
            title.typeface = fontProvider.titilliumWebSemiBold

            root.setOnFocusChangeListener { _, hasFocus ->
                onFocus(hasFocus)
                // Inside with(binding), `this` is the binding, so the holder label is needed to
                // call the private setSelected.
                this@MiniRailItemViewHolder.setSelected(this, hasFocus)
                // Only locked items toggle the icon: losing focus hides it but keeps its space,
                // and regaining focus shows it again. Unlocked INVISIBLE icons never appear.
                if (item.isLocked) {
                    if (hasFocus) {
                        if (lockIcon.isInvisible) lockIcon.setVisible()
                    } else {
                        if (lockIcon.isVisible) lockIcon.setInvisible()
                    }
                }
            }
        }
    }

    /**
     * Drives the selected state of the frame and title together from the card's focus.
     */
    private fun setSelected(binding: ViewMiniRailCardBinding, isSelected: Boolean) {
        with(binding) {
            focusFrame.isSelected = isSelected
            title.isSelected = isSelected
        }
    }
}
