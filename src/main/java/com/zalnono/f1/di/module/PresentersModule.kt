/*
 * Binds each screen's presenter class to the Presenter interface of its contract. Three of the
 * seven bindings are AppScope: login, navigation and password reset. One instance of each lives as
 * long as the app component and keeps its state between screens. The subscription widget presenter
 * and the three email verification presenters have no scope here.
 */
package com.zalnono.f1.di.module

import com.zalnono.f1.di.AppScope
import com.zalnono.f1.ui.login.LoginContract
import com.zalnono.f1.ui.login.LoginPresenter
import com.zalnono.f1.ui.menu.NavigationContract
import com.zalnono.f1.ui.menu.NavigationPresenter
import com.zalnono.f1.ui.password_reset.PasswordResetContract
import com.zalnono.f1.ui.password_reset.PasswordResetPresenter
import com.zalnono.f1.ui.subscription.SubscriptionWidgetContract
import com.zalnono.f1.ui.subscription.SubscriptionWidgetPresenter
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmContract
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmPresenter
import com.zalnono.f1.ui.verify_email.VerifyEmailContract
import com.zalnono.f1.ui.verify_email.VerifyEmailPresenter
import com.zalnono.f1.ui.verify_email.VerifyEmailResendContract
import com.zalnono.f1.ui.verify_email.VerifyEmailResendPresenter
import dagger.Binds
import dagger.Module

@Module
interface PresentersModule {
    /**
     * A single login presenter for the app component. A view that attaches later gets the same
     * object, together with any state an earlier view left in it.
     */
    @AppScope
    @Binds
    fun bindLoginPresenter(presenter: LoginPresenter): LoginContract.Presenter

    @AppScope
    @Binds
    fun bindNavigationPresenter(presenter: NavigationPresenter): NavigationContract.Presenter

    @AppScope
    @Binds
    fun bindPasswordResetPresenter(presenter: PasswordResetPresenter): PasswordResetContract.Presenter

    /**
     * No scope on this binding or the three below. Each request gets whatever the presenter's own
     * constructor binding yields.
     */
    @Binds
    fun bindSubscriptionWidgetPresenter(presenter: SubscriptionWidgetPresenter): SubscriptionWidgetContract.Presenter

    @Binds
    fun bindVerifyEmailPresenter(presenter: VerifyEmailPresenter): VerifyEmailContract.Presenter

    @Binds
    fun bindVerifyEmailConfirmPresenter(presenter: VerifyEmailConfirmPresenter): VerifyEmailConfirmContract.Presenter

    @Binds
    fun bindVerifyEmailResendPresenter(presenter: VerifyEmailResendPresenter): VerifyEmailResendContract.Presenter
}
