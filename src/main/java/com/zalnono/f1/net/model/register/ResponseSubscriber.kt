/*
 * Describes the subscriber record that RegisterResponse holds in its optional Subscriber field,
 * with each property read through its SerializedName key. It holds nested lists of
 * ResponseAdditionalProperties and ContactPreferences. Dates and the terms flag stay as raw
 * strings rather than parsed types.
 */
package com.zalnono.f1.net.model.register

import com.google.gson.annotations.SerializedName

/**
 * State and Status each arrive twice, as Int codes and as StateName and StatusName strings, so
 * callers can read either form. Every property is non-null and has no default, so building one in
 * Kotlin code needs all twenty-one values.
 */
data class ResponseSubscriber (

  @SerializedName("Category"                ) val category                : Int,
  @SerializedName("Created"                 ) val created                 : String,
  @SerializedName("Email"                   ) val email                   : String,
  @SerializedName("FirstName"               ) val firstName               : String,
  @SerializedName("Id"                      ) val id                      : Int,
  @SerializedName("Language"                ) val language                : String,
  @SerializedName("LastName"                ) val lastName                : String,
  @SerializedName("Login"                   ) val login                   : String,
  @SerializedName("State"                   ) val state                   : Int,
  @SerializedName("StateChangeDate"         ) val stateChangeDate         : String,
  @SerializedName("Status"                  ) val status                  : Int,
  @SerializedName("Title"                   ) val title                   : String,
  @SerializedName("AdditionalProperties"    ) val additionalProperties    : List<ResponseAdditionalProperties>,
  @SerializedName("BirthDate"               ) val birthDate               : String,
  @SerializedName("ContactPreferences"      ) val contactPreferences      : List<ContactPreferences>,
  @SerializedName("EffectiveStartDate"      ) val effectiveStartDate      : String,
  @SerializedName("HomeCountry"             ) val homeCountry             : String,
  @SerializedName("LeadSourceType"          ) val leadSourceType          : Int,
  @SerializedName("StateName"               ) val stateName               : String,
  @SerializedName("StatusName"              ) val statusName              : String,
  @SerializedName("TermsAndConditionsAccepted" ) val termsAndConditionsAccepted : String

)
