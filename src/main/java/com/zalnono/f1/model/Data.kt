/*
 * Groups an optional section title with its propositions and disclaimer strings; lists default
 * empty.
 */
package com.zalnono.f1.model

data class Data(
    val sectionTitle: String? = null,
    val propositions: List<Proposition> = emptyList(),
    val disclaimers: List<String> = emptyList()
)
