/*
 * Gson model mapping the capitalized JSON keys Severity, Value and DisplayName to a code.
 */
package com.zalnono.f1.net.model

import com.google.gson.annotations.SerializedName

data class Code (
  @SerializedName("Severity") val severity : String?,
  @SerializedName("Value") val value: Long = 0L,
  @SerializedName("DisplayName") val displayName: String?
)
