package com.zalnono.f1.interactors.proposition

/**
 * Supplies the combined metadata and billing data for the proposition page.
 */
interface PropositionPageDataProvider {
    suspend fun loadPropositionsData(): PropositionsData
}
