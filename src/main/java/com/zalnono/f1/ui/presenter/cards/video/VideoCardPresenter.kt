/*
 * Binds a ContentItem to one VideoCardView that holds six alternative layouts: video, meeting,
 * launcher, simple thumbnail, simple poster and view-all. Every bind hides all six, sets fonts on
 * all of them, then picks one layout through a priority chain and fills it. Pixel sizes read once
 * in the constructor are shared state: focus-frame sizes shape the view-all tile, and image sizes
 * go into the resize URL that loadImage builds. The lateinit collaborators must be injected by
 * TvComponent before the first bind, and onUnbindViewHolder cancels pending Picasso loads on the
 * five card images.
 */
package com.zalnono.f1.ui.presenter.cards.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import androidx.annotation.StyleRes
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImageType
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadByType
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.interactors.images.loadSeries
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.isSimplePoster
import com.zalnono.f1.model.isSimpleThumbnail
import com.zalnono.f1.model.isLive
import com.zalnono.f1.model.isShow
import com.zalnono.f1.model.objectTypeIs
import com.zalnono.f1.model.subtypeIs
import com.zalnono.f1.model.getTranslatedCardSubtitles
import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.CardLauncherViewBinding
import com.zalnono.f1.tv.databinding.CardMeetingViewBinding
import com.zalnono.f1.tv.databinding.CardSimpleItemPosterBinding
import com.zalnono.f1.tv.databinding.CardSimpleItemThumbnailBinding
import com.zalnono.f1.tv.databinding.CardVideoViewBinding
import com.zalnono.f1.tv.databinding.CardViewAllBinding
import com.zalnono.f1.ui.applyVisibilityOn
import com.zalnono.f1.ui.isAllGone
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setInvisible
import com.zalnono.f1.ui.setInvisibleOrGone
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.presenter.cards.AbstractCardPresenter
import com.zalnono.f1.utils.ContentTranslator
import com.zalnono.f1.utils.toVisibleOrGone
import com.squareup.picasso.Picasso
import java.util.Locale
import javax.inject.Inject

/**
 * The context is wrapped in a ContextThemeWrapper with cardThemeResId, so views created from the
 * presenter's context pick up that card theme. railType selects the simple layouts and the
 * view-all frame shape, and isWallPage forces the fixed slot layout in bindVideoItem.
 */
class VideoCardPresenter(
    context: Context,
    @StyleRes cardThemeResId: Int = R.style.DefaultCardTheme,
    private val railType: RailType = RailType.HORIZONTAL_LIST,
    private val isWallPage: Boolean = false,
) : AbstractCardPresenter<VideoCardView>(ContextThemeWrapper(context, cardThemeResId)) {
    /**
     * These fields are only set by the injection in init; if TvComponent.of returns null, the
     * first read during a bind throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var contentTranslator: ContentTranslator

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var imagesProvider: ImagesProvider

    /**
     * Focus-frame sizes are used only by bindViewAllItem, and image sizes only by loadImage; all
     * stay 0 until init reads the dimension resources.
     */
    private var thumbnailFrameWidth: Int = 0
    private var thumbnailFrameHeight: Int = 0
    private var posterFrameWidth: Int = 0
    private var posterFrameHeight: Int = 0
    private var thumbnailImageWidth: Int = 0
    private var thumbnailImageHeight: Int = 0
    private var posterImageWidth: Int = 0
    private var posterImageHeight: Int = 0

    init {
        // The safe call skips injection when no component is found for this context, while the
        // resource reads below still run.
        TvComponent.of(context)?.inject(this)

        context.resources.apply {
            thumbnailFrameWidth = getDimensionPixelOffset(R.dimen.card_focus_frame_16_9_width)
            thumbnailFrameHeight = getDimensionPixelOffset(R.dimen.card_focus_frame_16_9_height)
            posterFrameWidth = getDimensionPixelOffset(R.dimen.card_focus_frame_3_4_width)
            posterFrameHeight = getDimensionPixelOffset(R.dimen.card_focus_frame_3_4_height)

            thumbnailImageWidth = getDimensionPixelOffset(R.dimen.card_image_16_9_width)
            thumbnailImageHeight = getDimensionPixelOffset(R.dimen.card_image_16_9_height)
            posterImageWidth = getDimensionPixelOffset(R.dimen.card_image_3_4_width)
            posterImageHeight = getDimensionPixelOffset(R.dimen.card_image_3_4_height)
        }
    }

    override fun onCreateView() = VideoCardView(context)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(card: ContentItem, cardView: VideoCardView) {
        // The same VideoCardView is reused for different items, so every container is hidden first
        // and only the one chosen below is made visible again; without this a view reused from a
        // meeting card would keep that layout showing.
        hideAllContainers(cardView)
        setupFonts(cardView)

        // The first matching branch wins. A view-all item beats the rail type, a simple rail
        // forces its layout even for launchers or meetings, and a launcher or show is checked
        // before the MEETING subtype, so an item that is both binds as a launcher.
        when {
            card.showAllItem.shouldShown -> bindViewAllItem(cardView.cardViewAllBinding)
            railType.isSimpleThumbnail -> bindSimpleThumbnailItem(card, cardView.simpleItemThumbnailBinding)
            railType.isSimplePoster -> bindSimplePosterItem(card, cardView.simpleItemPosterBinding)
            card.objectTypeIs("LAUNCHER") || card.isShow() -> bindLauncherItem(card, cardView.launcherViewBinding)
            card.subtypeIs("MEETING") -> bindMeetingItem(card, cardView.meetingViewBinding)
            else -> bindVideoItem(card, cardView.videoViewBinding)
        }
    }

    private fun hideAllContainers(cardView: VideoCardView) {
        cardView.videoViewBinding.root.visibility = View.GONE
        cardView.meetingViewBinding.root.visibility = View.GONE
        cardView.launcherViewBinding.root.visibility = View.GONE
        cardView.simpleItemThumbnailBinding.root.visibility = View.GONE
        cardView.simpleItemPosterBinding.root.visibility = View.GONE
        cardView.cardViewAllBinding.root.visibility = View.GONE
    }

    private fun setupFonts(cardView: VideoCardView) {
        font.apply {
            cardView.videoViewBinding.cardTitle.typeface = titilliumWebSemiBold
            cardView.videoViewBinding.titleHeight.typeface = titilliumWebSemiBold
            cardView.videoViewBinding.subtitleFirst.typeface = titilliumWebSemiBold
            cardView.videoViewBinding.subtitleSecond.typeface = titilliumWebSemiBold
            cardView.videoViewBinding.metadataHeight.typeface = titilliumWebSemiBold

            cardView.meetingViewBinding.countryName.typeface = titilliumWebBold
            cardView.meetingViewBinding.cardTitle.typeface = titilliumWebRegular
            cardView.meetingViewBinding.roundNumber.typeface = titilliumWebSemiBold
            cardView.meetingViewBinding.duration.typeface = titilliumWebSemiBold

            cardView.launcherViewBinding.cardTitle.typeface = titilliumWebSemiBold
            cardView.simpleItemThumbnailBinding.cardTitle.typeface = titilliumWebSemiBold
            cardView.simpleItemPosterBinding.cardTitle.typeface = titilliumWebSemiBold
            cardView.cardViewAllBinding.cardViewAllText.typeface = titilliumWebSemiBold
        }
    }

    /**
     * Cancelling the Picasso requests stops a late image from a previous item landing in a reused
     * view; images loaded through imagesProvider are not touched here.
     */
    override fun onUnbindViewHolder(cardView: VideoCardView) {
        with(Picasso.get()) {
            cancelRequest(cardView.videoViewBinding.cardImage)
            cancelRequest(cardView.meetingViewBinding.cardImage)
            cancelRequest(cardView.launcherViewBinding.cardImage)
            cancelRequest(cardView.simpleItemPosterBinding.cardImage)
            cancelRequest(cardView.simpleItemThumbnailBinding.cardImage)
        }
    }

    private fun bindSimpleThumbnailItem(card: ContentItem, binding: CardSimpleItemThumbnailBinding) {
        binding.root.visibility = View.VISIBLE

        binding.cardImage.apply {
            loadImage(this, card.pictureId)
        }

        binding.cardTitle.apply {
            // Visibility follows shouldDisplayTitle, but the text is assigned either way.
            visibility = card.shouldDisplayTitle.toVisibleOrGone()
            text = card.title
        }
    }

    private fun bindSimplePosterItem(card: ContentItem, binding: CardSimpleItemPosterBinding) {
        binding.root.visibility = View.VISIBLE

        binding.cardImage.apply {
            loadImage(this, card.pictureId, false)
        }

        binding.cardTitle.apply {
            // The title text is assigned only when the chained call leaves a visible view, so a
            // hidden title keeps whatever text an earlier bind set.
            if (setVisibleOrGone(card.shouldDisplayTitle).applyVisibilityOn(binding.cardBottomPadding).visibility == View.VISIBLE) {
                text = card.title
            }
        }
    }

    private fun bindVideoItem(card: ContentItem, binding: CardVideoViewBinding) {
        binding.root.visibility = View.VISIBLE

        binding.cardTitle.setEllipsizedText(card.uiMainTitle, true)

        binding.cardImage.apply {
            loadImage(this, card.pictureId)
        }

        // live label
        val isLive = card.isLive()
        // The frame background is set in both the live and non-live cases because the frame is
        // reused; otherwise a live background could stay on a later non-live card.
        binding.apply {
            liveBadge.setVisibleOrGone(isLive).apply {
                if (visibility == View.VISIBLE) {
                    liveBadge.text = dictionary.getText("carousel_data_live")
                    frame.setBackgroundResource(R.drawable.content_card_live_background)
                }
            }
            if (liveBadge.visibility == View.GONE) {
                frame.setBackgroundResource(R.drawable.content_card_background)
            }
        }

        // locked
        val isLockedIconShown = binding.lockIcon.setVisibleOrGone(card.isLocked).apply {
            if (visibility == View.VISIBLE) {
                imagesProvider.loadByType(binding.lockIcon, ImageType.LOCK_REDESIGN)
            }
        }.visibility == View.VISIBLE

        // subtitles
        card.getTranslatedCardSubtitles(contentTranslator).let { (localizedSubtitleFirst, localizedSubtitleSecond) ->
            binding.apply {
                // For live cards takeIf yields null, so the first subtitle is hidden. Example: a
                // live, locked card with subtitles A and B shows only B, the lock divider shows
                // because one subtitle is visible, and the subtitle divider stays gone because it
                // needs both.
                subtitleFirst.setTextOrGone(localizedSubtitleFirst.takeIf { !card.isLive() })
                subtitleSecond.setTextOrGone(localizedSubtitleSecond)
                val isSubtitleFirstShown = subtitleFirst.visibility == View.VISIBLE
                val isSubtitleSecondShown = subtitleSecond.visibility == View.VISIBLE
                lockIconDivider.setVisibleOrGone(isLockedIconShown && (isSubtitleFirstShown || isSubtitleSecondShown))
                subtitleDivider.setVisibleOrGone(isSubtitleFirstShown && isSubtitleSecondShown)
            }
        }

        // The container's visibility depends on whether the lock icon or either subtitle is
        // currently visible, so it must run after the subtitle step.
        binding.metadataContainer.setInvisibleOrGone(isLockedIconShown || binding.subtitleFirst.visibility == View.VISIBLE || binding.subtitleSecond.visibility == View.VISIBLE)

        // series label
        binding.seriesIcon.setInvisibleOrGone(card.isCardSeriesIndicatorEnabled).apply {
            // The series image is requested only when the icon ends up INVISIBLE and
            // seriesShortName is non-null; the name gets a REDESIGN suffix, so ABC is requested as
            // ABCREDESIGN.
            if (visibility == View.INVISIBLE) {
                card.seriesShortName?.let { seriesShortName ->
                    imagesProvider.loadSeries(
                        binding.seriesIcon,
                        "${seriesShortName}REDESIGN",
                        false,
                    )
                }
            }
        }

        // progress
        if (card.playHead > 0 && card.isCwItem) {
            // The fraction is computed in Double: playHead 30 with duration 120 gives 0.25, and a
            // duration of 0 gives Infinity rather than an exception.
            binding.playHead.setProgress(card.playHead.toDouble() / card.duration)
            binding.playHead.show(true)
        } else {
            binding.playHead.show(false)
        }

        // On a wall page every height slot keeps its space, because INVISIBLE still takes part in
        // layout, so all cards get the same height whatever the item's flags say.
        if (isWallPage) {
            binding.titleHeight.setInvisible()
            binding.titleMetadataSpacer.setVisible()
            binding.metadataHeight.setInvisible()
            binding.metadataSeriesSpacer.setVisible()
            binding.seriesHeight.setVisible()
        } else {
            // If either the title slot or the metadata slot becomes GONE, the spacer between them
            // is removed.
            if (binding.titleHeight.setInvisibleOrGone(card.isCardTitleEnabled).visibility == View.GONE) {
                binding.titleMetadataSpacer.setGone()
            }
            if (binding.metadataHeight.setInvisibleOrGone(card.isCardMetadataEnabled).visibility == View.GONE) {
                binding.titleMetadataSpacer.setGone()
            }
            if (binding.seriesHeight.setInvisibleOrGone(card.isCardSeriesIndicatorEnabled).visibility == View.GONE) {
                binding.metadataSeriesSpacer.setGone()
            }
        }

        // This runs after both branches: with no title and no metadata slot, the spacer above the
        // series slot is removed as well.
        if (isAllGone(binding.titleHeight, binding.metadataHeight)) {
            binding.metadataSeriesSpacer.setGone()
        }

        // contentTop is hidden only when all three slots are GONE and is set visible again
        // otherwise, because the view is reused.
        if (isAllGone(binding.titleHeight, binding.metadataHeight, binding.seriesHeight)) {
            binding.contentTop.setGone()
        } else {
            binding.contentTop.setVisible()
        }
    }

    private fun bindMeetingItem(card: ContentItem, binding: CardMeetingViewBinding) {
        binding.root.visibility = View.VISIBLE

        binding.cardTitle.text = card.title
        binding.countryName.text = card.meetingLocationName
        binding.duration.text = card.meetingPeriod
        // A null or blank round number hides both the number and its divider; otherwise the text
        // is the dictionary word for round, a space and the number, formatted with Locale.US.
        if (card.meetingRoundNumber.isNullOrBlank()) {
            binding.roundNumber.visibility = View.GONE
            binding.roundDivider.visibility = View.GONE
        } else {
            binding.roundNumber.visibility = View.VISIBLE
            binding.roundDivider.visibility = View.VISIBLE
            binding.roundNumber.text = String.format(
                Locale.US,
                "%s %s",
                dictionary.getText("round"),
                card.meetingRoundNumber,
            )
        }

        binding.cardImage.apply {
            loadImage(this, card.pictureId)
        }

        // Only a null or empty key hides the flag; a blank but non-empty key is still passed to
        // loadFlag.
        card.meetingCountryKey.apply {
            if (isNullOrEmpty()) {
                binding.flagImage.visibility = View.GONE
            } else {
                binding.flagImage.visibility = View.VISIBLE
                imagesProvider.loadFlag(
                    view = binding.flagImage,
                    countryName = this,
                )
            }
        }
    }

    private fun bindLauncherItem(card: ContentItem, binding: CardLauncherViewBinding) {
        binding.root.visibility = View.VISIBLE

        binding.cardTitle.text = card.title
        binding.cardImage.apply {
            loadImage(this, card.pictureId)
        }
    }

    private fun bindViewAllItem(binding: CardViewAllBinding) {
        binding.root.visibility = View.VISIBLE
        // The view-all tile takes the poster frame size on simple-poster rails and the 16:9 frame
        // size on every other rail, so it matches the cards around it.
        if (railType.isSimplePoster) {
            binding.frame.setSize(posterFrameWidth, posterFrameHeight)
        } else {
            binding.frame.setSize(thumbnailFrameWidth, thumbnailFrameHeight)
        }
        binding.cardViewAllText.text = dictionary.getText("view_all_roku")
    }

    /**
     * isThumbnail picks width, height and placeholder together, and only bindSimplePosterItem
     * passes false. With a 320 by 180 thumbnail the URL ends in /id?w=320&h=180&q=50, and a null
     * pictureId is inserted into the string template as the text null.
     */
    private fun loadImage(view: ImageView, pictureId: String?, isThumbnail: Boolean = true) {
        val width = if (isThumbnail) {
            thumbnailImageWidth
        } else {
            posterImageWidth
        }
        val height = if (isThumbnail) {
            thumbnailImageHeight
        } else {
            posterImageHeight
        }
        val placeHolder = if (isThumbnail) {
            R.drawable.ic_default_image_horizontal
        } else {
            R.drawable.ic_default_image_vertical
        }
        Picasso.get().load("${configuration.imageResizeUrl}/$pictureId?w=$width&h=$height&q=50")
            .placeholder(placeHolder).into(view)
    }
}
