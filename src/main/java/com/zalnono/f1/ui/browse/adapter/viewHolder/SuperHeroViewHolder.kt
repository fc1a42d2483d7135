/*
 * Shows a rail's first content item as a large hero card, with the rest of the rail's items in a
 * horizontal mini rail underneath. Rail.toSuperHeroViewModel splits the rail into a hero and
 * mini-rail view models and passes each item's position to the click callback. bind then runs
 * alignElements to set guidelines, padding and widths before it fills in text, badge, action
 * button and mini rail. Tablet versus phone, and on tablets the orientation, decide column bounds,
 * item widths, gradients and the hero aspect ratio. The mini rail RecyclerView is set up lazily on
 * first use, and isChevronEnabled, refreshed on each bind, controls the chevron and its scroll
 * behaviour.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.R
import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.mobile.databinding.ViewSuperHeroBinding
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.applyVisibilityOn
import com.zalnono.f1.ui.displayBounds
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.updateDimensionRatioFor
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.ui.updateWidth
import com.zalnono.f1.ui.browse.adapter.RailViewHolder
import com.zalnono.f1.ui.browse.decoration.LinearHorizontalSpacing
import com.zalnono.f1.ui.proposition.onLayout
import com.zalnono.f1.ui.widget.ActionButton
import com.zalnono.f1.ui.widget.ColumnLayout
import com.zalnono.f1.ui.widget.setSeriesBackgroundColorBy
import com.zalnono.f1.utils.DebouncedClickListener
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible
import kotlin.math.roundToInt
import android.content.res.Resources
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive

/**
 * The layout work depends on columnLayout: when it is null, alignElements returns at once and
 * guidelines, padding and widths keep their layout defaults.
 */
class SuperHeroViewHolder(
    private val binding: ViewSuperHeroBinding,
    private val columnLayout: ColumnLayout?,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val isTablet: Boolean
) : RailViewHolder(binding.root) {

    /**
     * Written by bind and read by the tablet scroll listener, so the listener always follows the
     * item count of the most recent bind.
     */
    private var isChevronEnabled: Boolean = false

    /**
     * On first access this also configures the mini rail RecyclerView, adding its decoration,
     * layout manager and scroll listener. Because it is lazy, that setup happens once per holder,
     * even when bind is called again.
     */
    private val miniRailAdapter: MiniRailAdapter by lazy {
        MiniRailAdapter(imagesProvider, miniRailItemWidth, dictionary).apply {
            binding.miniRail.onConfigured(this)
        }
    }

    /**
     * Computed once per holder from the display width at first use, so later binds in the same
     * holder reuse the same value.
     */
    private val miniRailItemWidth: Int by lazy {
        if (isTablet) calcItemWidthTablet() else calcItemWidthMobile()
    }

    private fun calcItemWidthMobile(): Int {
        val context: Context = binding.root.context
        val margin = context.resources.getDimensionPixelOffset(R.dimen.super_hero_start_end_margin)
        // Example: a display width of 1080 with a 48 px margin gives (1080 - 96) * 0.39 = 383.76,
        // which rounds to 384 px per item.
        return ((context.displayBounds.width() - margin * 2) * 0.39f).roundToInt()
    }

    private fun calcItemWidthTablet(): Int {
        val context: Context = binding.root.context
        val widthInPixels: Float = context.displayBounds.width().toFloat()
        // Example: a 2000 px wide landscape tablet gives 2000 * 0.16 = 320 px per item.
        return (widthInPixels * when (context.resources.isTabletLandscape()) {
            true -> 0.16f // landscape
            else -> 0.19f // portrait
        }).roundToInt()
    }

    private fun RecyclerView.onConfigured(railAdapter: MiniRailAdapter) {
        val offsetSide = resources.getDimensionPixelOffset(R.dimen.super_hero_start_end_margin)
        val offset = resources.getDimensionPixelOffset(R.dimen.super_hero_mini_rail_divider)
        // Tablets use the private decorator, which sets only a left offset; phones use
        // LinearHorizontalSpacing with the same two dimensions.
        addItemDecoration(if (isTablet) TabletMiniRailDecorator(offsetSide, offset) else LinearHorizontalSpacing(offsetSide, offset))

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            // Prefetches five items, a little over the three that the layout sizes to be visible
            // at once.
            initialPrefetchItemCount = 5
        }
        itemAnimator = DefaultItemAnimator()
        adapter = railAdapter
        // Only tablets attach the chevron scroll listener; on phones the chevron is never animated
        // by scrolling.
        if (isTablet) addOnScrollListener(createMiniRailScrollListener())
    }

    private fun createMiniRailScrollListener(): RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {

            private val duration: Long = 300L

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With three or fewer items the chevron stays as bind left it.
                if (!isChevronEnabled) return
                with(binding.miniRailChevron ?: return) {
                    // The chevron fades out once the rail cannot scroll further right, and fades
                    // back in when it is gone and scrolling right is possible again. The second
                    // branch keeps a hidden chevron hidden at the end of the rail.
                    when {
                        !binding.miniRail.canScrollHorizontally(1) && isVisible -> toGone(duration)
                        !binding.miniRail.canScrollHorizontally(1) -> Unit
                        isGone -> toVisible(duration)
                        else -> Unit
                    }
                }
            }
        }

    fun bind(viewModel: SuperHeroViewModel) {
        with(binding) {
            // Runs first so the guidelines and padding are in place before the image and text are
            // bound.
            alignElements(binding, viewModel.miniRailItems.count(), viewModel.isExtraPaddingRequired)
            imagesProvider.loadImageOnLayoutDimensions(image, viewModel.pictureId) // Load hero image
            title.setEllipsizedText(viewModel.title, true)
            // The series colour is set only when the view returned by this chain is visible.
            subtitle.setTextOrGone(viewModel.subtitle).applyVisibilityOn(seriesIndicator).takeIf { it.isVisible }?.let {
                seriesIndicator.setSeriesBackgroundColorBy(viewModel.seriesIndicator)
            }
            summary.setEllipsizedText(viewModel.summary, true)
            liveBadge.setVisibleOrGone(viewModel.isLive).takeIf { it.isVisible }?.let {
                liveBadge.text = dictionary.getText("carousel_data_live")
            }
            // A live hero gets the live label and the BLUE button; otherwise it gets the watch-now
            // label and the RED button. The lock or play icon is chosen separately, from isLocked.
            actionButton.text = dictionary.getText(if (viewModel.isLive) "hero_watch_live_cta" else "hero_watch_now_cta")
            actionButton.type = if (viewModel.isLive) ActionButton.Type.BLUE else ActionButton.Type.RED
            actionButton.setIcon(if (viewModel.isLocked) ActionButton.Icon.LOCK else ActionButton.Icon.PLAY)
            actionButton.onClick { viewModel.onClick() }
            actionButton.addAutomationTestingLocator("super_hero_action_button")
            // Items are pushed to the adapter only when the mini rail is shown, so an empty list
            // never triggers the lazy adapter setup.
            miniRail.setVisibleOrGone(getHasMiniRail(viewModel)).applyVisibilityOn(miniRailGradientStart, miniRailGradientEnd).takeIf { it.isVisible }?.let {
                miniRailAdapter.setItems(viewModel.miniRailItems)
            }
            // With VISIBLE_MINI_RAIL_ITEMS at 3, four or more mini-rail items turn the chevron on.
            isChevronEnabled = viewModel.miniRailItems.count() > VISIBLE_MINI_RAIL_ITEMS
            miniRailChevron?.setVisibleOrGone(isChevronEnabled)?.applyVisibilityOn(anchorMiniRailChevron)?.takeIf { it.isVisible }?.let {
                // Each tap moves forward by one page of three items; the 300 ms debounce stops
                // repeated taps from stacking scrolls.
                miniRailChevron?.setOnClickListener(DebouncedClickListener(300L) { miniRail.scrollForwardBy(VISIBLE_MINI_RAIL_ITEMS) })
            }
            gradientBottom.setBackgroundResource(when {
                isTablet && getHasMiniRail(viewModel) -> R.drawable.gradient_super_hero_bottom_tablet
                isTablet -> R.drawable.gradient_super_hero_single_item_bottom_tablet
                else -> R.drawable.gradient_super_hero_bottom_mobile
            })
        }
    }

    private fun alignElements(viewBinding: ViewSuperHeroBinding, itemCount: Int, isExtraPaddingRequired: Boolean = false) {
        val columns: ColumnLayout = columnLayout ?: return
        val bounds: Pair<Int, Int> = getContentBounds(viewBinding, columns)
        val startGuideline: Int = bounds.first
        val endGuideline: Int = bounds.second

        val padding: Int =
            if (isExtraPaddingRequired) viewBinding.root.resources.getDimensionPixelOffset(R.dimen.column_layout_start_margin) else 0
        // Hero Image start/end positioning
        viewBinding.anchorStart.setGuidelineBegin(startGuideline)
        // The end guideline is pulled in by both side paddings because the root padding set next
        // also narrows the content area.
        viewBinding.anchorEnd.setGuidelineBegin(endGuideline - (padding * 2))
        binding.root.setPadding(padding, binding.root.paddingTop, padding, binding.root.paddingBottom)

        // Gradient Bottom Height calculation
        val factor = if (isTablet) 0.37f else 0.44f
        // The gradient height follows the image's laid-out height. Example: a tablet image 800 px
        // high with no padding gives 800 * 0.37 = 296 px.
        viewBinding.image.onLayout { _, height ->
            val h: Float = (height + padding) * factor
            viewBinding.gradientBottom.updateHeight(h.roundToInt())
        }
        // Mini Rail Width calculation
        when (isTablet) {
            true -> viewBinding.miniRailFixedContainer?.let {
                val margin: Int = it.resources.getDimensionPixelOffset(R.dimen.super_hero_start_end_margin)
                val itemMarginDimension: Int = it.resources.getDimensionPixelOffset(R.dimen.super_hero_mini_rail_divider)
                // Example: a 48 px margin, 320 px items and a 16 px divider give 48 + 960 + 32 =
                // 1040 px, which is exactly three items wide. With three or fewer items the
                // container wraps its content.
                val width: Int = when {
                    itemCount <= VISIBLE_MINI_RAIL_ITEMS -> WRAP_CONTENT
                    else -> margin + miniRailItemWidth * VISIBLE_MINI_RAIL_ITEMS + itemMarginDimension * 2
                }
                it.updateWidth(width)
            }
            else -> viewBinding.miniRail.updateWidth(when (itemCount <= 2) {
                true -> WRAP_CONTENT
                else -> MATCH_PARENT
            })
        }
        // The chevron anchor's height is derived from the mini-rail item width using the 9:16
        // helper.
        viewBinding.anchorMiniRailChevron?.updateHeight(Util.getHeightAspectRatio_9_16(miniRailItemWidth.toDouble()).roundToInt())

        // Update hero image height with expected ratio
        if (isTablet) {
            // Only tablets override the hero image ratio here; the phone ratio from
            // getHeroImageDimensionRatio is not applied in this method.
            updateDimensionRatioFor(viewBinding.root.resources.getHeroImageDimensionRatio(isTablet), viewBinding.image)
        }
        // @Note: On Mobile, apply width calculation to SuperHeroButton
        val actionButtonWidth: Int = when {
            // A phone hero with no mini-rail items gets a button spanning the content area.
            // Example: guidelines 60 and 1020 with no padding give a 960 px button.
            itemCount == 0 && !isTablet -> endGuideline - (padding * 2) - startGuideline
            else -> WRAP_CONTENT
        }
        viewBinding.actionButton.updateWidth(actionButtonWidth)
    }

    /**
     * Tablet landscape spans columns 0 to 3 and tablet portrait spans columns 0 to 4, both from
     * the first column's start. Phones run from the end of column 0 to the start of column 11,
     * keeping one column of margin on each side.
     */
    private fun getContentBounds(viewBinding: ViewSuperHeroBinding, columns: ColumnLayout): Pair<Int, Int> = when {
        isTablet && viewBinding.root.resources.isTabletLandscape() -> Pair(
            columns.getRelativeColumnPosition(0).start,
            columns.getRelativeColumnPosition(3).end
        )
        isTablet -> Pair(
            columns.getRelativeColumnPosition(0).start,
            columns.getRelativeColumnPosition(4).end
        )
        else -> Pair(
            columns.getRelativeColumnPosition(0).end,
            columns.getRelativeColumnPosition(11).start
        )
    }

    private fun RecyclerView.scrollForwardBy(count: Int) {
        (layoutManager as? LinearLayoutManager)?.let { layout ->
            val itemIndex = layout.findLastCompletelyVisibleItemPosition()
            adapter?.let {
                // Target is the last fully visible position plus count, capped at the last item.
                // Example: last visible 2, count 3 and 5 items gives min(5, 4) = 4.
                smoothScrollToPosition((itemIndex + count).coerceAtMost(it.itemCount - 1))
            }
        }
    }

    private fun getHasMiniRail(viewModel: SuperHeroViewModel): Boolean =
        viewModel.miniRailItems.isNotEmpty()

    override fun bind(rail: Rail) {}

    private class TabletMiniRailDecorator(private val startOffset: Int, private val divider: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The first item is inset by the start margin and every later item by the divider; the
            // right, top and bottom offsets are left at zero.
            outRect.left = when (parent.getChildAdapterPosition(view) == 0) {
                true -> startOffset
                else -> divider
            }
        }
    }
}

private const val FORWARD = 1
const val HERO_ASPECT_MOBILE = "3:4"
const val HERO_ASPECT_TABLET = "16:9"
const val HERO_ASPECT_TABLET_LANDSCAPE = "21:9"
private const val VISIBLE_MINI_RAIL_ITEMS = 3

fun Rail.toSuperHeroViewModel(isExtraPaddingRequired: Boolean = false, onItemClick: (ContentItem, Int) -> Unit): SuperHeroViewModel? {
    // A null or empty rail yields no view model, so the caller gets null instead of a hero.
    val items = this.items.takeUnless { it.isNullOrEmpty() } ?: return null
    val hero = items.first()
    // Every item after the hero goes into the mini rail
    val allSubItems = items.takeLast((items.size - 1).takeIf { it >= 0 } ?: 0)
    // If any sub-item is locked, every mini-rail item is told to show the lock icon; titles
    // likewise show for all items as soon as one is non-blank.
    val shouldShowLockIcon = allSubItems.any { it.isLocked }
    val showTitle = allSubItems.any { it.title.isNullOrBlank().not() }
    val miniRailItems = allSubItems.mapIndexed { i, it ->
        MiniRailItemViewModel(i, it.pictureId.orEmpty(), it.uiMainTitle, showTitle, it.isLocked, shouldShowLockIcon, it.isLive()) {
            // Click positions are rail-wide: mini-rail index i reports i + 1 because position 0
            // belongs to the hero.
            onItemClick(it, i + 1)
        }
    }
    return SuperHeroViewModel(
        hero.uiMainTitle, hero.uiSubtitle, hero.uiSummary, hero.uiSeries,
        hero.pictureId.orEmpty(), hero.isLive(), hero.isLocked, miniRailItems,
        isExtraPaddingRequired
    ) {
        onItemClick(hero, 0)
    }
}

/**
 * Tablet landscape maps to 21:9, tablet portrait to 16:9, and any phone to 3:4.
 */
fun Resources.getHeroImageDimensionRatio(isTablet: Boolean) = when {
    isTablet && this.isTabletLandscape() -> HERO_ASPECT_TABLET_LANDSCAPE
    isTablet -> HERO_ASPECT_TABLET
    else -> HERO_ASPECT_MOBILE
}
