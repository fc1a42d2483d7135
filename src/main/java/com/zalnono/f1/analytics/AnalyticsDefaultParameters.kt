/*
 * Turns session, device and app details into the flat string map that AnalyticsParameters holds,
 * using the keys that the sender pushes as Firebase user properties. Booleans and subscription
 * text are normalised on the way in, so all twelve keys are always present and every value is a
 * non-null string.
 */
package com.zalnono.f1.analytics

/**
 * subscriptionMain feeds two keys. For example, "premium-annual" gives subscriptionType "Annual"
 * and subscriptionPackage "premium-annual". An empty subscriptionMain or allSubscriptions becomes
 * "Not Applicable", while other empty inputs stay empty strings.
 */
class AnalyticsDefaultParameters constructor(
    language: String = "",
    deviceLanguage: String = "",
    isRegistered: Boolean = false,
    userCountry: String = "",
    subscriberCountry: String = "",
    subscriptionMain: String = "",
    allSubscriptions: String = "",
    deviceModel: String = "",
    appVersion: String = "",
    platformVersion: String = "OTTv2",
    platform: String = ""
) : AnalyticsParameters(
    params = mapOf(
        "appLanguage" to language,
        "deviceLanguage" to deviceLanguage,
        "userType" to toUserType(isRegistered),
        "userCountry" to userCountry,
        "subscriberCountry" to subscriberCountry,
        "subscriptionType" to subscriptionMain.toTypeValue(),
        "subscriptionPackage" to subscriptionMain.run { ifEmpty { NOT_APPLICABLE } },
        "additionalSubscriptions" to allSubscriptions.run { ifEmpty { NOT_APPLICABLE } },
        "devicemodel" to deviceModel,
        "appVersion" to appVersion,
        "platformVersion" to platformVersion,
        "platform" to platform
    )
) {

    companion object {
        const val SUBSCRIPT_TYPE_NOT_SUBSCRIBED = "Not Subscribed"
        const val SUBSCRIPT_TYPE_MONTHLY = "Monthly"
        const val SUBSCRIPT_TYPE_ANNUAL = "Annual"
        private const val NOT_APPLICABLE = "Not Applicable"

        private fun toUserType(isRegistered: Boolean): String {
            return when (isRegistered) {
                true -> "Registered"
                else -> "Anonymous"
            }
        }
    }
}
