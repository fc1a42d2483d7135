package com.zalnono.f1.ui.account

interface AccountHostActivity {
    /**
     * Defaults to request code 14 when the caller passes none.
     */
    fun openLoginActivity(requestCode: Int = 14)
    fun clearAllAndReloadHomePage()
    fun startLogoutJourney()
    fun showLogoutErrorMessage()
    fun startLoginJourney()
    fun refreshMenu()
}
