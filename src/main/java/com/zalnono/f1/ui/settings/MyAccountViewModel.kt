/*
 * Builds the rows of the account settings screen. A fixed, ordered list of row types is filtered
 * by feature, verification, subscription and device checks. Each remaining type becomes an Item
 * with a dictionary title, a description, an optional icon and, for the account-deletion row only,
 * a link. The list is pushed to items when the screen resumes and again whenever authentication
 * reports a silent login success. That subscription lasts as long as the view model and is
 * disposed in onCleared.
 */
package com.zalnono.f1.ui.settings

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.ui.settings.ItemType.*
import com.zalnono.f1.utils.disposeIfNot
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

class MyAccountViewModel @Inject constructor(
    private val configuration: Configuration,
    private val dictionary: DictionaryRepo,
    private val authenticationUseCase: AuthenticationUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val deviceInfo: DeviceInfo
) : ViewModel() {

    /**
     * This order is the display order, and filtering keeps the relative order of the rows that
     * remain.
     */
    private val pageItems = mutableListOf(
        TITLE_MY_ACCOUNT,
        MY_ACCOUNT_NAME,
        MY_ACCOUNT_EMAIL,
        MY_ACCOUNT_VERIFY_EMAIL,
        MY_ACCOUNT_SUBSCRIPTION_PLAN,
        MANAGE_SUBSCRIPTION,
        ItemType.GOOGLE_ACCOUNT_DELETION
    )

    private val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items
    private var authenticationDisposable: Disposable? = null


    init {
        // Subscribing at construction lets a silent login that finishes while the screen is open
        // refresh the name and email rows; other states are ignored and errors are only logged.
        authenticationDisposable = authenticationUseCase.stateChanges().subscribe(
            { event ->
                when (event.state) {
                    State.SILENT_LOGIN_SUCCESS -> setupItems()
                    else -> Unit // NO-OP
                }
            },
            { error -> Timber.e(error) }
        )
    }

    fun onResume() {
        setupItems()
    }

    private fun setupItems() {
        _items.value = getVisibleItems()
    }

    private fun getVisibleItems(): List<Item> {
        // Example: on an Amazon device with no subscriptions and no verification required, the
        // rows are title, name, email and manage subscription.
        return pageItems.filter(::shouldBeKept).map { type ->
            Item(
                type = type,
                title = dictionary.getTitleText(type),
                description = getDescription(type) ?: "",
                iconResId = getIconResId(type),
                pageUrl = dictionary.getText(
                    "google_account_deletion_mobile_link"
                ).takeIf { type == ItemType.GOOGLE_ACCOUNT_DELETION }
            )
        }
    }

    private fun shouldBeKept(type: ItemType): Boolean {
        return when (type) {
            ItemType.MY_ACCOUNT_VERIFY_EMAIL -> {
                configuration.emailVerification.isEnabled &&
                        authenticationUseCase.isEmailVerificationRequired
            }

            ItemType.MY_ACCOUNT_SUBSCRIPTION_PLAN -> {
                !entitlementUseCase.userHasNoSubscriptions()
            }

            ItemType.GOOGLE_ACCOUNT_DELETION -> {
                !deviceInfo.isAmazonDevice()
            }

            else -> true
        }
    }

    /**
     * Account rows read live user data, other rows fall back to dictionary text, and a null result
     * becomes an empty description.
     */
    private fun getDescription(type: ItemType): CharSequence? = when (type) {
        MY_ACCOUNT_SUBSCRIPTION_PLAN -> entitlementUseCase.entitlement
        MY_ACCOUNT_NAME -> authenticationUseCase.loggedUserFullName
        MY_ACCOUNT_EMAIL -> authenticationUseCase.userEmail
        else -> dictionary.getDescriptionText(type)
    }

    @DrawableRes
    private fun getIconResId(type: ItemType): Int? = when (type) {
        // Only the verify-email row carries an icon; every other row gets null.
        MY_ACCOUNT_VERIFY_EMAIL -> R.drawable.ic_exclamation
        else -> null
    }


    override fun onCleared() {
        super.onCleared()
        authenticationDisposable?.disposeIfNot()
    }
}
