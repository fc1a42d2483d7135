/*
 * Polls a DR mode endpoint on a repeating timer and republishes each result as a DrModeState
 * through a BehaviorSubject, so late subscribers get the most recent state. restart builds the
 * polling chain and subscribes to it. Every emission goes through changeIntervalIfNeeded, which
 * restarts the timer with a new delay whenever the state differs from the last one. Polling starts
 * from the constructor except on TV devices, where a caller must call restart itself.
 */
package com.zalnono.f1.interactors.dr_mode

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.extension.isTvDevice
import com.zalnono.f1.net.api.DrModeService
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
    deviceInfo: DeviceInfo,
) : DrModeUseCase {

    private val behaviorSubject: BehaviorSubject<DrModeState> = BehaviorSubject.create()
    private var disposable: Disposable? = null
    private lateinit var observable: Observable<DrModeState>
    /**
     * Last state seen by the subscriber. It is null until the first poll, so the first result
     * always counts as a change and triggers a restart.
     */
    private var previousState: DrModeState? = null

    init {
        if (!deviceInfo.isTvDevice()) {
            restart(0, configuration.getNormalDrDelayMillis())
        }
    }

    override fun restart(initialDelay: Long, interval: Long) {
        disposable?.dispose()
        val params = mutableMapOf<String, String>().apply {
            put("CD-DeviceType", configuration.getDeviceType().toString())
            put("CD-DistributionChannel", configuration.getDistributionChannel())
        }
        // Request failures become a disabled state with an empty URL instead of ending the stream,
        // so polling keeps going after an error.
        observable = Observable.interval(initialDelay, interval, TimeUnit.MILLISECONDS)
            .flatMap { _ ->
                return@flatMap drModeService.getDrModeStatus(configuration.getDrModeEndPoint(), params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .onErrorReturn { DrModeResponse(false, "") }
            }.map { (enabled, url) ->
                DrModeState(
                    enabled = enabled,
                    drUrl = url
                )
            }.share()

        disposable = observable.subscribe {
            changeIntervalIfNeeded(it)
            behaviorSubject.onNext(it)
        }
    }

    private fun changeIntervalIfNeeded(newState: DrModeState) {
        if (newState != previousState) {
            val millis = newState.run {
                if (this.enabled) {
                    configuration.getInDrModeDelayMillis()
                } else {
                    configuration.getNormalDrDelayMillis()
                }
            }

            // This disposes the subscription that delivered newState and starts a fresh timer
            // whose first tick comes after millis rather than immediately; the caller still pushes
            // newState to the subject afterwards.
            restart(millis, millis)
        }

        previousState = newState
    }

    override fun stop() {
        disposable?.dispose()
    }

    override fun listenForState(): BehaviorSubject<DrModeState> = behaviorSubject
}
