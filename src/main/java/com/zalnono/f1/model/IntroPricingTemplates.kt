/*
 * Holds intro-pricing message strings and product external references; each field defaults to an
 * empty string or list.
 */
package com.zalnono.f1.model

data class IntroPricingTemplates(
    val productExternalReferences: List<String> = emptyList(),
    val savingBanner: String = "",
    val singleSavingPeriodMessage: String = "",
    val multiSavingPeriodMessage: String = "",
    val postSavingPeriodMessage: String = "",
    val ctaLabel: String = "",
)
