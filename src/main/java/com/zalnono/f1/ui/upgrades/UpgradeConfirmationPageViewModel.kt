/*
 * Exposes the logged-in user's first name to the upgrade confirmation page as read-only StateFlow
 * state.
 */
package com.zalnono.f1.ui.upgrades

import androidx.lifecycle.ViewModel
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UpgradeConfirmationPageViewModel @Inject constructor(
    val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    private val _userName = MutableStateFlow("")
    /**
     * Collectors start with the empty string only until init runs.
     */
    val userName: StateFlow<String> = _userName.asStateFlow()
    /**
     * The name is read once here, so it does not follow later changes to the logged-in user.
     */
    init {
        _userName.value = authenticationUseCase.loggedUserFirstName
    }
}
