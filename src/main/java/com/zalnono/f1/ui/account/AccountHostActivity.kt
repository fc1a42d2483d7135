/*
 * Lists the navigation and menu actions an account screen can ask its hosting activity to perform.
 */
package com.zalnono.f1.ui.account

import com.zalnono.f1.utils.RequestCode

interface AccountHostActivity {
    fun openLoginActivity(requestCode: Int = RequestCode.LOGIN)
    fun clearAllAndReloadHomePage()
    fun startLogoutJourney()
    fun showLogoutErrorMessage()
    fun startLoginJourney()
    fun refreshMenu()
}
