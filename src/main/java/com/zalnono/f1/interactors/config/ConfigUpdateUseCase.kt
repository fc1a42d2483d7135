/*
 * Contract for starting a config reload and observing completion signals.
 */
package com.zalnono.f1.interactors.config

import io.reactivex.subjects.Subject

interface ConfigUpdateUseCase {
    fun updateConfig()
    fun listenerForUpdate(): Subject<Boolean>
}
