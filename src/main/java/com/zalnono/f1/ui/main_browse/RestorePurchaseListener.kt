/*
 * Callback a restore-purchase flow uses to report whether it is still in progress.
 */
package com.zalnono.f1.ui.main_browse

interface RestorePurchaseListener {
    fun onRestorePurchase(isInProgress: Boolean)
}
