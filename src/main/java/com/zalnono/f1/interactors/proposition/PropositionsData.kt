package com.zalnono.f1.interactors.proposition

import com.zalnono.f1.model.Data

/**
 * Pairs a load result with proposition data, each defaulting to its no-argument instance.
 */
data class PropositionsData(
    val netResult: NetResult = NetResult(),
    val data: Data = Data()
)
