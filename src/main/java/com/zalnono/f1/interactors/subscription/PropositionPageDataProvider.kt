/*
 * Declares the suspend call that loads the proposition page's pieces.
 */
package com.zalnono.f1.interactors.subscription

import com.zalnono.f1.model.PropositionPiece

interface PropositionPageDataProvider {
    suspend fun loadPageStructure(): Triple<Boolean, Int, List<PropositionPiece>>
}
