/*
 * Gson-mapped entry pairing an external reference with a list of string values.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

class AdditionalPropertyBilling(
    @SerializedName("ExternalReference")
    var externalReference: String? = null,
    @SerializedName("Values")
    var values: MutableList<String>? = null
) {
    /**
     * String constants usable as entries in values.
     */
    object Value {
        const val UPGRADE = "Upgrade"
    }
}
