/*
 * Models a resend reply whose only field is Unit, so it holds no data.
 */
package com.zalnono.f1.net.model.resend

data class ResendResponse(
    val empty: Unit,
)
