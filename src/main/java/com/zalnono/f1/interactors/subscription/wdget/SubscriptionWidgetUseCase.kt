/*
 * Contract for loading, caching and resetting one subscription widget container, and reporting
 * fetch time.
 */
package com.zalnono.f1.interactors.subscription.wdget

import com.zalnono.f1.net.model.statics.SubscriptionsResponse

interface SubscriptionWidgetUseCase {

    fun getContainer(): SubscriptionsResponse.Container?
    fun getContainerFetchDuration(): Long

    /**
     * The callback gets true when loading produced a container.
     */
    fun loadWidgetInfo(onFinished: (Boolean) -> Unit = {})

    fun reset()
}
