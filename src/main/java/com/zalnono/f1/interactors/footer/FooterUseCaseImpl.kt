/*
 * Fetches the static-text footer over the network, caches its menu links in memory, and answers
 * key lookups and emptiness checks from that cache. Lookups return nothing until
 * loadFooterFromRemote has succeeded at least once.
 */
package com.zalnono.f1.interactors.footer

import com.zalnono.f1.net.api.Api
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.StaticTextService
import com.zalnono.f1.net.model.RequestFactory
import com.zalnono.f1.net.model.statics.Footer
import javax.inject.Inject

class FooterUseCaseImpl @Inject constructor(
    private val requestFactory: RequestFactory,
    private val headers: Headers.Builder,
    private val staticTextService: StaticTextService,
) : FooterUseCase {
    private val links = mutableListOf<Footer.MenuLink>()

    override suspend fun loadFooterFromRemote(): Boolean {
        val path = requestFactory.path
        val headers = headers.buildFor(Api.GET_STATIC_TEXT_FOOTER)

        val response = staticTextService.getFooter(headers, path)
        if (!response.isSuccessful) return false

        // If the body, the footer or the menuLinks is null, the method returns false and keeps the
        // earlier cache. An empty list still replaces the cache and returns true.
        val links = response.body()?.footer?.menuLinks
        if (links != null) {
            this.links.clear()
            this.links.addAll(links)
            return true
        }
        return false
    }

    override fun getLinkByKey(key: String): Footer.MenuLink? {
        // With duplicate keys, the first matching link in the response order wins; the result is
        // null if no link matches.
        return links.firstOrNull { key == it.itemIKey }
    }

    override fun hasItems(): Boolean {
        return links.isNotEmpty()
    }
}
