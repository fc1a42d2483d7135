/*
 * Lists the outcomes SearchViewModel posts to its UI, starting from IDLE.
 */
package com.zalnono.f1.ui.browse.search

enum class StateEvent {
    IDLE,
    SUCCESS,
    NO_CONNECTION,
    API_FAILED,
    NO_RESULTS_FOUND,
    SUBSCRIBE_TO_WATCH,
    UPSELL_MESSAGE,
}
