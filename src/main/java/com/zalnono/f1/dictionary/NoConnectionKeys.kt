/*
 * Holds the title and message keys for the no-internet error, plus a separate title and
 * description pair for the player.
 */
package com.zalnono.f1.dictionary

object NoConnectionKeys {
    const val ERROR_NO_INTERNET_TITLE = "error_no_internet_title"
    const val ERROR_NO_INTERNET_MESSAGE = "error_no_internet_message"
    const val TM_PLAYER_TITLE_NETWORK_ISSUE = "tm_player_title_network_issue"
    const val TM_PLAYER_DESCRIPTION_NETWORK_ISSUE = "tm_player_description_network_issue"
}
