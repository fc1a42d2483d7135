/*
 * Turns each purchase analytics callback into an AppEvents value and hands it to the shared
 * AnalyticsSender, with no buffering, filtering or state between calls. Every method builds
 * exactly one event and calls sendEvent once, so the call order seen by the sender is the order of
 * the callbacks. Arguments are passed mostly as received. Two exceptions are onPaymentFailure,
 * which unpacks a BillingEvent into separate fields, and onNbaLoaded, which passes its parameters
 * in a different order than it receives them.
 */
package com.zalnono.f1.analytics.interactors.purchase

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import com.zalnono.f1.interactors.billing.BillingEvent

/**
 * The sender is the only dependency; any failure or threading rule of sendEvent applies to every
 * callback here.
 */
class NewRelicPurchaseAnalyticsInteractorImpl(val analyticsSender: AnalyticsSender) : NewRelicPurchaseAnalyticsInteractor {

    override fun onSubscriptionStart(
            resultCode: String,
            message: String,
            errorDescription: String,
            statusCode: String,
            subscriberId: String
    ) {
        // The argument order must match the SubscriptionStart constructor, because every argument
        // is a String and a swap would still compile.
        analyticsSender.sendEvent(
                AppEvents.SubscriptionStart(
                        resultCode, message, errorDescription, statusCode, subscriberId))
    }

    override fun onProductSelect(product: String, freeTrial: Boolean, introPricing: Boolean, subscriberId: String) {
        analyticsSender.sendEvent(
                AppEvents.ProductSelect(product, freeTrial, introPricing, subscriberId))
    }

    override fun onCreateSubscriber(
            resultCode: String,
            message: String,
            errorDescription: String,
            code: String,
            httpCode: String,
            product: String,
            freeTrial: Boolean,
            introPricing: Boolean,
            subscriberId: String
    ) {
        // Nine positional arguments, seven of them Strings; a changed order in the
        // CreateSubscriber constructor would compile but mislabel fields.
        analyticsSender.sendEvent(
                AppEvents.CreateSubscriber(
                        resultCode, message, errorDescription, code, httpCode,
                        product, freeTrial, introPricing, subscriberId
                ))
    }

    override fun onSubmitOrder(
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
    ) {
        // apiCallTime and apiCallCounter keep their Long and Int types, so they are the only
        // arguments the compiler can catch if swapped.
        analyticsSender.sendEvent(
                AppEvents.SubmitOrder(
                        resultCode, message, errorDescription, code, httpCode, product, freeTrial,
                        introPricing, subscriberId, apiCallCause, apiCallTime, apiCallCounter
                ))
    }

    override fun onPaymentFailure(billingEvent: BillingEvent, subscriberId: String) {
        // Flattens the billing event into four values: the name of its type, the subscriber id,
        // and its short and full error descriptions, so the event does not hold the BillingEvent
        // itself.
        analyticsSender.sendEvent(
                AppEvents.PaymentFailure(
                        billingEvent.type.name, subscriberId, billingEvent.errorDescription, billingEvent.errorFullDescription
                ))
    }

    override fun onNbaLoaded(
            action: String?,
            statusCode: String?,
            httpStatusCode: Int?,
            requestedUrl: String?,
            errorType: ErrorType?,
            errorCode: String?,
            errorMessage: String?) {
        // action is the first parameter of onNbaLoaded but is passed last to NbaLoaded; keep this
        // mapping if either signature changes.
        analyticsSender.sendEvent(AppEvents.NbaLoaded(
                statusCode, httpStatusCode, requestedUrl, errorType, errorCode, errorMessage, action
        ))
    }

    override fun onUpgradeJourneyStart(
            statusCode: String?,
            httpStatusCode: Int?,
            numberOfActiveSubscriptions: Int?,
            canUpgrade: Boolean?,
            isSyndicated: Boolean?,
            errorType: ErrorType?,
            errorCode: String?,
            errorMessage: String?,
            missingProductId: String?
    ) {
        // Nulls pass through unchanged, so a call that only reports success reaches the sender
        // with all error fields null.
        analyticsSender.sendEvent(AppEvents.UpgradeJourneyStart(
                statusCode, httpStatusCode, numberOfActiveSubscriptions, canUpgrade, isSyndicated,
                errorType, errorCode, errorMessage, missingProductId
        ))
    }

    override fun onTransactionComplete(
            statusCode: String?,
            currentEntitlement: String?,
            selectProductId: Int?,
            errorType: ErrorType?,
            billingEvent: BillingEvent?) {
        // Passes the BillingEvent object itself, which may be null, unlike onPaymentFailure, which
        // copies out its fields.
        analyticsSender.sendEvent(AppEvents.TransactionComplete(
                statusCode, currentEntitlement, selectProductId, errorType, billingEvent
        ))
    }

    override fun onSubmitOrderOnUpgradeJourney(
            statusCode: String?,
            httpStatusCode: Int?,
            transactionType: String?,
            currentEntitlement: String?,
            currentPlan: String?,
            selectProductId: Int?,
            errorType: ErrorType?,
            errorCode: String?,
            errorMessage: String?
    ) {
        // Arguments follow the interface order one to one, so a reorder in the event constructor
        // needs the same change here.
        analyticsSender.sendEvent(AppEvents.SubmitOrderOnUpgradeJourney(
                statusCode, httpStatusCode, transactionType, currentEntitlement, currentPlan,
                selectProductId, errorType, errorCode, errorMessage
        ))
    }
}
