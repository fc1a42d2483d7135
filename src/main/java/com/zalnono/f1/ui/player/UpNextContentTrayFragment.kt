/*
 * Builds the TV up-next rail. The factory's arguments supply a title and items, and onCreate turns
 * them into a single leanback row whose presenter comes from UpNextPresenterSelector. A card click
 * reports navigation analytics, then hands the item to the next-play listener the tray has set.
 * onTrayContainerHeight lets the tray learn the rail's height once its row content is laid out.
 */
package com.zalnono.f1.ui.player

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.OnItemViewClickedListener
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.onLayout
import com.zalnono.f1.ui.presenter.PageListRow
import com.zalnono.f1.ui.presenter.cards.video.VideoCardPresenter
import javax.inject.Inject

/**
 * Listens to global layouts until a view with id row_content exists under this view, then drops
 * the listener and reports that view's height plus the offset_16 dimension through onLayout.
 */
fun View.onTrayContainerHeight(block: (Int) -> Unit) {
    val view = this
    this.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<View>(R.id.row_content)?.also {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    it.onLayout { _, height ->
                        block(
                            height + view.resources.getDimensionPixelOffset(R.dimen.offset_16)
                        )
                    }
                }
            }
        })
}

/**
 * The rail of next videos in the player (mid overlay) and on the end screen: one row of cards
 * built from the items and title in its arguments. A picked card goes to the next-play listener.
 */
class UpNextContentTrayFragment : RowsSupportFragment() {

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var rowDiffCallback: DiffCallback<PageListRow>

    @Inject
    lateinit var itemDiffCallback: DiffCallback<ContentItem>

    @Inject
    lateinit var navigationAnalyticsInteractor: NavigationAnalyticsInteractor

    /**
     * Does nothing until the tray sets a listener.
     */
    private var onNextPlay: (ContentItem) -> Unit = {}

    val railTitle: String
        get() = arguments?.getString(ARG_RAIL_TITLE).orEmpty()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val railItems: List<ContentItem>
        get() = (arguments?.getSerializable(ARG_RAIL_ITEMS) as? List<ContentItem>).orEmpty()

    /**
     * Injection runs before super.onAttach, so the fields are set before onCreate builds the rows.
     */
    override fun onAttach(context: Context) {
        TvComponent.of(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rail = Rail(label = railTitle, items = railItems)
        val cards = ArrayObjectAdapter(VideoCardPresenter(requireContext()))
        cards.setItems(railItems, itemDiffCallback)
        // The selector reads fontProvider and railTitle from this fragment.
        val rows = ArrayObjectAdapter(UpNextPresenterSelector(this))
        rows.setItems(listOf(PageListRow(rail, HeaderItem(railTitle), cards)), rowDiffCallback)
        adapter = rows
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            val contentItem = item as? ContentItem ?: return@OnItemViewClickedListener
            // The sequence is the 1-based position, so the third card is sent as "3".
            navigationAnalyticsInteractor.onNavigationRailClick(
                elementTitle = contentItem.title,
                elementSequence = (railItems.indexOf(contentItem) + 1).toString(),
                railTitle = railTitle,
                railTotal = railItems.size.toString()
            )
            onNextPlay(contentItem)
        }
    }

    fun setOnNextPlayListener(listener: (ContentItem) -> Unit) {
        onNextPlay = listener
    }

    /**
     * Moves the focus into the rail, on its first card.
     */
    fun setFocused() {
        view?.requestFocus()
        // Selects the first card without smooth scrolling.
        setSelectedPosition(0, false)
    }

    fun removeFocus() {
        view?.clearFocus()
    }

    private companion object {
        // Keys written by UpNextContentTrayFragmentFactory.
        const val ARG_RAIL_ITEMS = "railItems"
        const val ARG_RAIL_TITLE = "railTitle"
    }
}
