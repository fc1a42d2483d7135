/*
 * Base MVP contract for the verify email screens; presenters can sign the user out.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

class VerifyEmailBaseContract {

    interface View : BaseView {
    }

    interface Presenter<T: View> : BasePresenter<T> {
        fun signOutUser()
    }
}
