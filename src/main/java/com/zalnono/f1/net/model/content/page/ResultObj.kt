package com.zalnono.f1.net.model.content.page

import com.zalnono.f1.interactors.network.ExcludingStringResultObj

/**
 * The items a rail retrieved; searchResultTotal counts all matches of a search, not only those
 * returned.
 */
data class ResultObj(
    val containers: List<ItemContainer>? = null,
    val searchResultTotal: Int = 0
) : ExcludingStringResultObj
