/*
 * The two outcomes reported once a timer-driven refresh has ended in a logout.
 */
package com.zalnono.f1.interactors.ascendon_refresh_error

sealed class AscendonRefreshErrorState {
    data object Success : AscendonRefreshErrorState()
    data object Failed : AscendonRefreshErrorState()
}
