/*
 * Names each state the search view model publishes to the screen.
 */
package com.zalnono.f1.ui.composer.search

enum class StateEvent{
    IDLE,
    SUCCESS,
    NO_CONNECTION,
    API_FAILED,
    NO_RESULTS_FOUND,
    SUBSCRIBE_TO_WATCH,
    UPSELL_MESSAGE
}
