/*
 * Contract for starting a configuration reload and observing update signals through a Subject.
 */
package com.zalnono.f1.interactors.config_update

import io.reactivex.subjects.Subject

interface ConfigUpdateUseCase {

    fun listenerForUpdate(): Subject<Boolean>

    fun updateConfig()
}
