/*
 * Shows a video banner with a title, a background image and a thumbnail covered by a play image.
 * Tapping the play image hides the cover and plays the piece's video in an ExoPlayer that is built
 * on first access. The player's analytics listener is attached only if bind has already stored a
 * view model. That listener forwards play, resume, pause, scrub and error events to the view
 * model, with the video height as text. pausePlayer and destroy act on the same player, and
 * destroy releases it.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.PropositionAtomVideoBannerBinding
import com.zalnono.f1.ui.proposition.PropositionVideoAnalyticsEvents
import com.zalnono.f1.ui.proposition.loadImage
import com.zalnono.f1.ui.updateHeight
import timber.log.Timber

class AtomVideoBannerHolder(
    private val binding: PropositionAtomVideoBannerBinding,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder
) : PropositionPieceHolder<AtomVideoBannerViewModel>(binding.root) {

    /**
     * Set by bind and read when the lazy player is built, so the listener keeps whichever view
     * model was stored at that moment.
     */
    private var viewModel: AtomVideoBannerViewModel? = null

    // Screen width minus side margins, capped at the content width
    private val bannerWidthPx: Int =
        (binding.root.context.resources.displayMetrics.widthPixels -
            binding.root.context.resources.getDimensionPixelSize(R.dimen.proposition_content_side_margin) * 2)
            .coerceAtMost(binding.root.context.resources.getDimensionPixelSize(R.dimen.proposition_content_width))

    /**
     * Built on first access from startPlayback, pausePlayer or destroy. An access before any bind
     * gives a player with no analytics listener.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(binding.root.context).build().apply {
            viewModel?.let { vm ->
                addAnalyticsListener(
                    PropositionVideoAnalyticsEvents(
                        PropositionVideoAnalyticsEvents.Callbacks(
                            onFirstPlay = { vm.onVideoPlaying(player.videoSize.height.toString()) },
                            onResumed = { vm.onVideoResume(player.videoSize.height.toString()) },
                            onPaused = { vm.onVideoPaused(player.videoSize.height.toString()) },
                            onScrub = { vm.onVideoScrub(player.videoSize.height.toString()) },
                            onError = { code, type ->
                                vm.onVideoError(
                                    code,
                                    type,
                                    player.videoSize.height.toString()
                                )
                            }
                        )
                    )
                )
            }
            // The view link and the hidden next/previous buttons are set only once, when the
            // player is built.
            binding.playerView.player = this
            binding.playerView.setShowNextButton(false)
            binding.playerView.setShowPreviousButton(false)
        }
    }

    /**
     * bind overwrites this with the piece's video URL. If that URL is null, startPlayback prepares
     * and plays without setting a new media item.
     */
    private var playableUrl: String? = ""

    override fun bind(vm: AtomVideoBannerViewModel) {
        viewModel = vm
        binding.let {
            // The player height is the banner width times VIDEO_HEIGHT_RATIO; for example, a 400
            // px banner gives (400 * 0.5626822).toInt() = 225 px.
            it.playerView.updateHeight((bannerWidthPx * VIDEO_HEIGHT_RATIO).toInt())
            val data = vm.data

            it.bannerTitle.text = data.title
            this.playableUrl = data.videoUrl
            binding.backgroundImage.loadImage(imageUrlBuilder, data.backgroundImageId)
            binding.videoThumbnail.loadImage(imageUrlBuilder, data.videoThumbnailId)
            binding.actionPlayImage.visibility = View.VISIBLE
            binding.videoThumbnail.visibility = View.VISIBLE
            // Hiding the play image and thumbnail uncovers the player view before playback starts;
            // each bind shows them again.
            binding.actionPlayImage.setOnClickListener {
                binding.actionPlayImage.visibility = View.GONE
                binding.videoThumbnail.visibility = View.GONE
                startPlayback()
            }
        }
    }

    private fun startPlayback() {
        // setMediaItem replaces any earlier item, so each tap starts the current URL from its
        // default position.
        this.playableUrl?.let { player.setMediaItem(MediaItem.fromUri(it)) }
        player.prepare()
        player.play()
    }

    override fun destroy() {
        super.destroy()
        Timber.v("Atom Video Banner Holder onDestroy()")
        // The player can't be used after release. If it was never built, this line builds it first
        // and then releases it.
        player.pause()
        player.release()
    }

    /**
     * Like destroy, this builds the player if it does not exist yet.
     */
    fun pausePlayer() {
        Timber.v("Atom Video Banner Player Paused")
        player.pause()
    }
}
