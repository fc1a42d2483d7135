/*
 * Sealed base of propositions, so a when over its subclasses can be exhaustive.
 */
package com.zalnono.f1.model

sealed class Proposition {

    data class Logo(val imageId: String, val width: Int, val height: Int)
}
