/*
 * Bundles the password length limit with the rules to check, which default to none.
 */
package com.zalnono.f1.ui.registration

data class RegistrationPasswordValidationConfig(
    val maximumNumberOfCharacters: Int,
    val rules: List<RegistrationPasswordRule> = emptyList()
)
