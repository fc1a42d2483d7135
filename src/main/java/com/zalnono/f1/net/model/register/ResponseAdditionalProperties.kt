/*
 * Describes one additional property entry from a JSON reply, matched to its keys through
 * SerializedName.
 */
package com.zalnono.f1.net.model.register

import com.google.gson.annotations.SerializedName

/**
 * Values is a list, so one property can carry several strings.
 */
data class ResponseAdditionalProperties (

  @SerializedName("ExternalReference" ) val externalReference : String,
  @SerializedName("Id"                ) val id                : Int,
  @SerializedName("Name"              ) val name              : String,
  @SerializedName("Values"            ) val values            : List<String>

)
