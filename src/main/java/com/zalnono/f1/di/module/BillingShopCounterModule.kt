/*
 * Binds the subscriptions implementation to its interface and exposes that same binding as
 * ShopCounter as well.
 */
package com.zalnono.f1.di.module

import com.zalnono.f1.di.AppScope
import com.zalnono.f1.interactors.billing.ShopCounter
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
interface BillingShopCounterModule {

    /**
     * Aliases ShopCounter to the scoped SubscriptionsUseCase binding. Both types then yield one
     * SubscriptionsUseCaseImpl per app component.
     */
    @AppScope
    @Binds
    fun bindShopCounter(shopCounter: SubscriptionsUseCase): ShopCounter

    @AppScope
    @Binds
    fun bindSubscriptionsUseCase(subscriptionsUseCase: SubscriptionsUseCaseImpl): SubscriptionsUseCase
}
