/*
 * Logout modal keys; the modal's confirm key sits in CommonKeys.MODAL_LOGOUT_CONFIRM instead.
 */
package com.zalnono.f1.dictionary

object LogoutKeys {
    const val MODAL_LOGOUT_NO = "modal_logout_no"
    const val MODAL_LOGOUT_TITLE = "modal_logout_title"
    const val MODAL_LOGOUT_MESSAGE = "modal_logout_message"
    const val MODAL_LOGOUT_YES = "modal_logout_yes"
}
