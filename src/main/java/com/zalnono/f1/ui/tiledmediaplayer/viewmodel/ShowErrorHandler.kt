/*
 * Reports a player error by cancelling any pending connectivity check on the view model, then
 * publishing the error to observers of liveData.
 */
package com.zalnono.f1.ui.tiledmediaplayer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal class ShowErrorHandler(
    private val viewModel: TiledPlayerViewModel,
) {
    private val _onError = MutableLiveData<PlayerErrorViewModel>()
    val liveData: LiveData<PlayerErrorViewModel> get() = _onError

    operator fun invoke(vm: PlayerErrorViewModel) {
        // Null when no check is pending, so the safe call then skips cancellation.
        viewModel.cancellableConnectivityCheck?.cancel()
        with(viewModel) { _onError(vm) }
    }
}
