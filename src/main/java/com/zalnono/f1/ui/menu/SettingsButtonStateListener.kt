/*
 * Exposes one writable flag that turns the restore-purchase button on or off.
 */
package com.zalnono.f1.ui.menu

interface SettingsButtonStateListener {

    var restorePurchaseEnabled: Boolean

}
