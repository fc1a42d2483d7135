/*
 * Lists the browse screen's states: idle, navigation targets, live start and failures.
 */
package com.zalnono.f1.ui.browse

enum class State {
    IDLE,
    OPEN_PAGE_CONTENT,
    OPEN_PAGE_RAIL,
    OPEN_PAGE_ACTION,
    OPEN_FREE_TEXT,
    OPEN_LOGIN_PAGE,
    OPEN_CONTENT_DETAILS,
    START_WATCH_LIVE,
    NO_CONNECTION,
    API_FAILED
}
