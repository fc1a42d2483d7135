/*
 * Shows an up-next overlay: the first item from the fragment arguments fills the hero area and can
 * drive an auto-play countdown, and the other items fill a horizontal rail. Every path to playback
 * (the watch-now button, a rail tap, or the countdown finishing) goes through
 * initiateNextPlayback. That method either asks the host for an upsell, shows a live-or-from-start
 * dialog, or removes this fragment and hands the content id and play head to the host. The
 * countdown and dialog are shared state that touches, pausing and dismissal clear. Injection in
 * onAttach must happen before onViewCreated reads configuration and dictionary.
 */
package com.zalnono.f1.ui.upnext

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.FragmentUpNextBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.RailInfo
import com.zalnono.f1.model.RailType
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.BaseFragment
import com.zalnono.f1.ui.composer.adapter.RailContentAdapter
import com.zalnono.f1.ui.composer.decoration.LinearHorizontalSpacing
import com.zalnono.f1.ui.composer.views.ColumnLayout
import com.zalnono.f1.ui.composer.views.ContentItemClickListener
import com.zalnono.f1.ui.dialog.InfoDialog
import com.zalnono.f1.ui.player.PlayerHostActivity
import com.zalnono.f1.utils.toVisibleOrGone
import timber.log.Timber
import java.sql.Timestamp
import javax.inject.Inject

class UpNextFragment : BaseFragment() {

    private lateinit var binding: FragmentUpNextBinding

    @Inject
    lateinit var imagesProvider: ImagesProvider

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var configuration: Configuration

    private var autoPlayCountDownTimer: CountDownTimer? = null
    private var dialog: InfoDialog? = null

    @Inject
    lateinit var upNextVideoAnalytics: UpNextVideoAnalytics

    /**
     * Seconds shown on the countdown: it defaults to 10, is replaced from the arguments, and
     * setTimerText lowers it by one on each tick.
     */
    private var startTimer = 10

    /**
     * This is null when the activity is not a PlayerHostActivity, so host callbacks are skipped.
     * requireActivity throws if the fragment is detached.
     */
    private val hostActivity: PlayerHostActivity?
        get() = requireActivity() as? PlayerHostActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpNextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.invokeOrRestartApp {
            inject(this@UpNextFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt falls back to the current startTimer when the key is absent, so the null check
        // only covers a missing arguments bundle.
        val startTimerParam = arguments?.getInt(AUTO_PLAY_SECONDS, startTimer)
        if (startTimerParam != null) {
            startTimer = startTimerParam
        }
        // With no list or an empty list, nothing is set up and the layout keeps its defaults.
        val data = (arguments?.getSerializable(ITEMS) as? List<ContentItem>)
        data?.let {
            val contentItem = it.firstOrNull()
            contentItem?.let {
                setupMainContentItemInfo(contentItem)
                setupTray(data)
            }
        }
    }

    private fun setupMainContentItemInfo(contentItem: ContentItem) {
        binding.upNextTitle.text = contentItem.title
        binding.watchNowText.text = dictionary.getText("up_next_watch_now")
        binding.startIn.text = dictionary.getText("up_next_starts_in")
        binding.liveRadioIcon.visibility = contentItem.isLive.toVisibleOrGone()
        binding.upNextLiveTitle.visibility = contentItem.isLive.toVisibleOrGone()
        binding.timerContainer.setOnClickListener {
            upNextVideoAnalytics.reportAutoPlayTimerDismissed()
            dismissTimerAndDialog()
        }
        binding.watchNow.setOnClickListener {
            upNextVideoAnalytics.reportWatchNowPressed()
            initiateNextPlayback(contentItem)
        }
        binding.btnClose.setOnClickListener {
            upNextVideoAnalytics.reportClosePressed()
            showVideoPage()
        }
        // A null pictureId is passed on as an empty string.
        imagesProvider
            .request()
            .poster(contentItem.pictureId ?: "")
            .shape(ImageShape.HERO)
            .into(binding.backgroundImage)
            .load()
        // When auto-play is off, the timer is never created and its container is hidden.
        if (configuration.upNext.isAutoPlayEnabled) {
            this.startCountDownTimer(contentItem)
        } else {
            binding.timerContainer.visibility = View.GONE
        }
    }

    private fun setupTray(items: List<ContentItem>) {
        val playerRailEnabled = configuration.upNext.isPlayerRailEnabled
        if (items.isNotEmpty() && playerRailEnabled) {
            binding.tray.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                    recycleChildrenOnDetach = true
                    initialPrefetchItemCount = 5 // prefetch ahead of time
                }

                itemAnimator = DefaultItemAnimator()
                setHasFixedSize(true)
                val listener = object : ContentItemClickListener {
                    override fun onContentItemClick(contentItem: ContentItem) {
                        dismissTimer()
                        upNextVideoAnalytics.reportAsCameFromEndRail()
                        initiateNextPlayback(contentItem)
                    }
                }
                adapter = RailContentAdapter(
                    requireContext(),
                    LayoutInflater.from(context),
                    listener,
                    RailInfo.from(RailType.IN_PLAYER_RAIL),
                    { binding.root as ColumnLayout }
                ).apply {
                    // The rail drops the first item because it is already shown as the main item.
                    // For example, 4 items give a rail of items 2 to 4.
                    setAnalyticsParams("upNextEndOverlayRail", 1, items.size)
                    setItems(items.takeLast(items.size - 1))
                }
                val edgeOffset = resources.getDimensionPixelSize(R.dimen.up_next_rail_edge_offset)
                val spacer = resources.getDimensionPixelSize(R.dimen.up_next_rail_spacer)
                addItemDecoration(LinearHorizontalSpacing(edgeOffset, spacer))
                // Any touch on the rail, including a scroll, stops auto-play.
                setOnTouchListener { _, _ ->
                    dismissTimer()
                    // return false ensures no consumption of event.
                    false
                }
            }
        }
    }

    private fun startCountDownTimer(contentItem: ContentItem) {
        binding.timerCount.text = "$startTimer"
        // The total time is startTimer seconds in milliseconds, ticking each second; with 10 that
        // is 10000 ms. The text starts at "10", and the first tick shows 10 again while startTimer
        // drops to 9.
        autoPlayCountDownTimer = object : CountDownTimer(startTimer * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTimerText()
            }

            // Dismissing first hides the timer and closes any open dialog before playback starts.
            override fun onFinish() {
                dismissTimerAndDialog()
                initiateNextPlayback(contentItem)
                upNextVideoAnalytics.reportAsCameFromAutoPlay()
            }
        }
        autoPlayCountDownTimer?.start()
    }

    /**
     * Cancels the timer in case it was not already cleared by pause or dismissal.
     */
    override fun onDestroy() {
        super.onDestroy()
        autoPlayCountDownTimer?.cancel()
    }

    /**
     * Leaving the screen stops auto-play for good, because the timer is nulled and nothing
     * restarts it on resume.
     */
    override fun onPause() {
        super.onPause()
        Timber.v("UpNextFragment onPause()")
        dismissTimerAndDialog()
    }

    private fun showVideoPage() {
        close()
        hostActivity?.onUpNextPageClose()
    }

    private fun dismissTimerAndDialog() {
        dialog?.dismiss()
        dismissTimer()
    }

    /**
     * This does nothing once the timer is null, so repeated calls from touches, pause and clicks
     * are harmless.
     */
    private fun dismissTimer() {
        autoPlayCountDownTimer?.let {
            binding.timerContainer.visibility = View.GONE
            it.cancel()
            autoPlayCountDownTimer = null
        }
    }

    private fun initiateNextPlayback(contentItem: ContentItem) {
        val upNextContentId = contentItem.contentId
        val isLive = contentItem.isLive
        // The value is the milliseconds since coverage started. For example, a start 300000 ms ago
        // gives 300 s, which is then compared with coverageStarted in seconds.
        val coverageTimeStamp = Timestamp(System.currentTimeMillis()).time -
            contentItem.upNextCoverageStartTimestamp

        Timber.v("UpNextFragment coverageTimeStamp %s ", coverageTimeStamp)

        // A locked item takes precedence over the live check. The fragment stays open and the host
        // shows the upsell.
        if (contentItem.isLocked) {
            hostActivity?.showUpsellMessage()
        } else if (isLive && coverageTimeStamp / 1000 > configuration.upNext.coverageStarted) {
            // The dialog is kept in a field so that dismissTimerAndDialog can close it on pause or
            // on a timer tap.
            dialog = InfoDialog.Builder(requireActivity())
                .setTitle(dictionary.getText("watch_live_title"))
                .setPrimaryBtnLabel(dictionary.getText("watch_live_cta"))
                .setSecondaryBtnLabel(dictionary.getText("watch_from_start_cta"))
                .setPrimaryBtnAction { openPlayer(upNextContentId, LiveContentPlayHead.LIVE) }
                .setSecondaryAction { openPlayer(upNextContentId, LiveContentPlayHead.START) }
                .setIsFullScreen(true)
                .build()
            dialog?.show()
        } else if (isLive) {
            openPlayer(upNextContentId, LiveContentPlayHead.LIVE)
        } else {
            openPlayer(upNextContentId, LiveContentPlayHead.START)
        }
    }

    /**
     * The fragment is removed before the host starts playback.
     */
    private fun openPlayer(id: Long, playHead: LiveContentPlayHead) {
        close()
        hostActivity?.onContentPlayback(id, playHead)
    }

    /**
     * The removal is skipped when the fragment is detached, because requireActivity would throw.
     */
    private fun close() {
        if (activity == null) return
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * The postfix decrement shows the current value and then lowers it, so the count shown lags
     * startTimer by one.
     */
    fun setTimerText() {
        Timber.v("UpNextFragment startTimer %s ", startTimer)
        binding.timerCount.text = (startTimer--).toString()
    }

    companion object {
        private const val ITEMS = "items"
        private const val AUTO_PLAY_SECONDS = "AUTO_PLAY_SECONDS"

        /**
         * The list is copied into an ArrayList so it can be stored with putSerializable.
         */
        @JvmStatic
        fun newInstance(items: List<ContentItem>, autoPlaySeconds: Int) =
            UpNextFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ITEMS, ArrayList(items))
                    putInt(AUTO_PLAY_SECONDS, autoPlaySeconds)
                }
            }
    }
}
