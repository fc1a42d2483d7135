/*
 * Returns the logout dialog's message and button labels through DictionaryRepo.
 */
package com.zalnono.f1.dictionary

import javax.inject.Inject

/**
 * The texts of the logout confirm dialog, read from the dictionary at each call.
 */
class LogoutRepo @Inject constructor(private val dictionary: DictionaryRepo) {
    fun getLogoutMessage(): String = dictionary.getText(LogoutKeys.MODAL_LOGOUT_MESSAGE)
    /**
     * The confirm and cancel labels come from the yes and no keys respectively.
     */
    fun getLogoutConfirm(): String = dictionary.getText(LogoutKeys.MODAL_LOGOUT_YES)
    fun getLogoutCancel(): String = dictionary.getText(LogoutKeys.MODAL_LOGOUT_NO)
}
