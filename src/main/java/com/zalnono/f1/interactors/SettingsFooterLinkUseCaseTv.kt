/*
 * Contract for loading and resetting the TV settings footer links.
 */
package com.zalnono.f1.interactors

/**
 * The footer links shown in the TV settings, fetched once and kept until clearCache.
 */
interface SettingsFooterLinkUseCaseTv {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun getFooterLinks(): List<SettingsFooterLinkTv>
    fun clearCache()
}
