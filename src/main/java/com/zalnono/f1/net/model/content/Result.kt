/*
 * Top-level content result: containers default to an empty list, while personalisation and
 * steering stay null when absent.
 */
package com.zalnono.f1.net.model.content

import com.zalnono.f1.interactors.network.ExcludingStringResultObj

data class Result(
    val containers: List<Container> = emptyList(),
    val personalisation: PersonalisationRequestInfo? = null,
    val steering: Steering? = null
) : ExcludingStringResultObj
