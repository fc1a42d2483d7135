/*
 * Builds the settings screen's rows and publishes them through LiveData. A fixed, ordered list of
 * item types is filtered by login state, footer content and device, and each remaining type
 * becomes an Item with a title, description and optional icon. The list is rebuilt on every
 * onResume and whenever the authentication stream reports a successful login. onCleared releases
 * the coroutine scope and the subscription.
 */
package com.zalnono.f1.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.authentication.State
import com.zalnono.f1.interactors.footer.FooterUseCase
import com.zalnono.f1.net.model.statics.Footer
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.disposeIfNot
import com.zalnono.f1.utils.safely

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class SettingsViewModel @Inject constructor(
    private val configuration: Configuration,
    private val dictionary: DictionaryRepo,
    private val authenticationUseCase: AuthenticationUseCase,
    private val footerUseCase: FooterUseCase,
    private val navigationAnalytics: NavigationAnalyticsInteractor,
    private val deviceInfo: DeviceInfo
) : ViewModel() {

    /**
     * Display order of every possible row. Filtering only removes entries, so the published list
     * keeps this order.
     */
    private val pageItems = mutableListOf(
        ItemType.TITLE_MY_ACCOUNT,
        ItemType.VIEW_MY_ACCOUNT,
        ItemType.RESTORE_MY_PURCHASE,
        ItemType.SIGN_OUT,
        ItemType.SIGN_IN,
        ItemType.SUBSCRIBE,
        ItemType.TITLE_SETTINGS,
        ItemType.LANGUAGE,
        ItemType.PUSH_NOTIFICATIONS,
        ItemType.TITLE_SUPPORT,
        ItemType.FAQ,
        ItemType.CONTACT_US,
        ItemType.ABOUT
    )

    private val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items

    private var coroutineScope: ClosableCoroutineScope? = null
    private var authenticationDisposable: Disposable? = null

    init {
        // Errors from the state stream are only logged, and other state values leave the list
        // unchanged.
        authenticationDisposable = authenticationUseCase.stateChanges().subscribe({ event ->
            if (event.state == State.LOGIN_SUCCESS) setupItems()
        }, Timber::e)
    }

    // Reloads the footer first, since some items depend on its links.
    private fun setupItems() {
        coroutineScope = ClosableCoroutineScope().apply {
            // If loading the footer or building the list throws, the error is logged and the
            // screen shows an empty list.
            safely(onError = { error ->
                Timber.e(error)
                _items.value = emptyList()
            }) {
                footerUseCase.loadFooterFromRemote()
                _items.value = getVisibleItems()
            }
        }
    }

    private fun getVisibleItems() = pageItems.filter { shouldBeKept(it) }.map { itemType ->
        Item(
            type = itemType,
            title = getTitle(itemType),
            description = dictionary.getDescriptionText(itemType),
            iconResId = getIconResId(itemType)
        )
    }

    /**
     * Example: a logged-out user on a non-Amazon device, whose footer has items and an FAQ link
     * but no contact link, gets TITLE_MY_ACCOUNT, SIGN_IN, SUBSCRIBE, TITLE_SETTINGS, LANGUAGE,
     * PUSH_NOTIFICATIONS, TITLE_SUPPORT, FAQ and ABOUT.
     */
    private fun shouldBeKept(itemType: ItemType) = when (itemType) {
        ItemType.VIEW_MY_ACCOUNT,
        ItemType.RESTORE_MY_PURCHASE,
        ItemType.SIGN_OUT -> authenticationUseCase.isLoggedIn
        ItemType.SIGN_IN, ItemType.SUBSCRIBE -> authenticationUseCase.isLoggedIn.not()
        ItemType.TITLE_SUPPORT, ItemType.ABOUT -> footerUseCase.hasItems()
        ItemType.FAQ, ItemType.CONTACT_US -> hasMenuLink(itemType)
        ItemType.PUSH_NOTIFICATIONS -> !deviceInfo.isAmazonDevice()
        else -> true
    }

    private fun getTitle(itemType: ItemType) = when (itemType) {
        // The account row shows the signed-in user's full name instead of a dictionary title.
        ItemType.VIEW_MY_ACCOUNT -> authenticationUseCase.loggedUserFullName
        else -> dictionary.getTitleText(itemType)
    }

    /**
     * The warning icon appears only on the account row, and only when email verification is
     * enabled in configuration and still required for this user.
     */
    private fun getIconResId(itemType: ItemType): Int? =
        if (itemType == ItemType.VIEW_MY_ACCOUNT && configuration.emailVerification.isEnabled && authenticationUseCase.isEmailVerificationRequired) {
            R.drawable.ic_exclamation
        } else {
            null
        }

    override fun onCleared() {
        super.onCleared()
        // The scope is still null if neither a resume nor a login has triggered a rebuild.
        coroutineScope?.close()
        authenticationDisposable?.disposeIfNot()
    }

    private fun hasMenuLink(itemType: ItemType) = getMenuLink(itemType) != null
    /**
     * Also drives FAQ and contact-us visibility, so those rows appear exactly when this returns a
     * link.
     */
    fun getMenuLink(type: ItemType): Footer.MenuLink? = footerUseCase.getMenuLinkFor(type)

    fun onResume() {
        // Runs on every resume, so the list picks up login or footer changes, and each call also
        // sends a page-view event.
        setupItems()
        reportNavigated()
    }

    private fun reportNavigated() {
        navigationAnalytics.onSettingsScreenNavigated(
            pageTitle = "Settings",
            pageID = "Settings",
            type = AppEvents.PageView.PageType.SETTINGS
        )
    }
}
