/*
 * Contract for loading footer menu links from the remote service and then looking them up by key.
 */
package com.zalnono.f1.interactors.footer

import com.zalnono.f1.net.model.statics.Footer

interface FooterUseCase {
    fun getLinkByKey(key: String): Footer.MenuLink?
    fun hasItems(): Boolean
    suspend fun loadFooterFromRemote(): Boolean
}
