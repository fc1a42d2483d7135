/*
 * Combines a non-null Resume, which defaults to Resume(), with selections that are null when
 * omitted.
 */
package com.zalnono.f1.net.model.content

data class User(
    val resume: Resume = Resume(),
    val selections: Selections? = null
)
