/*
 * Binds each screen's presenter contract to its concrete presenter so that views can inject the
 * interface. The Registration, Proposition, Review and Welcome presenters are @MobileScope here,
 * so each has one instance per MobileComponent. The RailsNavigation, ContentDetail and Player
 * bindings add no scope.
 */
package com.zalnono.f1.di

import com.zalnono.f1.ui.browse.RailsNavigationPresenter
import com.zalnono.f1.ui.contract.RailsNavigationContract
import com.zalnono.f1.ui.details.ContentDetailContract
import com.zalnono.f1.ui.details.ContentDetailPresenter
import com.zalnono.f1.ui.player.PlayerContract
import com.zalnono.f1.ui.player.PlayerPresenter
import com.zalnono.f1.ui.registration.RegistrationContract
import com.zalnono.f1.ui.registration.RegistrationPresenter
import com.zalnono.f1.ui.subscription.PropositionContract
import com.zalnono.f1.ui.subscription.PropositionPresenter
import com.zalnono.f1.ui.subscription.ReviewContract
import com.zalnono.f1.ui.subscription.ReviewPresenter
import com.zalnono.f1.ui.subscription.WelcomeContract
import com.zalnono.f1.ui.subscription.WelcomePresenter
import dagger.Binds
import dagger.Module

@Module
interface MobilePresentersModule {

    /**
     * Unscoped binding: whether two injection points share one instance depends only on
     * annotations on RailsNavigationPresenter itself.
     */
    @Binds
    fun bindRailsNavigationPresenter(presenter: RailsNavigationPresenter): RailsNavigationContract.Presenter


    /**
     * Scoped, so one presenter, and any state it holds, is shared by every target injected from
     * the same component.
     */
    @MobileScope
    @Binds
    fun bindRegistrationPresenter(presenter: RegistrationPresenter): RegistrationContract.Presenter

    @Binds
    fun bindContentDetailsPresenter(presenter: ContentDetailPresenter): ContentDetailContract.Presenter

    @Binds
    fun bindPlayerPresenter(presenter: PlayerPresenter): PlayerContract.Presenter

    @MobileScope
    @Binds
    fun bindPropositionPresenter(presenter: PropositionPresenter): PropositionContract.Presenter

    @MobileScope
    @Binds
    fun bindReviewPresenter(presenter: ReviewPresenter): ReviewContract.Presenter

    @MobileScope
    @Binds
    fun bindWelcomePresenter(presenter: WelcomePresenter): WelcomeContract.Presenter

}
