/*
 * Gson-mapped payment instrument with an integer type, a name and a default flag, optionally
 * holding a Google Play account or an external bill.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

class PaymentInstrument(
    @SerializedName("Type")
    var type: Int? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Default")
    var default: Boolean? = false,
    @SerializedName("GooglePlayAccount")
    var googlePlayAccount: GooglePlayAccount? = null,
    @SerializedName("ExternalBill")
    var externalBill: ExternalBill? = null
)
