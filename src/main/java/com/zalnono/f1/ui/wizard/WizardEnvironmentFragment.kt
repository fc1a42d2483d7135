/*
 * Shows a guided-step list of the configured environments, stores the chosen one in Configuration
 * and restarts the app three seconds later. Injection in onAttach must finish before
 * currentEnvironment is read there and before onCreateActions builds the list. While the fragment
 * is resumed, it listens to authentication state, so a logout that ends in success or error also
 * schedules a restart. All restart timers and the listener share one CompositeDisposable, which
 * onPause clears.
 */
package com.zalnono.f1.ui.wizard

import android.content.Context
import android.os.Bundle

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.TvApplication
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class WizardEnvironmentFragment : GuidedStepSupportFragment() {

    /**
     * Clearing this in onPause also drops any restart timer that has not fired yet, so pausing
     * within the three seconds cancels the restart.
     */
    private val disposable = CompositeDisposable()
    /**
     * Lazy because configuration is injected only in onAttach; it is first read when isLowerEnv
     * runs.
     */
    private val lowerEnv by lazy { configuration.lowerEnvironment }

    @Inject
    lateinit var authenticationUseCase: AuthenticationUseCase

    @Inject
    lateinit var configuration: Configuration

    private var newEnvironment: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as TvApplication).tvComponent?.inject(this@WizardEnvironmentFragment)
        newEnvironment = configuration.currentEnvironment
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            "Environment",
            "Choose environment to switch",
            "",
            null
        )
    }

    override fun onResume() {
        super.onResume()

        // Only logout outcomes matter here; every other state is ignored.
        disposable.add(authenticationUseCase.stateChanges().subscribe {
            when (it.state) {
                State.LOGOUT_SUCCESS,
                State.LOGOUT_ERROR -> {
                    restartApp()
                }

                else -> {}
            }
        })
    }

    override fun onPause() {
        super.onPause()

        disposable.clear()
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The action id is the position in availableEnvironments, and createAction disables the
        // current environment so it cannot be picked again.
        configuration.availableEnvironments.forEachIndexed { index, envName ->
            actions.add(index, createAction(index.toLong(), envName))
        }
    }

    private fun createAction(id: Long, env: String): GuidedAction {
        return GuidedAction.Builder(context)
            .id(id)
            .title(env)
            .enabled(env != configuration.currentEnvironment)
            .editable(false)
            .build()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        val env = action.title.toString()
        val previousEnvironment = configuration.currentEnvironment
        configuration.currentEnvironment = env
        newEnvironment = env
        // Compares the chosen environment with the one that was active before the switch.
        if (isLowerEnv(env) != isLowerEnv(previousEnvironment)) {
            // Logout runs only when the switch crosses the lower-environment boundary, either from
            // a lower environment to another kind or the reverse; its outcome then reaches the
            // onResume listener, which schedules a further restart.
            authenticationUseCase.performLogout()
        }
        restartApp()
    }

    private fun restartApp() {
        // The timer emits once after 3 s on the computation scheduler, and the restart call is
        // observed on the main thread.
        disposable.add(
            Flowable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    (context?.applicationContext as BaseApplication).forceRestartApp()
                }
        )
    }

    /**
     * A membership test against configuration.lowerEnvironment; two environments are treated alike
     * when both are inside it or both are outside it.
     */
    private fun isLowerEnv(env: String) = lowerEnv.contains(env)

}
