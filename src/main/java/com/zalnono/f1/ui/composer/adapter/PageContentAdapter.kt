/*
 * Builds one RecyclerView row per Rail on a page, choosing the layout and view holder from the
 * rail's type and wiring click, selection and analytics callbacks into it. setItems replaces the
 * rail list and redraws every row. Each row's view type encodes both its position and its rail
 * type, so onCreateViewHolder can find the rail it is creating a holder for. Schedule rows share a
 * callback that waits in the adapter's coroutine scope until the list is idle and then redraws.
 * The attached RecyclerView is kept for that wait, and onDestroyView closes the scope.
 */
package com.zalnono.f1.ui.composer.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.databinding.ItemTitleSubtitleBinding
import com.zalnono.f1.databinding.ViewPageItemExploreMoreBinding
import com.zalnono.f1.databinding.ViewPageItemGpBannerBinding
import com.zalnono.f1.databinding.ViewPageItemInteractiveScheduleBinding
import com.zalnono.f1.databinding.ViewPageItemListBinding
import com.zalnono.f1.databinding.ViewPageItemWeekendScheduleBinding
import com.zalnono.f1.databinding.ViewRailCarouselBinding
import com.zalnono.f1.databinding.ViewSuperHeroBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailInfo
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.OnOneClickListener
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.composer.adapter.schedule.InteractiveScheduleViewHolder
import com.zalnono.f1.ui.composer.adapter.viewHolder.RailCarouselViewHolder
import com.zalnono.f1.ui.composer.adapter.viewHolder.SuperHeroViewHolder
import com.zalnono.f1.ui.composer.adapter.viewHolder.toHeroPagerViewModel
import com.zalnono.f1.ui.composer.adapter.viewHolder.toSuperHeroViewModel
import com.zalnono.f1.ui.composer.page.CarouselItemSelectListener
import com.zalnono.f1.ui.composer.page.RailItemClickListener
import com.zalnono.f1.ui.composer.views.ContentItemClickListener
import com.zalnono.f1.ui.composer.views.findParentColumnLayout
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.safely
import kotlinx.coroutines.delay

/**
 * Installs a span size lookup that asks block for each position. Nothing happens unless the list
 * uses a GridLayoutManager.
 */
fun RecyclerView.onGridSpanSizeLookup(block: (position: Int) -> Int) {
    (layoutManager as? GridLayoutManager)?.also { manager ->
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = block(position)
        }
    }
}

open class PageContentAdapter(
    private val itemClickListener: ContentItemClickListener,
    private val railItemClickListener: RailItemClickListener,
    private val carouselItemSelectListener: CarouselItemSelectListener?,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo,
    private val pageAnalyticsAttributesProvider: PageAnalyticsAttributesProvider
) : RecyclerView.Adapter<RailViewHolder>() {
    /**
     * Set on attach and cleared on detach; the schedule callback does nothing while it is null.
     */
    var recyclerView: RecyclerView? = null

    init {
        // RecyclerView refuses this change once observers are registered, so it is made in init,
        // before the adapter can be attached.
        setHasStableIds(true)
    }

    /**
     * Rails in display order. The index equals the adapter position, and every position-based
     * lookup below reads from this list.
     */
    val rails = mutableListOf<Rail>()
    /**
     * Selected carousel index per rail; a rail without an entry binds with -1.
     */
    private var carouselSelections = emptyMap<Rail, Int>()
    private var scope: ClosableCoroutineScope = ClosableCoroutineScope()

    /**
     * Shared by both schedule holder types. RecyclerView rejects notifyDataSetChanged while it is
     * computing a layout or scrolling, so the block polls every 100 ms until both have ended and
     * then redraws all rows.
     */
    private val onScheduleLayoutChanged: () -> Unit = {
        scope.safely {
            recyclerView?.also {
                while (it.isComputingLayout || it.scrollState != RecyclerView.SCROLL_STATE_IDLE) delay(100)
                notifyDataSetChanged()
            }
        }
    }

    private val carouselViewHolders = mutableMapOf<Int, RailCarouselViewHolder>()

    /**
     * A null carouselSelections keeps the previous selections. Rails are replaced as a whole and
     * every row is redrawn, because positions, and with them view types, may all change.
     */
    fun setItems(newRails: Collection<Rail>?, carouselSelections: Map<Rail, Int>?) {
        carouselSelections?.let {
            this.carouselSelections = it
        }
        rails.clear()
        rails.addAll(newRails!!)
        removeGrandPrixBannerImagesIfCarouselOnPage(newRails)
        notifyDataSetChanged()
    }

    override fun getItemCount() = rails.size

    // The view type packs the rail position into the upper bits and the rail type ordinal into the lower bits
    override fun getItemViewType(position: Int): Int {
        val (type) = rails[position]
        // Example: position 3 with ordinal 5 gives (3 shl 16) or 5 = 196613. Because each position
        // gets its own type, a holder is recycled only for the same position and rail type.
        return (position shl INDEX_SHIFT) or type.ordinal
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType: 196613 shr 16 and 0xffff gives index 3, and 196613 and 0xffff
        // gives ordinal 5.
        val railIndex = (viewType shr INDEX_SHIFT) and TYPE_BIT_MASK
        val railType = RailType.values()[viewType and TYPE_BIT_MASK]

        // Assigned exactly once in each branch below, then used afterwards for poster sizing and
        // the view-all handler.
        val view: View
        val railViewHolder: RailViewHolder = when (railType) {
            RailType.CAROUSEL -> {
                ViewRailCarouselBinding.inflate(inflater, parent, false).also {
                    view = it.root
                }.let {
                    RailCarouselViewHolder(it, parent.findParentColumnLayout(), imagesProvider, dictionary, deviceInfo)
                }
            }
            RailType.SUPER_HERO -> {
                ViewSuperHeroBinding.inflate(inflater, parent, false).also {
                    view = it.root
                }.let {
                    SuperHeroViewHolder(
                        binder = it,
                        layoutResults = parent.findParentColumnLayout(),
                        imagesProvider = imagesProvider,
                        dictionary = dictionary,
                        isTablet = deviceInfo.isTablet()
                    )
                }
            }
            RailType.GRAND_PRIX_BANNER -> {
                ViewPageItemGpBannerBinding.inflate(inflater, parent, false).also {
                    view = it.root
                }.let {
                    PageViewHolder(
                        view,
                        RailInfo(type = railType),
                        itemClickListener,
                        parent.findParentColumnLayout()
                    )
                }
            }
            RailType.WEEKEND_SCHEDULE -> {
                ViewPageItemWeekendScheduleBinding.inflate(inflater, parent, false).also {
                    view = it.root
                }.let {
                    // Both schedule holders receive onScheduleLayoutChanged, the shared deferred
                    // full redraw.
                    WeekendScheduleViewHolder(it, onScheduleLayoutChanged)
                }
            }
            RailType.INTERACTIVE_SCHEDULE -> {
                ViewPageItemInteractiveScheduleBinding.inflate(inflater, parent, false).also {
                    view = it.root
                }.let {
                    InteractiveScheduleViewHolder(it, onScheduleLayoutChanged, itemClickListener, pageAnalyticsAttributesProvider)
                }
            }
            RailType.TITLE, RailType.SUB_TITLE -> {
                ItemTitleSubtitleBinding.inflate(inflater, parent, false).also {
                    view = it.root
                }.let {
                    TitleViewHolder(it, parent.findParentColumnLayout())
                }
            }
            RailType.VERTICAL_LIST,
            RailType.VERTICAL_SIMPLE_POSTER,
            RailType.VERTICAL_SIMPLE_THUMBNAIL,
            RailType.VERTICAL_LIST_ENHANCED,
            RailType.HORIZONTAL_LIST -> {
                ViewPageItemListBinding.inflate(inflater, parent, false).also {
                    view = it.root
                }.let {
                    // list rails need the grid layout of their item
                    val railInfo = rails[railIndex].gridLayout.let { layout ->
                        RailInfo(
                            type = railType,
                            gridLayout = layout
                        )
                    }
                    PageViewHolder(
                        view,
                        railInfo,
                        itemClickListener,
                        parent.findParentColumnLayout()
                    )
                }
            }
            RailType.EXPLORE_MORE -> {
                ViewPageItemExploreMoreBinding.inflate(inflater, parent, false).also {
                    view = it.root
                }.let {
                    ExploreMoreViewHolder(it, itemClickListener, pageAnalyticsAttributesProvider)
                }
            }
            else -> {
                ViewPageItemListBinding.inflate(inflater, parent, false).also {
                    view = it.root
                }.let {
                    // railIndex comes from the view type rather than the current list, so it is
                    // checked first; outside the list the row gets a RailInfo without a grid
                    // layout.
                    val railInfo = if (railIndex < rails.size) {
                        // use the grid layout of the item when it is available
                        val gridlayout = rails[railIndex].gridLayout
                        RailInfo(type = railType, gridLayout = gridlayout)
                    } else {
                        RailInfo(type = railType)
                    }
                    PageViewHolder(
                        view,
                        railInfo,
                        itemClickListener,
                        parent.findParentColumnLayout()
                    )
                }
            }
        }
        // Any layout that has a poster_image view gets that view sized from the image shape for
        // this rail type, before anything is bound.
        view.findViewById<View>(R.id.poster_image)?.also {
            val imageShape = Util.getImageShapeFor(railType)
            it.setSize(imagesProvider.getSizeOf(imageShape))
        }

        when (railType) {
            RailType.WEEKEND_SCHEDULE,
            RailType.INTERACTIVE_SCHEDULE,
            RailType.SUPER_HERO,
            RailType.CAROUSEL,
            RailType.GRAND_PRIX_BANNER,
            RailType.TITLE,
            RailType.SUB_TITLE,
            RailType.EXPLORE_MORE -> {
                // rails that don't have a view-all button so we don't assign a click handler
            }
            else -> {
                // these remaining types will have a view-all button
                view.findViewById<View>(R.id.view_all_text_view).setOnClickListener(
                    getOnViewAllClickHandler(railViewHolder)
                )
            }
        }

        return railViewHolder
    }

    private fun getOnViewAllClickHandler(viewHolder: RailViewHolder): OnOneClickListener {
        return object : OnOneClickListener() {
            override fun onOneClick(v: View) {
                // The position is read when the click happens, not when the holder is created, so
                // the click opens the rail currently shown at the holder's position.
                val rail = rails[viewHolder.adapterPosition]
                itemClickListener.onOpenRailActionPageClick(rail)
            }
        }
    }

    override fun onBindViewHolder(holder: RailViewHolder, railPosition: Int) {
        val rail = rails[railPosition]
        when (holder) {
            is RailCarouselViewHolder -> {
                if (!carouselViewHolders.contains(railPosition)) {
                    val railSelectItem = carouselSelections[rail] ?: -1
                    // Item clicks go to both listeners, with the rail's position and the item's
                    // position inside the carousel. Selection changes go to the optional select
                    // listener and are dropped when it is null.
                    val viewModel = rail.toHeroPagerViewModel(
                        selectedItem = railSelectItem,
                        onContentItemClickListener = { contentItem, carouselPosition ->
                            itemClickListener.onContentItemClick(contentItem)
                            railItemClickListener.onRailItemClick(rail, contentItem, railPosition, carouselPosition)
                        },
                        action = {
                            carouselItemSelectListener?.onCarouselItemSelected(rail, it)
                        }
                    )
                    holder.bind(viewModel)
                }
            }
            is SuperHeroViewHolder -> {
                rail.toSuperHeroViewModel(onClick = { contentItem, position ->
                    itemClickListener.onContentItemClick(contentItem)
                    railItemClickListener.onRailItemClick(rail, contentItem, railPosition, position)
                }).also {
                    // toSuperHeroViewModel may return null; in that case nothing is bound.
                    if (it != null) {
                        holder.bind(it)
                    }
                }
            }
            else -> holder.bind(rail)
        }
    }

    fun onDestroyView() {
        // Closes the scope that onScheduleLayoutChanged runs its wait in.
        scope.close()
    }

    // Positions serve as stable ids
    override fun getItemId(position: Int) = position.toLong()

    companion object {
        // The lower 16 bits of a view type hold the rail type ordinal, and the upper bits hold the
        // position.
        private const val TYPE_BIT_MASK = 0xffff

        // 16 for a 32-bit Int, so the position takes the upper half and decodes correctly up to
        // 0xffff.
        private const val INDEX_SHIFT = Int.SIZE_BITS / 2
    }
}
