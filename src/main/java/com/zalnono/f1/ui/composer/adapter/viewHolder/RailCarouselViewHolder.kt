/*
 * Binds a rail's carousel onto three stacked ViewPagers for content, background and a touch
 * overlay. All three share one ItemToPageMapper, so the same page index means the same item in
 * each. Touches land on the overlay and are redispatched to the other two pagers, while jumps move
 * all three together through setPosition. Only the content pager reports selection and scroll
 * progress, which drive the indicator and the view model callback. bind must fill items and
 * pictures before the adapters are notified, because page factories read those lists by item
 * position.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ViewRailCarouselBackgroundItemBinding
import com.zalnono.f1.databinding.ViewRailCarouselBinding
import com.zalnono.f1.databinding.ViewRailCarouselLauncherItemBinding
import com.zalnono.f1.databinding.ViewRailCarouselMeetingItemBinding
import com.zalnono.f1.databinding.ViewRailCarouselTouchBinding
import com.zalnono.f1.databinding.ViewRailCarouselVideoItemBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.composer.adapter.RailViewHolder
import com.zalnono.f1.ui.composer.views.ColumnLayout
import com.zalnono.f1.utils.toVisibleOrGone

class RailCarouselViewHolder(
    private val binding: ViewRailCarouselBinding,
    private val columnLayout: ColumnLayout?,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo
) : RailViewHolder(binding.root) {

    /**
     * Both lists are replaced on every bind. pictures is indexed with the same item positions as
     * items, so it needs at least as many entries.
     */
    private val items: MutableList<RailCarouselItemViewModel> = mutableListOf()
    private val pictures: MutableList<String> = mutableListOf()

    /**
     * The mapper reads itemCount through a lambda, so it follows the list size after each bind.
     */
    private val itemPageMapper = ItemToPageMapper({ itemCount }, 100000)

    private val contentAdapter =
        HeroPagerAdapter(itemPageMapper) { itemPosition -> createItemView(itemPosition) }

    private val backgroundAdapter =
        HeroPagerAdapter(itemPageMapper) { position -> createBackgroundView(position) }

    private val touchOverlayAdapter =
        HeroPagerAdapter(itemPageMapper) {
            ViewRailCarouselTouchBinding.inflate(layoutInflater).root
        }

    /**
     * This is initialized before the init block runs, so it is ready for the adapters' page
     * factories.
     */
    private val layoutInflater = LayoutInflater.from(binding.root.context)

    private val itemCount get() = items.size

    private var onPageSelected: (Int) -> Unit = {}

    private val onContentPageChange = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Page indices are converted to item positions before they reach the view model.
            this@RailCarouselViewHolder.onPageSelected(itemPageMapper.getItemPosition(position))
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // An offset of 0 means the pager has settled, so the indicator is left unchanged.
            if (positionOffset == 0f) return
            // The weight is split between the current item and the next one. For example, an
            // offset of 0.25 gives 0.75 to the current item and 0.25 to the next. If both pages
            // map to the same item, the later entry wins.
            val offsets = mutableMapOf(
                itemPageMapper.getItemPosition(position) to (1f - positionOffset),
                itemPageMapper.getItemPosition(position + 1) to positionOffset
            )
            binding.indicator.setItemOffsets(offsets)
        }
    }

    init {
        initContentPager(binding)
        initBackgroundPager(binding)
        initTouchPager(binding)
    }

    private fun initContentPager(binding: ViewRailCarouselBinding) {
        with(binding.contentPager) {
            adapter = contentAdapter
            // Turning off clipping lets neighbouring pages and the transform draw outside the
            // pager's bounds and padding.
            clipChildren = false
            clipToPadding = false
            offscreenPageLimit = 1
            val animKey = resources.getString(R.string.pager_anim_translatable)
            setPageTransformer(false, CarouselTransform(animKey))
            // After this, onContentPageChange is the only listener on the content pager; the other
            // two pagers get no listener.
            clearOnPageChangeListeners()
            addOnPageChangeListener(onContentPageChange)
        }
    }

    private fun initBackgroundPager(binding: ViewRailCarouselBinding) {
        with(binding.backgroundPager) {
            adapter = backgroundAdapter
            offscreenPageLimit = 1
        }
    }

    private fun initTouchPager(binding: ViewRailCarouselBinding) {
        with(binding.touchPager) {
            adapter = touchOverlayAdapter
            offscreenPageLimit = 1
        }
    }

    private fun createItemView(itemPosition: Int): View {
        val item = items[itemPosition]
        // A fresh holder is built and bound for each page and is not kept. The when covers every
        // subclass of the sealed model, so a new item type fails to compile until it is handled
        // here.
        return when (item) {
            is CarouselVideoItemViewModel -> {
                val itemBinding = ViewRailCarouselVideoItemBinding.inflate(layoutInflater)
                CarouselVideoItemViewHolder(itemBinding, columnLayout, dictionary, deviceInfo)
                    .bind(item)
                itemBinding
            }
            is CarouselMeetingItemViewModel -> {
                val itemBinding = ViewRailCarouselMeetingItemBinding.inflate(layoutInflater)
                CarouselMeetingItemViewHolder(
                    itemBinding, columnLayout, imagesProvider, dictionary, deviceInfo
                ).bind(item)
                itemBinding
            }
            is CarouselLauncherItemViewModel -> {
                val itemBinding = ViewRailCarouselLauncherItemBinding.inflate(layoutInflater)
                CarouselLauncherItemViewHolder(itemBinding, columnLayout, dictionary, deviceInfo)
                    .bind(item)
                itemBinding
            }
        }.root
    }

    private fun createBackgroundView(position: Int): View {
        val itemBinding = ViewRailCarouselBackgroundItemBinding.inflate(layoutInflater)
        // Background pages are created from the picture at the item's position.
        val picture = pictures[position]
        imagesProvider.loadImageOnLayoutDimensions(itemBinding.image, picture)
        itemBinding.image.setRailCarouselHeight(deviceInfo.isTablet())
        return itemBinding.root
    }

    fun bind(viewModel: RailCarouselViewModel) {
        // Size the pagers to the carousel height
        align(binding, deviceInfo.isTablet())

        // Populate data adapters
        items.clear()
        items.addAll(viewModel.items)

        pictures.clear()
        pictures.addAll(viewModel.pictures)

        // All three adapters are refreshed together so that the same page count applies to every
        // pager.
        contentAdapter.notifyDataSetChanged()
        backgroundAdapter.notifyDataSetChanged()
        touchOverlayAdapter.notifyDataSetChanged()

        // Forward touch events to content and background
        binding.touchPager.redispatchTouchTo(binding.contentPager, binding.backgroundPager)

        // Set indicator items
        val items = viewModel.items.size
        binding.indicator.setItemCount(viewModel.items.size)
        // The indicator is hidden for zero or one item.
        binding.indicator.visibility = (items > 1).toVisibleOrGone()

        // Set item position
        val position = viewModel.selectedIndex
        // Positions are offset from the mapper's middle page. For example, a selectedIndex of 2
        // lands on middle + 2, and any negative index lands on the middle page itself.
        val newPosition = if (position < 0) itemPageMapper.getPagePositionAtMiddle()
        else (position + itemPageMapper.getPagePositionAtMiddle())
        onPageSelected = {}
        setPosition(newPosition)
        // The callback is replaced after the jump. Any page change fired by setPosition therefore
        // goes to the no-op, not to the previous rail's view model.
        onPageSelected = { viewModel.onItemSelected(it) }
    }

    private fun setPosition(nextPos: Int) {
        with(binding) {
            // Jumps are not animated, so all three pagers move in step without scroll callbacks
            // moving the indicator.
            contentPager.setCurrentItem(nextPos, false)
            backgroundPager.setCurrentItem(nextPos, false)
            touchPager.setCurrentItem(nextPos, false)
            // The indicator is set directly because onPageScrolled ignores settled offsets and
            // will not update it after the jump.
            indicator.setItemOffsets(mapOf(itemPageMapper.getItemPosition(nextPos) to 1f))
        }
    }

    private fun align(binding: ViewRailCarouselBinding, isTablet: Boolean) {
        listOf(binding.contentPager, binding.backgroundPager, binding.touchPager)
            .forEach { view -> view.setRailCarouselHeight(isTablet) }
    }

    /**
     * This holder is filled through bind(RailCarouselViewModel), so the Rail overload does
     * nothing.
     */
    override fun bind(rail: Rail) {}
}
