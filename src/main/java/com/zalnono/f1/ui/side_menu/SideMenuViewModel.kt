/*
 * Builds the TV side menu and turns focus, selection and D-pad input into one-way LiveData
 * requests for the view. Menu data comes from the composer containers, with extra entries
 * appended: account or sign-in/settings, and diagnostics. Three flags hold the navigation state:
 * isMenuShown, isSubMenuShown and isSubMenuFocused. Key handling reads them, focus and select
 * calls change them, and hideMenu resets all three. Selections go out as one-shot events through a
 * StateFlow that drops the reset marker. The view must call onBrowseActivityResume to load the
 * menu, and dispose to clear the Rx subscriptions.
 */
package com.zalnono.f1.ui.side_menu

import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.zalnono.f1.BuildInfo
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.TvScope
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.language.getLabel
import com.zalnono.f1.net.model.menu.MenuContainer
import com.zalnono.f1.net.model.menu.isSearchItem as isSearchMenuContainer
import com.zalnono.f1.utils.Event
import com.zalnono.f1.utils.emptyEvent
import com.zalnono.f1.utils.eventOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import timber.log.Timber

@TvScope
class SideMenuViewModel @Inject constructor(
    private val composerUseCase: ComposerUseCase,
    private val dictionary: DictionaryRepo,
    private val navigationAnalyticsInteractor: NavigationAnalyticsInteractor,
    private val buildInfo: BuildInfo,
    private val configuration: Configuration,
    private val authenticationUseCase: AuthenticationUseCase,
    private val languageInfoProvider: LanguageInfoProvider
) : ViewModel() {

    /**
     * Holds only the latest selection, so a new collector receives the current value at once.
     */
    private val _currentMenuSelectionOutput: MutableStateFlow<Event<SelectedItemData>> = MutableStateFlow(emptyEvent(
        SelectedItemData()
    ))
    /**
     * Each read of this property builds a new LiveData from the flow. The filter hides the
     * EMPTY_SELECTION value written by resetBeforeStartingActivity, so observers never see the
     * reset, and a new observer never receives the previous selection again.
     */
    val currentMenuSelectionOutput: LiveData<Event<SelectedItemData>>
            get() = _currentMenuSelectionOutput.filter { it.peekContent().url != EMPTY_SELECTION }.asLiveData()

    /**
     * Collects the auth-state subscriptions and menu-request subscriptions so dispose can cancel
     * them together.
     */
    private val compositeDisposable = CompositeDisposable()
    private val _onSelectRequested = MutableLiveData<Boolean>()
    private val _expandMenuRequested = MutableLiveData<Boolean>()
    private val _hideMenuRequested = MutableLiveData<Boolean>()
    private val _focusContentRequested = MutableLiveData<Boolean>()
    private val _expandSubMenuRequested = MutableLiveData<MenuItem>()
    private val _hideSubMenuRequested = MutableLiveData<Boolean>()
    private val _focusSubMenuRequested = MutableLiveData<Boolean>()
    private val _focusMenuRequested = MutableLiveData<Boolean>()
    private val _onBackRequested = MutableLiveData<Boolean>()
    private val _showProgressBar = MutableLiveData<Boolean>()
    private val _scrollUpRequested = MutableLiveData<Boolean>()
    private val _scrollDownRequested = MutableLiveData<Boolean>()
    /**
     * Starts as an empty list, so observers get a value before the first load; it receives the
     * initial and reloaded lists.
     */
    private val _menuItemsOutput = MutableLiveData<List<MenuItem>>(ArrayList<MenuItem>())
    /**
     * Kept apart from menuItemsOutput so the view can tell a refresh of labels or entries from a
     * first build.
     */
    private val _menuItemsRefresh = MutableLiveData<List<MenuItem>>(ArrayList<MenuItem>())
    private val _onEmailVerificationUpdate = MutableLiveData<Boolean>()
    val highlightMenu = MutableLiveData<String>()

    /**
     * True while a focused item with children has its submenu open; onKeyDown reads it to decide
     * whether RIGHT focuses the submenu or closes the menu.
     */
    private var isSubMenuShown = false
    /**
     * Tells the view, through UP, DOWN and CENTER, which list the key applies to.
     */
    private var isSubMenuFocused = false
    /**
     * When false, onKeyDown consumes nothing; requestMenuExpand sets it and hideMenu clears it.
     */
    var isMenuShown = false
    private var isFirstRun = true
    /**
     * When true, the next onMenuItemFocused call is ignored once.
     */
    private var isFirstFocus = false
    /**
     * Records whether the last selection came from a submenu, so requestMenuExpand can reopen the
     * menu with the submenu focused.
     */
    var isSubItemSelected = false

    val onSelectRequested: LiveData<Boolean>
            get() = _onSelectRequested

    val expandMenuRequested: LiveData<Boolean>
            get() = _expandMenuRequested

    val hideMenuRequested: LiveData<Boolean>
            get() = _hideMenuRequested

    val focusContentRequested: LiveData<Boolean>
            get() = _focusContentRequested

    val expandSubMenuRequested: LiveData<MenuItem>
            get() = _expandSubMenuRequested

    val hideSubMenuRequested: LiveData<Boolean>
            get() = _hideSubMenuRequested

    val focusSubMenuRequested: LiveData<Boolean>
            get() = _focusSubMenuRequested

    val focusMenuRequested: LiveData<Boolean>
            get() = _focusMenuRequested

    val onBackRequested: LiveData<Boolean>
            get() = _onBackRequested

    val showProgressBar: LiveData<Boolean>
            get() = _showProgressBar

    val scrollUpRequested: LiveData<Boolean>
            get() = _scrollUpRequested

    val scrollDownRequested: LiveData<Boolean>
            get() = _scrollDownRequested

    val menuItemsOutput: LiveData<List<MenuItem>>
            get() = _menuItemsOutput

    val menuItemsRefresh: LiveData<List<MenuItem>>
            get() = _menuItemsRefresh

    val onEmailVerificationUpdate: LiveData<Boolean>
            get() = _onEmailVerificationUpdate

    /**
     * The menu is hidden first, so the focus flags are already reset when the selection event goes
     * out.
     */
    fun onSubMenuItemSelected(item: MenuItem) {
        hideMenu()
        this.isSubItemSelected = true
        navigationAnalyticsEvent(item.label)
        _currentMenuSelectionOutput.value = eventOf(
            SelectedItemData(
                name = item.label,
                url = item.uri,
                isFromSubmenu = true
            )
        )
    }

    /**
     * An item with children expands the menu and posts the item so the view can fill the submenu;
     * a leaf item closes any open submenu.
     */
    fun onMenuItemFocused(item: MenuItem) {
        if (!isFirstFocus) {
            if (item.children.isNotEmpty()) {
                _expandMenuRequested.value = true
                _expandSubMenuRequested.value = item
                isSubMenuShown = true
            } else {
                isSubMenuShown = false
                _hideSubMenuRequested.value = true
            }
        } else {
            isFirstFocus = false
        }
    }

    /**
     * Marks whether the item is the search entry, so the receiver can treat search differently;
     * the menu is hidden only after the event is emitted.
     */
    fun onMenuItemSelected(item: MenuItem) {
        this.isSubItemSelected = false
        navigationAnalyticsEvent(item.label)
        _currentMenuSelectionOutput.value = eventOf(
            SelectedItemData(
                name = item.label,
                url = item.uri,
                searchItem = item.isSearchItem()
            )
        )
        hideMenu()
    }

    fun highlightMenuItem(url: String) {
        highlightMenu.value = url
    }

    /**
     * Only the first call builds the menu, and it does so synchronously from the composer's
     * current items. Later calls just mark the menu as closed. Every call adds one more auth-state
     * subscription.
     */
    fun onBrowseActivityResume() {
        if (isFirstRun) {
            initMenuItems(composerUseCase.getMenuItems())
            _onSelectRequested.value = isSubMenuFocused
            isFirstRun = false
        } else {
            isMenuShown = false
        }
        compositeDisposable.add(
            authenticationUseCase.stateChanges().subscribe {
                onAuthenticationStateEvent()
            }
        )
    }

    /**
     * The update is true only when email verification is enabled in configuration and the
     * signed-in user still needs it.
     */
    private fun onAuthenticationStateEvent() {
        _onEmailVerificationUpdate.value = configuration.emailVerification.isEnabled
                && authenticationUseCase.isEmailVerificationRequired
    }

    /**
     * A click is reported as pin pairing only when the label is exactly that English text and pin
     * pairing is enabled. The sign-in label comes from the dictionary, so the match depends on
     * that text.
     */
    private fun navigationAnalyticsEvent(itemName: String) {
        var type = AppEvents.NavigationClick.NavigationElementType.SIDE_MENU
        var name = itemName
        if (itemName == "Sign in / Subscribe" && configuration.isPinPairingEnabled) {
            type = AppEvents.NavigationClick.NavigationElementType.PIN_PAIR
            name = "Pin pairing smart TV landing page"
        }
        navigationAnalyticsInteractor.onNavigationClick(
            null,
            name,
            type,
            AppEvents.NavigationClick.PathType.INTERNAL
        )
    }

    /**
     * Returns false when the menu is closed so the key goes to other handlers. While the menu is
     * open, every key is consumed, including keys with no case here.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (!isMenuShown) {
            return false
        }

        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                _onBackRequested.value = true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                _scrollUpRequested.value = isSubMenuFocused
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                _scrollDownRequested.value = isSubMenuFocused
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (isSubMenuFocused) {
                    _focusMenuRequested.value = true
                    isSubMenuFocused = false
                }
            }
            // RIGHT opens the submenu only the first time; on a leaf item, or from inside the
            // submenu, it closes the menu.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (isSubMenuShown && !isSubMenuFocused) {
                    focusSubMenu()
                } else {
                    hideMenu()
                }
            }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                _onSelectRequested.value = isSubMenuFocused
            }
        }
        return true
    }

    private fun focusSubMenu() {
        isSubMenuFocused = true
        _focusSubMenuRequested.value = true
    }

    /**
     * Posting isSubItemSelected lets the view reopen the submenu when the last pick came from it.
     */
    fun requestMenuExpand() {
        _expandMenuRequested.value = isSubItemSelected
        if (isSubItemSelected) {
            focusSubMenu()
        }
        isMenuShown = true
    }

    /**
     * Posts both the hide request and the content-focus request, so focus leaves the menu once it
     * closes.
     */
    private fun hideMenu() {
        isMenuShown = false
        isSubMenuShown = false
        isSubMenuFocused = false
        _hideMenuRequested.value = true
        _focusContentRequested.value = true
    }

    fun refreshMenu() {
        _menuItemsRefresh.value = buildViewModelMenuList(composerUseCase.getMenuItems())
    }

    private fun initMenuItems(items: List<MenuContainer>) {
        _menuItemsOutput.value = buildViewModelMenuList(items)
    }

    /**
     * Entries are ordered as follows: search first (or dropped), then the composer items, then the
     * account entry or the sign-in and settings entries, then diagnostics. Example: containers
     * [Home, Search, Video], search enabled, logged out gives [Search, Home, Video, sign in,
     * settings].
     */
    private fun buildViewModelMenuList(containers: List<MenuContainer>): List<MenuItem> {
        val menuItems = mutableListOf<MenuItem>()
        val mutableContainers = containers.toMutableList()
        makeSearchItemFirstOrRemove(mutableContainers)
        menuItems.addAll(toViewModel(mutableContainers))
        if (authenticationUseCase.isLoggedIn) {
            addWithLabel(menuItems, authenticationUseCase.loggedUserFirstName, ACTION_ACCOUNT)
        } else {
            addWithKey(menuItems, "enhanced_settings_sign_in_subscribe_cta", ACTION_SIGN_IN)
            addWithKey(menuItems, "enhanced_settings_button_title_camelcase", ACTION_SETTINGS)
        }
        if (buildInfo.isDiagnosticsEnabled()) {
            addWithLabel(menuItems, "Diagnostics", ACTION_DIAGNOSTICS)
        }
        return menuItems
    }

    /**
     * Moves the first search menu container to the top if search is enabled,
     * otherwise removes it from the menu containers.
     */
    private fun makeSearchItemFirstOrRemove(containers: MutableList<MenuContainer>) {
        // Only the first search container is moved or removed; any later ones stay in place, and
        // nothing happens when there is none.
        val index = containers.indexOfFirst { menuContainer ->
            menuContainer.metadata.isSearchMenuContainer()
        }
        if (index >= 0) {
            val removed = containers.removeAt(index)
            if (configuration.search.enabled) {
                containers.add(0, removed)
            }
        }
    }

    /**
     * Converts children recursively, so every nesting level keeps its search or regular type. The
     * label is taken from the translations with the metadata label as fallback, and the fallback
     * image is chosen from the untranslated label.
     */
    private fun toViewModel(containers: List<MenuContainer>): List<MenuItem> {
        return containers.map { container ->
            val menuItemViewType = if (container.metadata.isSearchMenuContainer()) {
                MenuItemViewType.SEARCH
            } else {
                MenuItemViewType.REGULAR
            }
            val defaultTitle = container.metadata.label
            val subMenu = toViewModel(container.children)
            val labelTitle = languageInfoProvider.getLabel(container.translations, defaultTitle)
            val url = container.actions[0].uri
            val iconUrl = container.metadata.icon
            val fallbackDrawableRes = defaultTitle.getFallbackImageResId(menuItemViewType)
            MenuItem(labelTitle, url, iconUrl, fallbackDrawableRes, menuItemViewType, children = subMenu)
        }
    }

    /**
     * Adds an item whose label is looked up in the dictionary by the given key.
     */
    private fun addWithKey(items: MutableList<MenuItem>, dictionaryKey: String, action: String) {
        addWithLabel(items, dictionary.getText(dictionaryKey), action)
    }

    private fun addWithLabel(items: MutableList<MenuItem>, label: String, action: String) {
        items.add(MenuItem.create(label, action, getViewType(action)))
    }

    /**
     * Diagnostics and any unknown action fall through to REGULAR.
     */
    private fun getViewType(text: String) =
        when (text) {
            ACTION_ACCOUNT -> MenuItemViewType.ACCOUNT
            ACTION_SIGN_IN -> MenuItemViewType.SIGN_IN
            ACTION_SETTINGS -> MenuItemViewType.SETTINGS
            else -> MenuItemViewType.REGULAR
        }

    fun dispose() {
        compositeDisposable.clear()
    }

    /**
     * Writes the marker value that the output filter drops, so no stale selection reaches
     * observers attached later.
     */
    fun resetBeforeStartingActivity() {
        _currentMenuSelectionOutput.value = eventOf(
            SelectedItemData(url = EMPTY_SELECTION)
        )
        isFirstFocus = false
    }

    /**
     * Fetches the menu off the main thread and publishes it on the main thread, where LiveData
     * values are set. Errors are only logged, and the current menu stays as it is.
     */
    fun reloadMenu() {
        compositeDisposable.add(
            composerUseCase.requestMenu()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { Timber.e(it) }
                .subscribe(this::initMenuItems, { })
        )
    }

    fun showProgressBar() {
        _showProgressBar.value = true
    }

    fun hideProgressBar() {
        _showProgressBar.value = false
    }

    /**
     * Reopens the menu only if it was open, restoring submenu focus through requestMenuExpand.
     */
    fun restoreFocus() {
        if (isMenuShown) {
            requestMenuExpand()
        }
    }

    companion object {
        const val ACTION_ACCOUNT = "account"
        const val ACTION_SIGN_IN = "signIn"
        const val ACTION_SETTINGS = "settings"
        const val ACTION_DIAGNOSTICS = "diagnostics"
        /**
         * Used as a url value that never comes from a real item and only marks a reset selection.
         */
        const val EMPTY_SELECTION = "emptySelection"
    }
}
