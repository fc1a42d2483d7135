/*
 * Renders a page as a vertical list of rails, one row per Rail, and picks a layout and view holder
 * from each rail's RailType. setItems replaces the rail list and works out whether any rail ends a
 * coloured background. That flag later shrinks carousels and pads super-hero rows during binding.
 * Each row's view type packs both the rail type and the row's position, so onCreateViewHolder can
 * read that rail's grid layout, and RecyclerView only reuses a holder for the same position.
 * Schedule rows report height changes through a shared callback that waits for the attached list
 * to settle, then refreshes every row; onDestroyView closes the scope behind that wait.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider
import com.zalnono.f1.databinding.ViewColouredRailBackgroundStartEndBinding
import com.zalnono.f1.databinding.ViewPageItemListBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.ItemTitleSubtitleBinding
import com.zalnono.f1.mobile.databinding.ViewPageItemExploreMoreBinding
import com.zalnono.f1.mobile.databinding.ViewPageItemGpBannerBinding
import com.zalnono.f1.mobile.databinding.ViewPageItemInteractiveScheduleBinding
import com.zalnono.f1.mobile.databinding.ViewPageItemWeekendScheduleBinding
import com.zalnono.f1.mobile.databinding.ViewRailCarouselBinding
import com.zalnono.f1.mobile.databinding.ViewSuperHeroBinding
import com.zalnono.f1.model.ColouredBackgroundEnd
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailInfo
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.OnOneClickListener
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.browse.adapter.schedule.InteractiveScheduleViewHolder
import com.zalnono.f1.ui.browse.adapter.viewHolder.ColouredBackgroundViewHolder
import com.zalnono.f1.ui.browse.adapter.viewHolder.GpBannerViewHolder
import com.zalnono.f1.ui.browse.adapter.viewHolder.toGpBannerViewModel
import com.zalnono.f1.ui.browse.adapter.viewHolder.RailCarouselViewHolder
import com.zalnono.f1.ui.browse.adapter.viewHolder.toHeroPagerViewModel
import com.zalnono.f1.ui.browse.adapter.viewHolder.SuperHeroViewHolder
import com.zalnono.f1.ui.browse.adapter.viewHolder.toSuperHeroViewModel
import com.zalnono.f1.ui.browse.page.CarouselItemSelectListener
import com.zalnono.f1.ui.browse.page.RailItemClickListener
import com.zalnono.f1.ui.contract.ContentItemClickListener
import com.zalnono.f1.ui.widget.findParentColumnLayout
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.Util
import kotlinx.coroutines.delay

/**
 * onScheduleHeightChanged defaults to a no-op and runs just before the full refresh that follows a
 * schedule layout change.
 */
open class PageContentAdapter(
    private val itemClickListener: ContentItemClickListener,
    private val railItemClickListener: RailItemClickListener,
    private val carouselItemSelectListener: CarouselItemSelectListener?,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo,
    private val pageAnalyticsAttributesProvider: PageAnalyticsAttributesProvider,
    private val onScheduleHeightChanged: () -> Unit = {}
) : RecyclerView.Adapter<RailViewHolder>() {

    // True when any current rail has a ColouredBackgroundEnd background; binding reads it to
    // reduce carousel size and add super-hero padding. Only setItems recomputes it.
    private var hasColouredBackground = false

    init {
        // Set in init, before any RecyclerView observes the adapter, since RecyclerView refuses to
        // change this flag once observers are registered.
        setHasStableIds(true)
    }

    // Held only while the adapter is attached; the schedule callback does nothing while this is
    // null.
    var recyclerView: RecyclerView? = null
    // Indexed by adapter position; within this class only setItems changes it, and it notifies
    // afterwards.
    val rails = mutableListOf<Rail>()
    // Last selected item index per carousel rail; a rail missing from the map binds with -1.
    private var carouselSelections: Map<Rail, Int> = emptyMap()
    private var scope = ClosableCoroutineScope()
    // Given to both schedule view holders. Checks every 100 ms until the list is neither computing
    // layout nor scrolling, since RecyclerView rejects notify calls made during a layout pass.
    // Only then does it report the height change and rebind every row.
    private val onScheduleLayoutChanged = {
        scope.safely {
            // run yields Unit once the loop ends, so the elvis return fires only when no
            // RecyclerView is attached, and the notify is skipped.
            recyclerView?.run {
                while (isComputingLayout || scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    delay(100L)
                }
            } ?: return@safely
            onScheduleHeightChanged.invoke()
            notifyDataSetChanged()
        }
        Unit
    }

    // A null carouselSelections keeps the previous map. A null newRails keeps the current rails
    // and skips the notify, but non-null selections are still stored. For example, setItems(null,
    // map) only updates selections, which take effect on the next bind.
    fun setItems(newRails: Collection<Rail>?, carouselSelections: Map<Rail, Int>?) {
        carouselSelections?.let { this.carouselSelections = it }
        if (newRails == null) return
        rails.clear()
        rails.addAll(newRails)
        // For example, rails with start, none and end backgrounds give true; a list with only a
        // start gives false.
        hasColouredBackground = rails.any {
            it.colouredBackground is ColouredBackgroundEnd
        }

        // Full refresh, because positions, and with them view types and item IDs, may all change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rails.size

    // the rail type sits in the low bits, the position in the high bits
    override fun getItemViewType(position: Int) =
        rails[position].type.ordinal or position.shl(INDEX_SHIFT)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so the schedule callback can check layout and scroll state.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared so a later schedule callback returns without notifying.
        this.recyclerView = null
    }

    // Reverses getItemViewType. A rail of type ordinal 3 at position 5 has view type 3 or (5 shl
    // 16) = 327683. Shifting right by 16 and masking gives index 5, and masking the low 16 bits
    // gives type 3. Positions from 0 to 65535 decode exactly.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RailViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // index identifies the position of the row in the adapter
        val index = viewType.shr(INDEX_SHIFT).and(TYPE_BIT_MASK)
        // type identifies the type of row
        val type = RailType.values()[viewType.and(TYPE_BIT_MASK)]
        // Each layout is inflated here and bound again below through its binding's bind; unlisted
        // types fall back to the generic list layout.
        val view: View = when (type) {
            RailType.GP_BANNER ->
                ViewPageItemGpBannerBinding.inflate(layoutInflater, parent, false).root

            RailType.EXPLORE_MORE ->
                ViewPageItemExploreMoreBinding.inflate(layoutInflater, parent, false).root

            RailType.INTERACTIVE_SCHEDULE ->
                ViewPageItemInteractiveScheduleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).root

            RailType.WEEKEND_SCHEDULE ->
                ViewPageItemWeekendScheduleBinding.inflate(layoutInflater, parent, false).root


            RailType.COLOUR_START, RailType.COLOUR_END ->
                ViewColouredRailBackgroundStartEndBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).root

            RailType.TITLE, RailType.SUB_TITLE ->
                ItemTitleSubtitleBinding.inflate(layoutInflater, parent, false).root

            RailType.SUPER_HERO ->
                ViewSuperHeroBinding.inflate(layoutInflater, parent, false).root

            RailType.CAROUSEL ->
                ViewRailCarouselBinding.inflate(layoutInflater, parent, false).root

            else ->
                ViewPageItemListBinding.inflate(layoutInflater, parent, false).root

        }



        // The holder chosen for a type must match the layout inflated above for that same type,
        // since it binds that view.
        val viewHolder = when (type) {
            RailType.TITLE, RailType.SUB_TITLE ->
                TitleViewHolder(ItemTitleSubtitleBinding.bind(view), parent.findParentColumnLayout())

            RailType.CAROUSEL ->
                RailCarouselViewHolder(
                    ViewRailCarouselBinding.bind(view),
                    parent.findParentColumnLayout(),
                    imagesProvider,
                    dictionary,
                    deviceInfo
                )

            RailType.SUPER_HERO -> {
                SuperHeroViewHolder(
                    binding = ViewSuperHeroBinding.bind(view),
                    columnLayout = parent.findParentColumnLayout(),
                    imagesProvider = imagesProvider,
                    dictionary = dictionary,
                    isTablet = deviceInfo.isTablet()
                )
            }

            RailType.GP_BANNER ->
                GpBannerViewHolder(
                    binding = ViewPageItemGpBannerBinding.bind(view),
                    imagesProvider = imagesProvider,
                    dictionary = dictionary,
                    isTablet = deviceInfo.isTablet()
                )

            RailType.WEEKEND_SCHEDULE -> WeekendScheduleViewHolder(
                ViewPageItemWeekendScheduleBinding.bind(view),
                onScheduleLayoutChanged
            )

            RailType.INTERACTIVE_SCHEDULE -> InteractiveScheduleViewHolder(
                ViewPageItemInteractiveScheduleBinding.bind(view),
                onScheduleLayoutChanged,
                itemClickListener,
                pageAnalyticsAttributesProvider,
            )

            RailType.COLOUR_START, RailType.COLOUR_END ->
                ColouredBackgroundViewHolder(view)

            RailType.EXPLORE_MORE ->
                ExploreMoreViewHolder(
                    binding = ViewPageItemExploreMoreBinding.bind(view),
                    itemClickListener,
                    pageAnalyticsAttributesProvider,
                )

            // List-style rails read their grid layout from the rail at the decoded index.
            RailType.VERTICAL_LIST, RailType.VERTICAL_SIMPLE_POSTER, RailType.VERTICAL_SIMPLE_THUMBNAIL, RailType.VERTICAL_LIST_ENHANCED,
            RailType.HORIZONTAL_LIST -> PageViewHolder(
                view,
                RailInfo(type, rails[index].gridLayout),
                itemClickListener,
                parent.findParentColumnLayout()
            )

            else -> PageViewHolder(
                view,
                if (rails.size <= index) {
                    // An index past the end of rails builds the holder without a grid layout.
                    RailInfo(type)
                } else {
                    RailInfo(type, rails[index].gridLayout)
                },
                itemClickListener,
                parent.findParentColumnLayout()
            )
        }

        // Rows whose layout has a poster_image get it sized for the image shape of the rail type;
        // the safe call skips rows without one.
        viewHolder.itemView.findViewById<View>(com.zalnono.f1.R.id.poster_image)?.apply {
            setSize(imagesProvider.getSizeOf(Util.getImageShapeFor(type)))
        }

        // Rail types in the first branch get no view-all handler.
        when (type) {
            RailType.CAROUSEL, RailType.SUPER_HERO, RailType.TITLE, RailType.SUB_TITLE, RailType.INTERACTIVE_SCHEDULE,
            RailType.COLOUR_START, RailType.COLOUR_END, RailType.WEEKEND_SCHEDULE,
            RailType.GP_BANNER, RailType.EXPLORE_MORE, -> Unit
            // every other rail has a "view all" link opening the rail's action page
            else -> {
                viewHolder.itemView.findViewById<View>(R.id.view_all_text_view)
                    .setOnClickListener(viewHolder.getOnViewAllClickHandler())
            }
        }

        return viewHolder
    }

    // Looks up the rail at click time from the holder's current adapter position. RecyclerView
    // reports NO_POSITION for a holder that is being removed or waits for layout, and such clicks
    // are ignored.
    private fun RailViewHolder.getOnViewAllClickHandler(): OnOneClickListener {
        return object : OnOneClickListener() {

            override fun onOneClick(v: View) {
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val rail = rails[position]
                itemClickListener.onOpenRailActionPageClick(rail)
            }
        }
    }

    // Carousel, super-hero and GP banner rows bind to view models built from the rail; every other
    // holder binds the rail itself.
    override fun onBindViewHolder(holder: RailViewHolder, railPosition: Int) {
        val rail = rails[railPosition]

        // Shared by carousel and super-hero rows: sends the item to the content listener, then
        // sends it with the rail and both positions to the rail listener.
        fun onHeroItemClick(item: ContentItem, itemIndex: Int) {
            itemClickListener.onContentItemClick(item)
            railItemClickListener.onRailItemClick(
                rail = rail,
                contentItem = item,
                railIndex = railPosition,
                itemIndex = itemIndex
            )
        }

        when (holder) {
            is RailCarouselViewHolder -> {
                if (carouselViewHolders[railPosition] == null) {
                    // Restores the stored selection, or -1 when there is none, and reports new
                    // selections to carouselItemSelectListener, which may be null.
                    holder.bind(
                        rail.toHeroPagerViewModel(
                            selectedIndex = carouselSelections[rail] ?: -1,
                            isReducedSize = hasColouredBackground,
                            onItemClick = ::onHeroItemClick,
                            onItemSelected = { position ->
                                carouselItemSelectListener?.onCarouselItemSelected(rail, position)
                            }
                        )
                    )
                }
            }

            is SuperHeroViewHolder -> rail.toSuperHeroViewModel(
                isExtraPaddingRequired = hasColouredBackground,
                onItemClick = ::onHeroItemClick
            )?.let { holder.bind(it) }

            is GpBannerViewHolder -> rail.toGpBannerViewModel()?.let {
                // A null view model leaves the banner unbound, as with super-hero rows.
                holder.bind(it)
            }

            else -> holder.bind(rail)
        }

    }

    // Carousel holders keyed by rail position, checked before a carousel is bound.
    private val carouselViewHolders = mutableMapOf<Int, RailCarouselViewHolder>()

    fun onDestroyView() {
        // Closes the scope in which onScheduleLayoutChanged runs its waits.
        scope.close()
    }

    // IDs are positions, so an ID belongs to the row slot, not to the rail that fills it.
    override fun getItemId(position: Int): Long = position.toLong()

    companion object {
        // Positions sit from bit 16 upward and rail types in the low 16 bits.
        private const val INDEX_SHIFT = 16
        // Low 16-bit mask (0xFFFF), used both for the type and for the shifted index.
        private const val TYPE_BIT_MASK = 65535
    }
}
