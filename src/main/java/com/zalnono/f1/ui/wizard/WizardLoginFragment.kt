/*
 * Offers a guided-step list that logs the current user out, or logs in with one of a fixed set of
 * account entries, by driving AuthenticationUseCase. onResume resets the login state and
 * subscribes to the authentication and entitlement streams, and onPause clears both subscriptions.
 * A successful logout or a final entitlement state closes the step through a back press. Login and
 * logout errors show a toast, and a login error also resets the state so another entry can be
 * tried.
 */
package com.zalnono.f1.ui.wizard

import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction

import com.zalnono.f1.TvApplication
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.entitlement.EntitlementStateEvent
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.entitlement.isFinalState

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class WizardLoginFragment : GuidedStepSupportFragment() {

    companion object {
        /**
         * The click handler also checks for this title, so no key in credentials may equal it or
         * that entry would trigger a logout.
         */
        const val LOGOUT_TITLE = "Logout"
    }

    @Inject
    lateinit var authenticationUseCase: AuthenticationUseCase

    @Inject
    lateinit var entitlementUseCase: EntitlementUseCase

    @Inject
    lateinit var configuration: Configuration

    private val disposable = CompositeDisposable()

    /**
     * mapOf keeps insertion order, so the login action ids follow this order. Each key is shown as
     * a title and looked up again on click to get its value.
     */
    private val credentials = mapOf(
        "tester1@accounts.example" to "YOUR_PASSWORD_1",
        "tester2@accounts.example" to "YOUR_PASSWORD_1",
        "tester3@accounts.example" to "YOUR_PASSWORD_1",
        "tester4@accounts.example" to "YOUR_PASSWORD_1",
        "tester5@accounts.example" to "YOUR_PASSWORD_2"
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as TvApplication).tvComponent?.inject(this@WizardLoginFragment)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            "Login",
            "Choose credentials to login with",
            "",
            null
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, before the listeners are attached.
        authenticationUseCase.resetToLoginDefaultState()

        disposable.addAll(
            authenticationUseCase.stateChanges().subscribe {
                onAuthenticationState(it)
            },
            entitlementUseCase.stateChanges().subscribe {
                onEntitlementState(it)
            }
        )
    }

    private fun onAuthenticationState(state: AuthenticationStateEvent) {
        when (state.state) {
            State.LOGOUT_SUCCESS -> {
                activity?.onBackPressed()
            }

            State.LOGOUT_ERROR -> {
                // The message comes from the event's "error.message" entry; if it is null,
                // showErrorMessage shows the title instead.
                showErrorMessage(state.getString("error.message"), "Logout Error")
            }

            State.LOGIN_ERROR -> {
                showErrorMessage(state.getString("error.message"), "Login Error")
                // Returns the use case to its login default state, so the list can be used again
                // after a failed attempt.
                authenticationUseCase.resetToLoginDefaultState()
            }

            else -> {}
        }
    }

    private fun onEntitlementState(state: EntitlementStateEvent) {
        // A local copy lets the null check and the back press use the same reference.
        val activity = activity
        // Non-final entitlement states are ignored; only a final one leaves the step.
        if (activity != null && state.state.isFinalState()) {
            activity.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()

        disposable.clear()
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // Login status is read once, when the actions are built, so a logged-in user sees a single
        // Logout action with id 0.
        if (authenticationUseCase.isLoggedIn) {
            actions.add(createLogoutAction())
        } else {
            actions.addAll(createLoginActions())
        }
    }

    private fun createLogoutAction(): GuidedAction {
        return createAction(0L, Pair(LOGOUT_TITLE, ""))
    }

    private fun createLoginActions(): List<GuidedAction> {
        return credentials.entries.mapIndexed { index, entry ->
            createAction(index.toLong(), Pair(entry.key, entry.value))
        }
    }

    private fun createAction(id: Long, credentials: Pair<String, String>): GuidedAction {
        return GuidedAction.Builder(context)
            .id(id)
            .title(credentials.first)
            .editable(false)
            .build()
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        if (action.title == LOGOUT_TITLE) {
            authenticationUseCase.performLogout()
        } else {
            authenticationUseCase.performLogin(
                action.title.toString(), credentials[action.title.toString()].orEmpty()
            )
        }
    }

    private fun showErrorMessage(errorMessage: String?, title: String?) {
        // Falls back to the title when the message is null.
        Toast.makeText(context, errorMessage ?: title, Toast.LENGTH_LONG).show()
    }

}
