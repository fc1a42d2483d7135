/*
 * Declares the composer operations the app calls to fetch menus, pages, page actions, content
 * details, up-next items and playback info. Each of these comes back as an RxJava Flowable.
 * Alongside them sit plain synchronous getters for menu items, a page's feature identifier and
 * whether the upgrade button is enabled.
 */
package com.zalnono.f1.interactors.composer

import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.ContentPlayInfo
import com.zalnono.f1.model.Rail
import com.zalnono.f1.net.model.menu.MenuContainer
import io.reactivex.Flowable

interface ComposerUseCase {
    fun requestMenu(): Flowable<List<MenuContainer>>
    fun requestDetails(contentId: Long): Flowable<com.zalnono.f1.model.ContentItem>
    fun requestDetails(contentId: Long, referrer: String?): Flowable<com.zalnono.f1.model.ContentItem>
    fun requestPage(pageActionUri: String): Flowable<List<Rail>>
    fun requestPage(pageActionUri: String, search: String): Flowable<List<Rail>>
    fun requestPageAction(actionUri: String): Flowable<List<ContentItem>>
    fun getMenuItems(): List<MenuContainer>
    fun getLoadedMenuItemsFor(entitlement: String): List<MenuContainer>
    fun getFeatureIdentifier(pageUri: String): String?
    fun preparePlayback(
        contentId: Long,
        player: String,
        referrer: String,
        analyticsVideoType: String
    ): Flowable<ContentPlayInfo>
    /**
     * Overload that prepares playback from a URL instead of a content id. Here the player,
     * referrer and analytics video type may all be null.
     */
    fun preparePlayback(
        url: String,
        player: String?,
        referrer: String?,
        analyticsVideoType: String?
    ): Flowable<ContentPlayInfo>
    fun getUpNextDetails(item: ContentItem): Flowable<List<ContentItem>>
    fun isUpgradeButtonEnabled(): Boolean
}
