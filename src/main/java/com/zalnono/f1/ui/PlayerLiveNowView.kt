/*
 * Shows a live-now banner over the player, with a play area and a close button, in one of two
 * modes chosen per ViewModel. setup binds the texts and builds a BannerBehaviour. A dismissible
 * banner slides in from above, dismisses itself after a delay, and can be swiped away or closed. A
 * permanent banner sits at a fixed start offset and is only shown or hidden. When a dismissible
 * banner finishes dismissing for any reason but DISPOSE, a permanent behaviour replaces it. The
 * host calls setup, show, hide, dismiss and dispose, and each one forwards to the current
 * behaviour.
 */
package com.zalnono.f1.ui

import android.view.View
import android.view.ViewTreeObserver
import com.zalnono.f1.interactors.livenow.LiveNowInfo
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.LiveNowLayoutBinding
import kotlin.math.roundToInt
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.di.MobileComponent
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.setOnClickListenerDebounced
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible
import com.zalnono.f1.utils.translateY
import javax.inject.Inject
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Waits for a layout pass so the slogan has a measured width, then removes itself and gives the
 * title the rest of the combined width budget as its minimum. For example, a 300px budget with a
 * 120px slogan gives a 180px minimum, and a 350px slogan gives 0 after clamping.
 */
fun LiveNowLayoutBinding.setupMinWidth() {
    val viewTreeObserver = root.viewTreeObserver
    // Declared before it is assigned so the listener lambda can refer to itself when it
    // unregisters.
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Removing a listener from a dead observer throws, so the whole callback is skipped in
        // that case.
        if (viewTreeObserver.isAlive) {
            globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
            val maxTextSize =
                root.context.resources.getDimensionPixelSize(R.dimen.live_now_banner_slogan_plus_title_width)
            val sloganWidth = liveNowSlogan.width
            val availableLinkWidth = (maxTextSize - sloganWidth).coerceAtLeast(0)
            liveNowTitle.setMinWidth(availableLinkWidth)
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
}

/**
 * A hidden banner maps to PERMANENT and any other to DISMISSIBLE, so this never produces NONE.
 */
fun LiveNowInfo.toViewType(): PlayerLiveNowView.BannerType =
    if (hiddenBanner) PlayerLiveNowView.BannerType.PERMANENT else PlayerLiveNowView.BannerType.DISMISSIBLE

/**
 * Each read returns a new lambda that measures x plus width when it is invoked, not when it is
 * read; x 10.4 and width 100 give 110.
 */
val View.rightEdgeLocationProvider: () -> Int
    get() = { this.x.plus(this.width).roundToInt() }

class PlayerLiveNowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: LiveNowLayoutBinding

    @Inject
    lateinit var playerAnalytics: VideoPlayerAnalyticsInteractor

    private var bannerBehaviour: BannerBehaviour? = null
    /**
     * Id of the last ViewModel that setup accepted. A repeated id returns early, so the running
     * banner is not rebuilt.
     */
    private var currentId: Long = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = LiveNowLayoutBinding.inflate(inflater, this, true)
        setLiveNowTestAutomationAttributes(binding)
        MobileComponent.of(context)?.inject(this)

        setInvisible()
    }

    fun setup(vm: ViewModel) {
        if (vm.id == currentId) return
        currentId = vm.id

        binding.liveNowSlogan.text = vm.slogan
        binding.liveNowTitle.text = vm.title
        binding.setupMinWidth()

        val type = vm.type
        // Both behaviours share this listener, so every banner click is reported to analytics
        // before the ViewModel's own handler runs.
        val onAnyBannerClickListener: () -> Unit = {
            playerAnalytics.onLiveNowSelect()
            vm.onClick()
        }
        // After a dismissible banner goes away, a permanent one takes its place unless the view is disposed
        val onDismissedWithReason: (DismissReason) -> Unit = { reason ->
            when (reason) {
                // Only a timeout has its own analytics event; every other reason is reported as a
                // dismissal.
                DismissReason.TIMEOUT -> playerAnalytics.onLiveNowTimeout()
                DismissReason.HIDE_UI,
                DismissReason.INTERNAL,
                DismissReason.DISPOSE -> playerAnalytics.onLiveNowDismiss()
            }
            vm.onDismissed(reason)
            bannerBehaviour = if (reason == DismissReason.DISPOSE) {
                null
            } else {
                PermanentBehaviour(vm.startOffsetProvider, onAnyBannerClickListener)
                .apply { setup() }
            }
        }

        // NONE leaves no behaviour, so later show, hide and dismiss calls do nothing.
        bannerBehaviour = when (type) {
            BannerType.NONE -> null
            BannerType.DISMISSIBLE -> DismissibleBehaviour(
                autoDismissDelayMils = vm.autoDismissDelayMils,
                onDismissed = onDismissedWithReason,
                onClick = onAnyBannerClickListener
            )
            BannerType.PERMANENT -> PermanentBehaviour(vm.startOffsetProvider, onAnyBannerClickListener)
        }

        bannerBehaviour?.setup()
    }

    fun hide(duration: Long = 300) {
        bannerBehaviour?.hide(duration)
    }

    fun show(duration: Long = 300) {
        bannerBehaviour?.show(duration)
    }

    fun dismiss(reason: DismissReason) {
        bannerBehaviour?.dismiss(reason)
    }

    /**
     * Dismissing with DISPOSE stops the dismissal callback from installing a permanent banner.
     * Clearing the field also stops any further forwarding at once, before a dismiss animation
     * ends.
     */
    fun dispose() {
        bannerBehaviour?.dismiss(DismissReason.DISPOSE)
        bannerBehaviour = null
    }

    internal fun ImageView.setPlayIconBackground(isDown: Boolean) {
        isPressed = isDown
    }

    /**
     * Banner pinned at a start offset. It ignores swipes and stays through every dismiss reason
     * except DISPOSE.
     */
    inner class PermanentBehaviour(
        private val startOffsetProvider: () -> Int,
        private val onClick: () -> Unit
    ) : BannerBehaviour {

        private val behaviourName = "permanent"

        override fun setup() {
            binding.apply {
                logSetup(behaviourName)
                icPlayButton.setBackgroundResource(R.drawable.background_play_live_now_radius_4_right_side_selector)
                // Clearing the swipe listeners removes those a dismissible setup may have
                // installed, so swiping does nothing here.
                playClickLayout.onSwipeRightListener = null
                playClickLayout.onSwipeUpListener = null
                playClickLayout.onDown = { down ->
                    icPlayButton.setPlayIconBackground(down)
                }
                playClickLayout.setOnClickListenerDebounced {
                    dismiss()
                    onClick()
                }
                icCloseButton.setGone()
                // Both translations are reset to 0, which undoes the slide offset a dismissible
                // behaviour may have left on this view.
                translationY = 0f
                root.translationY = 0f
                // Anchors the banner to the parent's start only and clears the end constraint, so
                // the banner keeps its own width. The offset is read once here, so a later change
                // needs another setup.
                root.updateLayoutParams<LayoutParams> {
                    startToStart = this@PlayerLiveNowView.id
                    endToEnd = LayoutParams.UNSET
                    marginStart = startOffsetProvider()
                }
                // The banner stays hidden after setup and appears only when show is called.
                this@PlayerLiveNowView.setInvisible()
            }
        }

        /**
         * Unlike the dismissible mode, this toggles both the outer view and the inner root, each
         * with the same duration.
         */
        override fun show(duration: Long) {
            logShow(behaviourName)
            toVisible(duration)
            binding.root.toVisible(duration)
        }

        override fun hide(duration: Long) {
            Timber.d("Hide $behaviourName live now banner")
            toGone(duration)
            binding.root.toGone(duration)
        }

        /**
         * Every other reason is ignored, so the dismissals that end a dismissible banner leave
         * this one in place.
         */
        override fun dismiss(reason: DismissReason) {
            if (reason == DismissReason.DISPOSE) {
                hide(300)
            }
        }
    }

    /**
     * Banner that slides down from above. It starts its auto-dismiss timer at setup and reports
     * the dismiss reason once it has slid away.
     */
    inner class DismissibleBehaviour(
        private val autoDismissDelayMils: Long,
        private val onDismissed: (DismissReason) -> Unit,
        private val onClick: () -> Unit
    ) : BannerBehaviour {

        /**
         * Used both for the slide animation and for the pause before a click is forwarded.
         */
        val ANIMATION_DURATION: Long = 200

        private val behaviourName = "dismissible"
        private var slideAnimator: ViewPropertyAnimator? = null
        /**
         * Set to true only when the show animation ends, and to false when a dismissal starts, so
         * it keeps both show and dismiss from running twice.
         */
        private var isBannerVisible = false
        private var translationOffset = 0
        private var delayedDismissScope = ClosableCoroutineScope()

        override fun setup() {
            binding.apply {
                logSetup(behaviourName)
                // Offset that places the banner fully above its top edge: a height of 80 and a y
                // of 16 give -96. It is read at setup, so it reflects the layout at that moment.
                translationOffset = -(root.height + root.y.roundToInt())
                this@PlayerLiveNowView.translationY = translationOffset.toFloat()
                // Stretches the banner between both parent edges, replacing the start-only
                // anchoring of the permanent mode.
                root.updateLayoutParams<LayoutParams> {
                    startToStart = this@PlayerLiveNowView.id
                    endToEnd = this@PlayerLiveNowView.id
                }

                icPlayButton.setBackgroundResource(R.drawable.background_play_live_now_selector)
                playClickLayout.onSwipeRightListener = { dismiss() }
                playClickLayout.onSwipeUpListener = { dismiss() }
                playClickLayout.onDown = { down ->
                    icPlayButton.setPlayIconBackground(down)
                }
                // A click first starts the slide-out and stops the timer. It then waits for the
                // slide to finish before forwarding, so navigation follows the animation.
                playClickLayout.setOnClickListenerDebounced {
                    dismiss()
                    delayedDismissScope.close()
                    ClosableCoroutineScope().safely {
                        delay(ANIMATION_DURATION)
                        onClick()
                    }
                }

                icCloseButton.apply {
                    setVisible()
                    setOnClickListener { dismiss() }
                }
                // The timer starts at setup, not at show. If it fires before the show animation
                // has ended, dismiss returns early and the timeout has no effect.
                dismissDelayed(autoDismissDelayMils)
            }
        }

        private fun dismissDelayed(mils: Long) {
            // Closing the previous scope first keeps at most one pending timer at a time.
            delayedDismissScope.close()

            // The log rounds to whole seconds, so 7500 ms is logged as 8.
            Timber.d("Auto dismiss $behaviourName live now banner in ${(mils / 1000f).roundToInt()} seconds")
            delayedDismissScope = ClosableCoroutineScope()
            delayedDismissScope.safely {
                delay(mils)
                dismiss(DismissReason.TIMEOUT)
            }
        }

        /**
         * Final teardown after a dismissal: stops any running animation and the timer, and removes
         * the root from layout.
         */
        private fun dispose() {
            Timber.d("Dispose $behaviourName live now banner")
            slideAnimator?.cancel()
            delayedDismissScope.close()
            binding.root.setGone()
        }

        override fun show(duration: Long) {
            if (isBannerVisible) return
            logShow(behaviourName)
            // The visible flag is set only when the animation ends, so a dismiss request during
            // the slide-in is ignored.
            slideAnimator = animateVisibility(isVisible = true)
                .withStartAction { setVisible() }
                .withEndAction {
                    isBannerVisible = true
                }
        }

        override fun hide(duration: Long) {
            // not implemented
        }

        override fun dismiss(reason: DismissReason) {
            if (!isBannerVisible) return
            // Cleared before animating, so a swipe, a close click and the timer racing each other
            // cause only one dismissal.
            isBannerVisible = false

            Timber.d("Dismiss $behaviourName live now banner, reason: $reason")
            delayedDismissScope.close()
            // When the slide ends, the banner is hidden, torn down and then reported. The report
            // comes last because the outer callback may install a permanent behaviour on the same
            // views.
            slideAnimator = animateVisibility(isVisible = false)
                .withEndAction {
                    setInvisible()
                    dispose()
                    onDismissed(reason)
                }
        }

        private fun animateVisibility(isVisible: Boolean): ViewPropertyAnimator {
            // Showing animates translationY from the stored offset to 0. Dismissing animates from
            // 0 to the stored offset.
            val (from, to) = if (isVisible) translationOffset.toFloat() to 0f else 0f to translationOffset.toFloat()
            // Jumping to the start value first makes each animation begin from a known position,
            // wherever the last one stopped.
            translationY = from
            return translateY(
                value = to,
                duration = ANIMATION_DURATION
            )
        }
    }

    enum class BannerType {
        NONE,
        DISMISSIBLE,
        PERMANENT
    }

    /**
     * DISPOSE is the only reason after which no permanent banner follows, and the only one a
     * permanent banner reacts to.
     */
    enum class DismissReason {
        INTERNAL,
        TIMEOUT,
        DISPOSE,
        HIDE_UI
    }

    /**
     * Contract for each banner mode. Calling dismiss without a reason means INTERNAL.
     */
    interface BannerBehaviour {
        fun setup()
        fun show(duration: Long)
        fun hide(duration: Long)
        fun dismiss(reason: DismissReason = DismissReason.INTERNAL)
    }

    /**
     * setup uses id for its duplicate check. Only the permanent mode uses startOffsetProvider, and
     * only the dismissible mode uses autoDismissDelayMils.
     */
    data class ViewModel(
        val id: Long,
        val type: BannerType,
        val slogan: String,
        val title: String,
        val startOffsetProvider: () -> Int,
        val autoDismissDelayMils: Long,
        val onDismissed: (DismissReason) -> Unit = {},
        val onClick: () -> Unit = {}
    )

    /**
     * Tags each child view with a fixed locator name for test automation.
     */
    private fun setLiveNowTestAutomationAttributes(binding: LiveNowLayoutBinding) {
        binding.apply {
            mapOf(
                icLive to "live_now_dot_icon",
                liveNowSlogan to "live_now_watch_title",
                liveNowTitle to "live_now_race_title",
                icPlayButton to "live_now_play_button",
                icCloseButton to "live_now_close_button"
            ).applyAutomationTestingLocators()
        }
    }

    private fun logShow(behaviour: String) {
        Timber.d("Show $behaviour live now banner")
    }

    private fun logSetup(behaviour: String) {
        Timber.d("Setup $behaviour live now banner")
    }
}
