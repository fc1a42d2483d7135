/*
 * A null receiver, or an empty uri or body, means not personalised.
 */
package com.zalnono.f1.net.model.content

fun PersonalisationRequestInfo?.isPersonalised(): Boolean =
    this != null && uri.isNotEmpty() && body.isNotEmpty()
