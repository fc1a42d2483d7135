/*
 * Maps each row that leanback binds to a row presenter chosen by its rail type, so special rails
 * get their own layout while all others fall to the card-list presenter. Presenters are made on
 * first request, so getPresenters returns only those already made. Rail clicks that come back
 * through the adapters built here reach RowsViewModel, and presenters that need the fragment get
 * rowsFragment. A new selector is built for each view of the fragment, so the cache lasts only as
 * long as that view.
 */
package com.zalnono.f1.ui.page_with_rows

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.presenter.ColouredBackgroundPresenter
import com.zalnono.f1.ui.presenter.ExploreMorePresenter
import com.zalnono.f1.ui.presenter.GpBannerPresenter
import com.zalnono.f1.ui.presenter.HeroPresenter
import com.zalnono.f1.ui.presenter.ImageGpBannerDimensionProvider
import com.zalnono.f1.ui.presenter.PageListRow
import com.zalnono.f1.ui.presenter.SearchPresenter
import com.zalnono.f1.ui.presenter.TitlePresenter
import com.zalnono.f1.ui.presenter.superhero.SuperHeroPresenter
import com.zalnono.f1.ui.side_menu.SelectedItemData

/**
 * Picks the row presenter of a PageListRow by its rail type; one presenter per type is made and
 * kept. Rails of cards (the lists and grids) share a ListRowPresenter.
 */
internal class RowsFragmentCustomPresenterSelector(
    private val rowsFragment: RowsFragment,
    private val rowsViewModel: RowsViewModel,
    private val dictionary: DictionaryRepo,
    private val imagesProvider: ImagesProvider,
    private val fontProvider: FontProvider,
    private val gpBannerDimensions: ImageGpBannerDimensionProvider,
    private val menuItem: SelectedItemData?
) : PresenterSelector() {

    /**
     * The map is keyed by type, so TITLE and SUB_TITLE each get their own TitlePresenter, while
     * every card type maps to the single listRowPresenter.
     */
    private val presenters = mutableMapOf<RailType, Presenter>()

    private val listRowPresenter by lazy {
        ListRowPresenter().apply {
            // Turns off shadows and the focus dimming on card rows.
            shadowEnabled = false
            selectEffectEnabled = false
        }
    }

    override fun getPresenter(item: Any?): Presenter {
        // A null item, a non-PageListRow or a null type becomes UNKNOWN, which takes the else
        // branch and the card-list presenter.
        val type = (item as? PageListRow)?.rail?.type ?: RailType.UNKNOWN
        return presenters.getOrPut(type) { createPresenter(type) }
    }

    override fun getPresenters(): Array<Presenter> = presenters.values.toTypedArray()

    private fun createPresenter(type: RailType): Presenter = when (type) {
        RailType.CAROUSEL -> HeroPresenter(
            rowsFragment, dictionary, imagesProvider, fontProvider, false, HeroPresenterRailClick(rowsViewModel)
        )
        RailType.SUPER_HERO -> SuperHeroPresenter(
            dictionary, imagesProvider, fontProvider, false,
            SuperHeroPresenterRailClick(rowsViewModel), SuperHeroPresenterSelectMenu(rowsFragment)
        )
        // The two banner types build the same presenter and differ only in the final flag.
        RailType.GP_BANNER -> GpBannerPresenter(rowsFragment, fontProvider, imagesProvider, dictionary, gpBannerDimensions, true)
        RailType.GP_BANNER_NO_IMAGE -> GpBannerPresenter(rowsFragment, fontProvider, imagesProvider, dictionary, gpBannerDimensions, false)
        RailType.TITLE, RailType.TITLE_TOP, RailType.SUB_TITLE -> TitlePresenter(rowsFragment, fontProvider)
        RailType.SEARCH -> SearchPresenter(rowsFragment, fontProvider, menuItem)
        RailType.EXPLORE_MORE -> ExploreMorePresenter(rowsFragment, fontProvider, ExploreMorePresenterRailClick(this))
        RailType.COLOUR_START, RailType.COLOUR_END -> ColouredBackgroundPresenter(rowsFragment)
        else -> listRowPresenter
    }

    /**
     * Reached through ExploreMorePresenterRailClick(this); it forwards to the same view-model
     * handler that card clicks use.
     */
    fun onRailItemClicked(rail: Rail, contentItem: ContentItem) {
        rowsViewModel.onItemClicked(rail, contentItem)
    }
}
