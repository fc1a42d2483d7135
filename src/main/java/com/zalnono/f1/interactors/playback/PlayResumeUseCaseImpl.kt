/*
 * Turns player events into play/resume reports. Each notify method updates a small state machine
 * and currentTime, and postHeartbeat sends the rounded position through PlayResumeRepository along
 * with the session's entitlement token. While playing, an interval Flowable re-sends currentTime
 * on a schedule, and sector callbacks from SectorTracker add reports during time updates.
 * notifyOnStart must come first, because play and stop events are dropped in INITIAL, and
 * notifyOnFinish returns the machine to INITIAL.
 */
package com.zalnono.f1.interactors.playback

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.data.repository.action.PlayResumeRepository
import com.zalnono.f1.model.isLive
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.utils.disposeIfNot
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToLong
import timber.log.Timber

private const val TAG = "PlayResumeUseCase"


class PlayResumeUseCaseImpl @Inject constructor(
    private val playResumeRepository: PlayResumeRepository,
    private val playbackUseCase: PlaybackUseCase,
    private val sessionRepository: SessionRepository,
    private val config: Configuration
) : PlayResumeUseCase {

    /**
     * Collects sendPlayAction subscriptions; stopping the heartbeat leaves it alone, so requests
     * already sent still complete and log.
     */
    private val disposables = CompositeDisposable()

    /**
     * The running interval subscription, or null when no heartbeat is active.
     */
    private var heartbeatDisposable: Disposable? = null

    /**
     * Replaced in notifyOnStart once the content duration is known; until then the default tracker
     * is used.
     */
    private var sectorTracker = SectorTracker()

    private var state: State = State.INITIAL
    /**
     * Last play head seen; the interval heartbeat and error report send this instead of a fresh
     * position.
     */
    private var currentTime: Double = 0.0
    /**
     * Rounded position of the last sent report, used to drop duplicates; null until the first
     * send.
     */
    private var lastReportedTimeInSeconds: Long? = null

    private fun postHeartbeat(time: Double, source: String) {
        // roundToLong rounds to nearest with ties upward: 12.5 gives 13 and 12.4 gives 12, so two
        // events within one second can collapse into one report.
        val position = time.roundToLong()

        // With minPlayResumeSeconds 30, position 29 is not reported and 30 is.
        val isTooShortPlayable = position < config.minPlayResumeSeconds
        val isLive = playbackUseCase.currentContentItem?.let { it.isLive() } ?: false

        // Reports go out only when enabled, for non-live content, at or past the minimum position.
        if (
            config.isPlayResumeEnabled && playbackUseCase.currentContentItem != null
            && isLive.not()
            && isTooShortPlayable.not()
        ) {
            // skip sending the same position twice in a row
            if (lastReportedTimeInSeconds == position) {
                logDebug(
                    "Skipping play/resume report. Play head position from source: '$source' is the " +
                            "same as last report: $position seconds"
                )
                return
            } else {
                // Recorded before the token check below, so a report skipped for a missing
                // entitlement token still blocks an identical later one.
                lastReportedTimeInSeconds = position
            }

            logDebug("Play/resume heartbeat triggered from source: '$source' and time: $time")
            playbackUseCase.currentContentItem?.let { contentItem ->
                sessionRepository.entitlementToken?.let { entitlementToken ->
                    //Update play head
                    contentItem.playHead = position
                    // The result is observed on the main thread; errors are only logged and not
                    // retried.
                    val disposable = playResumeRepository.sendPlayAction(
                        contentId = contentItem.contentId.toString(),
                        playHeadPosition = position,
                        entitlementToken = entitlementToken,
                        contentSubtype = contentItem.contentSubtype.orEmpty()
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { result ->
                                logDebug("ACTION/PLAY result is: $result")
                            },
                            { throwable ->
                                Timber.e(throwable)
                            }
                        )
                    disposables.add(disposable)
                }
            }
        }
    }

    private fun startIntervalHeartbeat() {
        stopIntervalHeartbeat()
        logDebug("Start play/resume heartbeat with interval: ${config.playHeartbeatInterval} seconds")
        // interval with zero initial delay emits at once; this flag swallows that tick because
        // callers post their own report right after starting, so the next one comes a full
        // playHeartbeatInterval later.
        var isFirst = true
        heartbeatDisposable =
            Flowable.interval(0L, config.playHeartbeatInterval, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .subscribe {
                    if (isFirst) {
                        isFirst = false
                        return@subscribe
                    }
                    postHeartbeat(currentTime, Source.INTERVAL.toString())
                }
    }

    /**
     * The reference is cleared after disposal so a later start sees no heartbeat.
     */
    private fun stopIntervalHeartbeat() = heartbeatDisposable.disposeIfNot {
        logDebug("Stop play resume heartbeat")
    }.also {
        heartbeatDisposable = null
    }

    /**
     * Lets the tracker take in the position while discarding its callback; only notifyTimeUpdate
     * turns a sector callback into a report.
     */
    private fun updateSectorOnPlay(playHead: Double) {
        sectorTracker.checkIfNewSector(playHead) { sector ->
            // only advances the tracker; nothing is reported here
        }
    }

    override fun notifyOnPlay(playHead: Double) {
        // PLAYING ignores duplicate play events; INITIAL ignores play before notifyOnStart has set
        // up the heartbeat and tracker.
        if (state == State.PLAYING || state == State.INITIAL) {
            return
        }

        updateSectorOnPlay(playHead)

        // Seek followed by play reports as SEEK; from STOPPED it stays PLAY.
        val source = resolveSource(Source.PLAY, state)

        currentTime = getTime(playHead)
        startIntervalHeartbeat()
        postHeartbeat(currentTime, source.toString())
        state = State.PLAYING
    }

    override fun notifyOnStop(playHead: Double) {
        if (state == State.STOPPED || state == State.INITIAL) {
            return
        }

        // STOP after SEEK should be ignored
        if (state == State.SEEKING) {
            logDebug("Ignore ${State.STOPPED}, due to being in ${State.SEEKING} state.")
            // Moves to STOPPED silently, since notifyOnSeek already stopped the heartbeat; a later
            // play then reports as PLAY rather than SEEK.
            state = State.STOPPED
            return
        }

        state = State.STOPPED
        currentTime = getTime(playHead)
        // The stop position is reported before the heartbeat ends, and the duplicate check still
        // applies.
        postHeartbeat(currentTime, Source.STOP.toString())
        stopIntervalHeartbeat()
    }

    override fun notifyOnSeek(playHead: Double) {
        // Any state, including INITIAL, moves to SEEKING, and the heartbeat stays off until the
        // next accepted play.
        state = State.SEEKING
        currentTime = getTime(playHead)
        stopIntervalHeartbeat()
    }

    override fun notifyOnError() {
        state = State.STOPPED
        stopIntervalHeartbeat()
        postHeartbeat(currentTime, Source.ERROR.toString())
    }

    override fun notifyOnStart(playHead: Double) {
        // Enters PLAYING whatever the prior state was, using the raw play head.
        state = State.PLAYING
        currentTime = playHead
        startIntervalHeartbeat()
        postHeartbeat(currentTime, Source.PLAY.toString())

        // The tracker is rebuilt only for content with a positive duration; otherwise the previous
        // tracker stays.
        playbackUseCase.currentContentItem?.let { contentItem ->
            if (contentItem.duration > 0) {
                sectorTracker = SectorTracker(contentItem.duration.toDouble(), currentTime)
                updateSectorOnPlay(playHead)
            }
        }
    }

    override fun notifyOnFinish(playHead: Double) {
        currentTime = playHead
        // A final STOP is reported unless playback already stopped or never started; either way
        // later play and stop events are ignored until notifyOnStart.
        if (state != State.STOPPED && state != State.INITIAL) {
            postHeartbeat(currentTime, Source.STOP.toString())
        }

        state = State.INITIAL
    }

    override fun notifyTimeUpdate(playHead: Double) {
        currentTime = getTime(playHead)
        // Each time update goes through the tracker, and its callback reports with the sector
        // appended to the SECTOR source text, except while seeking.
        sectorTracker.checkIfNewSector(currentTime) { sector ->
            if (state == State.SEEKING) {
                return@checkIfNewSector
            }
            postHeartbeat(currentTime, "${Source.SECTOR}: $sector")
        }
    }

    private fun resolveSource(source: Source, state: State): Source = when (state) {
        State.SEEKING -> when (source) {
            Source.PLAY -> Source.SEEK
            else -> source
        }
        else -> source
    }

    private fun getTime(playHead: Double) = playHead

    private fun logDebug(msg: String) {
        Timber.tag(TAG).d(msg)
    }

    /**
     * Stops only the interval heartbeat; state, currentTime and requests in flight are left
     * untouched.
     */
    override fun clearHeartbeat() {
        stopIntervalHeartbeat()
    }

    private enum class Source {
        PLAY, STOP, SEEK, ERROR, SECTOR, INTERVAL;
    }

    private enum class State { INITIAL, STOPPED, PLAYING, SEEKING }
}
