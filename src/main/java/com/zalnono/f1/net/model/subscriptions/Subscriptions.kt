/*
 * Holds a JSON array of entries, each pairing a pricing plan id with a product id. Because it
 * extends ArrayList, Gson can fill it straight from a top-level array, and each override only
 * forwards to the list.
 */
package com.zalnono.f1.net.model.subscriptions

import com.google.gson.annotations.SerializedName

class Subscriptions : ArrayList<Subscriptions.SubscriptionsResultItem>() {
    override fun contains(element: SubscriptionsResultItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: SubscriptionsResultItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SubscriptionsResultItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Forwards to removeAt, so it returns the removed entry and throws for an index outside 0
     * until size.
     */
    fun removeAtPosition(index: Int): SubscriptionsResultItem {
        return removeAt(index)
    }

    override fun remove(element: SubscriptionsResultItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SubscriptionsResultItem {
        return super.removeAt(index)
    }

    /**
     * List lookups and removal use data-class equality, so entries with equal plan and product ids
     * match.
     */
    data class SubscriptionsResultItem(
        @SerializedName("PricingPlan")
        val pricingPlan: PricingPlan,
        @SerializedName("Product")
        val product: Product
    ) {
        data class PricingPlan(
            @SerializedName("Id")
            val id: Int
        )

        data class Product(
            @SerializedName("Id")
            val id: Int
        )
    }
}
