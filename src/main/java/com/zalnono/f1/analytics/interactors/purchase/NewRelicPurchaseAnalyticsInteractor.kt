/*
 * Declares the purchase and upgrade analytics calls that are reported as discrete events, one
 * method per step of the subscription or upgrade flow. The first group takes mostly non-null
 * strings and flags that callers must always supply. The later group takes only nullable
 * parameters with null defaults, so a caller names just the fields it knows.
 */
package com.zalnono.f1.analytics.interactors.purchase

import com.zalnono.f1.interactors.billing.BillingEvent

/**
 * An implementation only forwards these values; it does not check whether a step was reached in
 * order.
 */
interface NewRelicPurchaseAnalyticsInteractor {
    fun onSubscriptionStart(
            resultCode: String,
            message: String,
            errorDescription: String,
            statusCode: String,
            subscriberId: String
    )

    fun onProductSelect(
            product: String,
            freeTrial: Boolean,
            introPricing: Boolean,
            subscriberId: String
    )

    fun onCreateSubscriber(
            resultCode: String,
            message: String,
            errorDescription: String,
            code: String,
            httpCode: String,
            product: String,
            freeTrial: Boolean,
            introPricing: Boolean,
            subscriberId: String
    )

    /**
     * Extends the onCreateSubscriber fields with apiCallCause, apiCallTime and apiCallCounter,
     * which describe the API call behind the order.
     */
    fun onSubmitOrder(
            resultCode: String,
            message: String,
            errorDescription: String,
            code: String,
            httpCode: String,
            product: String,
            freeTrial: Boolean,
            introPricing: Boolean,
            subscriberId: String,
            apiCallCause: String,
            apiCallTime: Long,
            apiCallCounter: Int
    )

    /**
     * Takes the raw BillingEvent so the implementation decides which of its fields to record.
     */
    fun onPaymentFailure(billingEvent: BillingEvent, subscriberId: String)

    /**
     * Every parameter defaults to null, so a success report can pass only action and statusCode
     * and leave the error fields unset.
     */
    fun onNbaLoaded(
            action: String? = null,
            statusCode: String? = null,
            httpStatusCode: Int? = null,
            requestedUrl: String? = null,
            errorType: ErrorType? = null,
            errorCode: String? = null,
            errorMessage: String? = null)

    /**
     * Combines subscription counts, eligibility flags and error details in one event;
     * missingProductId is a separate field from the error triple.
     */
    fun onUpgradeJourneyStart(
            statusCode: String? = null,
            httpStatusCode: Int? = null,
            numberOfActiveSubscriptions: Int? = null,
            canUpgrade: Boolean? = null,
            isSyndicated: Boolean? = null,
            errorType: ErrorType? = null,
            errorCode: String? = null,
            errorMessage: String? = null,
            missingProductId: String? = null)

    /**
     * Unlike onPaymentFailure, the BillingEvent here is optional and is passed on whole, not split
     * into fields.
     */
    fun onTransactionComplete(
            statusCode: String? = null,
            currentEntitlement: String? = null,
            selectProductId: Int? = null,
            errorType: ErrorType? = null,
            billingEvent: BillingEvent? = null)

    /**
     * Defaults live only on the interface; overriding implementations inherit them and cannot
     * redeclare them.
     */
    fun onSubmitOrderOnUpgradeJourney(
            statusCode: String? = null,
            httpStatusCode: Int? = null,
            transactionType: String? = null,
            currentEntitlement: String? = null,
            currentPlan: String? = null,
            selectProductId: Int? = null,
            errorType: ErrorType? = null,
            errorCode: String? = null,
            errorMessage: String? = null)


}
