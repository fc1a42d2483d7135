/*
 * Provides the two push-notification analytics interactors, each built by hand around the graph's
 * AnalyticsSender and kept once per MobileComponent.
 */
package com.zalnono.f1.di

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.interactors.PushNotificationNewRelicAnalytics
import com.zalnono.f1.interactors.PushNotificationNewRelicAnalyticsImpl
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractor
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractorImpl
import dagger.Module
import dagger.Provides

@Module
class MobileAnalyticsModule {
    @MobileScope
    @Provides
    fun providesNotificationNewRelicInteractor(analyticsSender: AnalyticsSender) : PushNotificationNewRelicAnalytics =
        PushNotificationNewRelicAnalyticsImpl(analyticsSender)

    @MobileScope
    @Provides
    fun providesNotificationGAInteractor(analyticsSender: AnalyticsSender) : PushNotificationAnalyticsInteractor =
        PushNotificationAnalyticsInteractorImpl(analyticsSender)
}
