/*
 * Loads metadata, retrying once on failure, then polls until billing has products and lets the
 * subclass build the data, all under one 20-second timeout.
 */
package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.model.Data
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

abstract class PropositionPageDataProviderBase(val billingProvider: BillingProvider): PropositionPageDataProvider {
    override suspend fun loadPropositionsData(): PropositionsData {
        var result: PropositionsData? = null
        // Exceeding 20000 ms throws a cancellation exception out of this method instead of
        // returning data.
        withTimeout(20000) {
            val netResult = loadMetadataInTwoAttempts()
            if (!netResult.isSuccess) {
                result = PropositionsData(netResult)
                return@withTimeout
            }
            // Wait until the billing products are available
            while (billingProvider.products.isEmpty())
                // Checks every 100 ms; if billing never yields products, the timeout ends the
                // wait.
                delay(100L)
            result = PropositionsData(netResult, createPropositionsData())
        }
        // Both paths inside the block assign result, so it is non-null whenever the block
        // completes normally.
        return result!!
    }

    suspend fun loadMetadataInTwoAttempts(): NetResult {
        val firstResult = loadMetadataAsync()
        if (firstResult.isSuccess)
            return firstResult
        return loadMetadataAsync()
    }

    abstract fun createPropositionsData(): Data
    abstract suspend fun loadMetadataAsync(): NetResult
}
