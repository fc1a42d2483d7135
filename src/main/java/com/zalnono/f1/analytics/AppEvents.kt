/*
 * Defines the analytics events the app reports. Each event class or object is a fixed
 * AnalyticsEvent whose constructor turns typed arguments into three things: an event name, a map
 * of string keys to values, and a list of AnalyticsProvider targets. Subscribe also passes
 * valueToSum. All the work happens in superclass constructor arguments, so a payload is fixed once
 * the event is built and nothing here keeps state between events. Nested enums supply the exact
 * strings sent, through toConstant. Many maps go through cleanMissing, removeNullValues or
 * removeEmail before reaching AnalyticsEvent, and classes that omit providers use AnalyticsEvent's
 * default list.
 */
package com.zalnono.f1.analytics

import com.zalnono.f1.analytics.interactors.PlayApiAnalyticsParams
import com.zalnono.f1.analytics.interactors.purchase.ErrorType
import com.zalnono.f1.interactors.billing.BillingEvent
import com.zalnono.f1.utils.removeEmail
import com.zalnono.f1.utils.removeNullValues
import org.json.JSONObject
import timber.log.Timber

/**
 * Acts as a namespace: events are reached as AppEvents.X, and the helper below is private to it.
 */
object AppEvents {

    /**
     * Renders a nullable value as text: null becomes the literal "na" and anything else its
     * toString. A tParam of 3 is sent as "3" and a missing one as "na", so the T, U and P keys
     * always carry a string.
     */
    private fun Any?.toStringOrNa(): String = this?.toString() ?: "na"

    /**
     * Reports a feature-steering API response to New Relic. The single player argument is stored
     * under the plural key "players", and APIEndpointName is fixed to FEATURE_STEERING. The
     * nullable fields go in as they are, and the whole map is handed to cleanMissing.
     */
    class FeatureSteeringRequest(
        resultCode: String,
        httpCode: String,
        player: String?,
        apiVersion: String?,
        entitlement: String?,
        region: String?,
        query: String,
        errorDescription: String?,
        errorMessage: String?
   ): AnalyticsEvent(
        eventName = "featureSteeringApiLoaded",
        eventData = cleanMissing(
            mutableMapOf(
                "resultCode" to resultCode,
                "httpCode" to httpCode,
                "players" to player,
                "SteeringApiVersion" to apiVersion,
                "Entitlement" to entitlement,
                "RegionID" to region,
                "queryStringParams" to query,
                "ErrorDescription" to errorDescription,
                "Message" to errorMessage,
                "APIEndpointName" to "FEATURE_STEERING"
            )
        ),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )
    /**
     * Reports a Play API call to New Relic, merging the call outcome with the fields of
     * PlayApiAnalyticsParams. Journey, APIEndpointName and Browser are constants. A null
     * streamType becomes an empty string, and isTmeAvailable is sent as the text "true" or
     * "false". message and errorDescription default to empty strings, so success paths may omit
     * them.
     */
    class PlayApiLoaded(
        resultCode: String,
        message: String = "",
        errorDescription: String = "",
        httpCode: String,
        referrer: String?,
        params: PlayApiAnalyticsParams
    ): AnalyticsEvent(
        eventName = "androidPlayApiLoaded",
        eventData = cleanMissing(mapOf(
            "resultCode" to resultCode,
            "message" to message,
            "errorDescription" to errorDescription,
            "httpCode" to httpCode,
            "referrer" to referrer,
            "Journey" to "Playback",
            "APIEndpointName" to "Play",
            "PlayApiVersion" to params.playApiVersion,
            "PlayerType" to params.playerType,
            "StreamType" to (params.streamType ?: ""),
            "TParameter" to params.tParam.toStringOrNa(),
            "UParameter" to params.uParam.toStringOrNa(),
            "PParameter" to params.pParam.toStringOrNa(),
            "Browser" to "na",
            "PipelineVersion" to params.pipelineVersion,
            "TME" to params.isTmeAvailable.toString(),
            "Entitlement" to params.entitlement,
            "VideoType" to params.videoType,
            "CdnType" to params.cdnType,
        )),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports a certificate pinning failure to New Relic. journey and endpointName default to the
     * playback Play call, so a call site elsewhere must pass its own values or it is reported
     * under Playback and Play.
     */
    class CertificatePinningFailed(
        errorDescription: String,
        errorMessage: String,
        journey: String = "Playback",
        endpointName: String = "Play"
    ) : AnalyticsEvent(
        eventName = "CertificatePinningFailed",
        eventData = cleanMissing(
            mapOf(
                "errorDescription" to errorDescription,
                "message" to errorMessage,
                "Journey" to journey,
                "APIEndpointName" to endpointName
            )
        ),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )



    /**
     * Reports to New Relic that one of three API kinds loaded. A null, empty or whitespace-only
     * source is replaced by "unavailable", so both "  " and null arrive as "unavailable".
     * ACTION_NAME is always API_LOADED.
     */
    class ApiLoaded(
        urlType: UrlType,
        source: String?,
        referrer: String?
    ) : AnalyticsEvent(
        eventName = "androidAPILoaded",
        eventData = cleanMissing(
            mapOf(
                "URL" to urlType.toConstant(),
                "SOURCE" to if (source.isNullOrBlank()) "unavailable" else source,
                "ACTION_NAME" to "API_LOADED",
                "referrer" to referrer
            )
        ),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    ) {
        // Maps the API kind to the path-like constant sent under the URL key, for example VIDEO to
        // "/VIDEO/".
        enum class UrlType {
            MENU, PAGE, VIDEO;

            /**
             * The when is exhaustive over the enum, so adding a constant will not compile until it
             * is given a string here; the other toConstant functions in this object follow the
             * same rule.
             */
            fun toConstant(): String = when (this) {
                MENU -> "/MENU/"
                PAGE -> "/PAGE/"
                VIDEO -> "/VIDEO/"
            }
        }
    }

    /**
     * Reports a notification event to New Relic under a caller-chosen event name. notificationMap
     * builds the payload, which then goes through cleanMissing first and truncate255AtMost second,
     * so truncation works on the already-cleaned map.
     */
    class NewRelicNotification(
        eventName: String,
        deviceId: String? = null,
        log: String? = null,
        details: JSONObject? = null
    ) : AnalyticsEvent(
        eventName = eventName,
        eventData = truncate255AtMost(cleanMissing(notificationMap(deviceId, log, details))),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    ) {
        companion object {

            /**
             * Flattens the optional JSON details into one string map beside DeviceId and message.
             * Each top-level key is stored as the toString of its value, except PUSH, whose nested
             * object's keys are lifted to the top level. For example, details
             * {"a":1,"PUSH":{"b":true}} yields DeviceId, message, a="1" and b="true". Later puts
             * win, so a details key named DeviceId or message replaces the base entry.
             */
            private fun notificationMap(
                deviceId: String?, log: String?, details: JSONObject?
            ): MutableMap<String, String?> {
                val map = mutableMapOf(
                    "DeviceId" to deviceId,
                    "message" to log
                )
                // With no details, the map holds only the two base entries, either of which may be
                // null.
                if (details != null) {
                    // Any exception while walking details is caught and logged, for example when
                    // PUSH holds something other than a JSON object and getJSONObject throws.
                    // Entries copied before the failure stay in the map and the remaining keys are
                    // skipped, so the event is still sent with a partial payload.
                    try {
                        // keys() returns an Iterator rather than an Iterable, so it is walked with
                        // hasNext and next instead of a for loop.
                        details.keys()?.let { keys ->
                            while (keys.hasNext()) {
                                val key = keys.next()
                                // PUSH is special-cased: its own keys are copied in its place, and
                                // no entry named PUSH is stored.
                                if (key == "PUSH") {
                                    val obj = details.getJSONObject(key)
                                    obj.keys().let {
                                        while (it.hasNext()) {
                                            val subKey = it.next()
                                            // Nested values are stringified, so a number or
                                            // boolean arrives as its text and a deeper object as
                                            // its JSON text.
                                            map[subKey] = obj.get(subKey).toString()
                                        }
                                    }
                                } else {
                                    // Non-PUSH values, including nested objects and arrays, are
                                    // stored as their JSON text and are not flattened further.
                                    map[key] = details.get(key).toString()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e("The SFMC sdk state logs parse failed: $e")
                    }

                }
                return map
            }
        }
    }

    /**
     * Reports an email verification call to New Relic. The event name is always
     * androidEmailVerification. The eventName argument is only a data field under the key
     * "eventName", so passing a name does not change which event is reported.
     */
    class NewRelicEmailVerification(
        eventName: String? = null,
        httpCode: String? = null,
        faultSubCode: String? = null,
        faultMessage: String? = null
    ) : AnalyticsEvent(
        eventName = "androidEmailVerification",
        eventData = cleanMissing(
            mapOf(
                "eventName" to eventName,
                "httpCode" to httpCode,
                "faultSubcode" to faultSubCode,
                "faultMessage" to faultMessage
            )
        ),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports a syndication action to New Relic. action, userEntitlement and userLocation are
     * required, while errorDescription and partnerId default to null and go through cleanMissing
     * with the rest.
     */
    class NewRelicSyndicationEvent(
        action: String,
        userEntitlement: String,
        userLocation: String,
        errorDescription: String? = null,
        partnerId: String? = null
    ) : AnalyticsEvent(
        eventName = "Syndication",
        eventData = cleanMissing(
            mapOf(
                "actionName" to action,
                "UserEntitlement" to userEntitlement,
                "UserLocation" to userLocation,
                "errorDescription" to errorDescription,
                "partnerId" to partnerId
            )
        ),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports an Up Next API call to New Relic under the fixed name androidUpNext. Every field is
     * an optional string, and, as in the email event, the eventName argument is only a data field.
     */
    class NewRelicUpNextApiCall(
        eventName: String? = null,
        liveAssets: String? = null,
        totalResults: String? = null,
        resultCode: String? = null,
        message: String? = null,
        httpCode: String? = null
    ) : AnalyticsEvent(
        eventName = "androidUpNext",
        eventData = cleanMissing(
            mapOf(
                "eventName" to eventName,
                "liveAssets" to liveAssets,
                "totalResults" to totalResults,
                "resultCode" to resultCode,
                "message" to message,
                "httpCode" to httpCode
            )
        ),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports a targeted user consent call to New Relic under the event name the caller passes.
     * httpCode is sent as HttpStatus, and the fault codes go under CSGFaultCode and
     * CSGFaultSubCode.
     */
    class NewRelicTargetedUserConsentEvent(
        eventName: String,
        apiEndPointName: String? = null,
        httpCode: String? = null,
        resultCode: String? = null,
        errorDescription: String? = null,
        message: String? = null,
        faultCode: String? = null,
        faultSubCode: String? = null
    ) : AnalyticsEvent(
        eventName = eventName,
        eventData = cleanMissing(
            mapOf(
                "APIEndpointName" to apiEndPointName,
                "HttpStatus" to httpCode,
                "resultCode" to resultCode,
                "errorDescription" to errorDescription,
                "message" to message,
                "CSGFaultCode" to faultCode,
                "CSGFaultSubCode" to faultSubCode

            )
        ),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports app ratings to New Relic with no eventData, so the payload is whatever
     * AnalyticsEvent uses when eventData is omitted.
     */
    class NewRelicAppRatings : AnalyticsEvent(
        eventName = "androidAppRatings",
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports a Live Now API call to New Relic. The map goes straight to AnalyticsEvent without
     * cleanMissing. All four arguments are non-null, and actionType is fixed to liveNow.
     */
    class NewRelicLiveNowEvent(
        httpCode: String,
        resultCode: String,
        liveAssets: String,
        message: String,
    ) : AnalyticsEvent(
        eventName = "androidLiveNow",
        eventData = mapOf(
            "actionType" to "liveNow",
            "httpCode" to httpCode,
            "resultCode" to resultCode,
            "liveAssets" to liveAssets,
            "message" to message
        ),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )


    /**
     * Reports a pin-and-pair API step to New Relic under a caller-chosen event name. statusCode is
     * sent as CSGRendezvousStatus and httpStatus as HttpStatus.
     */
    class NewRelicPinAndPair(
        eventName: String,
        httpStatus: String? = null,
        resultCode: String? = null,
        apiEndPoint: String? = null,
        errorDescription: String? = null,
        statusCode: String? = null
    ) : AnalyticsEvent(
        eventName = eventName,
        eventData = cleanMissing(
            mapOf(
                "HttpStatus" to httpStatus,
                "resultCode" to resultCode,
                "APIEndpointName" to apiEndPoint,
                "errorDescription" to errorDescription,
                "CSGRendezvousStatus" to statusCode
            )
        ),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports a pin-and-pair failure as the shared app_error event, carrying only errorType and
     * errorCode. It sets no providers, so it goes to AnalyticsEvent's default list.
     */
    class PinAndPairAppError(errorType: String, errorCode: String) : AnalyticsEvent(
        eventName = "app_error",
        eventData = cleanMissing(
            mapOf(
                "errorType" to errorType,
                "errorCode" to errorCode
            )
        )
    )

    /**
     * Reports an app upgrade prompt step to New Relic. The map mixes strings and Booleans, so
     * forceUpgrade and isUpgradeInitiated keep their Boolean type, and isUpgradeInitiated is sent
     * under the key initiateUpgrade. The map goes through removeNullValues rather than
     * cleanMissing.
     */
    class AppUpgradeNotification(
        actionType: String,
        currentVersion: String? = null,
        forceUpgrade: Boolean? = null,
        minVersion: String? = null,
        isUpgradeInitiated: Boolean? = null
    ) : AnalyticsEvent(
        eventName = "androidAppUpgradeNotification",
        eventData = (
            mutableMapOf(
                "actionType" to actionType,
                "currentVersion" to currentVersion,
                "forceUpgrade" to forceUpgrade,
                "minVersion" to minVersion,
                "initiateUpgrade" to isUpgradeInitiated

            )
        ).removeNullValues(),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports an error as app_error to both Firebase and New Relic. Page type is optional and
     * becomes a null value when absent, since this map skips cleanMissing. errorCode goes through
     * removeEmail before sending. The page type, error type and error source are each sent as
     * their toConstant string.
     */
    class Error(
        title: String,
        id: String,
        type: PageView.PageType?,
        errorType: ErrorType,
        errorCode: String,
        errorSource: ErrorSource
    ) : AnalyticsEvent(
        eventName = "app_error",
        eventData = mapOf(
            "pageTitle" to title,
            "pageID" to id,
            "pageType" to type?.toConstant(),
            "errorType" to errorType.toConstant(),
            "errorCode" to errorCode.removeEmail(),
            "errorSource" to errorSource.toConstant()
        ),
        providers = listOf(
            AnalyticsProvider.ANALYTICS_FIREBASE,
            AnalyticsProvider.NEW_RELIC
        )
    ) {
        // How the error was shown to the user; MyListAppError also uses these constants.
        enum class ErrorType {
            POP_UP, FULL_PAGE, SILENT;

            fun toConstant(): String = when (this) {
                POP_UP -> "popUp"
                FULL_PAGE -> "fullPage"
                SILENT -> "silent"
            }
        }

        // Whether the error came from the player or the rest of the app, sent as player or
        // application.
        enum class ErrorSource {
            PLAYER, APPLICATION;

            fun toConstant(): String = when (this) {
                PLAYER -> "player"
                APPLICATION -> "application"
            }
        }
    }

    /**
     * Shared base for the purchase-journey New Relic events. Subclasses fix the event name and
     * fill the fields they do not track with empty strings or false. resultCode is sent under the
     * key errorCode, while message and errorDescription go through removeEmail. The map mixes
     * strings, Booleans, a Long and an Int before removeNullValues. The last five parameters
     * default to null: only SubmitOrder passes the call cause, time and counter, and only
     * PaymentFailure passes the billing descriptions.
     */
    abstract class NewRelicPurchase(
        eventName: String,
        resultCode: String,
        message: String,
        errorDescription: String,
        code: String,
        statusCode: String,
        httpCode: String,
        productSelected: String,
        freeTrial: Boolean,
        introPricing: Boolean,
        subscriberId: String,
        apiCallCause: String? = null,
        apiCallTime: Long? = null,
        apiCallCounter: Int? = null,
        billingErrorDescription: String? = null,
        billingErrorFullDescription: String? = null
    ) : AnalyticsEvent(
        eventName = eventName,
        eventData = (
            mutableMapOf(
                "errorCode" to resultCode,
                "message" to message.removeEmail(),
                "errorDescription" to errorDescription.removeEmail(),
                "code" to code,
                "statusCode" to statusCode,
                "httpCode" to httpCode,
                "productSelected" to productSelected,
                "subscriberID" to subscriberId,
                "freeTrial" to freeTrial,
                "introPricing" to introPricing,
                "submitOrderApiCallCause" to apiCallCause,
                "timeSent" to apiCallTime,
                "order" to apiCallCounter,
                "errorDescriptionEnum" to billingErrorDescription,
                "errorFullDescription" to billingErrorFullDescription
            )
        ).removeNullValues(),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports a failed payment as androidPayment with resultCode fixed to KO, so the errorCode key
     * reads KO. description is the only error text, and the optional billing descriptions arrive
     * as errorDescriptionEnum and errorFullDescription.
     */
    class PaymentFailure(
        description: String, subscriberId: String, billingErrorDescription: String? = null, billingErrorFullDescription: String? = null
    ) : NewRelicPurchase(
        eventName = "androidPayment",
        resultCode = "KO",
        message = "",
        errorDescription = description,
        code = "",
        statusCode = "",
        httpCode = "",
        productSelected = "",
        freeTrial = false,
        introPricing = false,
        subscriberId = subscriberId,
        billingErrorDescription = billingErrorDescription,
        billingErrorFullDescription = billingErrorFullDescription
    )

    /**
     * Reports the subscriber-creation call, passing every purchase field through except
     * statusCode, which is always empty.
     */
    class CreateSubscriber(
        resultCode: String,
        message: String,
        errorDescription: String,
        code: String,
        httpCode: String,
        productSelected: String,
        freeTrial: Boolean,
        introPricing: Boolean,
        subscriberId: String,
    ) : NewRelicPurchase(
        eventName = "androidCreateSubscriber",
        resultCode = resultCode,
        message = message,
        errorDescription = errorDescription,
        code = code,
        statusCode = "",
        httpCode = httpCode,
        productSelected = productSelected,
        freeTrial = freeTrial,
        introPricing = introPricing,
        subscriberId = subscriberId
    )

    /**
     * Reports a product choice with resultCode OK and statusCode 200 fixed in the constructor.
     * Only the product, the offer flags and the subscriber vary.
     */
    class ProductSelect(
        product: String,
        freeTrial: Boolean,
        introPricing: Boolean,
        subscriberId: String,
    ) : NewRelicPurchase(
        eventName = "androidProductSelect",
        resultCode = "OK",
        message = "",
        errorDescription = "",
        code = "",
        statusCode = "200",
        httpCode = "",
        productSelected = product,
        freeTrial = freeTrial,
        introPricing = introPricing,
        subscriberId = subscriberId
    )

    /**
     * Reports an order submission. apiCallCause, apiCallTime and apiCallCounter are required here
     * and are sent as submitOrderApiCallCause, timeSent and order.
     */
    class SubmitOrder(
        resultCode: String,
        message: String,
        errorDescription: String,
        code: String,
        httpCode: String,
        productSelected: String,
        freeTrial: Boolean,
        introPricing: Boolean,
        subscriberId: String,
        apiCallCause: String,
        apiCallTime: Long,
        apiCallCounter: Int
    ) : NewRelicPurchase(
        eventName = "androidSubmitOrder",
        resultCode = resultCode,
        message = message,
        errorDescription = errorDescription,
        code = code,
        statusCode = "",
        httpCode = httpCode,
        productSelected = productSelected,
        freeTrial = freeTrial,
        introPricing = introPricing,
        subscriberId = subscriberId,
        apiCallCause = apiCallCause,
        apiCallTime = apiCallTime,
        apiCallCounter = apiCallCounter,
    )

    /**
     * Reports the start of a subscription. It is the only purchase event here that carries the
     * caller's statusCode; code, httpCode and product are empty, and both offer flags are false.
     */
    class SubscriptionStart(
        resultCode: String,
        message: String,
        errorDescription: String,
        statusCode: String,
        subscriberId: String,
    ) : NewRelicPurchase(
        eventName = "androidSubscriptionStart",
        resultCode = resultCode,
        message = message,
        errorDescription = errorDescription,
        code = "",
        statusCode = statusCode,
        httpCode = "",
        productSelected = "",
        freeTrial = false,
        introPricing = false,
        subscriberId = subscriberId
    )

    /**
     * Records that the Live Now pop-up showed a given title and content ID, using AnalyticsEvent's
     * default providers.
     */
    class LiveNowPopUpEvent(
        title: String, contentId: String
    ) : AnalyticsEvent(
        eventName = "liveNowPopUp",
        eventData = mapOf(
            "title" to title,
            "contentID" to contentId
        )
    )

    /**
     * Records a My List add or remove; actionType is whatever string the caller passes, and the
     * map is not cleaned.
     */
    class MyListAddRemoveAction(
        title: String,
        contentSubType: String,
        actionType: String
    ) : AnalyticsEvent(
        eventName = "myList_interaction",
        eventData = mutableMapOf(
            "title" to title,
            "actionType" to actionType,
            "content_subtype" to contentSubType,
        )
    )

    /**
     * Reports a My List failure as app_error, using Error.ErrorType. It sends only the error type
     * constant and the code exactly as given, without the page fields that Error carries.
     */
    class MyListAppError(errorType: Error.ErrorType, errorCode: String) : AnalyticsEvent(
        eventName = "app_error",
        eventData = mapOf(
            "errorType" to errorType.toConstant(),
            "errorCode" to errorCode
        )
    )

    /**
     * Reports a background token refresh to New Relic as UserTokenRefresh against the fixed
     * endpoint authenticate/by-device. HTTP status and fault code are nullable, and the map goes
     * through removeNullValues.
     */
    class SilentLoginRequest(
        resultCode: String,
        httpStatusCode: String?,
        csgFaultCode: String? = null
    ) : AnalyticsEvent(
        eventName = "UserTokenRefresh",
        eventData = (
            mutableMapOf(
                "APIEndpointName" to "authenticate/by-device",
                "resultCode" to resultCode,
                "HttpStatus" to httpStatusCode,
                "CSGFaultCode" to csgFaultCode
            )
        ).removeNullValues(),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports a quick-cancel API call to New Relic under a caller-chosen event name, always tagged
     * with the Cancellation journey. Only eventName, endpointName and resultCode are required.
     */
    class SubscriptionQuickCancelRequest(
        eventName: String,
        endpointName: String,
        resultCode: String,
        httpStatusCode: String? = null,
        errorDescription: String? = null,
        errorMessage: String? = null,
        subscriptionOrigin: String? = null
    ) : AnalyticsEvent(
        eventName = eventName,
        eventData = (
            mutableMapOf(
                "Journey" to "Cancellation",
                "APIEndpointName" to endpointName,
                "resultCode" to resultCode,
                "HttpStatus" to httpStatusCode,
                "errorDescription" to errorDescription,
                "message" to errorMessage,
                "SubscriptionOrigin" to subscriptionOrigin
            )
        ).removeNullValues(),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports a manual sign-in as UserManualLogin against RegisterDevice. It builds the same five
     * keys as UserLogoutRequest and differs only in event name and endpoint.
     */
    class UserLoginRequest(
        resultCode: String,
        httpStatusCode: String?,
        csgFaultCode: String?,
        csgFaultSubCode: String?
    ) : AnalyticsEvent(
        eventName = "UserManualLogin",
        eventData = (
            mutableMapOf(
                "APIEndpointName" to "RegisterDevice",
                "resultCode" to resultCode,
                "HttpStatus" to httpStatusCode,
                "CSGFaultCode" to csgFaultCode,
                "CSGFaultSubCode" to csgFaultSubCode
            )
        ).removeNullValues(),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports sign-out as UserUnregisterDevice against UnregisterDevice, with the same status and
     * fault fields as UserLoginRequest.
     */
    class UserLogoutRequest(
        resultCode: String,
        httpStatusCode: String?,
        csgFaultCode: String?,
        csgFaultSubCode: String?
    ) : AnalyticsEvent(
        eventName = "UserUnregisterDevice",
        eventData = (
            mutableMapOf(
                "APIEndpointName" to "UnregisterDevice",
                "resultCode" to resultCode,
                "HttpStatus" to httpStatusCode,
                "CSGFaultCode" to csgFaultCode,
                "CSGFaultSubCode" to csgFaultSubCode
            )
        ).removeNullValues(),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * First of four classes that share the event name Android_IAP_UPGRADE_JOURNEY; the actionType
     * value tells them apart, here nbaLoaded. ErrorType resolves to the imported purchase
     * ErrorType, not Error.ErrorType, and its name is what gets sent. httpStatusCode stays an Int.
     */
    class NbaLoaded(
        statusCode: String?,
        httpStatusCode: Int?,
        requestedUrl: String?,
        errorType: ErrorType?,
        errorCode: String?,
        errorMessage: String?,
        action: String?
    ) : AnalyticsEvent(
        eventName = "Android_IAP_UPGRADE_JOURNEY",
        eventData = (
            mapOf(
                "actionType"  to "nbaLoaded",
                "statusCode" to statusCode,
                "httpStatusCode" to httpStatusCode,
                "requestUrl" to requestedUrl,
                "action" to action,
                "errorType" to errorType?.name,
                "errorCode" to errorCode,
                "errorMessage" to errorMessage
            )
        ).removeNullValues(),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports the start of the upgrade journey. The subscription count stays an Int and the
     * eligibility and syndication flags stay Booleans. missingProductId is an optional string
     * passed through unchanged.
     */
    class UpgradeJourneyStart(
        statusCode: String?,
        httpStatusCode: Int?,
        numberOfActiveSubscriptions: Int?,
        canUpgrade: Boolean?,
        isSyndicated: Boolean?,
        errorType: ErrorType?,
        errorCode: String?,
        errorMessage: String?,
        missingProductId: String?
    ) : AnalyticsEvent(
        eventName = "Android_IAP_UPGRADE_JOURNEY",
        eventData = (
            mapOf(
                "actionType" to "upgradeJourneyStart",
                "statusCode" to statusCode,
                "httpStatusCode" to httpStatusCode,
                "numberOfActiveSubscriptions" to numberOfActiveSubscriptions,
                "canUpgrade" to canUpgrade,
                "isSyndicated" to isSyndicated,
                "errorType" to errorType?.name,
                "errorCode" to errorCode,
                "errorMessage" to errorMessage,
                "missingProductId" to missingProductId
            )
        ).removeNullValues(),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports the order submission step of the upgrade journey. currentPlan is converted with
     * toTypeValue before sending, and selectProductId stays an Int.
     */
    class SubmitOrderOnUpgradeJourney(
        statusCode: String?,
        httpStatusCode: Int?,
        transactionType: String?,
        currentEntitlement: String?,
        currentPlan: String?,
        selectProductId: Int?,
        errorType: ErrorType?,
        errorCode: String?,
        errorMessage: String?
    ) : AnalyticsEvent(
        eventName = "Android_IAP_UPGRADE_JOURNEY",
        eventData = (
            mapOf(
                "actionType" to "submitOrder",
                "statusCode" to statusCode,
                "httpStatusCode" to httpStatusCode,
                "errorType" to errorType?.name,
                "errorCode" to errorCode,
                "errorMessage" to errorMessage,
                "transactionType" to transactionType,
                "selectProductId" to selectProductId,
                "currentEntitlement" to currentEntitlement,
                "currentPlan" to currentPlan?.toTypeValue()
            )
        ).removeNullValues(),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports the store transaction result of the upgrade journey. Its detail comes from the
     * optional BillingEvent: the type name becomes errorSubType, and the two descriptions become
     * errorDescriptionEnum and errorFullDescription. A null billingEvent leaves all three null.
     */
    class TransactionComplete(
        statusCode: String?,
        currentEntitlement: String?,
        selectProductId: Int?,
        errorType: ErrorType?,
        billingEvent: BillingEvent?
    ) : AnalyticsEvent(
        eventName = "Android_IAP_UPGRADE_JOURNEY",
        eventData = (
            mutableMapOf(
                "actionType" to "appStoreTransactionComplete",
                "statusCode" to statusCode,
                "errorType" to errorType?.name,
                "errorSubType" to billingEvent?.type?.name,
                "selectProductId" to selectProductId,
                "currentEntitlement" to currentEntitlement,
                "errorDescriptionEnum" to billingEvent?.errorDescription,
                "errorFullDescription" to billingEvent?.errorFullDescription
            )
        ).removeNullValues(),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Reports a subscription purchase to Facebook only, using fb_-prefixed keys. The price is not
     * in the map; it is passed as valueToSum. iapIsStartTrial is an Int, not a Boolean.
     */
    class Subscribe(
        contentId: String,
        contentTitle: String,
        currency: String,
        description: String,
        iapIsStartTrial: Int,
        iapProductType: String,
        iapSubsPeriod: String,
        numItems: String,
        transactionDate: String,
        transactionId: String,
        price: Double
    ) : AnalyticsEvent(
        eventName = "Subscribe",
        eventData = mapOf(
            "fb_content_id" to contentId,
            "fb_content_title" to contentTitle,
            "fb_currency" to currency,
            "fb_description" to description,
            "fb_iap_is_start_trial" to iapIsStartTrial,
            "fb_iap_product_type" to iapProductType,
            "fb_iap_subs_period" to iapSubsPeriod,
            "fb_num_items" to numItems,
            "fb_transaction_date" to transactionDate,
            "fb_transaction_id" to transactionId
        ),
        providers = listOf(AnalyticsProvider.FACEBOOK),
        valueToSum = price
    )

    /**
     * Reports a device support check to New Relic with actionType query. The signature is sent as
     * hvecCheckKey. The Booleans and the Int keep their types, since the map is not cleaned.
     */
    class DeviceSupportQueried(
        isFromCache: Boolean,
        signature: String,
        isSupported: Boolean,
        isSupportedByTmSdk: Boolean,
        mediaPerformanceClass: Int,
        isLowRamDevice: Boolean
    ) : AnalyticsEvent(
        eventName = "deviceSupport",
        eventData = mapOf(
            "actionType" to "query",
            "retrievedFromCache" to isFromCache,
            "hvecCheckKey" to signature,
            "supported" to isSupported,
            "hvecSupported" to isSupportedByTmSdk,
            "mediaPerformanceClass" to mediaPerformanceClass,
            "isLowRamDevice" to isLowRamDevice
        ),
        providers = listOf(AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Records a navigation click to Firebase and New Relic. Every argument is nullable. Enum
     * arguments become their toConstant strings, or null when absent, and the map goes through
     * cleanMissing. railLayout is sent under the key layout.
     */
    class NavigationClick(
        title: String?,
        id: String?,
        type: PageView.PageType?,
        path: String?,
        pathType: PathType?,
        navigationElement: NavigationElementType?,
        contentSequence: String?,
        railTitle: String?,
        railSequence: String?,
        railLayout: String?,
        cameFrom:String? = null,
        railTotal:String? = null
        ) : AnalyticsEvent(
        eventName = "navigation_click",
        eventData = cleanMissing(mapOf(
            "pageTitle" to title,
            "pageID" to id,
            "pageType" to type?.toConstant(),
            "path" to path,
            "pathType" to pathType?.toConstant(),
            "navigationElement" to navigationElement?.toConstant(),
            "contentSequence" to contentSequence,
            "cameFrom" to cameFrom,
            "railTitle" to railTitle,
            "railSequence" to railSequence,
            "layout" to railLayout,
            "railTotal" to railTotal
        )),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE, AnalyticsProvider.NEW_RELIC)
    ) {
        // Sent under pathType as Internal or External, capitalised.
        enum class PathType {
            INTERNAL, EXTERNAL;

            fun toConstant(): String = when (this) {
                INTERNAL -> "Internal"
                EXTERNAL -> "External"
            }
        }

        // Most constants become camelCase strings. SIGN_IN becomes sign_in, and PIN_PAIR becomes a
        // composite string with spaces around a pipe, which must be matched exactly wherever the
        // data is read.
        enum class NavigationElementType {
            RAIL, MENU, PROPOSITION_SCREEN, SIDE_MENU, SIGN_IN, FORGOT_PASSWORD, WEEKEND_SCHEDULE, PIN_PAIR;

            fun toConstant(): String = when (this) {
                NavigationElementType.SIDE_MENU -> "sideMenu"
                NavigationElementType.RAIL -> "rail"
                NavigationElementType.MENU -> "menu"
                NavigationElementType.SIGN_IN -> "sign_in"
                NavigationElementType.FORGOT_PASSWORD -> "forgotPassword"
                NavigationElementType.PROPOSITION_SCREEN -> "propositionScreen"
                NavigationElementType.WEEKEND_SCHEDULE -> "weekendSchedule"
                PIN_PAIR -> "SignInOrSubscribeCTA | menu"
            }
        }
    }

    /**
     * Records a navigation_click, the same event name as NavigationClick, built from plain
     * strings. pathType is always Internal, and the event goes to Firebase only.
     */
    class InternalNavigationClick(
        pageTitle:String?,
        pageId:String?,
        pageType:String?,
        path:String?,
        navigationElement: String?
    ):AnalyticsEvent(
        eventName = "navigation_click",
        eventData = cleanMissing(mapOf(
            "pageTitle" to pageTitle,
            "pageID" to pageId,
            "pageType" to pageType,
            "path" to path,
            "pathType" to "Internal",
            "navigationElement" to navigationElement)),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE)
    )

    /**
     * A single shared instance, since its payload never changes: userAction is always Password
     * Reset Start.
     */
    object ResetPassword : AnalyticsEvent(
        eventName = "reset_password",
        eventData = mapOf("userAction" to "Password Reset Start"),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE, AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Records a step of the in-app purchase flow. Unlike the other events, its arguments are
     * public properties that stay readable after construction. Only flowAction and cameFrom are
     * required. The rest default to empty strings or EMPTY enum values, each of which converts to
     * an empty string. No cleaning is applied, so all ten keys are always present.
     */
    class Purchase(
        val flowAction: FlowActionType,
        val registerAttempt: SignIn.AttemptResult = SignIn.AttemptResult.EMPTY,
        val failedReason: String = "",
        val purchaseFailedReason: String = "",
        val promoTickBox: PromoTickBoxState = PromoTickBoxState.EMPTY,
        val selection: String = "",
        val price: String = "",
        val productId: String = "",
        val freeTrial: String = "",
        val cameFrom: Purchase.CameFromSource
    ) : AnalyticsEvent(
        eventName = "purchase",
        eventData = mapOf(
            "flowAction" to flowAction.toConstant(),
            "registerAttempt" to registerAttempt.toConstant(),
            "failedReason" to failedReason,
            "purchaseFailedReason" to purchaseFailedReason,
            "promoTickBox" to promoTickBox.toConstant(),
            "selection" to selection,
            "price" to price,
            "productId" to productId,
            "freeTrial" to freeTrial,
            "cameFrom" to cameFrom.toConstant()
        ),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE, AnalyticsProvider.NEW_RELIC)
    ) {

        // Where the purchase flow began; EMPTY sends an empty string. This is
        // Purchase.CameFromSource, separate from SignIn.CameFromSource.
        enum class CameFromSource {
            LOGIN_SCREEN, MENU_BAR, SUBSCRIPTION_WIDGET, EMPTY;

            fun toConstant(): String = when (this) {
                LOGIN_SCREEN -> "loginScreen"
                MENU_BAR -> "menuBar"
                SUBSCRIPTION_WIDGET -> "subscriptionWidget"
                EMPTY -> ""
            }

        }

        // The purchase step; each constant maps to a camelCase string, for example PURCHASE_FAIL
        // to purchaseFail.
        enum class FlowActionType {
            SUBSCRIBE_START, PRODUCT_SELECT, REGISTER, PURCHASE_START, PURCHASE_COMPLETE, PURCHASE_FAIL;

            fun toConstant(): String = when (this) {
                FlowActionType.SUBSCRIBE_START -> "subscribeStart"
                PRODUCT_SELECT -> "productSelect"
                REGISTER -> "register"
                FlowActionType.PURCHASE_START -> "purchaseStart"
                FlowActionType.PURCHASE_COMPLETE -> "purchaseComplete"
                FlowActionType.PURCHASE_FAIL -> "purchaseFail"
            }

        }

        // State of the promotion tick box: EMPTY sends an empty string, ACCEPTED sends Accept and
        // DECLINED sends Decline.
        enum class PromoTickBoxState {
            EMPTY, ACCEPTED, DECLINED;

            fun toConstant(): String = when (this) {
                EMPTY -> ""
                ACCEPTED -> "Accept"
                DECLINED -> "Decline"
            }
        }
    }

    /**
     * A single shared instance with no data; the event name and providers alone identify it.
     */
    object SignOut : AnalyticsEvent(
        eventName = "sign_out",
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE, AnalyticsProvider.NEW_RELIC)
    )

    /**
     * Records a sign-in attempt to Firebase and New Relic. signInAttempt defaults to SUCCESS. The
     * failure reason goes through removeEmail and is sent as signInFailedReason, and the map then
     * goes through cleanMissing.
     */
    class SignIn(
        signInAttempt: AttemptResult = AttemptResult.SUCCESS,
        failureReason: String,
        cameFrom: CameFromSource,
        actionType:String
    ) : AnalyticsEvent(
        eventName = "sign_in",
        eventData = cleanMissing(mapOf(
            "signInAttempt" to signInAttempt.toConstant(),
            "signInFailedReason" to failureReason.removeEmail(),
            "cameFrom" to cameFrom.toConstant(),
            "actionType" to actionType

        )),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE, AnalyticsProvider.NEW_RELIC)
    ) {

        /**
         * EMPTY maps to an empty string; Purchase uses it as its default registerAttempt.
         */
        enum class AttemptResult {
            SUCCESS, FAILURE, EMPTY;

            fun toConstant(): String = when (this) {
                SUCCESS -> "Success"
                FAILURE -> "Failure"
                EMPTY -> ""
            }
        }

        /**
         * How the sign-in screen was reached, sent under cameFrom; for example
         * SIGNATURE_VALIDATION_FAILED becomes signatureValidationFailed.
         */
        enum class CameFromSource {
            UNDEFINED, MENU, CONTENT, ONBOARDING, EXPIRED, SIGNATURE_VALIDATION_FAILED, SETTINGS;

            fun toConstant(): String = when (this) {
                UNDEFINED -> "undefined"
                MENU -> "menu"
                CONTENT -> "content"
                ONBOARDING -> "onboarding"
                EXPIRED -> "expired"
                SIGNATURE_VALIDATION_FAILED -> "signatureValidationFailed"
                SETTINGS -> "settings"
            }
        }
    }

    /**
     * Records a player action to Firebase and New Relic. Most fields map one to one, but eight
     * values are packed into three pipe-joined keys: driverTeam, videoState and streamMode;
     * connectionMode and videoDuration; subtitles, audioStream and bitrate. For example,
     * driverTeam teamA, videoState playing and streamMode live give teamA|playing|live. Those
     * eight values appear only inside the packed keys, and no cleaning is applied.
     */
    class VideoInteraction(
        title: String,
        contentId: String,
        contentSubType: String,
        videoStream: String,
        actionType: ActionType,
        timeStamp: String,
        videoDuration: String,
        videoState: String,
        raceName: String,
        raceSession: String,
        raceSeries: String,
        trackCountry: String,
        trackName: String,
        driverTeam: String,
        streamMode: String,
        streamResolution: String,
        bitrate: String,
        connectionMode: String,
        audioStream: String,
        subtitles: String,
        viewMode: String,
        genre: String,
        cameFrom: String,
        cameFromVideoTitle: String
    ) : AnalyticsEvent(
        eventName = "video_interaction",
        eventData = mapOf(
            "actionType" to actionType.toConstant(),
            "title" to title,
            "contentID" to contentId,
            "content_subtype" to contentSubType,
            "videoStream" to videoStream,
            "timestamp" to timeStamp,
            "streamResolution" to streamResolution,
            "raceName" to raceName,
            "raceSession" to raceSession,
            "raceSeries" to raceSeries,
            "trackCountry" to trackCountry,
            "trackName" to trackName,
            "viewMode" to viewMode,
            "Genre" to genre,
            "cameFrom" to cameFrom,
            "cameFromVideoTitle" to cameFromVideoTitle,
            "driverTeam_videoState_streamMode" to "$driverTeam|$videoState|$streamMode",
            "connectionMode_onDemandVideoDuration" to "$connectionMode|$videoDuration",
            "subtitles_audioStream_bitrate" to "$subtitles|$audioStream|$bitrate"
        ),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE, AnalyticsProvider.NEW_RELIC)
    ) {

        // Player actions. The four Up Next constants contain a pipe that pairs the overlay with
        // the action, for example UP_NEXT_END_OVERLAY_CLOSE becomes upNextEndOverlay|overlayClose.
        enum class ActionType {
            START,
            PLAY,
            PAUSE,
            REPLAY,
            CAST,
            FULLSCREEN_ENTER,
            FULLSCREEN_EXIT,
            VIDEO_EXIT,
            PLAY_LIVE,
            MUTE,
            UNMUTE,
            VIDEO_1ST_FRAME_VIEWED,
            VIDEO_25PC_VIEWED,
            VIDEO_50PC_VIEWED,
            VIDEO_75PC_VIEWED,
            VIDEO_90PC_VIEWED,
            VIDEO_100PC_VIEWED,
            SUBTITLE_SELECT,
            AUDIO_STREAM_SELECT,
            VIDEO_QUALITY_SELECT,
            CHANNEL_SWITCH,
            SEEK,
            RESUME,
            LIVE_NOW_SELECT,
            LIVE_NOW_DISMISS,
            LIVE_NOW_TIMEOUT,
            UP_NEXT_END_OVERLAY_WATCH_NOW,
            UP_NEXT_END_OVERLAY_AUTOPLAY_DISMISS,
            UP_NEXT_END_OVERLAY_CLOSE,
            UP_NEXT_MID_OVERLAY_CLOSE;

            /**
             * Like every toConstant here, an exhaustive when over the enum, so a new action needs
             * a string before the code compiles.
             */
            fun toConstant(): String = when (this) {
                START -> "start"
                PLAY -> "play"
                PAUSE -> "pause"
                REPLAY -> "replay"
                CAST -> "cast"
                FULLSCREEN_ENTER -> "fullscreenEnter"
                FULLSCREEN_EXIT -> "fullscreenExit"
                VIDEO_EXIT -> "videoExit"
                PLAY_LIVE -> "playLive"
                MUTE -> "mute"
                UNMUTE -> "unmute"
                VIDEO_1ST_FRAME_VIEWED -> "video1stFrameViewed"
                VIDEO_25PC_VIEWED -> "video25pcViewed"
                VIDEO_50PC_VIEWED -> "video50pcViewed"
                VIDEO_75PC_VIEWED -> "video75pcViewed"
                VIDEO_90PC_VIEWED -> "video90pcViewed"
                VIDEO_100PC_VIEWED -> "video100pcViewed"
                SUBTITLE_SELECT -> "subtitleSelect"
                AUDIO_STREAM_SELECT -> "audioStreamSelect"
                VIDEO_QUALITY_SELECT -> "videoQualitySelect"
                CHANNEL_SWITCH -> "channelSwitch"
                SEEK -> "seek"
                RESUME -> "resume"
                LIVE_NOW_SELECT -> "liveNowSelect"
                LIVE_NOW_DISMISS -> "liveNowDismiss"
                LIVE_NOW_TIMEOUT -> "liveNowTimeout"
                UP_NEXT_END_OVERLAY_WATCH_NOW -> "upNextEndOverlay|watchNow"
                UP_NEXT_END_OVERLAY_AUTOPLAY_DISMISS -> "upNextEndOverlay|autoplayDismiss"
                UP_NEXT_END_OVERLAY_CLOSE -> "upNextEndOverlay|overlayClose"
                UP_NEXT_MID_OVERLAY_CLOSE -> "upNextMidOverlay|overlayClose"
            }
        }
    }

    /**
     * Records video actions on the proposition page under video_interaction, the same name as
     * VideoInteraction, but with its own all-optional field set and Firebase only. pageName
     * defaults to Props Page, and an explicit null replaces that default.
     */
    class PropositionVideoInteraction(
        actionType: String?,
        title: String? = null,
        pageName: String? = "Props Page",
        selectedLanguage: String? = null,
        locationInPage: String? = null,
        contentId: String? = null,
        streamResolution: String? = null,
        contentSequence: String? = null,
        errorCode: String? = null,
        errorType: String? = null
    ) : AnalyticsEvent(
        eventName = "video_interaction",
        eventData = cleanMissing(
            mutableMapOf(
                "actionType" to actionType,
                "title" to title,
                "pageName" to pageName,
                "selectedLanguage" to selectedLanguage,
                "locationInPage" to locationInPage,
                "contentID" to contentId,
                "streamResolution" to streamResolution,
                "contentSequence" to contentSequence,
                "errorCode" to errorCode,
                "errorType" to errorType
            )
        ),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE)
    )

    /**
     * Records a feature impression carrying one impressionType value, using the default providers.
     */
    class FeatureImpression(
        impressionType: String
    ) : AnalyticsEvent(
        eventName = "feature_impression",
        eventData = mutableMapOf(
            "impressionType" to impressionType,
            "impressionType" to impressionType
        )
    )

    /**
     * Records a page view to Firebase and New Relic. As a data class with four properties it has
     * value equality, so two views with the same title, id, type and pageName compare equal. The
     * PageType is converted with toConstant, and the map goes through cleanMissing.
     */
    data class PageView(
        val title: String? = null,
        val id: String? = null,
        val type: PageType? = null,
        val pageName: String? = null
    ) : AnalyticsEvent(
        eventName = "page_view",
        eventData = cleanMissing(mapOf(
            "pageTitle" to title,
            "pageID" to id,
            "pageType" to type?.toConstant(),
            "pageName" to pageName
        )),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE, AnalyticsProvider.NEW_RELIC)
    ) {

        // Some constants share a string. PROPOSITION_PAGE_ENHANCED and SUBSCRIPTION both send
        // subscription, and SETTINGS and PUSH_NOTIFICATION_SETTINGS both send Settings, so each
        // pair looks the same in the data. UNDEFINED sends an empty string.
        enum class PageType {
            UNDEFINED, HOME, VIDEO, CATALOGUE, SIGN_IN, RESET_PASSWORD, PROPOSITION_SCREEN,
            SUBSCRIPTION_WIDGET, REGISTRATION, PURCHASE_SUMMARY, PURCHASE_SUCCESS, SUBSCRIPTION,
            ACCOUNT, PROPOSITION_PAGE_ENHANCED, SETTINGS, PUSH_NOTIFICATION_ON_BOARDING, PUSH_NOTIFICATION_SETTINGS, MY_LIST, PIN_PAIRING;

            fun toConstant(): String = when (this) {
                UNDEFINED -> ""
                HOME -> "home"
                VIDEO -> "video"
                CATALOGUE -> "catalogue"
                SIGN_IN -> "sign_in"
                RESET_PASSWORD -> "reset_password"
                PROPOSITION_SCREEN -> "proposition_screen"
                SUBSCRIPTION_WIDGET -> "subscription_widget"
                REGISTRATION -> "registration"
                PURCHASE_SUMMARY -> "purchase_summary"
                PURCHASE_SUCCESS -> "purchase_success"
                SUBSCRIPTION -> "subscription"
                ACCOUNT -> "account"
                PROPOSITION_PAGE_ENHANCED -> "subscription"
                SETTINGS -> "Settings"
                PUSH_NOTIFICATION_ON_BOARDING -> "Onboarding"
                PUSH_NOTIFICATION_SETTINGS -> "Settings"
                MY_LIST -> "my_list"
                PIN_PAIRING -> "pin_pairing"
            }
        }
    }

    /**
     * Records a search step to Firebase and New Relic. searchMap merges the fixed fields with the
     * per-type counts in numbers, and the result goes through cleanMissing.
     */
    class Search(
        actionType: String?,
        pageTitle: String? = null,
        pageId: String? = null,
        searchMade: String? = null,
        searchQuery: String? = null,
        searchResults: String? = null,
        searchNumberRails: String? = null,
        searchResultsTotal: String? = null,
        numbers: Map<String, String> = mapOf(),
    ) : AnalyticsEvent(
        eventName = "search",
        eventData = cleanMissing(searchMap(
            actionType,
            pageTitle,
            pageId,
            searchMade,
            searchQuery,
            searchResults,
            searchNumberRails,
            searchResultsTotal,
            numbers
        )),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE, AnalyticsProvider.NEW_RELIC)
    ) {

        companion object {

            /**
             * Builds the eight named entries, then adds one entry per numbers key with
             * searchResults put in front of the key. For example, {"Video" to "4"} gives
             * searchResultsVideo = "4". With the default empty numbers map, only the eight named
             * entries remain.
             */
            private fun searchMap(
                actionType: String?,
                pageTitle: String?,
                pageId: String?,
                searchMade: String?,
                searchQuery: String?,
                searchResults: String?,
                searchNumberRails: String?,
                searchResultsTotal: String?,
                numbers: Map<String, String>
            ): MutableMap<String, String?> {
                val map = mutableMapOf(
                    "actionType" to actionType,
                    "pageTitle" to pageTitle,
                    "pageID" to pageId,
                    "searchMade" to searchMade,
                    "searchQuery" to searchQuery,
                    "searchResults" to searchResults,
                    "searchNumberRails" to searchNumberRails,
                    "searchResultsTotal" to searchResultsTotal,
                )
                // The prefixed entries are added last, so they win on a clash: a numbers key of ""
                // becomes plain searchResults and overwrites the searchResults argument.
                map.putAll(numbers.mapKeys { (key, _) -> "searchResults$key" })
                return map
            }
        }
    }

    /**
     * Records a schedule interaction. Only raceSeries is optional, and with no providers the event
     * uses AnalyticsEvent's default list.
     */
    class ScheduleInteraction(
        actionType: String,
        layout: String,
        raceSeries: String? = null,
        raceName: String,
        pageTitle: String,
        pageId: String,
        pageType: String
    ) : AnalyticsEvent(
        eventName = "scheduleInteraction",
        eventData = cleanMissing(mapOf(
            "actionType" to actionType,
            "layout" to layout,
            "raceSeries" to raceSeries,
            "raceName" to raceName,
            "pageTitle" to pageTitle,
            "pageID" to pageId,
            "pageType" to pageType,
        ))
    )

    /**
     * Records a language change as change_language, with the chosen language and the default
     * providers.
     */
    class SettingsLanguageSelected(
        selectedLanguage: String
    ) :
            AnalyticsEvent(
            eventName = "change_language",
            eventData = mutableMapOf(
                "selectedLanguage" to selectedLanguage
            )
        )

    /**
     * Records a subscription CTA on the props page. Like the props page events that follow,
     * pageName defaults to Props Page and the map goes through cleanMissing. This one also carries
     * pricingPlan and uses the default providers.
     */
    class GetF1TvSubscription(
        actionType: String,
        clickText: String? = null,
        pricingPlan: String? = null,
        pageName: String? = "Props Page",
        selectedLanguage: String? = null,
        locationInPage: String? = null,
        contentSequence: String? = null
    )
        : AnalyticsEvent(
        eventName = "GetF1TVSubscription",
        eventData = cleanMissing(
            mutableMapOf(
                "actionType" to actionType,
                "clickText" to clickText,
                "pricingPlan" to pricingPlan,
                "pageName" to pageName,
                "selectedLanguage" to selectedLanguage,
                "locationInPage" to locationInPage,
                "contentSequence" to contentSequence
            )
        )
    )

    /**
     * Records a switch between plan durations, with the same fields as GetF1TvSubscription except
     * pricingPlan.
     */
    class PlanDurationSwitch(
        actionType: String,
        clickText: String? = null,
        pageName: String? = "Props Page",
        selectedLanguage: String? = null,
        locationInPage: String? = null,
        contentSequence: String? = null
    )
        : AnalyticsEvent(
        eventName = "planDurationSwitch",
        eventData = cleanMissing(
            mutableMapOf(
                "actionType" to actionType,
                "clickText" to clickText,
                "pageName" to pageName,
                "selectedLanguage" to selectedLanguage,
                "locationInPage" to locationInPage,
                "contentSequence" to contentSequence
            )
        )
    )

    /**
     * Records a props page CTA. actionType is nullable here, and the event goes to Firebase only.
     */
    class PropsPageCta(
        actionType: String?,
        clickText: String? = null,
        pageName: String? = "Props Page",
        selectedLanguage: String? = null,
        locationInPage: String? = null,
        contentSequence: String? = null
    ) : AnalyticsEvent(
        eventName = "propsPageCTA",
        eventData = cleanMissing(
            mutableMapOf(
                "actionType" to actionType,
                "clickText" to clickText,
                "pageName" to pageName,
                "selectedLanguage" to selectedLanguage,
                "locationInPage" to locationInPage,
                "contentSequence" to contentSequence
            )
        ),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE)
    )

    /**
     * Records a drop-down action on the props page. Apart from pageName, the optional fields have
     * no defaults, so every caller must pass them explicitly, even as null.
     */
    class PropsPageDropDown(
        actionType: String,
        clickText: String?,
        pageName: String? = "Props Page",
        selectedLanguage: String?,
        locationInPage: String?,
        contentSequence: String?
    ) : AnalyticsEvent(
        eventName = "propsPageDropDown",
        eventData = cleanMissing(
            mutableMapOf(
                "actionType" to actionType,
                "clickText" to clickText,
                "pageName" to pageName,
                "selectedLanguage" to selectedLanguage,
                "locationInPage" to locationInPage,
                "contentSequence" to contentSequence,
            )
        )
    )

    /**
     * Records a push notification toggle as preferences, sharing that event name with
     * PushNotificationTurnNowCTA. This class sends pageTitle where the CTA sends pageName.
     */
    class PushNotificationToggle(
        navigationElement: String,
        locationInPage: String,
        pageTitle: String,
        pageType: String,
        actionType: String
    ) : AnalyticsEvent(
        eventName = "preferences",
        eventData = mutableMapOf(
            "navigationElement" to navigationElement,
            "locationInPage" to locationInPage,
            "pageTitle" to pageTitle,
            "pageType" to pageType,
            "actionType" to actionType
        )
    )

    /**
     * Records an action on the native pop-up as preferencesNotification, with the same name and
     * keys as PushNotificationDoneCTA.
     */
    class PushNotificationNativePopUpAction(
        pageTitle: String,
        pageType: String,
        actionType: String
    ) : AnalyticsEvent(
        eventName = "preferencesNotification",
        eventData = mutableMapOf(
            "pageTitle" to pageTitle,
            "pageType" to pageType,
            "actionType" to actionType
        )
    )

    /**
     * Same event name and shape as PushNotificationToggle, except that the page is sent under
     * pageName.
     */
    class PushNotificationTurnNowCTA(
        navigationElement: String,
        locationInPage: String,
        pageName: String,
        pageType: String,
        actionType: String
    ) : AnalyticsEvent(
        eventName = "preferences",
        eventData = mutableMapOf(
            "navigationElement" to navigationElement,
            "locationInPage" to locationInPage,
            "pageName" to pageName,
            "pageType" to pageType,
            "actionType" to actionType
        )
    )

    /**
     * Built the same way as PushNotificationNativePopUpAction, so only the caller's actionType and
     * page values tell the two apart.
     */
    class PushNotificationDoneCTA(
        pageTitle: String,
        pageType: String,
        actionType: String
    ) : AnalyticsEvent(
        eventName = "preferencesNotification",
        eventData = mutableMapOf(
            "pageTitle" to pageTitle,
            "pageType" to pageType,
            "actionType" to actionType,
        )
    )

    /**
     * Records an email verification step to Firebase only. Every field is an optional string
     * passed through cleanMissing. It is a separate event from the New Relic
     * androidEmailVerification.
     */
    class VerifyEmail(
        actionType: String? = null,
        verificationTrigger: String? = null,
        verificationType: String? = null,
        verifyAttempt: String? = null,
        resendEmail: String? = null,
        modalType: String? = null,
    ) : AnalyticsEvent(
        eventName = "email_verification",
        eventData = cleanMissing(
            mapOf(
                "actionType" to actionType,
                "verificationTrigger" to verificationTrigger,
                "verificationType" to verificationType,
                "verifyAttempt" to verifyAttempt,
                "resendEmail" to resendEmail,
                "modalType" to modalType
            )
        ),
        providers = listOf(AnalyticsProvider.ANALYTICS_FIREBASE),
    )
}
