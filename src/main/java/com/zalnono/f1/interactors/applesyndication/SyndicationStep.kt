/*
 * Closed set of syndication outcomes: a Failure carrying a reason type plus optional code and
 * message, or the Initiated and Success singletons.
 */
package com.zalnono.f1.interactors.applesyndication

sealed class SyndicationStep {

    data class Failure(
        val type: Type,
        val code: String = "",
        val message: String? = null
    ) : SyndicationStep() {
        enum class Type {
            SYNC_FAILED,
            ALREADY_SYNDICATED,
            CANCELED_BY_USER
        }
    }

    @Suppress("unused")
    data object Initiated : SyndicationStep() {
        override fun toString() = "Initiated"
    }

    data object Success : SyndicationStep() {
        override fun toString() = "Success"
    }
}
