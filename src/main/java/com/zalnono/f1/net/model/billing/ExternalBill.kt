/*
 * Gson-mapped external bill details: account number, account holder name, a bill data string and
 * an integer type code, all nullable and null by default.
 */
package com.zalnono.f1.net.model.billing

import com.google.gson.annotations.SerializedName

class ExternalBill(
    @SerializedName("AccountNumber")
    var accountNumber: String? = null,
    @SerializedName("ExternalBillData")
    var externalBillData: String? = null,
    @SerializedName("NameOnAccount")
    var nameOnAccount: String? = null,
    @SerializedName("Type")
    var type: Int? = null
)
