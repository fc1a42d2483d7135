/*
 * Error origins that ErrorCollectorImpl dispatches on to pick a details builder.
 */
package com.zalnono.f1.interactors.error

enum class ErrorSource {
    API, Bitmovin, Evnono, Client, PlayApi, NoInternet,
}
