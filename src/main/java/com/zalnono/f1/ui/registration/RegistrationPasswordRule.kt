/*
 * Couples a password regex, its label's dictionary key and whether it is violated.
 */
package com.zalnono.f1.ui.registration

data class RegistrationPasswordRule @JvmOverloads constructor(
    val regex: String,
    val dictionaryKey: String,
    val violated: Boolean = false
)
