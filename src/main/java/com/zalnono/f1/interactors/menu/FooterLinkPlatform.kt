/*
 * Exposes one read-only string, platformKey, for menu callers.
 */
package com.zalnono.f1.interactors.menu

interface FooterLinkPlatform {
    val platformKey: String
}
