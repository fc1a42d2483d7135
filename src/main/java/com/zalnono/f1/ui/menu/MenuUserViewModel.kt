/*
 * Decides which user-menu buttons to show from the login state, the email-verification setting,
 * the next-best-action use case and the detected syndication provider, and exposes them as a
 * LiveData list. The list is rebuilt on each emission of nextAction and on every refresh call.
 * Each button carries a click lambda that publishes a navigation destination and then resets it to
 * NONE. The order in createButtons sets the on-screen order.
 */
package com.zalnono.f1.ui.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase
import com.zalnono.f1.interactors.entitlement.isNextUpgrade
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase
import com.zalnono.f1.interactors.subscription.wdget.SyndicationProvider
import com.zalnono.f1.ui.menu.NavigationDestination.APPLE_SYNDICATION
import com.zalnono.f1.ui.menu.NavigationDestination.LOGIN
import com.zalnono.f1.ui.menu.NavigationDestination.NONE
import com.zalnono.f1.ui.menu.NavigationDestination.SETTINGS
import com.zalnono.f1.ui.menu.NavigationDestination.SUBSCRIBE
import com.zalnono.f1.ui.menu.NavigationDestination.UPGRADE
import com.zalnono.f1.utils.collectWith

import javax.inject.Inject

class MenuUserViewModel @Inject constructor(private val dictionary: DictionaryRepo,
                                            private val nextBestAction: NextBestActionUseCase,
                                            private val authenticationUseCase: AuthenticationUseCase,
                                            private val config: Configuration,
                                            private val appleSyndicationDetection: SyndicationDetectionUseCase): ViewModel() {

    /**
     * Holds no value until the first rebuild, so observers receive nothing before then.
     */
    private val _buttons = MutableLiveData<List<Button>>()

    /**
     * Starts at NONE so an observer's first value is a no-op destination. The value is reset to
     * NONE after each click is delivered, so a new observer does not receive it again.
     */
    private val _navigationDestination = MutableLiveData(NONE)
    val navigationDestination: LiveData<NavigationDestination> = _navigationDestination
    /**
     * These getters are evaluated on each read, so each rebuild sees the current authentication
     * state.
     */
    private val isUserLoggedIn: Boolean
        get() = authenticationUseCase.isLoggedIn
    private val isUserLoggedOut: Boolean
        get() = !isUserLoggedIn
    /**
     * Both conditions must hold: a user is flagged as warned only when the use case requires
     * verification and the configuration enables it.
     */
    private val isEmailVerificationRequired: Boolean
        get() = authenticationUseCase.isEmailVerificationRequired && config.emailVerification.isEnabled

    init {
        // The emitted value is ignored; each emission only triggers a full rebuild that reads the
        // use-case state. The collection runs in viewModelScope and stops when the ViewModel is
        // cleared.
        nextBestAction.nextAction.collectWith(viewModelScope) { _buttons.value = createButtons() }
    }

    fun getButtons(): LiveData<List<Button>> = _buttons

    /**
     * Rebuilds synchronously through `value`, which LiveData requires to be set on the main
     * thread.
     */
    fun refresh(){
       _buttons.value = createButtons()
    }

    /**
     * An observer receives the destination only if it is active at click time. Otherwise the
     * destination is overwritten by NONE before delivery, and the click is lost.
     */
    private fun navigateTo(destination: NavigationDestination) {
        _navigationDestination.value = destination
        _navigationDestination.value = NONE
    }

    private fun createButtons(): List<Button> {
        // listOfNotNull drops the absent buttons. A logged-out user gets login, an optional
        // subscribe, settings and an optional upgrade. A logged-in user gets an optional
        // subscribe, the user button, an optional upgrade and an optional Apple button.
        return listOfNotNull(
            createLoginButton(),
            createSubscribeButton(),
            createUserButton(),
            createSettingsButton(),
            createUpgradeButton(),
            createAppleSyndicateButton()
        )
    }

    private fun createUserButton(): Button? {
        if (isUserLoggedIn) {
            // The first name becomes the button label instead of a dictionary string.
            val firstName = authenticationUseCase.loggedUserFirstName
            val type = if (isEmailVerificationRequired) Button.Type.USER_WARNED else Button.Type.USER

            return Button(type, firstName) {
                navigateTo(SETTINGS)
            }
        }

        return null
    }

    private fun createAppleSyndicateButton(): Button? {
        // Shown only for a logged-in user whose required provider is APPLE. The label is empty
        // because the view holder supplies an image for this type.
        if (isUserLoggedIn && appleSyndicationDetection.getRequiredSyndicationProvider() == SyndicationProvider.APPLE ) {
            return Button(Button.Type.APPLE_SYNDICATE, "") {
                navigateTo(APPLE_SYNDICATION)
            }
        }

        return null
    }

    private fun createSettingsButton(): Button? {
        if (isUserLoggedOut) {
            // Labels come from dictionary keys, so the text follows whatever the dictionary
            // returns for each key.
            return Button(Button.Type.SETTINGS, dictionary.get("enhanced_settings_button_title")) {
                navigateTo(SETTINGS)
            }
        }

        return null
    }

    private fun createSubscribeButton(): Button? {
        if (nextBestAction.shouldUserSubscribe) {
            return Button(Button.Type.SUBSCRIBE, dictionary.get("enhanced_settings_subscribe_cta")) {
                navigateTo(SUBSCRIBE)
            }
        }
        return null
    }

    private fun createUpgradeButton(): Button? {
        if (nextBestAction.shouldUserUpgrade) {
            // The label depends on isNextUpgrade: "upgrade" when it is true, otherwise
            // "to_upgrade_get_premium".
            val upgrade = when {
                nextBestAction.isNextUpgrade -> dictionary.get("upgrade")
                else -> dictionary.get("to_upgrade_get_premium")
            }
            return Button(Button.Type.UPGRADE, upgrade) {
                navigateTo(UPGRADE)
            }
        }

        return null
    }

    private fun createLoginButton(): Button? {
        if (isUserLoggedOut) {
            return Button(Button.Type.LOGIN, dictionary.get("enhanced_settings_sign_in_cta")) {
                navigateTo(LOGIN)
            }
        }

        return null
    }

    /**
     * Data-class equality includes onClick. Each rebuild creates new lambda instances, so buttons
     * from two rebuilds compare unequal even when their type and text match.
     */
    data class Button(val type: Type, val text: String, val onClick: () -> Unit) {
        enum class Type {
            SUBSCRIBE,
            UPGRADE,
            LOGIN,
            SETTINGS,
            USER,
            USER_WARNED,
            APPLE_SYNDICATE,
        }
    }
}
