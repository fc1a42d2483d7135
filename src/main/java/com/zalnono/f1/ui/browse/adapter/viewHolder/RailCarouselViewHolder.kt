/*
 * Shows a rail as a looping hero carousel built from three stacked ViewPagers: content, background
 * and a touch overlay. All three share one ItemToPageMapper, so a page index means the same item
 * in each. bind copies the view model's items and pictures into local lists, which the adapters'
 * view factories read by item position, then refreshes the adapters, sizes the indicator and jumps
 * all three pagers to the same page. Only the content pager has a change listener; it turns page
 * positions into item positions for the selection callback and passes swipe fractions to the
 * indicator.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ViewRailCarouselBackgroundItemBinding
import com.zalnono.f1.mobile.databinding.ViewRailCarouselBinding
import com.zalnono.f1.mobile.databinding.ViewRailCarouselLauncherItemBinding
import com.zalnono.f1.mobile.databinding.ViewRailCarouselMeetingItemBinding
import com.zalnono.f1.mobile.databinding.ViewRailCarouselTouchBinding
import com.zalnono.f1.mobile.databinding.ViewRailCarouselVideoItemBinding
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.browse.adapter.RailViewHolder
import com.zalnono.f1.ui.browse.hero.CarouselTransform
import com.zalnono.f1.ui.browse.hero.HeroPagerAdapter
import com.zalnono.f1.ui.browse.hero.ItemToPageMapper
import com.zalnono.f1.ui.updateConstraintMarginBottom
import com.zalnono.f1.ui.widget.ColumnLayout
import com.zalnono.f1.utils.toVisibleOrGone

class RailCarouselViewHolder(
    private val binding: ViewRailCarouselBinding,
    private val columnLayout: ColumnLayout?,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo
) : RailViewHolder(binding.root) {
    /**
     * Read by createItemView and by the mapper's item count; replaced wholesale on each bind.
     */
    private val items = ArrayList<RailCarouselItemViewModel>()
    /**
     * Indexed by the same item position as items, so it must hold one entry per item in the same
     * order.
     */
    private val pictures = ArrayList<String>()

    // Large virtual page count so the carousel can be swiped endlessly in both directions
    private val itemPageMapper =
        ItemToPageMapper(this::getItemCount, pageMultiplier = 100000)

    private val contentAdapter = HeroPagerAdapter(
        itemPageMapper, createItemView = this::createItemView
    )

    private val backgroundAdapter = HeroPagerAdapter(
        itemPageMapper, createItemView = this::createBackgroundView
    )

    private val touchOverlayAdapter = HeroPagerAdapter(
        itemPageMapper, createItemView = this::createTouchView
    )

    private val layoutInflater = LayoutInflater.from(binding.root.context)

    /**
     * Starts as a no-op and is replaced at the end of each bind with the current view model's
     * selection handler.
     */
    private var onPageSelected: (Int) -> Unit = {}

    private fun initContentPager(viewBinding: ViewRailCarouselBinding) {
        viewBinding.contentPager.apply {
            adapter = contentAdapter

            // Turning off clipping lets pages moved by the transformer draw outside their own
            // bounds, so neighbouring pages stay visible.
            clipChildren = false
            clipToPadding = false
            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT

            setPageTransformer(
                false, CarouselTransform(
                    resources.getString(R.string.pager_anim_translatable),
                    com.zalnono.f1.mobile.R.id.page_container
                )
            )
            // Removes any listener already on the pager view, so onContentPageChange is the only
            // one attached.
            clearOnPageChangeListeners()
            addOnPageChangeListener(onContentPageChange)
        }
    }

    private fun initBackgroundPager(viewBinding: ViewRailCarouselBinding) {
        viewBinding.backgroundPager.apply {
            adapter = backgroundAdapter

            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        }
    }

    private fun initTouchPager(viewBinding: ViewRailCarouselBinding) {
        viewBinding.touchPager.apply {
            adapter = touchOverlayAdapter

            offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        }
    }

    private val onContentPageChange = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Shadows the page index with the item index, so the callback always receives a
            // position inside items.
            val position = itemPageMapper.getItemPosition(position)

            onPageSelected.invoke(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // An offset of zero means the pager rests exactly on a page; setPosition sets the
            // indicator for that resting state.
            if (positionOffset == 0f) return

            // For example, 30% of the way from one page to the next gives the current item 0.7 and
            // the next item 0.3.
            val offsets = mutableMapOf<Int, Float>()

            offsets[itemPageMapper.getItemPosition(position)] = 1f - positionOffset
            offsets[itemPageMapper.getItemPosition(position + 1)] = positionOffset

            binding.indicator.setItemOffsets(offsets)
        }
    }

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * onContentPageChange or the listener added in initContentPager would still be null.
     */
    init {
        initContentPager(binding)
        initBackgroundPager(binding)
        initTouchPager(binding)
    }

    /**
     * Builds a fresh view and a throwaway item holder on every call, choosing the holder by item
     * type. The when is an expression without else, so every new item subtype needs a branch here.
     * Promotion items reuse the video layout binding.
     */
    private fun createItemView(itemPosition: Int): View {
        val item = items[itemPosition]
        val itemBinding = when (item) {
            is CarouselVideoItemViewModel -> {
                val viewBinding = ViewRailCarouselVideoItemBinding.inflate(layoutInflater)
                CarouselVideoItemViewHolder(viewBinding, columnLayout, dictionary, deviceInfo).bind(
                    item
                )
                viewBinding
            }
            is CarouselMeetingItemViewModel -> {
                val viewBinding = ViewRailCarouselMeetingItemBinding.inflate(layoutInflater)
                CarouselMeetingItemViewHolder(
                    viewBinding, columnLayout, imagesProvider, dictionary, deviceInfo
                ).bind(item)
                viewBinding
            }
            is CarouselLauncherItemViewModel -> {
                val viewBinding = ViewRailCarouselLauncherItemBinding.inflate(layoutInflater)
                CarouselLauncherItemViewHolder(
                    viewBinding, columnLayout, dictionary, deviceInfo
                ).bind(item)
                viewBinding
            }
            is CarouselPromotionItemViewModel -> {
                val viewBinding = ViewRailCarouselVideoItemBinding.inflate(layoutInflater)
                CarouselPromotionItemViewHolder(viewBinding, columnLayout).bind(item)
                viewBinding
            }
        }

        return itemBinding.root
    }

    /**
     * position indexes pictures; an item with no picture id arrives here as an empty string and is
     * passed on unchanged.
     */
    private fun createBackgroundView(position: Int): View {
        val itemBinding = ViewRailCarouselBackgroundItemBinding.inflate(layoutInflater)
        val backgroundItem = pictures[position]

        imagesProvider.loadImageOnLayoutDimensions(itemBinding.image, backgroundItem)
        itemBinding.image.setRailCarouselHeight(deviceInfo.isTablet())

        return itemBinding.root
    }

    /**
     * Overlay pages are bare inflated views; their pager exists only to take gestures.
     */
    private fun createTouchView(position: Int): View {
        val viewBinding = ViewRailCarouselTouchBinding.inflate(layoutInflater)

        return viewBinding.root
    }

    /**
     * The Rail overload does nothing; this holder is bound through the view-model overload below.
     */
    override fun bind(rail: Rail) {}

    fun bind(viewModel: RailCarouselViewModel) {
        binding.align(deviceInfo.isTablet(), viewModel.isReducedSize)

        items.clear()
        items.addAll(viewModel.items)

        pictures.clear()
        pictures.addAll(viewModel.pictures)

        // The adapters must see the new item count before setPosition moves the pagers.
        contentAdapter.notifyDataSetChanged()
        backgroundAdapter.notifyDataSetChanged()
        touchOverlayAdapter.notifyDataSetChanged()

        // The touch overlay forwards gestures to the content and background pagers
        val contentPager = binding.contentPager
        binding.touchPager.redispatchTouchTo(contentPager, binding.backgroundPager)

        val itemCount = viewModel.items.size
        binding.indicator.setItemCount(count = viewModel.items.size)
        // The indicator is hidden for zero or one items.
        binding.indicator.visibility = (itemCount > 1).toVisibleOrGone()

        val position = viewModel.selectedIndex
        // selectedIndex 2 gives the middle page plus 2; any negative index falls back to the
        // middle page itself.
        val nextPos =
            if (position >= 0) (position + itemPageMapper.getPagePositionAtMiddle()) else itemPageMapper.getPagePositionAtMiddle()

        // The callback is blanked so that any onPageSelected caused by the programmatic jump is
        // not reported, either to the previous view model or to the new one.
        onPageSelected = {}
        setPosition(nextPos)

        onPageSelected = { position -> viewModel.onItemSelected(position) }
    }

    private fun getItemCount(): Int = items.size

    /**
     * Moves all three pagers to the same page without animation. It also sets the indicator fully
     * on that page's item, because onPageScrolled ignores resting positions.
     */
    private fun setPosition(nextPos: Int) {
        binding.contentPager.setCurrentItem(nextPos, false)
        binding.backgroundPager.setCurrentItem(nextPos, false)
        binding.touchPager.setCurrentItem(nextPos, false)

        val offsets = mapOf(itemPageMapper.getItemPosition(nextPos) to 1f)
        binding.indicator.setItemOffsets(offsets)
    }

    /**
     * All three pagers get the same height; reduced size adds a horizontal padding. The indicator
     * margin is changed only on phones, so on tablets it keeps its layout value.
     */
    private fun ViewRailCarouselBinding.align(isTablet: Boolean, reducedSize: Boolean) {
        listOf(
            contentPager, backgroundPager, touchPager
        ).forEach {
            it.setRailCarouselHeight(isTablet)
        }

        root.apply {
            val horizontalPadding = if (reducedSize) {
                resources.getDimensionPixelOffset(R.dimen.column_layout_start_margin)
            } else {
                0
            }

            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }

        if (!isTablet) {
            val indicatorBottomPadding = if (reducedSize) {
                root.resources.getDimensionPixelOffset(R.dimen.carousel_reduced_size_indicator_margin_bottom)
            } else {
                0
            }
            indicator.updateConstraintMarginBottom(indicatorBottomPadding)
        }
    }
}
