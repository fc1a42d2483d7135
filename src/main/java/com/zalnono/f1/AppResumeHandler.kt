package com.zalnono.f1

import androidx.lifecycle.DefaultLifecycleObserver
import com.zalnono.f1.interactors.config.ConfigUpdateUseCase
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.ui.contract.SplashCreateListener

/**
 * Lifecycle observer that is also told when the splash screen is created; its use cases are
 * injected through setters rather than the constructor.
 */
interface AppResumeHandler: DefaultLifecycleObserver, SplashCreateListener {

    fun listenOnAppResumeFromBackground()

    fun setLocationUseCase(uc: LocationUseCase)

    fun setConfigUpdateUseCase(uc: ConfigUpdateUseCase)
}
