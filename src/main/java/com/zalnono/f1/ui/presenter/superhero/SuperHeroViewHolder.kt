/*
 * Binds a full-width hero banner in a leanback row: an image, a title, a subtitle with a series
 * colour, a summary, a live badge, a call-to-action button and an optional horizontal mini rail.
 * bind() fills the texts and drawables first, then derives pixel offsets from dimension resources
 * to size the mini rail container and place the guidelines for content, button and rail. Focus on
 * the button or on any rail item is reported through onItemFocus, and focusInnerItem moves focus
 * back onto either one. The button's focus listener is kept across binds, so unbind() has to run
 * to detach it.
 */
package com.zalnono.f1.ui.presenter.superhero

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ViewSuperHeroTvBinding
import com.zalnono.f1.ui.applyVisibilityOn
import com.zalnono.f1.ui.onLayout
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.ui.updateWidth
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.presenter.markAsColouredBackgroundStart
import com.zalnono.f1.ui.widget.setSeriesBackgroundColorBy
import com.zalnono.f1.ui.widgets.ActionButtonTv
import com.zalnono.f1.utils.Util
import com.zalnono.f1.utils.toVisibleOrGone
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible

import kotlin.math.roundToInt

internal class SuperHeroViewHolder(
    private val binding: ViewSuperHeroTvBinding,
    private val dictionary: DictionaryRepo,
    private val imagesProvider: ImagesProvider,
    private val fontProvider: FontProvider,
    private val onItemFocus: (SuperHeroFocusItem) -> Unit,
    private val onMiniRailNavOutLeft: () -> Unit,
) : RowPresenter.ViewHolder(binding.root) {

    /**
     * Recomputed on each bind as "more than three rail items". It controls whether the chevron is
     * shown and whether the selection listener is installed.
     */
    private var isChevronEnabled = false
    /**
     * Created on the first bind and reused after that. unbind() removes it from the button and
     * resets it to null.
     */
    private var onCtaFocusListener: View.OnFocusChangeListener? = null

    fun bind(viewModel: SuperHeroViewModel) = with(binding) {
        setWidthBounds(binding)
        isChevronEnabled = viewModel.miniRailItems.size > 3
        imagesProvider
            .loadImageOnLayoutDimensions(
                imageView = image,
                pictureId = viewModel.pictureId
            )
        title.setEllipsizedText(
            text = viewModel.title
        )
        // The series indicator follows the subtitle's visibility, and it is coloured only when
        // that visibility turns out visible.
        subTitle.setTextOrGone(viewModel.subtitle)
            .applyVisibilityOn(seriesIndicator)
            .also {
                if (it.isVisible) {
                    seriesIndicator.setSeriesBackgroundColorBy(viewModel.series)
                }
            }
        summary.setEllipsizedText(
            text = viewModel.summary
        )
        liveBadge.setVisibleOrGone(viewModel.isLive).also {
            if (it.isVisible) {
                liveBadge.text = dictionary.getText("carousel_data_live")
            }
        }
        // Label, icon and colour are picked independently. Live gets the watch-live label and the
        // BLUE type, otherwise RED. Locked gets the LOCK icon, otherwise PLAY.
        actionButton.apply {
            actionButton.text = dictionary.getText(
                if (viewModel.isLive) "hero_watch_live_cta" else "hero_watch_now_cta"
            )
            actionButton.setIcon(
                if (viewModel.isLocked) ActionButtonTv.Icon.LOCK else ActionButtonTv.Icon.PLAY)
            actionButton.type =
                if (viewModel.isLive) ActionButtonTv.Type.BLUE else ActionButtonTv.Type.RED
            setOnClick { viewModel.onClick() }
            makeAsFocusedItemWhenFocused(this)
        }
        miniRailChevron.visibility = isChevronEnabled.toVisibleOrGone()
        val resources = binding.root.resources
        val miniRailSize = viewModel.miniRailItems.size
        // An empty rail switches to the single-item gradient, because nothing sits under the
        // banner's bottom edge.
        gradientBottom.background = ContextCompat.getDrawable(
            binding.root.context,
            if (miniRailSize == 0) {
                R.drawable.gradient_super_hero_single_item_bottom
            } else {
                R.drawable.gradient_super_hero_bottom_tv
            }
        )
        val miniRailItemWidth = resources.getMiniRailItemWidth(
            isHeroReducedSize = viewModel.isHeroReducedSize
        )
        val miniRailContainerStart =
            if (viewModel.isHeroReducedSize) {
                resources.getDimensionPixelOffset(R.dimen.hero_reduced_size_padding_start)
            } else {
                resources.getDimensionPixelOffset(com.zalnono.f1.R.dimen.column_layout_start_margin)
            }
        val focusFrameSize =
            resources.getDimensionPixelOffset(R.dimen.mini_rail_focus_frame_size)
        // Pulling the start in by the focus-frame size leaves room for the first item's frame.
        val containerOffset = miniRailContainerStart - focusFrameSize
        val spacer = resources.getDimensionPixelOffset(R.dimen.mini_rail_spacer)
        // Width covers at most three items and drops the trailing spacer. For example, offset 40,
        // item 300, spacer 20 and five items gives 40 + 320*3 - 20 = 980.
        val miniRailContainerEnd =
            containerOffset + ((miniRailItemWidth + spacer) * minOf(3, miniRailSize)) - spacer
        miniRail
            .setVisibleOrGone(viewModel.miniRailItems.isNotEmpty())
            .applyVisibilityOn(miniRailContainer).also {
                if (it.isVisible) {
                    miniRail.setNumRows(1)
                    miniRail.setRowHeight(WRAP_CONTENT)
                    val adapter = MiniRailAdapter(
                        imagesProvider = imagesProvider,
                        dictionary = dictionary,
                        fontProvider = fontProvider,
                        onItemFocus = {
                            if (it) {
                                onItemFocus(SuperHeroFocusItem.MINI_RAIL)
                            }
                        },
                        onNavigateOutLeft = {
                            onMiniRailNavOutLeft()
                        }
                    )
                    miniRail.adapter = adapter
                    // The chevron listener is only attached when the rail overflows. A rail of
                    // three or fewer items keeps no chevron updates.
                    if (isChevronEnabled) {
                        miniRail.setOnChildViewHolderSelectedListener(
                            createMiniRailSelectListener(miniRailSize)
                        )
                    }
                    adapter.setItems(viewModel.miniRailItems)
                    miniRailContainer.updateWidth(miniRailContainerEnd)
                    // The decoration is added only once per holder, so rebinding does not stack
                    // extra spacing. Its margin and spacer keep the values from the bind that
                    // added it.
                    if (miniRail.itemDecorationCount == 0) {
                        miniRail.addItemDecoration(
                            MiniRailItemDecoration(
                                miniRailStartMargin = containerOffset,
                                spacer = spacer
                            )
                        )
                    }
                    // This is the height of a 16:9 item at the rail item width. For example, width
                    // 320 gives 180.
                    val miniRailMaxHeight = (miniRailItemWidth * 0.5625F).roundToInt()
                    miniRailChevronAnchor.updateHeight(miniRailMaxHeight)
                    miniRail.windowAlignmentOffset = containerOffset / 2
                }
            }
        // Only the reduced-size hero insets the image at the top and end. Otherwise both spacers
        // collapse to zero.
        val (padT, padE) = when {
            viewModel.isHeroReducedSize -> Pair(
                resources.getDimensionPixelOffset(R.dimen.hero_reduced_size_padding_top),
                resources.getDimensionPixelOffset(R.dimen.hero_reduced_size_padding_end)
            )
            else -> Pair(0, 0)
        }
        imageTopSpacer.updateHeight(padT)
        imageEndSpacer.updateWidth(padE)

        widthBounds.offsetEnd = padE
        val widthBoundOffsetStart =
            widthBounds.offsetStart
        // Reduced size uses content padding plus hero start padding. Full size uses the width
        // bounds' start offset plus zero.
        val contentOffsetStart = (if (viewModel.isHeroReducedSize) {
            resources
                .getDimensionPixelOffset(R.dimen.hero_reduced_size_contnet_padding_start)
        } else {
            widthBoundOffsetStart
        }) + if (viewModel.isHeroReducedSize) {
            resources
                .getDimensionPixelOffset(R.dimen.hero_reduced_size_padding_start)
        } else {
            0
        }
        anchorContentStart
            .setGuidelineBegin(contentOffsetStart)
        // The button guideline sits 4 dp, converted to pixels, before the content start.
        anchorCtaStart
            .setGuidelineBegin(
                contentOffsetStart - Util.dpToPixel(binding.root.context, 4)
            )
        anchorMiniRailStart
            .setGuidelineBegin(
                if (viewModel.isHeroReducedSize) widthBoundOffsetStart else 0
            )
        val columns = 3
        // The end guideline is set after layout, because normalised column positions depend on the
        // measured width bounds. It is placed at the end of column index 3.
        widthBounds.onLayout { _, _ ->
            anchorContentEnd
                .setGuidelinePercent(
                    widthBounds
                        .getColumnPositionNormalised(
                            columnIndex = columns
                        ).end
                )
        }
        if (viewModel.isColouredBackgroundStart) {
            root.markAsColouredBackgroundStart()
        }

        setFonts(
            binding = binding,
            fonts = fontProvider
        )
    }

    /**
     * Detaches the button focus listener so a recycled holder does not keep reporting CTA focus.
     * Calling it twice is harmless, because the field is null after the first call.
     */
    fun unbind() {
        onCtaFocusListener?.let {
            binding.actionButton.removeOnFocusChangeListener(it)
            onCtaFocusListener = null
        }
    }

    /**
     * Returns whatever setFocused reports for the chosen view.
     */
    fun focusInnerItem(item: SuperHeroFocusItem): Boolean {
        return when (item) {
            SuperHeroFocusItem.CTA -> {
                binding.actionButton.setFocused()
            }
            SuperHeroFocusItem.MINI_RAIL -> {
                binding.miniRail.setFocused()
            }
        }
    }

    private fun makeAsFocusedItemWhenFocused(
        actionButton: ActionButtonTv
    ) {
        // An existing listener is reused rather than replaced. It is still reassigned to the
        // passed button on every bind.
        onCtaFocusListener = onCtaFocusListener ?: View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onItemFocus(SuperHeroFocusItem.CTA)
            }
        }.also {
            actionButton.onFocusChangeListener = it
        }
    }

    private fun createMiniRailSelectListener(
        miniRailSize: Int
    ): OnChildViewHolderSelectedListener {
        return object : OnChildViewHolderSelectedListener() {
            /**
             * Runs only when there are more than three items.
             */
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                binding.miniRailChevron.apply {
                    // With five items, positions 3 and 4 hide the chevron and positions 0 to 2
                    // show it. The visibility checks stop the animation from restarting on every
                    // move.
                    if (position >= miniRailSize - 2) {
                        if (isVisible) {
                            toGone(100)
                        }
                    } else {
                        if (isGone) {
                            toVisible(100)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called last in bind, so the typefaces apply after the texts are set.
     */
    private fun setFonts(
        binding: ViewSuperHeroTvBinding,
        fonts: FontProvider
    ) {
        binding.title
            .typeface = fonts.formula1DisplayBold
        binding.subTitle
            .typeface = fonts.titilliumWebSemiBold
        binding.summary
            .typeface = fonts.titilliumWebSemiBold
    }
}
