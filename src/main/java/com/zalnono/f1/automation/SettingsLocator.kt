/*
 * Locator strings for account settings entries, plus generic text and call-to-action ids.
 */
package com.zalnono.f1.automation

object SettingsLocator {

    const val MANAGE_ACCOUNT = "manage_account"
    const val DELETE_ACCOUNT = "delete_account"
    const val CTA_VIEW_MY_ACCOUNT = "cta_view_my_account"

    const val TEXT = "text"
    const val CTA = "cta"
}
