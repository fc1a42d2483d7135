/*
 * Reloads configuration through ConfigurationLoader and announces each successful update as true
 * on a PublishSubject, which reaches only listeners already subscribed.
 */
package com.zalnono.f1.interactors.config_update

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.config.ConfigurationLoader

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class ConfigUpdateUseCaseImpl @Inject constructor(
    private val configurationLoader: ConfigurationLoader,
    private val configuration: Configuration
) : ConfigUpdateUseCase {

    private var disposable: Disposable? = null
    private val configUpdatedOutput = PublishSubject.create<Boolean>()

    override fun listenerForUpdate(): Subject<Boolean> {
        return configUpdatedOutput
    }

    override fun updateConfig() {
        // Disposing the earlier subscription leaves only the latest load able to report when calls
        // overlap.
        disposable?.dispose()
        // False results and load errors produce no emission, and the subject never terminates
        // here.
        disposable = configurationLoader.load().subscribe({ isUpdated ->
            if (isUpdated) {
                // The loader has applied the new model to configuration before this emission, so
                // listeners reading configuration see the new model.
                configUpdatedOutput.onNext(true)
            }
        }, { })
    }


}
