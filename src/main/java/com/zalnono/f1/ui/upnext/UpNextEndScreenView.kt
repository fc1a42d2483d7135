/*
 * Shows the end-of-video "up next" screen: the first content item becomes the main item, with a
 * poster background, a watch button and an optional autoplay countdown, and the remaining items
 * fill a horizontal tray. Callers assign the callback properties and then call setup. Dependencies
 * are injected in init, before setup can use them. The countdown timer is the shared state: it
 * starts when autoplay is enabled in configuration and is cancelled by a timer tap, any tray touch
 * or click, the view going GONE, detaching, or finishing. When it finishes, it triggers the
 * autoplay callback.
 */
package com.zalnono.f1.ui.upnext

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics
import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.FragmentUpNextBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.RailInfo
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.browse.adapter.RailContentAdapter
import com.zalnono.f1.ui.browse.decoration.LinearHorizontalSpacing
import com.zalnono.f1.ui.contract.ContentItemClickListener
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory
import com.zalnono.f1.ui.widget.ActionButton
import timber.log.Timber
import javax.inject.Inject
import kotlin.collections.mapOf
import kotlin.collections.firstOrNull
import kotlin.collections.takeLast
import android.widget.FrameLayout

class UpNextEndScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @Inject
    lateinit var watchLiveDialogFactory: WatchLiveDialogFactory

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var upNextVideoAnalytics: UpNextVideoAnalytics

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var dictionary: DictionaryRepo

    private val binding = FragmentUpNextBinding
        .inflate(LayoutInflater.from(context), this, true)

    private var autoPlayCountDownTimer: CountDownTimer? = null

    /**
     * Number of seconds shown in the countdown. setup overwrites it, and setTimerText decrements
     * it on each tick, so it is not reset if the timer restarts without calling setup.
     */
    private var startTimer: Int = 10

    /**
     * These callbacks default to no-ops, so any event whose callback is not assigned is ignored.
     */
    var onTrayItemClick: (ContentItem) -> Unit = {}

    var onMainItemClick: (ContentItem) -> Unit = {}

    var onMainItemAutoplay: (ContentItem) -> Unit = {}

    var onCloseClick: () -> Unit = {}

    init {
        // This fills the @Inject fields. setup and the click listeners read them, so none of them
        // may run before this block.
        context.invokeOrRestartApp {
            inject(this@UpNextEndScreenView)
        }
    }

    fun setup(items: List<ContentItem>, autoPlaySeconds: Int) {
        // With an empty list, nothing is set up: startTimer keeps its old value and no timer
        // starts.
        items.firstOrNull()?.let { contentItem ->
            startTimer = autoPlaySeconds
            setupMainContentItemInfo(contentItem)
            setupTray(items)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Ancestors also report visibility changes here, so only this view itself going GONE
        // cancels autoplay. INVISIBLE leaves the timer running.
        if (changedView == this && visibility == View.GONE) {
            dismissTimer()
        }
    }

    /**
     * The timer is cancelled before detaching so it cannot call onMainItemAutoplay for a view that
     * has left the window.
     */
    override fun onDetachedFromWindow() {
        dismissTimer()
        super.onDetachedFromWindow()
    }

    private fun setupMainContentItemInfo(contentItem: ContentItem) {
        binding.apply {

            // Pairs each view with a string key for automation test locators.
            mapOf(
                    upNextTitle to "up_next_title",
                    liveBadge to "up_next_live_title",
                    upNextWatchNowButton to "up_next_watch_now_button",
                    timerContainer to "up_next_timer_container",
                    btnClose to "up_next_btn_close",
                ).applyAutomationTestingLocators()

            upNextTitle.setEllipsizedText(contentItem.title)
            startIn.text = dictionary.getText("up_next_starts_in")

            val isLive = contentItem.isLive()
            // setVisibleOrGone returns the badge, so its text is filled in only when it is
            // actually shown for a live item.
            if (liveBadge.setVisibleOrGone(isLive).visibility == View.VISIBLE) {
                liveBadge.text = dictionary.getText("carousel_data_live")
            }

            upNextWatchNowButton.apply {
                // Live items get a blue "watch live" button and all others a red "watch now"
                // button. The icon depends only on isLocked, so a locked live item shows a lock.
                text = if (isLive) {
                    dictionary.getText("up_next_watch_live")
                } else {
                    dictionary.getText("up_next_watch_now")
                }
                type = if (isLive) {
                    ActionButton.Type.BLUE
                } else {
                    ActionButton.Type.RED
                }
                setIcon(when {
                    contentItem.isLocked -> ActionButton.Icon.LOCK
                    else -> ActionButton.Icon.PLAY
                })
                onClick {
                    upNextVideoAnalytics.reportWatchNowPressed()
                    onMainItemClick(contentItem)
                }
            }

            binding.apply {
                // Tapping the timer cancels autoplay but keeps the screen open. Only btnClose
                // hands control back through onCloseClick.
                timerContainer.setOnClickListener {
                    upNextVideoAnalytics.reportAutoPlayTimerDismissed()
                    dismissTimer()
                }
                btnClose.setOnClickListener {
                    upNextVideoAnalytics.reportClosePressed()
                    onCloseClick()
                }
            }

            imagesProvider
                .request()
                .poster(contentItem.pictureId ?: "")
                .shape(ImageShape.HERO)
                .into(backgroundImage)
                .load()

            // The container is shown only when autoplay is enabled. dismissTimer hides it again
            // later.
            if (configuration.upNext.isAutoPlayEnabled) {
                binding.timerContainer.setVisible()
                startCountDownTimer(contentItem)
            } else {
                binding.timerContainer.setGone()
            }
        }
    }

    private fun setupTray(items: List<ContentItem>) {
        val isRailEnabled = configuration.upNext.isPlayerRailEnabled
        // When the rail is disabled, the tray is left untouched and no adapter is attached.
        if (items.isNotEmpty() && isRailEnabled) {
            binding.tray.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                    recycleChildrenOnDetach = true
                    initialPrefetchItemCount = 5
                }
                itemAnimator = DefaultItemAnimator()
                this.setHasFixedSize(true)
                val listener = object : ContentItemClickListener {
                    override fun onContentItemClick(contentItem: ContentItem) {
                        dismissTimer()
                        upNextVideoAnalytics.reportAsCameFromEndRail()
                        onTrayItemClick(contentItem)
                    }
                }

                val railAdapter = RailContentAdapter(
                    context,
                    LayoutInflater.from(context),
                    listener,
                    RailInfo.from(RailType.IN_PLAYER_RAIL)
                ) { binding.root }
                // The size passed here counts all items, including the main item that the tray
                // does not show.
                railAdapter.setAnalyticsParams("upNextEndOverlayRail", 1, items.size)
                // The first item is already shown as the main item
                railAdapter.setItems(items.takeLast(items.size - 1))
                adapter = railAdapter

                addItemDecoration(
                    LinearHorizontalSpacing(
                        resources.getDimensionPixelSize(R.dimen.up_next_rail_edge_offset),
                        resources.getDimensionPixelSize(R.dimen.up_next_rail_spacer)
                    )
                )

                // Any touch cancels autoplay. Returning false lets the RecyclerView still scroll
                // and deliver clicks.
                setOnTouchListener { _, _ ->
                    dismissTimer()
                    false
                }
            }
        }
    }

    private fun startCountDownTimer(contentItem: ContentItem) {
        // The starting number is shown right away, before any tick. For example, autoPlaySeconds
        // 10 gives 10000 ms with a tick every 1000 ms.
        binding.timerCount.text = startTimer.toString()
        val millisInFuture = startTimer * 1000L
        val countDownInterval = 1000L
        // Cancelling the previous timer first means repeated setup calls never leave two
        // countdowns running.
        autoPlayCountDownTimer?.cancel()
        autoPlayCountDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                setTimerText()
            }

            override fun onFinish() {
                // The timer is cleared and hidden before the autoplay callback, so the callback
                // runs with no timer pending.
                dismissTimer()
                onMainItemAutoplay(contentItem)
                upNextVideoAnalytics.reportAsCameFromAutoPlay()
            }
        }
        autoPlayCountDownTimer?.start()
    }

    private fun dismissTimer() {
        // Runs only when a timer exists, so once the field is null, later calls (visibility,
        // detach, touches) do nothing and do not touch the container.
        autoPlayCountDownTimer?.run {
            binding.timerContainer.setGone()
            cancel()
            autoPlayCountDownTimer?.cancel()
            autoPlayCountDownTimer = null
        }
    }

    fun setTimerText() {
        Timber.v("UpNextFragment startTimer %s ", startTimer)
        // Post-decrement shows the current value and then lowers it. With startTimer 10, the text
        // becomes "10" and 9 is stored for the next tick.
        binding.timerCount.text = (startTimer--).toString()
    }
}
