/*
 * Polls the status endpoint on a timer and publishes each result as a DrModeState through a
 * BehaviorSubject. Polling starts at construction with no delay, at the normal interval. Each
 * result goes through changeIntervalIfNeeded, which restarts the timer on any state change and
 * uses the in-mode interval while enabled. A failed request maps to a disabled state with an empty
 * URL, so the failure does not end polling.
 */
package com.zalnono.f1.interactors.drmode

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.DrModeService
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.model.dr_mode.DrModeResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DrModeUseCaseImpl @Inject constructor(
    private val drModeService: DrModeService,
    private val configuration: Configuration,
    private val headersBuilder: Headers.Builder,
) : DrModeUseCase {

    private var disposable: Disposable? = null
    private val behaviorSubject: BehaviorSubject<DrModeState> = BehaviorSubject.create()
    /**
     * Null until the first result, so the first result always counts as a change and triggers a
     * restart.
     */
    private var previousState: DrModeState? = null

    init {
        restart(0, configuration.normalDrDelayMillis)
    }

    private fun restart(initialDelay: Long, interval: Long) {
        stop()

        disposable = Observable.interval(
            initialDelay,
            interval,
            TimeUnit.MILLISECONDS
        ).flatMap {
            drModeService
                .getDrModeStatus(
                    configuration.drModeEndPoint,
                    headersBuilder.buildFor(Api.DR_MODE_STATUS)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .onErrorReturn { DrModeResponse(false, "") }
        }.map { (enabled, drUrl) ->
            DrModeState(
                enabled,
                drUrl
            )
        }.share().subscribe {
            // The restart happens inside this callback and disposes the timer that delivered the
            // value, but the value is still published on the next line.
            changeIntervalIfNeeded(it)
            behaviorSubject.onNext(it)
        }
    }

    private fun changeIntervalIfNeeded(newState: DrModeState) {
        // Restart polling with the interval matching the new state
        if (previousState != newState) {
            val newInterval =
                if (newState.enabled) configuration.inDrModeDelayMillis else configuration.normalDrDelayMillis
            // The initial delay equals the interval, so with a 5000 ms in-mode delay the next poll
            // comes 5000 ms after the change.
            restart(newInterval, newInterval)
        }
        previousState = newState
    }

    override fun stop() {
        disposable?.dispose()
    }

    override fun listenForState(): BehaviorSubject<DrModeState> {
        return behaviorSubject
    }
}
