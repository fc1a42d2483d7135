/*
 * Abstract base for a lifecycle observer that also listens for splash creation and receives its
 * ConfigUpdateUseCase through setupUpdateUseCase.
 */
package com.zalnono.f1

import androidx.lifecycle.LifecycleObserver

import com.zalnono.f1.interactors.config_update.ConfigUpdateUseCase
import com.zalnono.f1.ui.contract.SplashCreateListener

internal abstract class ConfigUpdateHandler : LifecycleObserver, SplashCreateListener {
    abstract fun setupUpdateUseCase(updateUseCase: ConfigUpdateUseCase)
}
