/*
 * Holds the registration form values and turns the title and two consent flags into numeric and
 * string codes.
 */
package com.zalnono.f1.ui.registration

data class RegistrationInfo(
    private val title: String,
    val forename: String,
    val surname: String,
    val dob: String,
    val location: String,
    val email: String,
    val password: String,
    private val isMarketingConsented: Boolean,
    private val isTc: Boolean
) {
    fun getGender(): Int {
        // Case-insensitive: MISS, MRS or MS map to 0, and any other title maps to 1.
        return when (title.uppercase()) {
            "MISS", "MRS", "MS" -> 0
            else -> 1
        }
    }

    fun getMarketConsent(): String {
        return if (isMarketingConsented) "1" else "0"
    }

    fun getTc(): String {
        return if (isTc) "1" else "0"
    }
}
