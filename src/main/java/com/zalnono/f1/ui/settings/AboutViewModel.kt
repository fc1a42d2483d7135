/*
 * Builds the About page list. On each resume it makes sure footer menu links are loaded, then
 * filters a fixed list of item types and maps each kept type to a title and an optional URL,
 * published through items. The error path also publishes the list from whatever the footer holds,
 * so the page still fills. A new scope replaces the previous one on each resume and is closed when
 * the view model is cleared.
 */
package com.zalnono.f1.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.footer.FooterUseCase
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle
import com.zalnono.f1.net.model.statics.Footer
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import timber.log.Timber
import javax.inject.Inject

class AboutViewModel @Inject constructor(
    private val application: BaseApplication,
    private val configuration: Configuration,
    private val dictionary: DictionaryRepo,
    private val footerUseCase: FooterUseCase,
    private val consentRelatedFeatureToggle: ConsentRelatedFeatureToggle
) : ViewModel() {

    /**
     * This order is the order shown on screen. shouldBeKept drops entries but never reorders them.
     */
    private val pageItems = listOf(
        ItemType.TITLE_ABOUT,
        ItemType.TERMS_AND_CONDITIONS,
        ItemType.PRIVACY_POLICY,
        ItemType.COOKIES_POLICY,
        ItemType.CONSENT_PREFERENCES,
        ItemType.APPLICATION_VERSION,
        ItemType.DEBUG_INFO_ENVIRONMENT
    )

    private val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> = _items

    private var coroutineScope: ClosableCoroutineScope? = null

    fun onResume() {
        // The previous resume's scope is closed before a new one is made, so at most one is kept
        // open.
        coroutineScope?.close()
        coroutineScope = ClosableCoroutineScope().apply {
            safely(onError = { error ->
                Timber.e(error)
                _items.value = getVisibleItems()
            }) {
                // The remote footer loads only when hasItems is false; later resumes reuse what is
                // held.
                if (!footerUseCase.hasItems()) footerUseCase.loadFooterFromRemote()
                _items.value = getVisibleItems()
            }
        }
    }

    /**
     * The URL is looked up again per item, so it matches the link that shouldBeKept just checked.
     */
    private fun getVisibleItems(): List<Item> = pageItems.filter(::shouldBeKept).map { type ->
        Item(
            type = type,
            title = getTitle(type),
            pageUrl = getMenuLink(type)?.link
        )
    }

    /**
     * Link-based entries need a footer link, and consent also needs consent data. The debug
     * environment row is dropped in release builds, and every other type is always kept.
     */
    private fun shouldBeKept(type: ItemType): Boolean = when (type) {
        ItemType.TERMS_AND_CONDITIONS, ItemType.PRIVACY_POLICY, ItemType.COOKIES_POLICY -> getMenuLink(type) != null
        ItemType.CONSENT_PREFERENCES -> getMenuLink(type) != null && consentRelatedFeatureToggle.isConsentDataAvailable()
        ItemType.DEBUG_INFO_ENVIRONMENT -> !application.isRelease()
        else -> true
    }

    private fun getTitle(type: ItemType): CharSequence = when (type) {
        // The dictionary label and the build version name are joined by a single space.
        ItemType.APPLICATION_VERSION -> "${dictionary.getText("app_version")} ${application.buildVersionName}"
        ItemType.DEBUG_INFO_ENVIRONMENT -> configuration.currentEnvironment
        else -> dictionary.getTitleText(type)
    }

    fun getMenuLink(type: ItemType): Footer.MenuLink? = footerUseCase.getMenuLinkFor(type)

    fun onConsentPreferencesClick() {
        consentRelatedFeatureToggle.loadPrivacyManager(configuration.cmpConfig)
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the last scope opened by onResume when the view model goes away.
        coroutineScope?.close()
    }
}
