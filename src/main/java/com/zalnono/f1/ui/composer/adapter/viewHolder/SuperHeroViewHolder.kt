/*
 * Binds a hero item with an optional horizontal mini rail of further items, and turns a Rail into
 * the view model that binding needs. toSuperHeroViewModel takes the rail's first item as the hero
 * and the rest as mini rail entries, and each click callback reports the item's position in the
 * original list. bind first sets guidelines, padding, widths and gradient height from the column
 * layout and the device form, then fills in texts, badges, the action button and the mini rail.
 * The adapter and the item width are created lazily once per holder, while isChevronEnabled is
 * reset on every bind and read later by the tablet scroll listener.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.LayoutParams

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.R
import com.zalnono.f1.databinding.ViewSuperHeroBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.applyVisibilityOn
import com.zalnono.f1.ui.getDisplayBounds
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.updateDimensionRatioFor
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.ui.updateWidth
import com.zalnono.f1.ui.composer.adapter.RailViewHolder
import com.zalnono.f1.ui.composer.decoration.LinearHorizontalSpacing
import com.zalnono.f1.ui.composer.views.ActionButton
import com.zalnono.f1.ui.composer.views.ColumnLayout
import com.zalnono.f1.ui.composer.views.setSeriesBackgroundColorBy
import com.zalnono.f1.ui.proposition.onLayout
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible
import com.zalnono.f1.utils.DebouncedClickListener
import com.zalnono.f1.utils.Util

import kotlin.math.roundToInt
import android.content.res.Resources
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive

/**
 * When columnLayout is null, alignElements returns at once, so guidelines, padding and widths keep
 * their XML values.
 */
class SuperHeroViewHolder(private val binding: ViewSuperHeroBinding,
                           private val columnLayout: ColumnLayout?,
                           private val imagesProvider: ImagesProvider,
                           private val dictionary: DictionaryRepo,
                           private val isTablet: Boolean): RailViewHolder(binding.root) {

    /**
     * The RecyclerView setup sits inside the lazy block, so the decoration and scroll listener are
     * added only once however often the holder is rebound. Otherwise item offsets and listeners
     * would pile up.
     */
    private val miniRailAdapter by lazy {
        MiniRailAdapter(imagesProvider, miniRailItemWidth, dictionary).also {
            with(binding.miniRail) {
                val resources = binding.root.resources
                val startEndMargin = resources.getDimensionPixelOffset(R.dimen.super_hero_start_end_margin)
                val dividerSize = resources.getDimensionPixelOffset(R.dimen.super_hero_mini_rail_divider)
                // The tablet decorator sets only left offsets: the start margin before the first
                // item and the divider before every other item.
                val decor = if (isTablet) TabletMiniRailDecorator(startEndMargin, dividerSize) else LinearHorizontalSpacing(startEndMargin, dividerSize)
                addItemDecoration(decor)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                    initialPrefetchItemCount = 5
                }
                itemAnimator = DefaultItemAnimator()
                adapter = it
                if (isTablet) {
                    // Only tablets get the listener that shows or hides the chevron while the rail
                    // scrolls.
                    addOnScrollListener(createMiniRailScrollListener())
                }
            }
        }
    }

    /**
     * The width depends on the display width and orientation but is computed only once. The
     * adapter, the fixed container width and the chevron anchor height all use it.
     */
    private val miniRailItemWidth by lazy {
        if (isTablet) calcItemWidthTablet() else calcItemWidthMobile()
    }

    private var isChevronEnabled = false

    /**
     * The generic Rail bind does nothing, so callers must use the SuperHeroViewModel overload.
     */
    override fun bind(rail: Rail) {}

    fun bind(viewModel: SuperHeroViewModel) {
        with(binding) {
            // Layout is aligned before content is set, so widths and guidelines are in place when
            // images load on layout dimensions.
            alignElements(this, viewModel.miniRailItems.size, viewModel.isExtraPaddingRequired)

            imagesProvider.loadImageOnLayoutDimensions(image, viewModel.pictureId)
            title.setEllipsizedText(viewModel.title, true)

            // The series indicator copies the subtitle's visibility, and its colour is applied
            // only when the subtitle is shown.
            subtitle.setTextOrGone(viewModel.subtitle).applyVisibilityOn(seriesIndicator).isVisible.takeIf { it }?.apply {
                seriesIndicator.setSeriesBackgroundColorBy(viewModel.seriesIndicator)
            }
            summary.setEllipsizedText(viewModel.summary, true)

            if(liveBadge.setVisibleOrGone(viewModel.isLive).isVisible) {
                liveBadge.text = dictionary.getText("carousel_data_live")
            }

            actionButton.apply {
                text = dictionary.getText(if(viewModel.isLive) "hero_watch_live_cta"
                    else "hero_watch_now_cta")
                type = if(viewModel.isLive) ActionButton.Type.BLUE else ActionButton.Type.RED
                icon = if(viewModel.isLocked) ActionButton.Icon.LOCK else ActionButton.Icon.PLAY
                onClick { viewModel.onClick.invoke() }
            }

            // Both gradients share the rail's visibility. Items are pushed only when the rail is
            // visible, so a hero without mini items never creates the adapter.
            if (miniRail.setVisibleOrGone(viewModel.hasMiniRail).applyVisibilityOn(
                miniRailGradientStart,
                miniRailGradientEnd
            ).isVisible) {
                miniRailAdapter.setItems(viewModel.miniRailItems)
            }

            // The chevron is enabled only with more than three mini items; for example, four items
            // enable it and three do not.
            isChevronEnabled = viewModel.miniRailItems.size > VISIBLE_MINI_RAIL_ITEMS

            if (miniRailChevron?.setVisibleOrGone(isChevronEnabled)?.applyVisibilityOn(anchorMiniRailChevron)?.isVisible == true) {
                miniRailChevron?.setOnClickListener(
                    DebouncedClickListener(300L) {
                        binding.miniRail.scrollForwardBy(VISIBLE_MINI_RAIL_ITEMS)

                    }
                )
            }

            val bottomGradientBgDrawable = when {
                isTablet && viewModel.hasMiniRail -> R.drawable.gradient_super_hero_bottom_tablet
                isTablet -> R.drawable.gradient_super_hero_single_item_bottom_tablet
                else -> R.drawable.gradient_super_hero_bottom_mobile
            }

            gradientBottom.setBackgroundResource(bottomGradientBgDrawable)
        }
    }

    private fun alignElements(viewBinding: ViewSuperHeroBinding, itemCount: Int, isExtraPaddingRequired: Boolean = false) {
        columnLayout ?: return

        // The bounds are pixel positions of column edges that mark where the content starts and
        // ends.
        val (startBound, endBound) = getContentBounds(viewBinding, columnLayout)
        val extraPadding = if(isExtraPaddingRequired) {
            viewBinding.root.resources.getDimensionPixelOffset(R.dimen.column_layout_start_margin)
        } else 0


        viewBinding.anchorStart.setGuidelineBegin(startBound)
        // The end guideline is pulled in by the padding on both sides, because the root is padded
        // below. For example, endBound 1000 with padding 24 gives 952.
        viewBinding.anchorEnd.setGuidelineBegin(endBound - (extraPadding * 2))

        binding.root.setPadding(
            extraPadding,
            extraPadding,
            extraPadding,
            extraPadding
        )

        val gradientRatio = when {
            isTablet -> 0.37f
            else -> 0.44f
        }
        // The gradient height is a share of the laid-out image height plus padding. For example, a
        // 600 px tablet image with no padding gives round(600 × 0.37) = 222.
        viewBinding.image.onLayout { w, h ->
            viewBinding.gradientBottom.updateHeight(((h + extraPadding) * gradientRatio).roundToInt())
        }

        if(isTablet) {
            viewBinding.miniRailFixedContainer?.run {
                with(resources) {
                    val innerStartMargin = getDimensionPixelOffset(R.dimen.super_hero_start_end_margin)
                    val dividerSize = getDimensionPixelOffset(R.dimen.super_hero_mini_rail_divider)
                    val width = when {
                        // Up to three items wrap their content. Beyond that the container is fixed
                        // to exactly three items: with a 16 margin, a 200 item width and an 8
                        // divider, that is 16 + 600 + 16 = 632.
                        itemCount <= VISIBLE_MINI_RAIL_ITEMS -> ConstraintLayout.LayoutParams.WRAP_CONTENT
                        else -> innerStartMargin + (miniRailItemWidth * VISIBLE_MINI_RAIL_ITEMS) + (dividerSize * (VISIBLE_MINI_RAIL_ITEMS - 1))
                    }

                    updateWidth(width)
                }
            }
        } else {
            // On mobile, zero to two items wrap their content and three or more fill the parent.
            val miniRailWidth = if(itemCount <= 2) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
            viewBinding.miniRail.updateWidth(miniRailWidth)
        }

        // The chevron anchor height is derived from the mini rail item width through Util's 9:16
        // helper, so it matches the item image height.
        viewBinding.anchorMiniRailChevron?.updateHeight(Util.getHeightAspectRatio_9_16(miniRailItemWidth).roundToInt())

        if(isTablet) {
            // Only tablets override the image ratio, using the orientation-dependent string from
            // getHeroImageDimensionRatio.
            val ratio = viewBinding.root.resources.getHeroImageDimensionRatio(isTablet)
            updateDimensionRatioFor(ratio, viewBinding.image)
        }

        // On mobile without mini items, the button spans the content width. For example,
        // startBound 40, endBound 1000 and no padding give 960; every other case wraps the button.
        val actionBtnWidth = if(itemCount == 0 && isTablet.not()) (endBound - (extraPadding * 2) - startBound) else LayoutParams.WRAP_CONTENT
        viewBinding.actionButton.updateWidth(actionBtnWidth)
    }

    // returns a pair of column positions that marks start and end of the content part
    private fun getContentBounds(viewBinding: ViewSuperHeroBinding, columns: ColumnLayout): Pair<Int, Int> = when {
        // Landscape tablets span relative columns 0 to 3 and portrait tablets 0 to 4. Phones start
        // at the end of column 0 and stop at the start of column 11.
        isTablet && isTabletLandscape(viewBinding.root.resources) -> Pair(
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

    /**
     * The mobile item width is 39% of the display width minus both margins. For example, a 1080 px
     * display with a 16 px margin gives round(1048 × 0.39) = 409.
     */
    private fun calcItemWidthMobile(): Int {
        val miniRailStartEndMargin = binding.root.context.resources.getDimensionPixelOffset(R.dimen.super_hero_start_end_margin)
        val widthToOccupy = getDisplayBounds(binding.root.context).width() - miniRailStartEndMargin * 2

        return (widthToOccupy * 0.39f).roundToInt()
    }

    /**
     * The tablet item width is a share of the whole screen width, with no margins subtracted: 16%
     * in landscape and 19% in portrait. For example, 2000 px in landscape gives 320.
     */
    private fun calcItemWidthTablet() =
        with(binding.root) {
            val wholeScreenWidth = getDisplayBounds(context).width().toFloat()
            val ratio = if(isTabletLandscape(context.resources)) 0.16f else 0.19f
            (wholeScreenWidth * ratio).roundToInt()
        }


    private val SuperHeroViewModel.hasMiniRail: Boolean
        get() = miniRailItems.isNotEmpty()

    /**
     * The chevron fades out once the rail can no longer scroll right, and fades back in on any
     * later scroll while it is hidden.
     */
    private fun createMiniRailScrollListener() = object : RecyclerView.OnScrollListener() {
        val duration = 300L
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // When the chevron is disabled (three items or fewer), the listener leaves it
            // untouched, so bind's hidden state stands.
            if(isChevronEnabled.not()) {
                return
            }
            binding.miniRailChevron?.also {
                when {
                    binding.miniRail.canScrollHorizontally(1).not() -> if (it.isVisible) it.toGone(duration)
                    it.isGone -> it.toVisible(duration)
                }
            }
        }
    }

    /**
     * Scrolls target RecyclerView forward by the number of [step] items
     */
    private fun RecyclerView.scrollForwardBy(step: Int) {
        (layoutManager as? LinearLayoutManager)?.also { lm ->
            lm.findLastCompletelyVisibleItemPosition().also { lastVisibleItemPos ->
                adapter?.also { adapter ->
                    smoothScrollToPosition((lastVisibleItemPos + step).coerceAtMost(adapter.itemCount - 1))
                }
            }
        }
    }

    private class TabletMiniRailDecorator(private val startOffset: Int,
                                           private val divider: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Any position other than 0, including RecyclerView.NO_POSITION for a detached view,
            // gets the divider; the right offset stays 0.
            outRect.left = if(parent.getChildAdapterPosition(view) == 0) startOffset else divider
        }
    }
}

/**
 * This constant shifts mini rail click indices by one, because index 0 belongs to the hero item.
 */
private const val FORWARD = 1

/**
 * These ratio strings are in ConstraintLayout dimension-ratio format and are applied to the hero
 * image on tablets.
 */
const val HERO_ASPECT_TABLET = "16:9"
const val HERO_ASPECT_TABLET_LANDSCAPE = "21:9"
const val HERO_ASPECT_MOBILE = "3:4"

/**
 * Three is the number of mini items both the tablet container width and the chevron logic treat as
 * fully visible.
 */
private const val VISIBLE_MINI_RAIL_ITEMS = 3

fun Rail.toSuperHeroViewModel(
    onItemClick: (ContentItem, index: Int) -> Unit
): SuperHeroViewModel? {
    // The result is null when items is null or empty, so there is no hero to show.
    val heroContent = items?.firstOrNull() ?: return null
    val rawMiniRailItems = items?.drop(1).orEmpty()

    // A single flag is computed across all mini items and given to every item: true if any of them
    // is locked.
    val hideAllLockers = rawMiniRailItems.any { it.isLocked }
    // isRailLandscape is true for every item as soon as any mini item has a non-blank title.
    val showSubtitle = rawMiniRailItems.any { !it.title.isNullOrBlank() }

    return SuperHeroViewModel(
        title = heroContent.uiMainTitle,
        subtitle = heroContent.uiSubtitle,
        summary = heroContent.uiSummary,
        seriesIndicator = heroContent.uiSeries,
        pictureId = heroContent.pictureId.orEmpty(),
        isLive = heroContent.isLive,
        isLocked = heroContent.isLocked,
        miniRailItems = rawMiniRailItems.mapIndexed { index, content ->
            MiniRailItemViewModel(
                imageId = content.pictureId.orEmpty(),
                mainTitle = content.uiMainTitle,
                isRailLandscape = showSubtitle,
                isItemLocked = content.isLocked,
                hideAllLockers = hideAllLockers,
                isLive = content.isLive,
                onClick = { onItemClick(content, index + FORWARD) }
            )
        },
        isExtraPaddingRequired = false,
        onClick = { onItemClick(heroContent, 0) }
    )
}

/**
 * Get the dimension ratio of the hero image.
 *
 * @param isTablet Whether the device is a tablet or not.
 */
fun Resources.getHeroImageDimensionRatio(isTablet: Boolean): String = when {
    // Orientation is checked only for tablets; all phones use the mobile ratio.
    isTablet && isTabletLandscape(this) -> HERO_ASPECT_TABLET_LANDSCAPE
    isTablet -> HERO_ASPECT_TABLET
    else -> HERO_ASPECT_MOBILE
}
