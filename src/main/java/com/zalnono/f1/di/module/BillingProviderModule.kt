/*
 * Creates the single app-wide billing provider and picks the Amazon or Google implementation from
 * the device the app runs on. The choice happens once, when the AppScope component first builds
 * the provider. After that, every consumer gets the same instance.
 */
package com.zalnono.f1.di.module

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.AppScope
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.billing.BillingProviderAmazon
import com.zalnono.f1.interactors.billing.BillingProviderGoogle
import com.zalnono.f1.interactors.billing.ShopCounter
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase
import com.zalnono.f1.interactors.proposition.PropositionDataLoader
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import dagger.Module
import dagger.Provides

@Module
class BillingProviderModule {
    /**
     * Only the Amazon branch receives Configuration; the other dependencies go to both branches in
     * the same relative order. When BillingShopCounterModule is in the same component, shopCounter
     * and subscriptionsUseCase resolve to one SubscriptionsUseCaseImpl object. The provider then
     * holds that one object under two types.
     */
    @AppScope
    @Provides
    fun provideBillingProvider(
        application: BaseApplication,
        authenticationUseCase: AuthenticationUseCase,
        configuration: Configuration,
        shopCounter: ShopCounter,
        subscriptionsUseCase: SubscriptionsUseCase,
        propositionDataLoader: PropositionDataLoader,
        purchaseAnalyticsInteractor: PurchaseAnalyticsInteractor,
        newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor,
        entitlementUseCase: EntitlementUseCase,
        maintenanceModeUseCase: MaintenanceModeUseCase,
    ): BillingProvider {
        // The Amazon check is made on the application here, whereas the TV module makes it on
        // DeviceInfo. True selects Amazon billing and false selects Google.
        return if (application.isAmazonDevice()) {
            BillingProviderAmazon(
                application,
                authenticationUseCase,
                configuration,
                shopCounter,
                subscriptionsUseCase,
                propositionDataLoader,
                purchaseAnalyticsInteractor,
                newRelicPurchaseAnalyticsInteractor,
                entitlementUseCase,
                maintenanceModeUseCase
            )
        } else {
            // The Google constructor has no Configuration parameter. Its argument list is the
            // Amazon list without configuration.
            BillingProviderGoogle(
                application,
                authenticationUseCase,
                shopCounter,
                subscriptionsUseCase,
                propositionDataLoader,
                purchaseAnalyticsInteractor,
                newRelicPurchaseAnalyticsInteractor,
                entitlementUseCase,
                maintenanceModeUseCase
            )
        }
    }
}
