/*
 * Groups a title, ctaLabel and product external references, each defaulting to empty.
 */
package com.zalnono.f1.model

data class FreeTrialTemplates(
    val productExternalReferences: List<String> = emptyList(),
    val title: String = "",
    val ctaLabel: String = "",
)
