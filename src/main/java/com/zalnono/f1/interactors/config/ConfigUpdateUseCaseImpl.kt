package com.zalnono.f1.interactors.config

import com.zalnono.f1.config.ConfigurationLoader
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ConfigUpdateUseCaseImpl @Inject constructor(
    private val configurationLoader: ConfigurationLoader
): ConfigUpdateUseCase {

    private var disposable: Disposable? = null

    /**
     * A publish subject emits only to current subscribers, so listeners must subscribe before
     * updateConfig.
     */
    private val configUpdatedOutput: PublishSubject<Boolean> = PublishSubject.create()

    override fun listenerForUpdate(): Subject<Boolean> {
        return configUpdatedOutput
    }

    override fun updateConfig() {
        // Each call replaces the stored subscription without disposing the previous one, and a
        // load error is consumed here without emitting.
        disposable = configurationLoader.load().subscribe({
            configUpdatedOutput.onNext(true)
        }, { })
    }

}
