/*
 * Fetches footer menu links from the repository and keeps those whose available platforms include
 * the injected platform key. The accessibility statement entry is also kept only when
 * configuration enables it. The kept links are mapped to title and short-link pairs and memoized
 * in menuLinks, so later calls return them without fetching until clearCache empties the list. A
 * failed fetch is logged and yields an empty list, leaving the cache empty so the next call
 * fetches again.
 */
package com.zalnono.f1.interactors

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.data.repository.SettingsFooterLinkRepo
import com.zalnono.f1.interactors.menu.FooterLinkPlatform
import com.zalnono.f1.net.model.statics.Footer
import com.zalnono.f1.net.model.statics.MenuItemKey
import com.zalnono.f1.utils.containsNullSafe

import timber.log.Timber

class SettingsFooterLinkUseCaseTvImpl(
    private val linksRepo: SettingsFooterLinkRepo,
    private val configuration: Configuration,
    linkPlatform: FooterLinkPlatform
) : SettingsFooterLinkUseCaseTv {

    /**
     * Empty means nothing has been loaded, so a fetch whose filtered result is empty is repeated
     * on every call.
     */
    private val menuLinks = mutableListOf<SettingsFooterLinkTv>()
    private val platformKey = linkPlatform.platformKey

    override suspend fun getFooterLinks(): List<SettingsFooterLinkTv> {
        if (menuLinks.isNotEmpty()) {
            return menuLinks
        }

        Timber.d("Fetch and filter settings footer links for platform: $platformKey")

        return when (val result = linksRepo.fetchMenuLinks()) {
            is SettingsFooterLinkRepo.Result.Success -> {
                result.menuLinks
                    .filterRequired()
                    .map { menuLink ->
                        SettingsFooterLinkTv(
                            title = menuLink.title ?: "",
                            shortLink = menuLink.shortLink ?: ""
                        )
                    }
                    .also {
                        menuLinks.clear()
                        menuLinks.addAll(it)
                        Timber.d("$platformKey filtered settings footer links: $menuLinks")
                    }
            }
            is SettingsFooterLinkRepo.Result.Failure -> {
                Timber.w("Error while retrieving settings footer links: $result")
                emptyList()
            }
        }
    }

    override fun clearCache() {
        menuLinks.clear()
    }

    private fun List<Footer.MenuLink>.filterRequired(): List<Footer.MenuLink> =
        filter { feedLink ->
            feedLink.availablePlatforms.isMissingCurrentPlatform().not() &&
                    (feedLink.itemIKey != MenuItemKey.ACCESSIBILITY_STATEMENT.key || configuration.isAccessibilityStatementEnabled)
        }

    private fun List<String>?.isMissingCurrentPlatform(): Boolean = !this.containsNullSafe(platformKey)
}
