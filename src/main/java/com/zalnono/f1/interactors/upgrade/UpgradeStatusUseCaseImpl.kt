/*
 * Builds upgrade prompts from configuration and delivers them to observers through a shared
 * PublishSubject. A subscription made at construction re-evaluates the configuration on every
 * update and emits at most one notify event, but emits forced events each time. listenForState
 * prepends the current event for a new subscriber if nothing has been shown yet or a deep link
 * requested it. alreadyEmitted is shared by both paths and by onUpgradeDialogShowedOnStart, so the
 * order of these calls decides what is replayed.
 */
package com.zalnono.f1.interactors.upgrade

import com.zalnono.f1.BuildInfo
import com.zalnono.f1.analytics.interactors.NewRelicAppUpgradeAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.config.isForceUpgrade
import com.zalnono.f1.interactors.config.ConfigUpdateUseCase

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class UpgradeStatusUseCaseImpl @Inject constructor(
    private val configuration: Configuration,
    private val analyticsInteractor: NewRelicAppUpgradeAnalyticsInteractor,
    private val buildInfo: BuildInfo,
    configUpdateUseCase: ConfigUpdateUseCase
) : UpgradeStatusUseCase{
    private var fromDeepLink = false
    private val upgradeStateSubject: PublishSubject<UpgradeEvent> = PublishSubject.create()
    private var alreadyEmitted = false

    /**
     * Subscribed during construction, so config updates are watched before anyone listens; events
     * pushed while the PublishSubject has no subscriber are dropped.
     */
    private val disposable: Disposable = configUpdateUseCase.listenerForUpdate()
        .subscribe {
            val upgradeEvent = checkForUpgradeStatus(configuration.upgradeStatus)
            if (upgradeEvent != null && (!alreadyEmitted || upgradeEvent.isForce)) {
                upgradeStateSubject.onNext(upgradeEvent)
                alreadyEmitted = true
            }
        }

    override fun listenForState(): Observable<UpgradeEvent> {
        val upgradeEvent = checkForUpgradeStatus(configuration.upgradeStatus)
        // The deep-link flag is cleared once used, so only this subscriber gets the prepended
        // event; alreadyEmitted is not set on this path.
        return if (upgradeEvent != null && (!alreadyEmitted || isFromDeepLink)) {
            isFromDeepLink = false
            upgradeStateSubject.startWith(upgradeEvent)
        } else {
            // hide() stops callers from casting the stream back to the subject and emitting into
            // it.
            upgradeStateSubject.hide()
        }
    }

    override fun checkForUpgradeStatus(upgradeStatus: String): UpgradeEvent? {
        // Only these two exact strings produce an event, and anything else, including an empty
        // string, yields null. isForce is read from configuration.isForceUpgrade, not from the
        // status passed in.
        return if (upgradeStatus == "forceUpgrade" || upgradeStatus == "notifyUpgrade") {
            UpgradeEvent(
                configuration.upgradeAlertMessage,
                configuration.upgradeAlertTitle,
                configuration.updateUrl,
                configuration.isForceUpgrade,
                buildInfo.isDebug()
            )
        } else {
            null
        }
    }

    override fun onUpgradeDialogShowedOnStart() {
        // Marking the prompt as shown stops listenForState from prepending it unless the request
        // comes from a deep link, and it limits config-update emissions to forced upgrades.
        alreadyEmitted = true
        analyticsInteractor.onAppUpgradeNotificationShown(
            isForce = configuration.isForceUpgrade,
            minVersion = configuration.upgradeMinVersion
        )
    }

    override fun onUpgradeDialogDismissed(isUpgradeInitiated: Boolean) {
        analyticsInteractor.onAppUpgradeNotificationDismissed(isUpgradeInitiated = isUpgradeInitiated)
    }

    override var isFromDeepLink: Boolean
        get() = fromDeepLink
        set(value) {
            fromDeepLink = value
        }

}
