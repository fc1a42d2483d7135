/*
 * Binds a rail carousel row built from two synchronised view pagers: one shows item images, the
 * other shows content views chosen by the item model's type. Both pagers share one items list and
 * one ItemToPageMapper, so a page position maps to the same item in each. bind replaces the items,
 * refreshes both adapters, sizes the layout from the display width and jumps both pagers to the
 * selected item. The content pager alone takes key events and listens for page changes, and it
 * drives the image pager, the page indicator and the view model.
 */
package com.zalnono.f1.ui.presenter

import android.view.LayoutInflater
import android.view.View

import androidx.leanback.widget.RowPresenter
import androidx.viewpager.widget.ViewPager

import com.zalnono.f1.R
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.tv.databinding.ViewRailCarouselImageBinding
import com.zalnono.f1.tv.databinding.ViewRailCarouselLauncherContentBinding
import com.zalnono.f1.tv.databinding.ViewRailCarouselMeetingContentBinding
import com.zalnono.f1.tv.databinding.ViewRailCarouselTvBinding
import com.zalnono.f1.tv.databinding.ViewRailCarouselVideoContentBinding
import com.zalnono.f1.ui.browse.hero.CarouselTransform
import com.zalnono.f1.ui.browse.hero.HeroPagerAdapter
import com.zalnono.f1.ui.browse.hero.ItemToPageMapper
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.widget.ColumnLayout
import com.zalnono.f1.ui.widget.RailCarouselIndicator
import com.zalnono.f1.ui.widgets.SlowMoViewPager
import com.zalnono.f1.utils.toVisibleOrGone
import com.zalnono.f1.ui.getDisplayBounds
import com.zalnono.f1.ui.setFocusableNot
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.ui.updateWidth

import kotlin.math.roundToInt

internal class RailCarouselViewHolder(
    private val binding: ViewRailCarouselTvBinding,
    private val columnLayout: ColumnLayout?,
    private val dictionary: DictionaryRepo,
    private val imagesProvider: ImagesProvider,
    private val fontProvider: FontProvider
) : RowPresenter.ViewHolder(binding.root) {

    /**
     * Both adapters read this list through getItemCount and the view factories; bind replaces its
     * contents in place.
     */
    private val items: MutableList<RailCarouselItemViewModel> = mutableListOf()
    private val itemPageMapper = ItemToPageMapper(::getItemCount, 1)
    private val layoutInflater = LayoutInflater.from(binding.root.context)

    /**
     * The image pager is not focusable and ignores keys (see init), so it moves only when the
     * content pager does.
     */
    private val imagePager: SlowMoViewPager = binding.imagePager.apply {
        adapter = HeroPagerAdapter(itemPageMapper) { itemPosition -> createItemImageView(itemPosition) }
        setFocusableNot()
    }

    private val contentPager: SlowMoViewPager = binding.contentPager.apply {
        adapter = HeroPagerAdapter(itemPageMapper) { itemPosition -> createItemContentView(itemPosition) }
    }

    private val pagers by lazy {
        listOf(imagePager, contentPager)
    }

    init {
        // Giving both pagers the same scroll duration factor keeps their animated moves in step.
        pagers.forEach { pager ->  pager.setScrollDurationFactor(2.0)}
        // Clipping is off so that transformed neighbouring pages can draw outside the pager's
        // bounds.
        contentPager.clipChildren = false
        contentPager.clipToPadding = false
        contentPager.setPageTransformer(
            false,
            CarouselTransform(binding.root.resources.getString(R.string.pager_anim_translatable), com.zalnono.f1.tv.R.id.page_container),
            View.LAYER_TYPE_NONE
        )
        contentPager.setKeyEventsEnabled(true)
        imagePager.setKeyEventsEnabled(false)
        with (binding.root) {
            // Focus landing on the row root is handed on to the content pager.
            passFocusOnFocusTo(contentPager)
        }
    }

    private fun createItemImageView(itemPosition: Int): View {
        val imageBinding = ViewRailCarouselImageBinding.inflate(layoutInflater, null, false)
        CarouselImageViewHolder(imageBinding, imagesProvider, HEIGHT_ASPECT).bind(items[itemPosition].pictureId.orEmpty())
        return imageBinding.root
    }

    private fun createItemContentView(itemPosition: Int): View {
        // Item types other than video, meeting and launcher get an empty plain View, so a page
        // view is always returned.
        val contentView: View? = when (val item = items[itemPosition]) {
            is CarouselVideoViewModel -> ViewRailCarouselVideoContentBinding.inflate(layoutInflater, null, false).let { contentBinding ->
                CarouselVideoContentViewHolder(contentBinding, columnLayout, dictionary, fontProvider).bind(item)
                contentBinding.root
            }
            is CarouselMeetingViewModel -> ViewRailCarouselMeetingContentBinding.inflate(layoutInflater, null, false).let { contentBinding ->
                CarouselMeetingContentViewHolder(contentBinding, imagesProvider, columnLayout, dictionary, fontProvider).bind(item)
                contentBinding.root
            }
            is CarouselLauncherViewModel -> ViewRailCarouselLauncherContentBinding.inflate(layoutInflater, null, false).let { contentBinding ->
                CarouselLauncherContentViewHolder(contentBinding, columnLayout, dictionary, fontProvider).bind(item)
                contentBinding.root
            }
            else -> null
        }

        return contentView ?: View(layoutInflater.context)
    }

    fun bind(viewModel: RailCarouselViewModel) {
        with(binding) {
            // Listeners from an earlier bind are removed first; otherwise each rebind would add
            // another listener and report every selection more than once.
            contentPager.clearOnPageChangeListeners()
            contentPager.applyPageChangeListener { itemPosition ->
                viewModel.onPositionSelected(itemPosition)
            }

            applyAlignment(binding, columnLayout, viewModel.isReducedSize)

            // The items must be replaced and the adapters notified before setUpWith moves the
            // pagers, so the new page count is already in place.
            items.clear()
            items += viewModel.items
            notifyDataSetChanged()
            if (viewModel.items.isNotEmpty()) {
                // An empty list skips indicator setup and pager positioning entirely.
                pageIndicator.setUpWith(viewModel.items.size, viewModel.positionToSelect)
                if (viewModel.isColouredBackgroundStart) {
                    binding.root.markAsColouredBackgroundStart()
                }
            }
        }
    }

    private fun notifyDataSetChanged() {
        pagers.forEach { pager ->
            val adapter = pager.adapter
            adapter?.notifyDataSetChanged()
        }
    }

    private fun RailCarouselIndicator.setUpWith(itemCount: Int, itemPosition: Int) {
        setItemCount(itemCount)
        // A single item hides the indicator; two or more items show it.
        visibility = (itemCount > 1).toVisibleOrGone()
        // Both pagers jump without animation to the mapper's middle page offset by the requested
        // item, and the indicator highlights the item that this page maps back to.
        val pagePosition = itemPageMapper.getPagePositionAtMiddle() + itemPosition
        pagers.forEach { pager -> pager.setCurrentItem(pagePosition, false) }
        val itemPositionToSelect = itemPageMapper.getItemPosition(pagePosition)
        binding.pageIndicator.setItemOffsets(mapOf(itemPositionToSelect to 1f))
    }

    /**
     * Does nothing when columnLayout is null. The width is the display width minus the dismissed
     * side menu; in reduced-size mode the start and end cutoffs come off that width, and the top
     * cutoff is added to the root height. For example, with a 1920 px display, a 100 px menu and
     * normal size, the width is 1820 and the height is round(1820 × HEIGHT_ASPECT) = 780.
     */
    private fun applyAlignment(binding: ViewRailCarouselTvBinding, columnLayout: ColumnLayout?, isReducedSize: Boolean) = columnLayout?.apply {
        // The Triple holds start, top and end, read back below as first, second and third.
        val horizontalCutoutReduction: Triple<Int, Int, Int> = if (isReducedSize) {
            val verticalPadding = binding.root.resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.hero_reduced_size_padding_start)
            val top = binding.root.resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.hero_reduced_size_padding_top)
            val bottom = binding.root.resources.getDimensionPixelOffset(com.zalnono.f1.tv.R.dimen.hero_reduced_size_padding_end)
            Triple(verticalPadding, top, bottom)
        } else Triple(0, 0, 0)
        val hCutoffStart = horizontalCutoutReduction.first
        val vCutoffStart = horizontalCutoutReduction.second
        val hCutoffEnd = horizontalCutoutReduction.third

        val rightSideMenuWidth = binding.root.context.getDisplayBounds().width() - binding.root.resources.getDimensionPixelOffset(R.dimen.side_menu_dismissed_width)
        val reducedDisplayArea = rightSideMenuWidth - hCutoffStart - hCutoffEnd

        val carouselHeight = (reducedDisplayArea * HEIGHT_ASPECT).roundToInt()
        binding.root.updateHeight(carouselHeight + vCutoffStart)
        binding.imagePagerClip.updateWidth(rightSideMenuWidth)
        with(binding.contentPagerClip) {
            setPadding(rightSideMenuWidth, paddingTop, paddingRight, paddingBottom)
        }

        with(binding.imagePagerClip) {
            // Both clips get the same start, top and end padding, so image and content pages line
            // up.
            setPadding(hCutoffStart, vCutoffStart, hCutoffEnd, paddingBottom)
        }
        with(binding.contentPagerClip) {
            setPadding(hCutoffStart, vCutoffStart, hCutoffEnd, paddingBottom)
        }
        // The pagers take the reduced width and the derived height; the top cutoff lives in the
        // clips' padding instead.
        binding.imagePager.setSize(reducedDisplayArea, carouselHeight)
        binding.contentPager.setSize(reducedDisplayArea, carouselHeight)
    }

    private fun getItemCount() = items.size

    private fun ViewPager.applyPageChangeListener(onItemSelected: (Int) -> Unit) {
        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Spread the indicator highlight between the current and the next item while scrolling
                val offsets = mutableMapOf(
                    itemPageMapper.getItemPosition(position) to 1f - positionOffset,
                    itemPageMapper.getItemPosition(position + 1) to positionOffset
                )
                binding.pageIndicator.setItemOffsets(offsets)
            }

            override fun onPageSelected(position: Int) {
                // The image pager follows with an animated move to the same page; the view model
                // receives the item position, not the page position.
                imagePager.setCurrentItem(position, true)
                onItemSelected(itemPageMapper.getItemPosition(position))
            }
        })
    }

    companion object {
        /**
         * Ratio of carousel height to width, used for the row height, both pagers and each image
         * view.
         */
        const val HEIGHT_ASPECT = 0.42857143f
    }
}
