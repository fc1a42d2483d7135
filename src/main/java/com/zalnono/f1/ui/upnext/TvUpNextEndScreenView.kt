/*
 * Shows an end-of-video "up next" overlay for TV. setup takes the first content item as the main
 * item, showing its title, live badge, action button, hero image and an optional autoplay
 * countdown, and passes the remaining items to a tray fragment hosted in the activity's fragment
 * manager. Key listeners on the buttons and timer send D-pad moves and presses to the public
 * callbacks. The countdown stops when this view is hidden or detached, or when the user moves down
 * or presses the timer. If it reaches zero, onMainItemAutoplay fires. The injected fields are read
 * by setup, so the context must resolve to a TvComponent first.
 */
package com.zalnono.f1.ui.upnext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive
import com.zalnono.f1.tv.databinding.TvFragmentUpNextBinding
import com.zalnono.f1.ui.getActivity
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.player.UpNextContentTrayFragment
import com.zalnono.f1.ui.player.UpNextContentTrayFragmentFactory
import com.zalnono.f1.ui.player.onTrayContainerHeight
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.ui.widgets.ActionButtonTv
import javax.inject.Inject
import kotlinx.coroutines.cancel
import timber.log.Timber

class TvUpNextEndScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @Inject
    lateinit var upNextVideoAnalytics: UpNextVideoAnalytics

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var trayFragmentFactory: UpNextContentTrayFragmentFactory

    @Inject
    lateinit var imagesProvider: ImagesProvider

    /**
     * Inflated with attachToParent true, so the layout's children are added straight into this
     * FrameLayout during construction.
     */
    private val binding = TvFragmentUpNextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Non-null only while a countdown is running. dismissTimer treats null as "no timer", so
     * repeated dismissals do nothing.
     */
    private var autoPlayCountDownTimer: AutoPlayTimer? = null
    /**
     * Kept so key listeners can move focus down into the tray. It stays null when the rail is
     * disabled or there is no activity, and then onDown only dismisses the timer.
     */
    private var trayFragment: UpNextContentTrayFragment? = null

    /**
     * Callbacks default to no-ops, so events on unset callbacks are ignored.
     */
    var onCloseClick: () -> Unit = {}
    var onTrayItemClick: (ContentItem) -> Unit = {}
    var onMainItemClick: (ContentItem) -> Unit = {}
    var onMainItemAutoplay: (ContentItem) -> Unit = {}

    /**
     * Countdown start value in seconds. setup overwrites the default 10 with autoPlaySeconds.
     */
    private var startTimer: Int = 10

    init {
        TvComponent.of(context)?.inject(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Reacts only when this view itself becomes GONE. An ancestor changing visibility, or
        // INVISIBLE, leaves the timer running.
        if (changedView == this && visibility == GONE) {
            dismissTimer()
        }
    }

    /**
     * The timer is stopped before detaching, so autoplay cannot fire for a view that has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        dismissTimer()
        super.onDetachedFromWindow()
    }

    fun setup(items: List<ContentItem>, autoPlaySeconds: Int) {
        // An empty list does nothing: no text, tray or timer is set up, and startTimer keeps its
        // old value.
        items.firstOrNull()?.let {
            startTimer = autoPlaySeconds
            setupMainContentItemInfo(it)
            setupTray(items)
        }
    }

    private fun setupTray(contentItems: List<ContentItem>) {
        if(contentItems.isNotEmpty() && configuration.upNext.isPlayerRailEnabled) {
            with(context?.getActivity()) {
                if(this != null ) {
                    val container = binding.transitionTrayContainer
                    // drop(1) removes the main item. With a single item, the tray receives an
                    // empty list.
                    val fragment = trayFragmentFactory.createWith(contentItems.drop(1), "upNextEndOverlayRail")
                    // Clears the whole activity back stack before the tray is placed. replace also
                    // swaps out any tray left from an earlier setup call.
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    supportFragmentManager
                        .beginTransaction()
                        .replace(container.id, fragment)
                        .commit()
                    // commit only schedules the transaction, so this listener is set on the
                    // instance before it is added. Tray picks are reported to analytics and then
                    // handed to onTrayItemClick.
                    fragment.setOnNextPlayListener {
                        upNextVideoAnalytics.reportAsCameFromEndRail()
                        onTrayItemClick(it)
                    }
                    trayFragment = fragment
                    with(container) {
                        // Sizes the container to each height the tray reports.
                        onTrayContainerHeight { height ->
                            setHeight(height)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reassigning layoutParams, instead of only changing the field, triggers a new layout pass
     * with the new height.
     */
    private fun ViewGroup.setHeight(height :Int) {
        layoutParams = layoutParams.apply {
            this.height = height
        }
    }


    private fun setupMainContentItemInfo(contentItem: ContentItem) {

        contentItem.run {
            // Focus routing: the action button goes right to Close and down to the tray, and
            // moving down also stops the countdown. Close disables up, left and right. A press on
            // the timer logs the dismissal and then hides the timer.
            binding.apply {
                // title
                upNextTitle.setEllipsizedText(title)

                // live badge
                val isLive = isLive()
                liveBadge.setVisibleOrGone(isLive)
                // The badge text is fetched only when the item is live.
                if (liveBadge.isVisible) {
                    liveBadge.text = dictionary.getText("carousel_data_live")
                }

                // Action button
                actionButton.apply {
                    // setup
                    text = dictionary.getText(if (isLive) "up_next_watch_live" else "up_next_watch_now")
                    type = if (isLive) ActionButtonTv.Type.BLUE else ActionButtonTv.Type.RED
                    // The icon depends on isLocked, independently of the live colour, so a locked
                    // live item gets a blue button with a lock. A press dismisses the timer before
                    // calling onMainItemClick.
                    setIcon(if (isLocked) ActionButtonTv.Icon.LOCK else ActionButtonTv.Icon.PLAY)

                    // key events
                    ButtonKeyListener(
                        onDown = { trayFragment?.setFocused(); dismissTimer() },
                        onRight = { closeButton.root.setFocused() },
                        onPress = {
                            dismissTimer()
                            onMainItemClick(contentItem)
                            upNextVideoAnalytics.reportWatchNowPressed()
                        }
                    ).let(::setOnKeyListener)
                }

                // start in
                startIn.text = dictionary.getText("up_next_starts_in")

                // close button
                closeButton.apply {
                    //setup
                    title.text = dictionary.getText("up_next_close")

                    // key events
                    ButtonKeyListener(
                        onUp = ButtonKeyListener.disabled(),
                        onLeft = ButtonKeyListener.disabled(),
                        onRight = ButtonKeyListener.disabled(),
                        onPress = {
                            upNextVideoAnalytics.reportClosePressed()
                            onCloseClick()
                        }
                    ).let(root::setOnKeyListener)
                }

                // timer
                timerContainer.apply {
                    // key events
                    ButtonKeyListener(
                        onPress = { upNextVideoAnalytics.reportAutoPlayTimerDismissed(); dismissTimer() },
                        onRight = { closeButton.root.setFocused() },
                        onDown = { trayFragment?.setFocused(); dismissTimer() }
                    ).let(::setOnKeyListener)
                }

                // hero image
                imagesProvider
                    .request()
                    .poster(pictureId.orEmpty())
                    .shape(ImageShape.HERO)
                    .into(backgroundImage)
                    .load()

                // style
                setFonts(this)

                // autofocus
                actionButton.setFocused()

                // autoplay
                if(configuration.upNext.isAutoPlayEnabled){
                    // With autoplay off, no AutoPlayTimer is created and the timer container stays
                    // hidden, so later dismissTimer calls are no-ops.
                    timerContainer.isVisible = true
                    startCountDownTimer(contentItem)
                } else {
                    timerContainer.isGone = true
                }
            }
        }
    }

    private fun setFonts(binding: TvFragmentUpNextBinding) {
        binding.closeButton.title.typeface = font.titilliumWebBold
        binding.startIn.typeface = font.titilliumWebBold

        binding.upNextTitle.typeface = font.formula1DisplayBold

        binding.timerCount.typeface = font.titilliumWebBold
    }

    /**
     * Called for each countdown tick that still has seconds left.
     */
    private fun setTimerText(timeLeftInSeconds: Int) {
        Timber.v("TvUpNextFragment timeLeftInSeconds %s ", timeLeftInSeconds)
        binding.timerCount.text = timeLeftInSeconds.toString()
    }

    private fun dismissTimer() {

        // If the timer container has focus, focus moves to the action button before the container
        // is hidden, keeping focus on a visible control.
        autoPlayCountDownTimer?.let{
            binding.apply {
                if (timerContainer.isFocused) {
                    actionButton.setFocused()
                }
                timerContainer.isGone = true

                autoPlayCountDownTimer?.cancel()
                autoPlayCountDownTimer = null
            }
        }
    }

    private fun startCountDownTimer(contentItem: ContentItem) {
        // Cancels any earlier countdown so two timers never run at once.
        autoPlayCountDownTimer?.cancel()
        // The full start value is shown immediately. Later ticks with a positive value, such as 4,
        // replace it, and a tick at 0 or below starts playback instead.
        binding.timerCount.text = startTimer.toString()
        autoPlayCountDownTimer =
            AutoPlayTimer(startTimer) { secFinish ->
                if (secFinish > 0) {
                    setTimerText(secFinish)
                } else {
                    // Autoplay happens only while the view still resolves to an activity. The
                    // timer is cleared first, then the callback runs, then analytics records the
                    // autoplay source.
                    context?.getActivity()?.run {
                        dismissTimer()
                        onMainItemAutoplay(contentItem)
                        upNextVideoAnalytics.reportAsCameFromAutoPlay()
                    }
                }
            }.apply {
                start()
            }
    }
}
