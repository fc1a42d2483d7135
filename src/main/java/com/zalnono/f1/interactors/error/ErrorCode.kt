/*
 * Holds a numeric code that the Play API mapping turns into the label ER4200.
 */
package com.zalnono.f1.interactors.error

object ErrorCode {
    const val SSL_ERROR = 4200
}
