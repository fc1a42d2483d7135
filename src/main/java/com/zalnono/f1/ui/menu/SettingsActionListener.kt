/*
 * Callbacks for settings actions covering account, sign-in, purchases, web links, about, language
 * and notification settings; implementers decide each behaviour.
 */
package com.zalnono.f1.ui.menu

import com.zalnono.f1.net.model.statics.Footer

interface SettingsActionListener {

    fun onOpenMyAccount()

    fun onSignOut()

    fun onSignIn(isFromSettings: Boolean)

    fun onSubscribe()

    fun onRestorePurchase()

    fun openWebActivity(menuLink: Footer.MenuLink)

    fun openAbout()

    fun onOpenLanguageSettings()

    fun openNotificationSettings()

}
