/*
 * Holds nullable country, entitlement and syndication values, plus the key strings grouped under
 * TokenKey.
 */
package com.zalnono.f1.repository

data class EntitlementEntry(
    val country: String?,
    val entitlement: String?,
    val syndication: String?,
) {
    object TokenKey {
        const val COUNTRY = "country"
        const val SYNDICATION = "syn"
        const val ENTITLEMENT = "ent"
    }
}
