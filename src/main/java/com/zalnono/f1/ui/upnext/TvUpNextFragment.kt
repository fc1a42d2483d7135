/*
 * Runs the TV up next overlay once per view. onViewCreated reads the item list and the countdown
 * length from the arguments and fills the main slot with the first item. When the rail is enabled,
 * it puts the remaining items into a child tray fragment. The autoplay countdown, the key handlers
 * and the tray clicks all end the same way: stop the timer, report to analytics, remove this
 * fragment and notify the host activity. autoPlayCountDownTimer is the shared state that tells
 * whether a countdown is still running.
 */
package com.zalnono.f1.ui.upnext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive
import com.zalnono.f1.tv.databinding.TvFragmentUpNextBinding
import com.zalnono.f1.ui.TvBindingFragment
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.player.UpNextContentTrayFragment
import com.zalnono.f1.ui.player.UpNextContentTrayFragmentFactory
import com.zalnono.f1.ui.player.UpNextEndScreenListener
import com.zalnono.f1.ui.player.onTrayContainerHeight
import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener
import com.zalnono.f1.ui.widgets.ActionButtonTv
import javax.inject.Inject
import kotlinx.coroutines.cancel
import timber.log.Timber

/**
 * The TV up next page as a fragment over the player: the next item with its autoplay countdown and
 * the rail of the items after it. Clicks, autoplay and close go to the host activity.
 */
class TvUpNextFragment : TvBindingFragment<TvFragmentUpNextBinding>() {

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var font: FontProvider

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var upNextVideoAnalytics: UpNextVideoAnalytics

    @Inject
    lateinit var trayFragmentFactory: UpNextContentTrayFragmentFactory

    /**
     * Set by startCountDownTimer and cleared only by dismissTimer, so a non-null value means
     * autoplay can still fire.
     */
    private var autoPlayCountDownTimer: AutoPlayTimer? = null
    /**
     * Kept so that the down key on the main buttons can move focus into the rail. It is null when
     * the rail is disabled and after the view is destroyed.
     */
    private var trayFragment: UpNextContentTrayFragment? = null

    /**
     * Seconds the countdown starts from. The value 10 stays in use when there are no arguments or
     * no AUTO_PLAY_SECONDS entry.
     */
    private var startTimer: Int = 10

    /**
     * Null when the host activity does not implement UpNextEndScreenListener; every callback is
     * then skipped, but the overlay still closes.
     */
    private val hostListener: UpNextEndScreenListener?
        get() = activity as? UpNextEndScreenListener

    override fun inject(component: TvComponent) {
        // The TV component has no inject method for this fragment, so the fields are taken from
        // the provisions of the TV and app components.
        val appComponent = AppComponent.of(requireContext()) ?: return
        configuration = appComponent.configuration
        imagesProvider = appComponent.imagesProvider
        font = component.fontProvider
        dictionary = component.dictionaryRepo
        upNextVideoAnalytics = appComponent.upNextVideoAnalytics
        trayFragmentFactory = UpNextContentTrayFragmentFactory()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TvFragmentUpNextBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimer = arguments?.getInt(AUTO_PLAY_SECONDS, startTimer) ?: startTimer
        @Suppress("UNCHECKED_CAST")
        val items = arguments?.getSerializable(ITEMS) as? List<ContentItem> ?: emptyList()
        // With an empty or missing list nothing is bound: no title, no rail and no countdown.
        items.firstOrNull()?.let {
            setupMainContentItemInfo(it)
            setupTray(items)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page stops autoplay for good, so nothing starts in the background.
        dismissTimer()
    }

    override fun onDestroyView() {
        dismissTimer()
        trayFragment = null
        super.onDestroyView()
    }

    private fun setupTray(contentItems: List<ContentItem>) {
        // With a single item the rail fragment is still created, but with an empty list.
        if (contentItems.isEmpty() || !configuration.upNext.isPlayerRailEnabled) return
        val container = binding.transitionTrayContainer
        // The first item fills the main slot, so the rail gets the rest.
        val fragment = trayFragmentFactory.createWith(contentItems.drop(1), "upNextEndOverlayRail")
        childFragmentManager
            .beginTransaction()
            .replace(container.id, fragment)
            .commit()
        // The timer is stopped before closing, so autoplay cannot fire for the main item after a
        // rail item was chosen. The host is told last, after the removal has been committed.
        fragment.setOnNextPlayListener {
            dismissTimer()
            upNextVideoAnalytics.reportAsCameFromEndRail()
            close()
            hostListener?.onEndScreenTrayItemClick(it)
        }
        trayFragment = fragment
        // Sets the container's layout height to the value that onTrayContainerHeight reports.
        container.onTrayContainerHeight { height ->
            container.layoutParams = container.layoutParams.apply { this.height = height }
        }
    }

    private fun setupMainContentItemInfo(contentItem: ContentItem) {
        with(binding) {
            upNextTitle.setEllipsizedText(contentItem.title)

            val isLive = contentItem.isLive()
            // The badge text is set only when the badge ends up visible.
            liveBadge.setVisibleOrGone(isLive)
            if (liveBadge.isVisible) {
                liveBadge.text = dictionary.getText("carousel_data_live")
            }

            actionButton.apply {
                text = dictionary.getText(if (isLive) "up_next_watch_live" else "up_next_watch_now")
                type = if (isLive) ActionButtonTv.Type.BLUE else ActionButtonTv.Type.RED
                setIcon(if (contentItem.isLocked) ActionButtonTv.Icon.LOCK else ActionButtonTv.Icon.PLAY)
                // Down moves focus into the rail and cancels autoplay, and right jumps to the
                // close button. Press plays the main item after the same stop, report and close
                // sequence that the rail uses.
                setOnKeyListener(
                    ButtonKeyListener(
                        onDown = { trayFragment?.setFocused(); dismissTimer() },
                        onRight = { closeButton.root.setFocused() },
                        onPress = {
                            dismissTimer()
                            upNextVideoAnalytics.reportWatchNowPressed()
                            close()
                            hostListener?.onEndScreenMainItemClick(contentItem)
                        }
                    )
                )
            }

            startIn.text = dictionary.getText("up_next_starts_in")

            closeButton.title.text = dictionary.getText("up_next_close")
            // Up, left and right get ButtonKeyListener.disabled(). Press closes the overlay and
            // tells the host.
            closeButton.root.setOnKeyListener(
                ButtonKeyListener(
                    onUp = ButtonKeyListener.disabled(),
                    onLeft = ButtonKeyListener.disabled(),
                    onRight = ButtonKeyListener.disabled(),
                    onPress = {
                        dismissTimer()
                        upNextVideoAnalytics.reportClosePressed()
                        close()
                        hostListener?.onEndScreenCloseClick()
                    }
                )
            )

            // Pressing the countdown only cancels autoplay and reports the dismissal. The overlay
            // stays open, and focus moves to the action button.
            timerContainer.setOnKeyListener(
                ButtonKeyListener(
                    onPress = { upNextVideoAnalytics.reportAutoPlayTimerDismissed(); dismissTimer() },
                    onRight = { closeButton.root.setFocused() },
                    onDown = { trayFragment?.setFocused(); dismissTimer() }
                )
            )

            imagesProvider
                .request()
                .poster(contentItem.pictureId.orEmpty())
                .shape(ImageShape.HERO)
                .into(backgroundImage)
                .load()

            closeButton.title.typeface = font.titilliumWebBold
            startIn.typeface = font.titilliumWebBold
            upNextTitle.typeface = font.formula1DisplayBold
            timerCount.typeface = font.titilliumWebBold

            // Focus starts on the action button, so the remote's first press plays the main item.
            actionButton.setFocused()

            // With autoplay disabled the countdown is hidden and autoPlayCountDownTimer stays
            // null, so every later dismissTimer call returns at once.
            if (configuration.upNext.isAutoPlayEnabled) {
                startCountDownTimer(contentItem)
            } else {
                timerContainer.isGone = true
            }
        }
    }

    private fun startCountDownTimer(contentItem: ContentItem) {
        // The starting number is written before any tick arrives, so the full count shows at once.
        // For example, newInstance(items, 10) makes the view read 10 until a tick reports a lower
        // value.
        binding.timerCount.text = startTimer.toString()
        autoPlayCountDownTimer = AutoPlayTimer(startTimer) { secondsLeft ->
            val binding = bindingOrNull ?: return@AutoPlayTimer
            if (secondsLeft > 0) {
                Timber.v("TvUpNextFragment timeLeftInSeconds %s ", secondsLeft)
                binding.timerCount.text = secondsLeft.toString()
            } else if (isAdded) {
                dismissTimer()
                upNextVideoAnalytics.reportAsCameFromAutoPlay()
                close()
                hostListener?.onEndScreenMainItemAutoplay(contentItem)
            }
        }.apply { start() }
    }

    /**
     * Does nothing once the timer is cleared, so key handlers and lifecycle calls may repeat it.
     */
    private fun dismissTimer() {
        val timer = autoPlayCountDownTimer ?: return
        bindingOrNull?.apply {
            // Focus is moved off the countdown before the countdown is hidden, so the remote does
            // not lose its focused view.
            if (timerContainer.isFocused) {
                actionButton.setFocused()
            }
            timerContainer.isGone = true
        }
        timer.cancel()
        autoPlayCountDownTimer = null
    }

    private fun close() {
        // Once detached there is no fragment manager to remove from.
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        private const val ITEMS = "items"
        private const val AUTO_PLAY_SECONDS = "AUTO_PLAY_SECONDS"

        /**
         * The list is copied into an ArrayList because putSerializable needs a Serializable value,
         * and the List interface is not one.
         */
        @JvmStatic
        fun newInstance(items: List<ContentItem>, autoPlaySeconds: Int) =
            TvUpNextFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ITEMS, ArrayList(items))
                    putInt(AUTO_PLAY_SECONDS, autoPlaySeconds)
                }
            }
    }
}
