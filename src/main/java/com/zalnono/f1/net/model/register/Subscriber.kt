/*
 * Holds one subscriber's registration details; each SerializedName annotation maps a property to a
 * capitalized JSON key for Gson.
 */
package com.zalnono.f1.net.model.register

import com.google.gson.annotations.SerializedName

/**
 * Category, gender and status are plain integers, and the birth date stays a string, so no date
 * format is checked here.
 */
data class Subscriber(
    @SerializedName("Category")
    val category: Int,
    @SerializedName("BirthDate")
    val birthDate: String,
    @SerializedName("Email")
    val email: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("Gender")
    val gender: Int,
    @SerializedName("HomeCountry")
    val homeCountry: String,
    @SerializedName("Language")
    val language: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("AdditionalProperties")
    val additionalProperties: List<AdditionalProperties>,
)
