/*
 * Suspending loader returning a flag, an integer and optional metadata.
 */
package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.net.model.proposition.PropositionMetadata

interface PropositionDataLoader {
    suspend fun loadPropositionData(): Triple<Boolean, Int, PropositionMetadata?>
}
