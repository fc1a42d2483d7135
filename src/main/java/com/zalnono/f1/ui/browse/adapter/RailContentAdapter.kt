/*
 * Turns one rail's list of content items into RecyclerView cards whose layout depends on the rail
 * type, the kind of each item, its position and the device. getItemViewType sorts each item into
 * launcher or show, live, meeting or other video, and picks a regular, large or grid-sized
 * variant. onCreateViewHolder maps that view type to an image shape and a view holder, sizes the
 * view from either the column layout or the images provider, and attaches a click handler. The
 * click handler reads the shared contents list and the analytics values from setAnalyticsParams,
 * reports the click, then forwards the item to the listener.
 */
package com.zalnono.f1.ui.browse.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.interactors.valueProviders.roundToInt
import com.zalnono.f1.interactors.valueProviders.SimpleVerticalGridItemSpanSize
import com.zalnono.f1.mobile.databinding.ItemNonVideoCardComponentBinding
import com.zalnono.f1.mobile.databinding.ItemNonVideoLauncherLargeBinding
import com.zalnono.f1.mobile.databinding.ItemRailPosterBinding
import com.zalnono.f1.mobile.databinding.ItemUpNextRailBinding
import com.zalnono.f1.mobile.databinding.ItemVideoComponentMeetingBinding
import com.zalnono.f1.mobile.databinding.ItemVideoComponentStandardBinding
import com.zalnono.f1.mobile.databinding.ItemVideoGpLargeBinding
import com.zalnono.f1.mobile.databinding.ItemVideoGpSmallBinding
import com.zalnono.f1.mobile.databinding.ItemVideoLargeBinding
import com.zalnono.f1.mobile.databinding.ItemVideoLauncherSmallBinding
import com.zalnono.f1.mobile.databinding.ItemVideoSmallBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.GridItem
import com.zalnono.f1.model.RailInfo
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.getItem
import com.zalnono.f1.model.isLive
import com.zalnono.f1.model.isShow
import com.zalnono.f1.model.isSimpleHorizontalItemRail
import com.zalnono.f1.model.isSimpleVerticalPosterRail
import com.zalnono.f1.model.isSimpleVerticalThumbnailRail
import com.zalnono.f1.model.objectTypeIs
import com.zalnono.f1.model.subtypeIs
import com.zalnono.f1.ui.OnOneClickListener
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.browse.adapter.viewHolder.SimpleHorizontalRailItemViewHolder
import com.zalnono.f1.ui.browse.adapter.viewHolder.SimpleVerticalGridRailItemViewHolder
import com.zalnono.f1.ui.contract.ContentItemClickListener
import com.zalnono.f1.ui.widget.ColumnLayout
import com.zalnono.f1.utils.ContentTranslator
import com.zalnono.f1.utils.Util

import javax.inject.Inject

import timber.log.Timber

/**
 * The columnLayout lambda is called again each time a holder is sized, so it may return null early
 * and a layout later. Where it returns null, column-based sizing is skipped and the view keeps its
 * inflated width.
 */
class RailContentAdapter(val context: Context,
                         val layoutInflater: LayoutInflater,
                         val listener: ContentItemClickListener,
                         val railInfo: RailInfo,
                         val columnLayout: () -> ColumnLayout?) : RecyclerView.Adapter<ContentItemViewHolder>()  {

    /**
     * Every injected field is lateinit and is filled by the inject call in init; reading one
     * before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var contentTranslator: ContentTranslator

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var navigationAnalyticsInteractor: NavigationAnalyticsInteractor

    @Inject
    lateinit var columnCountProvider: ColumnCountProvider

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var simpleGridSpanSize: SimpleVerticalGridItemSpanSize

    /**
     * Set once in init from the rail type: both vertical list types use the vertical title
     * dimension and every other type uses the horizontal one.
     */
    private var titleTextSizePx: Float

    /**
     * Read once at construction, with 12 as the fallback when the lambda returns null; later
     * changes to the layout's column count are not seen here.
     */
    private val columnLayoutColumnCount = columnLayout()?.columnCount ?: 12

    /**
     * When true, positions 0 and 1 get the *_LARGE view types, except in VERTICAL_LIST_ENHANCED
     * rails, which always size items through the grid rules.
     */
    var isGridFirstTwoItemsLarge: Boolean = false

    private val contents = mutableListOf<ContentItem>()
    /**
     * The rail title, position and total stay at their defaults until setAnalyticsParams is
     * called, and they are read only when an item is clicked.
     */
    private var railTitle: String? = null
    /**
     * With the default of -1, a click reports the rail position as "0", because it is sent
     * 1-based.
     */
    private var railPosition = -1
    private var railTotal = -1
    private val isTablet: Boolean

    init {
        MobileComponent.of(context)?.inject(this)
        // getDimensionPixelSize returns a whole pixel count, which is kept as a float.
        titleTextSizePx = context.resources.getDimensionPixelSize(
            when (railInfo.type) {
                RailType.VERTICAL_LIST, RailType.VERTICAL_LIST_ENHANCED ->
                    R.dimen.video_component_vertical_title_text_size
                else -> R.dimen.video_component_horizontal_title_text_size
            }
        ).toFloat()
        // deviceInfo is only available after injection
        isTablet = deviceInfo.isTablet()
        // Stable ids come from contentId, so each item in one list needs a distinct contentId for
        // RecyclerView to match views to items across updates.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun getItemId(position: Int): Long {
        return contents[position].contentId
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * are not seen. Every row is then invalidated, and with stable ids RecyclerView can keep the
     * views of items whose contentId is unchanged.
     */
    fun setItems(contentItems: List<ContentItem>) {
        contents.clear()
        contents.addAll(contentItems)
        notifyDataSetChanged()
    }

    /**
     * Nothing is redrawn here; the values only take effect on the next click, so this can be
     * called at any time after construction.
     */
    fun setAnalyticsParams(railTitle: String?, railPosition: Int, railTotal: Int) {
        this.railTitle = railTitle
        this.railPosition = railPosition
        this.railTotal = railTotal
    }

    /**
     * The order of the checks sets priority: an in-player rail overrides everything, then launcher
     * or show, then live, then meeting, then plain video. An item that is both live and a meeting
     * gets a live type. For example, with isGridFirstTwoItemsLarge set in a non-grid rail, a live
     * item at position 1 gets VIEW_TYPE_LIVE_LARGE (3), while one at position 2 gets
     * VIEW_TYPE_LIVE (2).
     */
    override fun getItemViewType(position: Int): Int {
        val contentItem = contents[position]
        val isInPlayerRail = railInfo.type == RailType.IN_PLAYER_RAIL
        val isVerticalGrid = railInfo.type == RailType.VERTICAL_LIST_ENHANCED
        // first two items are large if the corresponding flag is set and we are not in the vertical grid
        val isFirstTwoItemsLarge = isGridFirstTwoItemsLarge && position < 2 && !isVerticalGrid
        // Checked on every call, so the grid size can differ after a rotation.
        val isTabletLandscape = resources.isTabletLandscape()

        return when {
            isInPlayerRail -> VIEW_TYPE_IN_PLAYER_RAIL_ITEM
            contentItem.objectTypeIs("LAUNCHER") || contentItem.isShow() -> {
                when  {
                    // if it is one of the first two items, then return large layout
                    isFirstTwoItemsLarge -> VIEW_TYPE_LAUNCHER_LARGE
                    // if it is regular vertical grid, return specific size layout
                    isVerticalGrid -> toEnhancedLauncher(getGridType(railInfo, this, position, isTabletLandscape))
                    // if not vertical grid, return regular layout
                    else -> VIEW_TYPE_LAUNCHER
                }
            }
            contentItem.isLive() -> {
                if (isFirstTwoItemsLarge) {
                    VIEW_TYPE_LIVE_LARGE
                } else {
                    if(isVerticalGrid) {
                        toEnhancedLive(getGridType(railInfo, this, position, isTabletLandscape))
                    } else {
                        VIEW_TYPE_LIVE
                    }
                }
            }
            contentItem.subtypeIs("MEETING") -> {
                if (isFirstTwoItemsLarge) {
                    VIEW_TYPE_MEETING_LARGE
                } else {
                    if(isVerticalGrid) {
                        toEnhancedMeeting(getGridType(railInfo, this, position, isTabletLandscape))
                    } else {
                        VIEW_TYPE_MEETING
                    }
                }
            }
            else -> {
                if (isFirstTwoItemsLarge) {
                    VIEW_TYPE_VIDEO_LARGE
                } else {
                    if(isVerticalGrid) {
                        toEnhancedVideo(getGridType(railInfo, this, position, isTabletLandscape))
                    } else {
                        VIEW_TYPE_VIDEO
                    }
                }
            }
        }
    }

    /**
     * Image shape is settled first because both the holder choice for simple horizontal rails and
     * the later sizing step depend on it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentItemViewHolder {
        // The twelve grid types map straight to ENHANCED_* shapes and the four large types to the
        // tablet-landscape large thumbnail. Every other type takes the shape that Util derives
        // from the rail type alone.
        val imageShape  = when (viewType) {
            VIEW_TYPE_VIDEO_VERTICAL_SMALL,VIEW_TYPE_LIVE_VERTICAL_SMALL,VIEW_TYPE_LAUNCHER_VERTICAL_SMALL,VIEW_TYPE_MEETING_VERTICAL_SMALL -> ImageShape.ENHANCED_SMALL
            VIEW_TYPE_VIDEO_VERTICAL_MEDIUM, VIEW_TYPE_LIVE_VERTICAL_MEDIUM,VIEW_TYPE_LAUNCHER_VERTICAL_MEDIUM,VIEW_TYPE_MEETING_VERTICAL_MEDIUM -> ImageShape.ENHANCED_MEDIUM
            VIEW_TYPE_VIDEO_VERTICAL_LARGE, VIEW_TYPE_LIVE_VERTICAL_LARGE,VIEW_TYPE_LAUNCHER_VERTICAL_LARGE,VIEW_TYPE_MEETING_VERTICAL_LARGE  -> ImageShape.ENHANCED_LARGE
            in LARGE_ITEMS -> ImageShape.VERTICAL_THUMBNAIL_TABLET_LANDSCAPE_LARGE
            else -> Util.getImageShapeFor(railInfo.type)
        }

        // Grid-sized types are matched first. Their small variants fall back to the standard
        // medium component holders on tablets, so tablets never get the small grid holders for
        // these types.
        val holder: ContentItemViewHolder = when {
            viewType == VIEW_TYPE_VIDEO_VERTICAL_LARGE -> createEnhancedVideoLarge(parent)
            viewType == VIEW_TYPE_VIDEO_VERTICAL_MEDIUM -> createVideoComponentStandard(parent)
            viewType == VIEW_TYPE_VIDEO_VERTICAL_SMALL -> if (isTablet) createVideoComponentStandard(parent) else createEnhancedVideoSmall(parent)

            viewType == VIEW_TYPE_LIVE_VERTICAL_LARGE -> createEnhancedVideoLarge(parent)
            viewType == VIEW_TYPE_LIVE_VERTICAL_MEDIUM -> createVideoComponentStandard(parent)
            viewType == VIEW_TYPE_LIVE_VERTICAL_SMALL -> if (isTablet) createVideoComponentStandard(parent) else createEnhancedVideoSmall(parent)

            viewType == VIEW_TYPE_MEETING_VERTICAL_LARGE -> createEnhancedMeetingLarge(parent)
            viewType == VIEW_TYPE_MEETING_VERTICAL_MEDIUM -> createMeetingComponent(parent)
            viewType == VIEW_TYPE_MEETING_VERTICAL_SMALL -> if (isTablet) createMeetingComponent(parent) else createEnhancedMeetingSmall(parent)

            viewType == VIEW_TYPE_LAUNCHER_VERTICAL_LARGE -> createEnhancedLauncherLarge(parent)
            viewType == VIEW_TYPE_LAUNCHER_VERTICAL_MEDIUM -> createLauncherComponent(parent)
            viewType == VIEW_TYPE_LAUNCHER_VERTICAL_SMALL -> if (isTablet) createLauncherComponent(parent) else createEnhancedLauncherSmall(parent)


            // On a phone VERTICAL_LIST, every type that reaches this branch except the two meeting
            // types gets the small video holder, including launcher and live types.
            railInfo.type == RailType.VERTICAL_LIST && !isTablet -> if (viewType in MEETING_ITEMS) createEnhancedMeetingSmall(parent) else createEnhancedVideoSmall(parent)
            railInfo.type.isSimpleHorizontalItemRail -> createSimpleHorizontalRailItem(imageShape, parent)
            railInfo.type.isSimpleVerticalPosterRail -> createSimpleVerticalPosterItem(parent)
            railInfo.type.isSimpleVerticalThumbnailRail -> createSimpleVerticalThumbnailItem(parent)
            // Reached only for rails that none of the checks above matched by type;
            // VIEW_TYPE_VIDEO and VIEW_TYPE_VIDEO_LARGE end in the standard video component below.
            viewType in LAUNCHER_ITEMS -> createLauncherComponent(parent)
            viewType in LIVE_ITEMS -> createVideoComponentStandard(parent)
            viewType in MEETING_ITEMS -> createMeetingComponent(parent)
            viewType == VIEW_TYPE_IN_PLAYER_RAIL_ITEM -> createInPlayerRailItem(parent)
            else -> createVideoComponentStandard(parent)
        }

        // Simple vertical rails and enhanced shapes take their width from the column layout; every
        // other shape gets a fixed size from the images provider. If shapeView is null, that fixed
        // sizing is skipped.
        if(imageShape.isColumnLayoutBasedItem(railInfo.type)) {
            holder.setColumnBasedItemSize(imageShape,railInfo.type)
        } else {
            holder.shapeView?.setSize(imagesProvider.getSizeOf(imageShape))
        }

        // The listener is attached once per holder and looks up the position only when clicked, so
        // it stays correct after the holder is recycled for another item.
        holder.itemView.setOnClickListener(getOnItemClick(holder))
        return holder
    }

    /**
     * Works out how many layout columns the item spans and sets the view's width to the width the
     * column layout gives for that count.
     */
    private fun ContentItemViewHolder.setColumnBasedItemSize(imageShape: ImageShape, railType:RailType) {
        columnLayout()?.let { columnLayout ->
            val view = this@setColumnBasedItemSize.view
            val isTabletLandscape = view.resources.isTabletLandscape()
            val columnCount = when(imageShape) {
                // ENHANCED_SMALL spans 4 columns on tablet landscape, 6 on a tablet in portrait
                // and 12 on a phone. Landscape comes from the view's resources, while the tablet
                // check uses the value fixed in init.
                ImageShape.ENHANCED_SMALL -> if(isTabletLandscape) 4 else if(isTablet) 6 else 12
                ImageShape.ENHANCED_LARGE -> 12
                ImageShape.ENHANCED_MEDIUM -> 6
                ImageShape.VERTICAL_SIMPLE_POSTER,ImageShape.VERTICAL_POSTER,ImageShape.VERTICAL_SIMPLE_THUMBNAIL,ImageShape.VERTICAL_THUMBNAIL -> simpleGridSpanSize.get()
                else -> (columnLayoutColumnCount / columnCountProvider.of(railType)).roundToInt()
            }
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                width = columnLayout.calculateElementWidth(columnCount)
            }
        }
    }

    /**
     * True for any item in a simple vertical thumbnail or poster rail, whatever its shape, and for
     * the three ENHANCED_* shapes in any rail.
     */
    private fun ImageShape.isColumnLayoutBasedItem(railType: RailType) = railType.isSimpleVerticalThumbnailRail ||
            railType.isSimpleVerticalPosterRail || (this in setOf(ImageShape.ENHANCED_LARGE,ImageShape.ENHANCED_MEDIUM,ImageShape.ENHANCED_SMALL))

    private fun getOnItemClick(viewHolder: ContentItemViewHolder): OnOneClickListener {
        return object : OnOneClickListener() {
            override fun onOneClick(v: View) {
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while updates are
                // pending or after removal, so it is checked against the list bounds before use.
                val adapterPosition = viewHolder.bindingAdapterPosition

                if (adapterPosition >= 0 && adapterPosition < contents.size) {
                    val contentItem = contents[adapterPosition]
                    // Only a contentType equal to exactly "LAUNCHER" is reported as an external
                    // path.
                    val pathType = if (contentItem.contentType == "LAUNCHER") {
                        AppEvents.NavigationClick.PathType.EXTERNAL
                    } else {
                        AppEvents.NavigationClick.PathType.INTERNAL
                    }

                    // The two up-next overlay rails report their own title as the source; any
                    // other title, including null, uses the rail type's source name.
                    val sourceName = when {
                        railTitle.contentEquals("upNextMidOverlayRail")
                                || railTitle.contentEquals("upNextEndOverlayRail") -> railTitle
                        else -> railInfo.type.sourceName
                    }

                    // Rail and item positions are sent 1-based as strings; the third item of the
                    // first rail (railPosition 0) reports "1" and "3". The event is sent before
                    // the listener is called.
                    navigationAnalyticsInteractor.onNavigationRailClick(
                        null,
                        contentItem.title,
                        AppEvents.NavigationClick.NavigationElementType.RAIL,
                        (this@RailContentAdapter.railPosition + 1).toString(),
                        pathType,
                        railTitle,
                        (adapterPosition + 1).toString(),
                        sourceName,
                        contentItem.cameFromSearch,
                        this@RailContentAdapter.railTotal.toString()
                    )
                    listener.onContentItemClick(contentItem)
                } else {
                    // The click is dropped with a warning, so neither analytics nor the listener
                    // sees it.
                    Timber.w("Incorrect item position %s", adapterPosition)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ContentItemViewHolder, position: Int) {
        holder.bind(contents[position])
    }

    /**
     * Every factory inflates with attachToParent set to false, because RecyclerView attaches the
     * item view itself.
     */
    private fun createVideoComponentStandard(parent: ViewGroup): ContentItemViewHolder {
        val binding = ItemVideoComponentStandardBinding
            .inflate(layoutInflater, parent, false)
        return VideoComponentViewHolder(binding, imagesProvider, contentTranslator, isTablet, dictionary)
    }

    private fun createInPlayerRailItem(parent: ViewGroup): ContentItemViewHolder {

        val binding = ItemUpNextRailBinding.inflate(layoutInflater, parent, false)

        // Uses the IN_PLAYER_RAIL shape regardless of the shape worked out in onCreateViewHolder,
        // which still drives the size set afterwards.
        return UpNextRailItemViewHolder(binding, imagesProvider, ImageShape.IN_PLAYER_RAIL, contentTranslator)
    }

    private fun createMeetingComponent(parent: ViewGroup): ContentItemViewHolder {
        val binding = ItemVideoComponentMeetingBinding.inflate(layoutInflater, parent, false)
        return MeetingComponentViewHolder(binding, imagesProvider, isTablet, dictionary)
    }

    private fun createLauncherComponent(parent: ViewGroup): ContentItemViewHolder {
        val binding = ItemNonVideoCardComponentBinding
                .inflate(layoutInflater, parent, false)
        return LauncherViewHolder(binding, imagesProvider)
    }

    private fun createSimpleHorizontalRailItem(imageShape: ImageShape, parent: ViewGroup) =
        SimpleHorizontalRailItemViewHolder(
            imagesProvider,
            imageShape,
            ItemRailPosterBinding.inflate(layoutInflater, parent, false)
        )

    /**
     * The poster and thumbnail factories share one layout and differ only in the isThumbnail flag
     * passed to the holder.
     */
    private fun createSimpleVerticalPosterItem(parent: ViewGroup) = SimpleVerticalGridRailItemViewHolder(
        binding = ItemRailPosterBinding.inflate(layoutInflater, parent, false),
        imagesProvider = imagesProvider,
        isThumbnail = false
    )

    private fun createSimpleVerticalThumbnailItem(parent: ViewGroup) = SimpleVerticalGridRailItemViewHolder(
        binding = ItemRailPosterBinding.inflate(layoutInflater, parent, false),
        imagesProvider = imagesProvider,
        isThumbnail = true
    )

    /**
     * The grid holders get the columnLayout lambda rather than a value, so they can ask for the
     * layout whenever they need it.
     */
    private fun createEnhancedVideoSmall(parent: ViewGroup) = GridVideoSmallViewHolder(
        ItemVideoSmallBinding.inflate(layoutInflater, parent, false),
        imagesProvider, contentTranslator, isTablet, dictionary, columnLayout = columnLayout
    )

    private fun createEnhancedVideoLarge(parent: ViewGroup) = GridVideoLargeViewHolder(
        ItemVideoLargeBinding.inflate(layoutInflater, parent, false),
        imagesProvider,
        dictionary, contentTranslator, isTablet, columnLayout
    )

    private fun createEnhancedMeetingLarge(parent: ViewGroup) = GridMeetingLargeViewHolder(
        ItemVideoGpLargeBinding.inflate(layoutInflater, parent, false),
        imagesProvider,
        dictionary,
        isTablet,
        columnLayout
    )

    private fun createEnhancedMeetingSmall(parent: ViewGroup) = GridMeetingSmallViewHolder(
        ItemVideoGpSmallBinding.inflate(layoutInflater, parent, false),
        imagesProvider,
        dictionary, columnLayout
    )

    private fun createEnhancedLauncherLarge(parent: ViewGroup) = GridLauncherLargeViewHolder(
        ItemNonVideoLauncherLargeBinding.inflate(layoutInflater, parent, false),
        imagesProvider,
        isTablet,
        columnLayout
    )

    private fun createEnhancedLauncherSmall(parent: ViewGroup) = GridLauncherSmallViewHolder(
        ItemVideoLauncherSmallBinding.inflate(layoutInflater, parent, false),
        imagesProvider, columnLayout
    )


    /**
     * The view type ids are distinct ints from 0 to 20. The four sets group the non-grid types for
     * holder and shape fallbacks in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_LAUNCHER = 0
        private const val VIEW_TYPE_LAUNCHER_LARGE = 1
        private const val VIEW_TYPE_LIVE = 2
        private const val VIEW_TYPE_LIVE_LARGE = 3
        private const val VIEW_TYPE_VIDEO = 4
        private const val VIEW_TYPE_VIDEO_LARGE = 5
        private const val VIEW_TYPE_VIDEO_VERTICAL_SMALL = 6
        private const val VIEW_TYPE_VIDEO_VERTICAL_MEDIUM = 7
        private const val VIEW_TYPE_VIDEO_VERTICAL_LARGE = 8
        private const val VIEW_TYPE_LIVE_VERTICAL_SMALL = 9
        private const val VIEW_TYPE_LIVE_VERTICAL_MEDIUM = 10
        private const val VIEW_TYPE_LIVE_VERTICAL_LARGE = 11
        private const val VIEW_TYPE_LAUNCHER_VERTICAL_SMALL = 12
        private const val VIEW_TYPE_LAUNCHER_VERTICAL_MEDIUM = 13
        private const val VIEW_TYPE_LAUNCHER_VERTICAL_LARGE = 14
        private const val VIEW_TYPE_MEETING_VERTICAL_SMALL = 15
        private const val VIEW_TYPE_MEETING_VERTICAL_MEDIUM = 16
        private const val VIEW_TYPE_MEETING_VERTICAL_LARGE = 17
        private const val VIEW_TYPE_MEETING = 18
        private const val VIEW_TYPE_MEETING_LARGE = 19
        private const val VIEW_TYPE_IN_PLAYER_RAIL_ITEM = 20
        private val LAUNCHER_ITEMS = setOf(VIEW_TYPE_LAUNCHER, VIEW_TYPE_LAUNCHER_LARGE)
        private val LIVE_ITEMS = setOf(VIEW_TYPE_LIVE, VIEW_TYPE_LIVE_LARGE)
        private val MEETING_ITEMS = setOf(VIEW_TYPE_MEETING, VIEW_TYPE_MEETING_LARGE)
        private val LARGE_ITEMS = setOf(
            VIEW_TYPE_LAUNCHER_LARGE,
            VIEW_TYPE_LIVE_LARGE,
            VIEW_TYPE_VIDEO_LARGE,
            VIEW_TYPE_MEETING_LARGE
        )

        // The when has no else branch, so it must cover every GridItem value; adding a value
        // breaks the build until each of these four mappings handles it.
        private fun toEnhancedVideo(item: GridItem): Int {
            return when (item) {
                GridItem.S -> VIEW_TYPE_VIDEO_VERTICAL_SMALL
                GridItem.M -> VIEW_TYPE_VIDEO_VERTICAL_MEDIUM
                GridItem.L -> VIEW_TYPE_VIDEO_VERTICAL_LARGE
            }
        }

        private fun toEnhancedLive(item: GridItem): Int {
            return when (item) {
                GridItem.S -> VIEW_TYPE_LIVE_VERTICAL_SMALL
                GridItem.M -> VIEW_TYPE_LIVE_VERTICAL_MEDIUM
                GridItem.L -> VIEW_TYPE_LIVE_VERTICAL_LARGE
            }
        }

        private fun toEnhancedLauncher(item: GridItem): Int {
            return when (item) {
                GridItem.S -> VIEW_TYPE_LAUNCHER_VERTICAL_SMALL
                GridItem.M -> VIEW_TYPE_LAUNCHER_VERTICAL_MEDIUM
                GridItem.L -> VIEW_TYPE_LAUNCHER_VERTICAL_LARGE
            }
        }

        private fun toEnhancedMeeting(item: GridItem): Int {
            return when (item) {
                GridItem.S -> VIEW_TYPE_MEETING_VERTICAL_SMALL
                GridItem.M -> VIEW_TYPE_MEETING_VERTICAL_MEDIUM
                GridItem.L -> VIEW_TYPE_MEETING_VERTICAL_LARGE
            }
        }


        // Passes the adapter only so the rules can see the current item count, which is the size
        // of contents.
        private fun getGridType(railInfo: RailInfo, adapter: RailContentAdapter, position: Int, isTabletLandscape: Boolean) =
            railInfo.gridLayoutRules.getItem(adapter.itemCount, position)
                .mapWith(isTabletLandscape)
    }
}
