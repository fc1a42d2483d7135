/*
 * Maps each TV screen contract's Presenter interface to its implementation for the TvComponent
 * graph. Screens inject only the interface, and Dagger supplies the concrete presenter through
 * these aliases. Most bindings carry @TvScope, so one presenter instance lives as long as the
 * TvComponent. Any state it holds survives the screen that first used it and is seen by later
 * screens.
 */
package com.zalnono.f1.di

import com.zalnono.f1.ui.account.AccountContract
import com.zalnono.f1.ui.account.AccountPresenter
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.fonts.FontProviderImpl
import com.zalnono.f1.ui.login.TvLoginContract
import com.zalnono.f1.ui.login.TvLoginPresenter
import com.zalnono.f1.ui.password.reset.TvPasswordResetContract
import com.zalnono.f1.ui.password.reset.TvPasswordResetPresenter
import com.zalnono.f1.ui.registration.TvRegistrationContract
import com.zalnono.f1.ui.registration.TvRegistrationPresenter
import com.zalnono.f1.ui.subscription.contract.TvPropositionContract
import com.zalnono.f1.ui.subscription.contract.TvReviewOrderContract
import com.zalnono.f1.ui.subscription.contract.TvWelcomeContract
import com.zalnono.f1.ui.subscription.presenter.TvPropositionPresenter
import com.zalnono.f1.ui.subscription.presenter.TvReviewOrderPresenter
import com.zalnono.f1.ui.subscription.presenter.TvWelcomePresenter
import com.zalnono.f1.ui.verify_email.TvVerifyEmailContract
import com.zalnono.f1.ui.verify_email.TvVerifyEmailPresenter
import com.zalnono.f1.ui.verify_email.TvVerifyEmailResendContract
import com.zalnono.f1.ui.verify_email.TvVerifyEmailResendPresenter

import dagger.Binds
import dagger.Module

@Module
interface TvPresentersModule {
    @Binds
    @TvScope
    fun bindAccountPresenter(presenter: AccountPresenter): AccountContract.Presenter

    @Binds
    @TvScope
    fun bindTvLoginPresenter(presenter: TvLoginPresenter): TvLoginContract.Presenter

    @Binds
    @TvScope
    fun bindTvPasswordResetPresenter(presenter: TvPasswordResetPresenter): TvPasswordResetContract.Presenter

    @Binds
    @TvScope
    fun bindTvRegistrationPresenter(presenter: TvRegistrationPresenter): TvRegistrationContract.Presenter

    @Binds
    @TvScope
    fun bindTvVerifyEmailPresenter(presenter: TvVerifyEmailPresenter): TvVerifyEmailContract.Presenter

    /**
     * This binding has no scope, so each injection point receives a new resend presenter and no
     * state carries over between dialogs.
     */
    @Binds
    fun bindTvVerifyEmailResendPresenter(presenter: TvVerifyEmailResendPresenter): TvVerifyEmailResendContract.Presenter

    @Binds
    @TvScope
    fun bindTVPropositionPresenter(presenter: TvPropositionPresenter): TvPropositionContract.Presenter

    @Binds
    @TvScope
    fun bindTvWelcomePresenter(presenter: TvWelcomePresenter): TvWelcomeContract.Presenter

    @Binds
    @TvScope
    fun bindTvReviewPresenter(orderPresenter: TvReviewOrderPresenter): TvReviewOrderContract.Presenter

    /**
     * The scoped font provider is shared with the TvComponent fontProvider property, so both hand
     * out the same instance.
     */
    @TvScope
    @Binds
    fun bindFontProvider(presenter: FontProviderImpl): FontProvider
}
