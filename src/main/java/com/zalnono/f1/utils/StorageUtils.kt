/*
 * Contract for picking the main subscription out of a subscriptions string.
 */
package com.zalnono.f1.utils

interface StorageUtils {

    fun getMainSubscription(subscriptions: String): String

}
