/*
 * Display payload of title, message, code label and button label; omitted fields default to empty
 * strings.
 */
package com.zalnono.f1.interactors.error

data class ErrorDetails(
    val title: String = "",
    val message: String = "",
    val errorCode: String = "",
    val ctaLabel: String = "",
)
