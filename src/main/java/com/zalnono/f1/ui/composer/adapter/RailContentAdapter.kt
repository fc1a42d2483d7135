/*
 * Shows the content items of one rail in a RecyclerView, choosing a cell layout for each item from
 * the rail type, the kind of content, its position and, in enhanced rails, the rail's grid rules.
 * setItems replaces the backing list and triggers a full rebind. getItemViewType classifies each
 * position. onCreateViewHolder turns that view type into an image shape and a holder, sizes the
 * holder either from the column layout or from ImagesProvider, and attaches a click handler. At
 * click time the handler reads the rail analytics values stored by setAnalyticsParams, reports the
 * click and then passes the item to the listener.
 */
package com.zalnono.f1.ui.composer.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.databinding.ItemNonVideoCardComponentBinding
import com.zalnono.f1.databinding.ItemNonVideoLauncherLargeBinding
import com.zalnono.f1.databinding.ItemRailPosterBinding
import com.zalnono.f1.databinding.ItemUpNextRailBinding
import com.zalnono.f1.databinding.ItemVideoComponentMeetingBinding
import com.zalnono.f1.databinding.ItemVideoComponentStandardBinding
import com.zalnono.f1.databinding.ItemVideoGpLargeBinding
import com.zalnono.f1.databinding.ItemVideoGpSmallBinding
import com.zalnono.f1.databinding.ItemVideoLargeBinding
import com.zalnono.f1.databinding.ItemVideoLauncherSmallBinding
import com.zalnono.f1.databinding.ItemVideoSmallBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImageShape.ENHANCED_LARGE
import com.zalnono.f1.interactors.images.ImageShape.ENHANCED_MEDIUM
import com.zalnono.f1.interactors.images.ImageShape.ENHANCED_SMALL
import com.zalnono.f1.interactors.images.ImageShape.VERTICAL_POSTER
import com.zalnono.f1.interactors.images.ImageShape.VERTICAL_SIMPLE_POSTER
import com.zalnono.f1.interactors.images.ImageShape.VERTICAL_SIMPLE_THUMBNAIL
import com.zalnono.f1.interactors.images.ImageShape.VERTICAL_THUMBNAIL
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.interactors.valueProviders.roundToInt
import com.zalnono.f1.interactors.valueProviders.SimpleVerticalGridItemSpanSize
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.GridItem
import com.zalnono.f1.model.RailInfo
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.getImageShape
import com.zalnono.f1.model.isSimpleHorizontalItemRail
import com.zalnono.f1.model.isSimpleVerticalPosterRail
import com.zalnono.f1.model.isSimpleVerticalThumbnailRail
import com.zalnono.f1.model.isLive
import com.zalnono.f1.model.isShow
import com.zalnono.f1.model.objectTypeIs
import com.zalnono.f1.model.subtypeIs
import com.zalnono.f1.ui.OnOneClickListener
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.composer.adapter.viewHolder.SimpleHorizontalRailItemViewHolder
import com.zalnono.f1.ui.composer.adapter.viewHolder.SimpleVerticalGridRailItemViewHolder
import com.zalnono.f1.ui.composer.views.ColumnLayout
import com.zalnono.f1.ui.composer.views.ContentItemClickListener
import com.zalnono.f1.utils.ContentTranslator
import timber.log.Timber
import javax.inject.Inject

/**
 * columnLayout is a function, not a value: it is read once in init for the column count, again
 * each time a column-based cell is sized, and handed to the grid holders so they can read it
 * themselves.
 */
internal class RailContentAdapter(
    val context: Context,
    val layoutInflater: LayoutInflater,
    val listener: ContentItemClickListener,
    val railInfo: RailInfo,
    val columnLayout: () -> ColumnLayout?
) : RecyclerView.Adapter<ContentItemViewHolder>() {

    /**
     * The injected fields below are filled in init, before RecyclerView can ask for any holder;
     * the holder factories in the companion read them straight off the adapter.
     */
    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var contentTranslator: ContentTranslator

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var navigationAnalyticsInteractor: NavigationAnalyticsInteractor

    @Inject
    lateinit var columnCountProvider: ColumnCountProvider

    /**
     * Supplies the column span used for the simple poster and thumbnail shapes in
     * setColumnBasedItemSize.
     */
    @Inject
    lateinit var simpleGridSpanSize: SimpleVerticalGridItemSpanSize

    /**
     * Backing list for every position-based call; it is only ever replaced as a whole, by
     * setItems.
     */
    private val contents = mutableListOf<ContentItem>()

    /**
     * Chosen once in init from the rail type: both vertical list types use the vertical title
     * size, and every other type uses the horizontal one.
     */
    private var titleTextSizePx: Float

    /**
     * Read once in init; phones and tablets get different holders for small enhanced cells and for
     * VERTICAL_LIST rails.
     */
    private val isTablet: Boolean

    /**
     * When true, positions 0 and 1 get the LARGE view types, except in VERTICAL_LIST_ENHANCED
     * rails; nothing here refreshes the list when it changes, so it only affects view types
     * computed afterwards.
     */
    var isGridFirstTwoItemsLarge: Boolean = false

    /**
     * These three stay null or -1 until setAnalyticsParams is called; with the default,
     * navigationIndex is reported as "0".
     */
    private var railTitle: String? = null
    private var railPosition: Int = -1
    private var railTotal: Int = -1

    /**
     * Captured once; 12 is used when the layout function returns null at construction time.
     */
    private val columnLayoutColumnCount: Int

    init {
        val application = context.applicationContext as BaseApplication
        // Injection has to happen here, before the first onCreateViewHolder call reads any of the
        // lateinit fields.
        application.getAppComponent(false)?.inject(this)

        val resources = context.resources
        // Only the rail type decides the size; the dimension is read as whole pixels and then
        // stored as a Float.
        titleTextSizePx = when (railInfo.type) {
            RailType.VERTICAL_LIST, RailType.VERTICAL_LIST_ENHANCED ->
                resources.getDimensionPixelSize(R.dimen.video_component_vertical_title_text_size)
            else ->
                resources.getDimensionPixelSize(R.dimen.video_component_horizontal_title_text_size)
        }.toFloat()

        // The application object is expected to implement DeviceInfo as well as BaseApplication.
        isTablet = (application as DeviceInfo).isTablet()
        columnLayoutColumnCount = columnLayout()?.columnCount ?: 12
        // Stable ids come from getItemId, so each contentId in one rail must be unique, as
        // RecyclerView expects of stable ids.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = contents[position].contentId

    override fun getItemCount(): Int = contents.size

    /**
     * Copies the items into the adapter's own list, so the caller can go on changing its list
     * without affecting this one; an empty list just leaves the rail with no items.
     */
    fun setItems(contentItems: List<ContentItem>) {
        contents.clear()
        contents.addAll(contentItems)
        notifyDataSetChanged()
    }

    /**
     * Checks run in a fixed order: in-player rail, then launcher or show, then live, then meeting,
     * and everything else counts as video. Within each kind, the large flag beats the enhanced
     * grid. For example, a video at position 3 in an enhanced rail whose grid resolves to
     * GridItem.M becomes VIEW_TYPE_VIDEO_VERTICAL_MEDIUM (7).
     */
    override fun getItemViewType(position: Int): Int {
        val content = contents[position]
        // The rail type overrides the content kind here, so every item of an in-player rail shares
        // one view type.
        val isInPlayerRail = railInfo.type == RailType.IN_PLAYER_RAIL
        val enhancedEnabled = railInfo.type == RailType.VERTICAL_LIST_ENHANCED
        // With the flag set, position 1 passes this check and position 2 does not; enhanced rails
        // always fail it.
        val firstTwoItemsLarge = isGridFirstTwoItemsLarge &&
                position < 2 && !enhancedEnabled
        // Worked out on every call, so a rotation changes the grid type of cells created after it.
        val isTabletLandscape = isTabletLandscape(resources)

        return if (isInPlayerRail) {
            VIEW_TYPE_IN_PLAYER_RAIL_ITEM
        } else if (objectTypeIs(content, LAUNCHER) || isShow(content)) {
            if (firstTwoItemsLarge) VIEW_TYPE_LAUNCHER_LARGE
            else if (enhancedEnabled) toEnhancedLauncher(getGridType(railInfo, this, position, isTabletLandscape))
            else VIEW_TYPE_LAUNCHER
        } else if (isLive(content)) {
            if (firstTwoItemsLarge) VIEW_TYPE_LIVE_LARGE
            else if (enhancedEnabled) toEnhancedLive(getGridType(railInfo, this, position, isTabletLandscape))
            else VIEW_TYPE_LIVE
        } else if (subtypeIs(content, MEETING)) {
            if (firstTwoItemsLarge) VIEW_TYPE_MEETING_LARGE
            else if (enhancedEnabled) toEnhancedMeeting(getGridType(railInfo, this, position, isTabletLandscape))
            else VIEW_TYPE_MEETING
        } else {
            if (firstTwoItemsLarge) VIEW_TYPE_VIDEO_LARGE
            else if (enhancedEnabled) toEnhancedVideo(getGridType(railInfo, this, position, isTabletLandscape))
            else VIEW_TYPE_VIDEO
        }
    }

    /**
     * Order matters: the shape is needed both to pick some holders and to size every holder, and
     * the click listener is attached once per holder rather than on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentItemViewHolder {
        // Enhanced view types map to their ENHANCED size, the four LARGE types map to the
        // tablet-landscape large thumbnail, and all others take the rail type's default shape.
        val imageShape = when (viewType) {
            VIEW_TYPE_VIDEO_VERTICAL_SMALL, VIEW_TYPE_LIVE_VERTICAL_SMALL,
            VIEW_TYPE_LAUNCHER_VERTICAL_SMALL, VIEW_TYPE_MEETING_VERTICAL_SMALL -> ENHANCED_SMALL
            VIEW_TYPE_VIDEO_VERTICAL_MEDIUM, VIEW_TYPE_LIVE_VERTICAL_MEDIUM,
            VIEW_TYPE_LAUNCHER_VERTICAL_MEDIUM, VIEW_TYPE_MEETING_VERTICAL_MEDIUM -> ENHANCED_MEDIUM
            VIEW_TYPE_VIDEO_VERTICAL_LARGE, VIEW_TYPE_LIVE_VERTICAL_LARGE,
            VIEW_TYPE_LAUNCHER_VERTICAL_LARGE, VIEW_TYPE_MEETING_VERTICAL_LARGE -> ENHANCED_LARGE
            else -> if (viewType in LARGE_ITEMS) ImageShape.VERTICAL_THUMBNAIL_TABLET_LANDSCAPE_LARGE
            else getImageShape(railInfo.type)
        }

        val holder: ContentItemViewHolder = when (viewType) {
            // In small enhanced cells, tablets use the standard component, while phones use the
            // compact grid holder.
            VIEW_TYPE_VIDEO_VERTICAL_SMALL -> if (isTablet) createVideoComponentStandard(this, parent) else createEnhancedVideoSmall(this, parent)
            VIEW_TYPE_VIDEO_VERTICAL_MEDIUM -> createVideoComponentStandard(this, parent)
            VIEW_TYPE_VIDEO_VERTICAL_LARGE -> createEnhancedVideoLarge(this, parent)
            VIEW_TYPE_LIVE_VERTICAL_SMALL -> if (isTablet) createVideoComponentStandard(this, parent) else createEnhancedVideoSmall(this, parent)
            VIEW_TYPE_LIVE_VERTICAL_MEDIUM -> createVideoComponentStandard(this, parent)
            VIEW_TYPE_LIVE_VERTICAL_LARGE -> createEnhancedVideoLarge(this, parent)
            VIEW_TYPE_LAUNCHER_VERTICAL_SMALL -> if (isTablet) createLauncherComponent(this, parent) else createEnhancedLauncherSmall(this, parent)
            VIEW_TYPE_LAUNCHER_VERTICAL_MEDIUM -> createLauncherComponent(this, parent)
            VIEW_TYPE_LAUNCHER_VERTICAL_LARGE -> createEnhancedLauncherLarge(this, parent)
            VIEW_TYPE_MEETING_VERTICAL_SMALL -> if (isTablet) createMeetingComponent(this, parent) else createEnhancedMeetingSmall(this, parent)
            VIEW_TYPE_MEETING_VERTICAL_MEDIUM -> createMeetingComponent(this, parent)
            VIEW_TYPE_MEETING_VERTICAL_LARGE -> createEnhancedMeetingLarge(this, parent)
            else -> { // non-enhanced view types: the rail type decides first
                // On phones, a VERTICAL_LIST rail ignores every kind except meeting, so launchers
                // and live items are drawn with the small video cell.
                if (railInfo.type == RailType.VERTICAL_LIST && !isTablet) {
                    if (viewType in MEETING_ITEMS) createEnhancedMeetingSmall(this, parent)
                    else createEnhancedVideoSmall(this, parent)
                } else if (isSimpleHorizontalItemRail(railInfo.type)) {
                    createSimpleHorizontalRailItem(this, imageShape, parent)
                } else if (isSimpleVerticalPosterRail(railInfo.type)) {
                    createSimpleVerticalPosterItem(this, parent)
                } else if (isSimpleVerticalThumbnailRail(railInfo.type)) {
                    createSimpleVerticalThumbnailItem(this, parent)
                } else if (viewType in LAUNCHER_ITEMS) {
                    createLauncherComponent(this, parent)
                } else if (viewType in LIVE_ITEMS) {
                    createVideoComponentStandard(this, parent)
                } else if (viewType in MEETING_ITEMS) {
                    createMeetingComponent(this, parent)
                } else if (viewType == VIEW_TYPE_IN_PLAYER_RAIL_ITEM) {
                    createInPlayerRailItem(this, parent)
                } else createVideoComponentStandard(this, parent)
            }
        }

        // Simple vertical rails and the three ENHANCED shapes take their width from the column
        // layout; every other holder gets a fixed size from ImagesProvider, applied only if it has
        // a shapeView.
        if (isColumnLayoutBasedItem(imageShape, railInfo.type)) {
            setColumnBasedItemSize(holder, imageShape, railInfo.type)
        } else {
            holder.shapeView?.setSize(imagesProvider.getSizeOf(imageShape))
        }

        // The listener looks up the position when clicked, so it stays correct after the holder is
        // rebound to another item.
        holder.itemView.setOnClickListener(getOnItemClick(holder))
        return holder
    }

    /**
     * Returns without touching the view if there is no column layout yet. ENHANCED_SMALL takes 4
     * columns in tablet landscape, 6 on other tablets and 12 on phones. In the fallback branch, 12
     * layout columns and a provider value of 4 give 3 columns per cell.
     */
    private fun setColumnBasedItemSize(viewHolder: ContentItemViewHolder, imageShape: ImageShape, railType: RailType) {
        val columnLayout = columnLayout() ?: return
        val view = viewHolder.view
        var columnsToTake = 6
        val resources = view.resources
        val isTabletLandscape = isTabletLandscape(resources)

        columnsToTake = when (imageShape) {
            ENHANCED_LARGE -> 12
            ENHANCED_MEDIUM -> 6
            ENHANCED_SMALL -> when {
                isTabletLandscape -> 4
                isTablet -> 6
                else -> 12
            }

            VERTICAL_SIMPLE_POSTER, VERTICAL_POSTER, VERTICAL_SIMPLE_THUMBNAIL, VERTICAL_THUMBNAIL ->
                simpleGridSpanSize.get()

            else -> roundToInt(columnLayoutColumnCount / columnCountProvider.of(railType))
        }

        // Assigning the params back to the view is what makes it request a new layout with the new
        // width.
        val layoutParams = view.layoutParams
        layoutParams.width = columnLayout.calculateElementWidth(columnsToTake)
        view.layoutParams = layoutParams
    }

    /**
     * True either because of the rail type or because of the shape, so a simple vertical rail uses
     * column sizing whatever shape its items have.
     */
    private fun isColumnLayoutBasedItem(shapeListType: ImageShape, railType: RailType): Boolean {
        return isSimpleVerticalThumbnailRail(railType) ||
                isSimpleVerticalPosterRail(railType) ||
                shapeListType in setOf(ENHANCED_LARGE, ENHANCED_MEDIUM, ENHANCED_SMALL)
    }

    private fun getOnItemClick(viewHolder: ContentItemViewHolder) = object :
        OnOneClickListener() {
        override fun onOneClick(v: View) {
            // bindingAdapterPosition is -1 (NO_POSITION) while a holder is unbound or being
            // removed, and the range check also guards against a list that has just been replaced.
            val pos = viewHolder.bindingAdapterPosition
            if (pos >= 0 && pos < contents.size) {
                val content = contents[pos]
                // Indexes are sent 1-based: the first tile of the rail at position 2 reports
                // tileIndex "1" and navigationIndex "3".
                navigationAnalyticsInteractor.onNavigationRailClick(
                    navigation = null,
                    text = content.title,
                    type = AppEvents.NavigationClick.NavigationElementType.RAIL,
                    navigationIndex = "${railPosition + 1}",
                    pathType = if (content.contentType == LAUNCHER) AppEvents.NavigationClick.PathType.EXTERNAL
                        else AppEvents.NavigationClick.PathType.INTERNAL,
                    carouselName = railTitle,
                    tileIndex = "${pos + 1}",
                    sourceName = if (!railTitle.contentEquals("upNextMidOverlayRail") && !railTitle.contentEquals("upNextEndOverlayRail")) {
                        railInfo.type.sourceName
                    } else {
                        railTitle
                    },
                    isSearch = content.cameFromSearch,
                    railsNumber = railTotal.toString()
                )
                // The analytics event is always sent before the listener runs.
                listener.onContentItemClick(content)
            } else {
                Timber.w("Incorrect item position %s", pos)
            }
        }
    }

    override fun onBindViewHolder(holder: ContentItemViewHolder, position: Int) {
        holder.bind(contents[position])
    }

    /**
     * The values are only stored and read at click time, so they can be set at any point before
     * the user taps.
     */
    fun setAnalyticsParams(railTitle: String?, railPosition: Int, railTotal: Int) {
        this.railTitle = railTitle
        this.railPosition = railPosition
        this.railTotal = railTotal
    }

    companion object {
        /**
         * Compared against fields of ContentItem when choosing view types and the click path type.
         */
        private const val LAUNCHER = "LAUNCHER"
        private const val MEETING = "MEETING"

        /**
         * Every view type id must be distinct, since both the when blocks and the sets below match
         * on these values.
         */
        private const val VIEW_TYPE_LAUNCHER = 0
        private const val VIEW_TYPE_LAUNCHER_LARGE = 1
        private const val VIEW_TYPE_LIVE = 2
        private const val VIEW_TYPE_LIVE_LARGE = 3
        private const val VIEW_TYPE_VIDEO = 4
        private const val VIEW_TYPE_VIDEO_LARGE = 5

        /**
         * Types 6 to 17 come only from VERTICAL_LIST_ENHANCED rails through the toEnhanced
         * mappers, and each of them has its own holder branch.
         */
        private const val VIEW_TYPE_VIDEO_VERTICAL_SMALL = 6
        private const val VIEW_TYPE_VIDEO_VERTICAL_MEDIUM = 7
        private const val VIEW_TYPE_VIDEO_VERTICAL_LARGE = 8
        private const val VIEW_TYPE_LIVE_VERTICAL_SMALL = 9
        private const val VIEW_TYPE_LIVE_VERTICAL_MEDIUM = 10
        private const val VIEW_TYPE_LIVE_VERTICAL_LARGE = 11

        private const val VIEW_TYPE_LAUNCHER_VERTICAL_SMALL = 12
        private const val VIEW_TYPE_LAUNCHER_VERTICAL_MEDIUM= 13
        private const val VIEW_TYPE_LAUNCHER_VERTICAL_LARGE = 14
        private const val VIEW_TYPE_MEETING_VERTICAL_SMALL = 15
        private const val VIEW_TYPE_MEETING_VERTICAL_MEDIUM = 16
        private const val VIEW_TYPE_MEETING_VERTICAL_LARGE = 17

        private const val VIEW_TYPE_MEETING = 18
        private const val VIEW_TYPE_MEETING_LARGE = 19
        private const val VIEW_TYPE_IN_PLAYER_RAIL_ITEM = 20

        private val LAUNCHER_ITEMS = setOf(VIEW_TYPE_LAUNCHER, VIEW_TYPE_LAUNCHER_LARGE)

        private val LIVE_ITEMS = setOf(VIEW_TYPE_LIVE, VIEW_TYPE_LIVE_LARGE)

        /**
         * Membership here chooses the tablet-landscape large thumbnail shape in
         * onCreateViewHolder.
         */
        private val LARGE_ITEMS = setOf(
            VIEW_TYPE_LAUNCHER_LARGE,
            VIEW_TYPE_LIVE_LARGE,
            VIEW_TYPE_VIDEO_LARGE,
            VIEW_TYPE_MEETING_LARGE
        )

        private val MEETING_ITEMS = setOf(
            VIEW_TYPE_MEETING,
            VIEW_TYPE_MEETING_LARGE
        )

        /**
         * Every factory inflates with attachToRoot false, because RecyclerView attaches the item
         * view itself.
         */
        private fun createVideoComponentStandard(adapter: RailContentAdapter, parent: ViewGroup) =
            VideoComponentViewHolder(
                ItemVideoComponentStandardBinding.inflate(
                    adapter.layoutInflater,
                    parent,
                    false
                ),
                adapter.imagesProvider,
                adapter.contentTranslator,
                adapter.isTablet,
                adapter.dictionary
            )

        private fun createInPlayerRailItem(adapter: RailContentAdapter, parent: ViewGroup) =
            UpNextRailItemViewHolder(
                ItemUpNextRailBinding.inflate(
                    adapter.layoutInflater,
                    parent,
                    false
                ),
                adapter.imagesProvider,
                ImageShape.IN_PLAYER_RAIL,
                adapter.contentTranslator
            )

        private fun createMeetingComponent(adapter: RailContentAdapter, parent: ViewGroup) =
            MeetingComponentViewHolder(
                ItemVideoComponentMeetingBinding.inflate(
                    adapter.layoutInflater,
                    parent,
                    false
                ),
                adapter.imagesProvider,
                adapter.isTablet,
                adapter.dictionary
            )

        private fun createLauncherComponent(adapter: RailContentAdapter, parent: ViewGroup) =
            LauncherViewHolder(
                ItemNonVideoCardComponentBinding.inflate(
                    adapter.layoutInflater,
                    parent,
                    false
                ),
                adapter.imagesProvider
            )

        /**
         * This is the only factory that gets the image shape computed in onCreateViewHolder.
         */
        private fun createSimpleHorizontalRailItem(
            adapter: RailContentAdapter,
            imageShape: ImageShape,
            parent: ViewGroup
        ) = SimpleHorizontalRailItemViewHolder(
            adapter.imagesProvider,
            imageShape,
            ItemRailPosterBinding.inflate(
                adapter.layoutInflater,
                parent,
                false
            )
        )


        /**
         * The poster and thumbnail factories share one holder and one layout and differ only in
         * this flag.
         */
        private fun createSimpleVerticalPosterItem(adapter: RailContentAdapter, parent: ViewGroup) =
            SimpleVerticalGridRailItemViewHolder(
                ItemRailPosterBinding.inflate(adapter.layoutInflater, parent, false),
                adapter.imagesProvider,
                isSimpleVerticalThumbnailRail = false
            )

        private fun createSimpleVerticalThumbnailItem(
            adapter: RailContentAdapter,
            parent: ViewGroup
        ) = SimpleVerticalGridRailItemViewHolder(
            ItemRailPosterBinding.inflate(adapter.layoutInflater, parent, false),
            adapter.imagesProvider,
            isSimpleVerticalThumbnailRail = true
        )

        /**
         * The four toEnhanced mappers cover every GridItem value, so adding a value to GridItem
         * makes these when expressions fail to compile until it is mapped.
         */
        private fun toEnhancedLauncher(gridItem: GridItem): Int =
            when (gridItem) {
                GridItem.S -> VIEW_TYPE_LAUNCHER_VERTICAL_SMALL
                GridItem.M -> VIEW_TYPE_LAUNCHER_VERTICAL_MEDIUM
                GridItem.L -> VIEW_TYPE_LAUNCHER_VERTICAL_LARGE
            }

        private fun toEnhancedVideo(gridItem: GridItem): Int =
            when (gridItem) {
                GridItem.S -> VIEW_TYPE_VIDEO_VERTICAL_SMALL
                GridItem.M -> VIEW_TYPE_VIDEO_VERTICAL_MEDIUM
                GridItem.L -> VIEW_TYPE_VIDEO_VERTICAL_LARGE
            }

        private fun toEnhancedLive(gridItem: GridItem): Int =
            when (gridItem) {
                GridItem.S -> VIEW_TYPE_LIVE_VERTICAL_SMALL
                GridItem.M -> VIEW_TYPE_LIVE_VERTICAL_MEDIUM
                GridItem.L -> VIEW_TYPE_LIVE_VERTICAL_LARGE
            }

        private fun toEnhancedMeeting(gridItem: GridItem): Int =
            when (gridItem) {
                GridItem.S -> VIEW_TYPE_MEETING_VERTICAL_SMALL
                GridItem.M -> VIEW_TYPE_MEETING_VERTICAL_MEDIUM
                GridItem.L -> VIEW_TYPE_MEETING_VERTICAL_LARGE
            }

        /**
         * The enhanced grid holders get the column layout function, not its result, so they can
         * read the current layout themselves.
         */
        private fun createEnhancedLauncherLarge(adapter: RailContentAdapter, parent: ViewGroup) =
            GridLauncherLargeViewHolder(
                ItemNonVideoLauncherLargeBinding.inflate(adapter.layoutInflater, parent, false),
                adapter.imagesProvider,
                adapter.isTablet,
                adapter.columnLayout
            )

        private fun createEnhancedLauncherSmall(adapter: RailContentAdapter, parent: ViewGroup) =
            GridLauncherSmallViewHolder(
                ItemVideoLauncherSmallBinding.inflate(adapter.layoutInflater, parent, false),
                adapter.imagesProvider,
                adapter.columnLayout
            )

        private fun createEnhancedMeetingSmall(adapter: RailContentAdapter, parent: ViewGroup) =
            GridMeetingSmallViewHolder(
                ItemVideoGpSmallBinding.inflate(adapter.layoutInflater, parent, false),
                adapter.imagesProvider,
                adapter.dictionary,
                adapter.columnLayout
            )

        private fun createEnhancedMeetingLarge(adapter: RailContentAdapter, parent: ViewGroup) =
            GridMeetingLargeViewHolder(
                ItemVideoGpLargeBinding.inflate(adapter.layoutInflater, parent, false),
                adapter.imagesProvider,
                adapter.dictionary,
                adapter.isTablet,
                adapter.columnLayout
            )

        private fun createEnhancedVideoSmall(adapter: RailContentAdapter, parent: ViewGroup) =
            GridVideoSmallViewHolder(
                ItemVideoSmallBinding.inflate(adapter.layoutInflater, parent, false),
                adapter.imagesProvider,
                adapter.contentTranslator,
                adapter.isTablet,
                adapter.dictionary,
                adapter.columnLayout
            )

        private fun createEnhancedVideoLarge(adapter: RailContentAdapter, parent: ViewGroup) =
            GridVideoLargeViewHolder(
                ItemVideoLargeBinding.inflate(adapter.layoutInflater, parent, false),
                adapter.imagesProvider,
                adapter.dictionary,
                adapter.contentTranslator,
                adapter.isTablet,
                adapter.columnLayout,
            )

        /**
         * Passes the rail's grid rules, the current item count and the position, then adjusts the
         * result for tablet landscape; the count comes from the live list, so the result is worked
         * out again on each call.
         */
        private fun getGridType(
            railInfo: RailInfo,
            adapter: RailContentAdapter,
            position: Int,
            isTabletLandscape: Boolean
        ) = getItem(railInfo.gridLayoutRules, adapter.itemCount, position)
            .mapWith(isTabletLandscape)
    }
}
