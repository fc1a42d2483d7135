/*
 * Base view and presenter pair; every presenter built on it must offer sign-out.
 */
package com.zalnono.f1.ui.verify_email

import com.zalnono.f1.ui.BasePresenter
import com.zalnono.f1.ui.BaseView

class TvVerifyEmailBaseContract {

    interface View : BaseView

    interface Presenter<T : View> : BasePresenter<T> {
        fun signOutUser()
    }

}
