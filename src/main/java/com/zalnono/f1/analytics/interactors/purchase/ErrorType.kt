/*
 * Lists the kinds of failure that purchase analytics events can report.
 */
package com.zalnono.f1.analytics.interactors.purchase

enum class ErrorType {
    HTTP, TIMEOUT, PLAY_STORE, CUSTOM, NOTHING
}
