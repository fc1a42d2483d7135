/*
 * Declares search analytics hooks for opening, closing and the outcome of each search attempt.
 * Successful attempts also receive the result rails, which may be null.
 */
package com.zalnono.f1.analytics.interactors

import com.zalnono.f1.model.Rail

interface SearchAnalyticsInteractor {

    fun searchOpen(uri: String)

    fun searchClose(searchMade: Boolean, searchQuery: String)

    fun searchAttemptSuccess(uri: String, searchQuery: String, rails: List<Rail>?)

    fun searchAttemptFailure(uri: String, searchQuery: String)

    companion object {
        const val HOME = "Home"
    }
}
