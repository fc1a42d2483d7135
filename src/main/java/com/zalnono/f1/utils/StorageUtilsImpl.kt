package com.zalnono.f1.utils

import com.zalnono.f1.config.Configuration

class StorageUtilsImpl constructor(
    val configuration: Configuration
) : StorageUtils {
    /**
     * get first subscription type from priority list that exist in subscriptions string
     * which is comma separated string of multiple subscriptions
     * i.e. subscriptions: "A-sub1, B-sub1, C-sub1, A-sub2"
     */
    private fun getMainSubscriptionType(subscriptions: String): String {
        configuration.subscriptionPriorityList.split(",").forEach { type ->
            if (subscriptions.contains(type)) {
                return type.trim()
            }
        }
        return ""
    }

    /**
     * get first subscription(entitlement) from priority list that exist in subscriptions string
     * which is comma separated string of multiple subscriptions
     * i.e. subscriptions: "A-sub1, B-sub1, C-sub1, A-sub2" priorityList: "B,C,A"
     */
    override fun getMainSubscription(subscriptions: String): String {
        getMainSubscriptionType(subscriptions).let { type ->
            subscriptions.split(",").forEach { id ->
                if (id.contains(type)) {
                    return id.trim()
                }
            }
            return ""
        }
    }
}
