/*
 * Fills the video page header from one of the header models and aligns its guidelines to a
 * surrounding column grid. bind picks a binder by the model's sealed type, and each binder writes
 * only its own views, so the info, action button and my-list parts can be bound separately into
 * one binding. Alignment runs in a layout callback registered at construction, so guidelines are
 * recomputed from the parent column layout after each layout. The two tablet flags fixed at
 * construction decide which columns each guideline spans.
 */
package com.zalnono.f1.ui.details

import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.mobile.databinding.ViewVideoPageHeaderBinding
import com.zalnono.f1.model.Constants
import com.zalnono.f1.ui.proposition.onLayout
import com.zalnono.f1.ui.widget.ActionButton
import com.zalnono.f1.ui.widget.findParentColumnLayout
import com.zalnono.f1.ui.widget.setSeriesBackgroundColorBy
import com.zalnono.f1.utils.toVisibleOrGone

class VideoPageHeaderViewHolder(
    private val binding: ViewVideoPageHeaderBinding,
    private val imagesProvider: ImagesProvider,
    private val isTablet: Boolean,
    private val isTabletLandscape: Boolean
) {
    init {
        binding.root.onLayout { _, _ -> align(binding) }
    }

    /**
     * The when is an expression, so the compiler requires a branch for every subclass of the
     * sealed header model.
     */
    fun bind(viewModel: VideoPageHeaderViewModel) = when (viewModel) {
        is VideoPageInfoViewModel -> bindInfo(viewModel)
        is VideoPageActionButtonViewModel -> bindActionButton(viewModel)
        is VideoPageMyListButtonViewModel -> bindMyListButton(viewModel)
    }

    private fun bindMyListButton(viewModel: VideoPageMyListButtonViewModel) {
        binding.myListButton.run {
            // When the button is absent it is only hidden; its text, icon and listener keep
            // whatever an earlier bind set.
            visibility = viewModel.isPresent.toVisibleOrGone()
            if (viewModel.isPresent) {
                text = viewModel.text
                isEnabled = viewModel.isEnabled
                // An item already in My List gets a tick on an outlined button; otherwise it gets
                // an add icon on a filled one.
                setIcon(if (viewModel.isItemInMyList) ActionButton.Icon.TICK
                else ActionButton.Icon.ADD)
                type = if (viewModel.isItemInMyList) ActionButton.Type.BORDO_OUTLINED
                else ActionButton.Type.BORDO
                onClick { viewModel.onClick.invoke() }
            }
        }
    }

    private fun bindActionButton(viewModel: VideoPageActionButtonViewModel) =
        binding.actionButton.run {
            text = viewModel.text
            // Live content uses the blue type and everything else red; the play head value is
            // passed to the button unchanged.
            type = if (viewModel.isLive) ActionButton.Type.BLUE
            else ActionButton.Type.RED
            setIcon(ActionButton.Icon.PLAY)
            setPlayHead(viewModel.playHead)
            onClick { viewModel.onClick() }
        }

    private fun bindInfo(viewModel: VideoPageInfoViewModel) = binding.run {
        imagesProvider.loadImageOnLayoutDimensions(posterImage, viewModel.pictureId)
        title.text = viewModel.title
        subtitle.text = viewModel.subtitle
        summary.text = viewModel.summary
        liveBadge.text = viewModel.liveBadgeText

        // An empty summary hides its view instead of leaving a blank line.
        summary.visibility = viewModel.summary.isNotEmpty().toVisibleOrGone()
        liveBadge.visibility = viewModel.isLive.toVisibleOrGone()

        // A null abbreviation leaves the series indicator colour as it was.
        val seriesAbbreviation = Constants.getSeriesAbbreviation(viewModel.seriesName)
        seriesAbbreviation?.let { seriesIndicator.setSeriesBackgroundColorBy(it) }

        metadata.apply {
            val proVisibility = viewModel.isPro.toVisibleOrGone()
            f1TvProIcon.visibility = proVisibility
            f1TvProIconDivider.visibility = proVisibility
            val onboardVisibility = viewModel.isOnboardCamera.toVisibleOrGone()
            onboardCameraIcon.visibility = onboardVisibility
            onboardCameraIconDivider.visibility = onboardVisibility
            // This reads the current resources rather than the isTabletLandscape constructor flag,
            // so the full series name shows only in tablet landscape and the abbreviation shows
            // elsewhere.
            videoSeries.text = if (metadata.root.resources.isTabletLandscape()) {
                viewModel.seriesName
            } else {
                seriesAbbreviation
            }

            val seriesNameVisibility = viewModel.seriesName.isNotEmpty().toVisibleOrGone()
            videoSeries.visibility = seriesNameVisibility
            videoSeriesDivider.visibility = seriesNameVisibility
            duration.text = viewModel.duration
            // Duration is hidden for live items even when text is present. The series divider is
            // set again just below, and that later assignment wins, so the divider follows
            // duration visibility rather than the series name.
            val durationVisibility = viewModel.duration.isNotEmpty()
                .and(viewModel.isLive.not())
                .toVisibleOrGone()
            duration.visibility = durationVisibility
            videoSeriesDivider.visibility = durationVisibility
        }
    }

    private fun align(headerBinding: ViewVideoPageHeaderBinding) {
        // Without a parent column layout, no guideline is moved.
        val columnLayout = headerBinding.root.findParentColumnLayout() ?: return
        // CTA buttons span from the first column to a device dependent last column
        val columns = when {
            isTabletLandscape -> 0..2
            isTablet -> 0..3
            else -> 0..11
        }
        // On a phone the CTA runs from the start of column 0 to the end of column 11; in tablet
        // landscape it ends after column 2. The normalised start and end values go straight into
        // setGuidelinePercent.
        val ctaStart = columnLayout.getColumnPositionNormalised(columns.first).start
        val ctaEnd = columnLayout.getColumnPositionNormalised(columns.last).end

        // Text spans columns 0 to 3 on any tablet, in either orientation, and 0 to 11 on phones.
        val textPadding = if (isTablet) 0..3 else 0..11
        val textStart = columnLayout.getColumnPositionNormalised(textPadding.first).start
        val textEnd = columnLayout.getColumnPositionNormalised(textPadding.last).end

        headerBinding.anchorCtaStart.setGuidelinePercent(ctaStart)
        headerBinding.anchorCtaEnd.setGuidelinePercent(ctaEnd)

        headerBinding.anchorStart.setGuidelinePercent(textStart)
        headerBinding.anchorEnd.setGuidelinePercent(textEnd)

        // On phones the image guidelines are not moved.
        if (!isTablet) {
            return
        }

        // On tablets the image starts at column 3, and its left gradient ends at the end of column
        // 5.
        val imagePadding = 3..5
        val imageStart = columnLayout.getColumnPositionNormalised(imagePadding.first).start
        headerBinding.anchorImageStart.setGuidelinePercent(imageStart)
        val imageEnd = columnLayout.getColumnPositionNormalised(imagePadding.last).end
        headerBinding.anchorImageLeftGradientEnd.setGuidelinePercent(imageEnd)
    }
}
