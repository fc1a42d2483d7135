/*
 * Binds a feature-promo piece: header text and image, a pager of feature slides, a horizontal icon
 * row kept in step with the pager, and a call-to-action button. One ItemsHolder built from the
 * features is shared by both adapters, the icon layout manager and updateItemInfo, so positions in
 * both lists are mapped through it. A swipe reaches changeListener.onPageChange through the
 * pager's page listener. An icon tap reaches onIconButtonClick, which moves the pager and reports
 * to the view model directly.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.PropositionAtomFeaturePromoBinding
import com.zalnono.f1.model.PieceAtomFeaturePromo
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.updateConstraintMarginTop
import com.zalnono.f1.ui.proposition.loadImage

internal class AtomFeaturePromoHolder(
    private val layoutInflater: LayoutInflater,
    private val binding: PropositionAtomFeaturePromoBinding,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
    private val slideActions: MutableList<() -> Unit>,
    private val isTablet: Boolean,
) : PropositionPieceHolder<AtomFeaturePromoViewModel>(binding.root) {

    private var featurePromoAdapter: FeaturePromoAdapter? = null

    internal var featurePromoIconsAdapter: FeaturePromoIconsAdapter? = null

    private var changeListener: FeaturePromoItemChangeListener? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    override fun bind(vm: AtomFeaturePromoViewModel) = with(binding) {
        val data = vm.data
        title.text = data.title
        description?.text = data.description
        image.loadImage(imageUrlBuilder, data.imageId)

        val itemsHolder = ItemsHolder(items = data.features)
        changeListener = object : FeaturePromoItemChangeListener {
            // Pager positions can run past the feature count, so they are reduced modulo its size:
            // with 5 features, position 12 maps to feature 2. A negative result gives null from
            // getOrNull, and the block is skipped.
            fun doOnFeatureWhere(tabPosition: Int, block: (PieceAtomFeaturePromo.Feature) -> Unit): Unit? =
                data.features.getOrNull(tabPosition % data.features.size)?.let { block(it) }

            override fun onPageChange(tabPosition: Int, scrolledByGesture: Boolean) {
                // An icon tap sets this flag before moving the pager. The page change that follows
                // then clears the flag instead of selecting the icon again.
                if (binding.pager.touchEventsBlocked) {
                    binding.pager.touchEventsBlocked = false
                } else {
                    featurePromoIconsAdapter?.setItemSelected(tabPosition)
                }
                updateItemInfo(itemsHolder, tabPosition)
                // Only swipes are reported here. Programmatic moves such as slide actions pass
                // false, and icon taps report in onIconButtonClick.
                if (scrolledByGesture) {
                    doOnFeatureWhere(tabPosition) { item ->
                        vm.onFeatureTabSelected(item)
                    }
                }
            }

            override fun onIconButtonClick(tabPosition: Int) {
                binding.pager.touchEventsBlocked = true
                binding.pager.setCurrentItem(tabPosition, false)
                doOnFeatureWhere(tabPosition) { item ->
                    vm.onFeatureTabSelected(item)
                }
            }
        }
        val (pagerItemWidth, pagerItemHeight) = calculatePagerImageSize(itemsHolder.items)
        featurePromoAdapter = FeaturePromoAdapter(
            layoutInflater,
            imageUrlBuilder,
            itemsHolder, pagerItemWidth, pagerItemHeight,
        )

        pager.run {
            adapter = featurePromoAdapter
            // Drops listeners added by an earlier bind of this recycled holder, so their callbacks
            // don't fire as well.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                private var isDraggedByUser: Boolean = false
                private var isUserInitiated: Boolean = false

                // A page counts as user-initiated only when a drag is followed by settling. Both
                // flags are reset on every onPageSelected.
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        isDraggedByUser = true
                    }
                    if (state == ViewPager.SCROLL_STATE_SETTLING && isDraggedByUser) {
                        isUserInitiated = true
                    }
                }

                override fun onPageSelected(position: Int) {
                    changeListener?.onPageChange(position, isUserInitiated)
                    isDraggedByUser = false
                    isUserInitiated = false
                }
            })
        }
        // Moves the pager forward one page with animation. It reads currentItem when the action
        // runs, not at bind time.
        slideActions.add {
            with(pager) {
                setCurrentItem(currentItem + 1, true)
            }
        }

        // On phones the slides take a computed height, so the line is pushed down by that height.
        if (!isTablet) {
            line.updateConstraintMarginTop(margin = pagerItemHeight)
        }

        val (iconItemWidth, iconAdapterWidth) = calculateIconsListWidthMetrics(
            visibleIconsNumber = itemsHolder.visibleItemsNumber,
        )
        featurePromoIconsAdapter = FeaturePromoIconsAdapter(
            layoutInflater,
            imageUrlBuilder,
            changeListener,
            itemsHolder,
            iconItemWidth,
        )

        listIcons.setSize(iconAdapterWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        listIcons.adapter = featurePromoIconsAdapter
        // The icon row can scroll horizontally only when the shared ItemsHolder allows it.
        linearLayoutManager = object : LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = itemsHolder.canScrollHorizontally()
        }
        listIcons.layoutManager = linearLayoutManager
        // This must run after the adapters and the layout manager are set, because it scrolls both
        // of them.
        setupInitialPosition(itemsHolder)

        with(binding) {
            button.text = data.ctaTitle
            button.setOnClickListener { vm.onMainCtaPressed() }
        }
    }

    private fun calculatePagerImageSize(features: List<PieceAtomFeaturePromo.Feature>): Pair<Int, Int> {
        val context = layoutInflater.context

        val width: Int
        val height: Int

        if (isTablet) {
            width = context.resources.getDimensionPixelSize(R.dimen.proposition_feature_promo_item_width)
            height = context.resources.getDimensionPixelSize(R.dimen.proposition_feature_promo_item_height)
        } else {
            // On phones every slide is sized to the tallest feature image. An empty feature list
            // throws NoSuchElementException here.
            val maxHeightFeature = features.maxByOrNull { it.imageHeight }
                ?: throw NoSuchElementException()

            width = context.resources.displayMetrics.widthPixels
            val scale = maxHeightFeature.imageHeight.toFloat() / maxHeightFeature.imageWidth
            // Example: a 1080 px screen and a tallest image of 600x300 give scale 0.5 and 1080x540
            // slides.
            height = (width * scale).toInt()
        }

        return width to height
    }

    private fun calculateIconsListWidthMetrics(visibleIconsNumber: Int): Pair<Int, Int> {
        // No visible icons gives zero-width items and a zero-width list.
        if (visibleIconsNumber == 0) {
            return 0 to 0
        }

        val context = layoutInflater.context

        val itemWidth: Int
        if (isTablet) {
            itemWidth = context.resources.getDimensionPixelSize(R.dimen.proposition_feature_promo_icon_item_width)
        } else {
            val screenWidth = context.resources.displayMetrics.widthPixels
            val sideOffset = context.resources.getDimensionPixelSize(R.dimen.proposition_feature_promo_icons_list_offset_from_side)

            val itemsSpan = screenWidth - 2 * sideOffset
            // The screen width minus both side offsets is split evenly and truncated. For example,
            // 1080 px with offset 40 and 3 icons gives a span of 1000, items of 333 and a 999 px
            // list.
            itemWidth = (itemsSpan.toFloat() / visibleIconsNumber).toInt()
        }

        val listWidth = visibleIconsNumber * itemWidth

        return itemWidth to listWidth
    }

    private fun setupInitialPosition(itemsHolder: ItemsHolder) {
        // Moves both the icons list and the pager to the middle start position
        linearLayoutManager?.scrollToPositionWithOffset(itemsHolder.middleZeroPosition, 0)
        binding.pager.setCurrentItem(itemsHolder.middleZeroPosition, false)
    }

    internal fun updateItemInfo(itemsHolder: ItemsHolder, pagerPosition: Int) {
        // The shared ItemsHolder maps the pager position to a feature index. The safe calls skip
        // layouts that lack these views.
        val realPosition = itemsHolder.calculateRealPosition(pagerPosition)
        val item = itemsHolder.items[realPosition]

        binding.itemTitle?.text = item.title
        binding.itemDescription?.text = item.description
    }
}
