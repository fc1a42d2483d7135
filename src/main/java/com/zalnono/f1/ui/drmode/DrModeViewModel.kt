/*
 * Mirrors the state stream from DrModeUseCase into LiveData for the UI. The subscription starts in
 * init, so states arrive as soon as the view model exists. Stream errors are only logged, and
 * onCleared disposes the subscription.
 */
package com.zalnono.f1.ui.drmode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnono.f1.interactors.drmode.DrModeState
import com.zalnono.f1.interactors.drmode.DrModeUseCase
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class DrModeViewModel @Inject constructor(
    drModeUseCase: DrModeUseCase
) : ViewModel() {

    private val _state = MutableLiveData<DrModeState>()
    val state: LiveData<DrModeState> get() = _state
    private val disposable: Disposable

    init {
        disposable =
            drModeUseCase.listenForState()
                .subscribe(
                    { state -> _state.value = state },
                    { e -> Timber.e(e) }
                )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

}
