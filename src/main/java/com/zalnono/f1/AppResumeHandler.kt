package com.zalnono.f1

import androidx.lifecycle.DefaultLifecycleObserver
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.SessionRecoveryUseCase
import com.zalnono.f1.interactors.config.ConfigUpdateUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.ui.contract.SplashCreateListener

/**
 * Lifecycle observer that is also told when the splash screen is created; its use cases are
 * handed over through setDependencies rather than the constructor.
 */
interface AppResumeHandler: DefaultLifecycleObserver, SplashCreateListener {

    fun listenOnAppResumeFromBackground()

    fun setDependencies(
        configUpdateUseCase: ConfigUpdateUseCase,
        sessionRecoveryUseCase: SessionRecoveryUseCase,
        authenticationUseCase: AuthenticationUseCase,
        entitlementUseCase: EntitlementUseCase,
    )
}
