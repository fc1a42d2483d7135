/*
 * Turns the rail of a PageListRow into a carousel view model and binds it to one cached
 * RailCarouselViewHolder. Each content item is mapped by its hero type to a meeting, video or
 * launcher model, and promotion items are dropped. The selected carousel position is kept in this
 * presenter: the view holder reports it through onPositionSelected, and the next bind passes it
 * back as positionToSelect.
 */
package com.zalnono.f1.ui.presenter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.RowPresenter

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.ColouredBackgroundStart
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.HeroType
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.heroType
import com.zalnono.f1.model.isLive
import com.zalnono.f1.model.isShow
import com.zalnono.f1.tv.databinding.ViewRailCarouselTvBinding
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.widget.findParentColumnLayout

class HeroPresenter
constructor(
    private val rowsFragment: RowsSupportFragment,
    private val dictionary: DictionaryRepo,
    private val imagesProvider: ImagesProvider,
    private val fontProvider: FontProvider,
    private val isReducedSize: Boolean,
    private val onRailItemClick: (Rail, ContentItem) -> Unit
): RowPresenter() {
    // Last carousel position reported by the view holder, starting at 0; it is kept across binds
    // so that a rebind restores the selection.
    private var position: Int = 0
    private var viewHolder: RailCarouselViewHolder? = null

    // Read from the fragment's activity on each access; requireActivity throws if the fragment is
    // not attached.
    private val inflater: LayoutInflater
        get() = rowsFragment.requireActivity().layoutInflater

    init {
        // With no header presenter, rows from this presenter get no header view.
        headerPresenter = null
    }

    // Returning false turns off Leanback's default dimming of unselected rows.
    override fun isUsingDefaultSelectEffect() = false

    // A single view holder is created once and reused for every row
    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        return viewHolder ?: run {
            val binding = ViewRailCarouselTvBinding.inflate(inflater, parent, false)
            // The column layout is looked up only when the holder is first built; later calls
            // reuse it, whatever parent they pass in.
            val columnLayout = parent.findParentColumnLayout()

            RailCarouselViewHolder(binding, columnLayout, dictionary, imagesProvider, fontProvider).also {
                viewHolder = it
            }
        }
    }

    internal fun updatePositionSelected(position: Int) {
        this.position = position
    }

    override fun onBindRowViewHolder(vh: RowPresenter.ViewHolder, row: Any) {
        super.onBindRowViewHolder(vh, row)

        // A holder or row of another type, or a row without a rail, returns here and leaves the
        // view as it was.
        val vh = vh as? RailCarouselViewHolder ?: return
        val pageListRow = row as? PageListRow ?: return
        val rail = pageListRow.rail ?: return

        // Null items give an empty list, and PROMOTION maps to null so that mapNotNull drops it:
        // [MEETING, PROMOTION, VIDEO] yields two models.
        val carouselItems = rail.items?.mapNotNull {
            val onClick = { onRailItemClick(rail, it) }

            when (it.heroType) {
                HeroType.MEETING -> it.toMeetingViewModel(onClick)
                HeroType.VIDEO -> it.toVideoViewModel(onClick)
                HeroType.PROMOTION -> null
                HeroType.LAUNCHER -> it.toLauncherViewModel(onClick)
            }
        } ?: emptyList()

        // positionToSelect comes from the stored position and onPositionSelected updates it, so if
        // the user moves to item 3, a later bind selects item 3 again.
        vh.bind(
            RailCarouselViewModel(
                items = carouselItems,
                positionToSelect = position,
                isReducedSize = isReducedSize,
                isColouredBackgroundStart = rail.colouredBackground is ColouredBackgroundStart,
                onPositionSelected = {
                    updatePositionSelected(it)
                })
        )
    }

    // Null string fields become empty strings; uiSeries and the presenter's isReducedSize pass
    // through unchanged.
    private fun ContentItem.toMeetingViewModel(onClick: () -> Unit): CarouselMeetingViewModel {
        return CarouselMeetingViewModel(
            pictureId.orEmpty(),
            title.orEmpty(),
            meetingRoundNumber.orEmpty(),
            this.meetingPeriod.orEmpty(),
            this.meetingLocationName.orEmpty(),
            uiSeries,
            isReducedSize,
            onClick
        )
    }

    private fun ContentItem.toVideoViewModel(onClick: () -> Unit): CarouselVideoViewModel {
        return CarouselVideoViewModel(
            pictureId.orEmpty(),
            uiMainTitle,
            uiSubtitle,
            uiSummary,
            uiSeries,
            this.isLive(),
            isLocked,
            this.isShow(),
            isReducedSize,
            onClick
        )
    }

    private fun ContentItem.toLauncherViewModel(onClick: () -> Unit): CarouselLauncherViewModel {
        return CarouselLauncherViewModel(
            pictureId = pictureId.orEmpty(),
            title = title.orEmpty(),
            isReducedSize = isReducedSize,
            onClick = onClick
        )
    }
}
