/*
 * Leanback row presenter for the super hero rail, together with the mapping from a rail to its
 * view model. On bind, the row item must be a PageListRow whose rail maps to a non-null model;
 * otherwise the holder stays as it was. The view holder reports which inner part got focus into
 * focusItem, and the root view's focus request sends focus back to that part. Clicks on the hero
 * or on a mini rail card go to onRailItemClick together with the rail.
 */
package com.zalnono.f1.ui.presenter.superhero

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.leanback.widget.RowPresenter

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.ColouredBackgroundStart
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.isLive
import com.zalnono.f1.tv.databinding.ViewSuperHeroTvBinding
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.presenter.PageListRow

/**
 * Presents a super hero rail: its first item as the hero, the items after it in the mini rail.
 * Focus coming back into the row returns to the part (CTA or mini rail) that held it last.
 */
class SuperHeroPresenter(
    private val dictionary: DictionaryRepo,
    private val imagesProvider: ImagesProvider,
    private val fontProvider: FontProvider,
    private val isReducedSize: Boolean,
    private val onRailItemClick: (Rail, ContentItem) -> Unit,
    private val onSelectMenu: () -> Unit
) : RowPresenter() {

    /**
     * Shared by every holder this presenter creates and starts at the CTA, so the last part
     * focused in any super hero row is the one restored in all of them.
     */
    private var focusItem = SuperHeroFocusItem.CTA

    init {
        headerPresenter = null
    }

    override fun isUsingDefaultSelectEffect() = false

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val binding = ViewSuperHeroTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Moving left out of the mini rail hands control to onSelectMenu.
        val viewHolder = SuperHeroViewHolder(binding, dictionary, imagesProvider, fontProvider,
            onItemFocus = { focusItem = it }, onMiniRailNavOutLeft = onSelectMenu)
        // Reads focusItem when the request arrives, not when the holder is created, so the latest
        // focus is used.
        binding.root.onRequestFocus = { viewHolder.focusInnerItem(focusItem) }
        return viewHolder
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(vh, item)
        val rail = (item as? PageListRow)?.rail ?: return
        // A rail without items maps to null and leaves the holder unbound.
        val viewModel = rail.toSuperHeroViewModel(isReducedSize, onRailItemClick) ?: return
        (vh as? SuperHeroViewHolder)?.bind(viewModel)
    }

    override fun onUnbindRowViewHolder(vh: RowPresenter.ViewHolder) {
        (vh as? SuperHeroViewHolder)?.unbind()
        super.onUnbindRowViewHolder(vh)
    }
}

/**
 * Null for a rail without items. Every mini rail card keeps the lock icon's space when any of them
 * is locked; each click reports the rail with the clicked item.
 */
fun Rail.toSuperHeroViewModel(
    isReducedSize: Boolean,
    onRailItemClick: (Rail, ContentItem) -> Unit
): SuperHeroViewModel? {
    val hero = items?.firstOrNull() ?: return null
    // With a single item the mini rail is empty.
    val subItems = items.orEmpty().drop(1)
    // Example: sub items that are open, locked and open give isAnyLocked true for all three cards;
    // two open ones give false for both.
    val isAnyLocked = subItems.any { it.isLocked }
    return SuperHeroViewModel(
        title = hero.uiMainTitle,
        subtitle = hero.uiSubtitle,
        series = hero.uiSeries,
        summary = hero.uiSummary,
        isLive = hero.isLive(),
        isLocked = hero.isLocked,
        pictureId = hero.pictureId.orEmpty(),
        isHeroReducedSize = isReducedSize,
        isColouredBackgroundStart = colouredBackground is ColouredBackgroundStart,
        miniRailItems = subItems.map {
            // Each lambda captures its own item, so a click reports that card, with this rail as
            // the first argument.
            MiniRailItemViewModel(it.uiMainTitle, it.isLive(), it.isLocked, isAnyLocked, it.pictureId.orEmpty(),
                isReducedSize) { onRailItemClick(this, it) }
        }
    ) { onRailItemClick(this, hero) }
}
