/*
 * Holds the detected and registered country ISO codes, a group id and an entitlement string.
 */
package com.zalnono.f1.net.model.user

data class UserLocation(
    val detectedCountryIsoCode: String,
    val registeredCountryIsoCode: String,
    val groupId: Int,
    val entitlement: String,
)
