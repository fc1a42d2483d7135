/*
 * Models a response whose result carries subscription containers, sharing the Container type from
 * SubscriptionsResponse.
 */
package com.zalnono.f1.net.model.statics

import com.zalnono.f1.interactors.network.ExcludingStringResultObj
import com.zalnono.f1.net.model.BaseResponse

class SubscriptionWidgetResponse : BaseResponse<SubscriptionWidgetResponse.ResultObj>() {

    data class ResultObj(
        val containers: List<SubscriptionsResponse.Container>,
    ) : ExcludingStringResultObj

    /**
     * Returns an empty list when result is null.
     */
    fun getContainers(): List<SubscriptionsResponse.Container> {
        return this.result?.containers ?: emptyList()
    }
}
