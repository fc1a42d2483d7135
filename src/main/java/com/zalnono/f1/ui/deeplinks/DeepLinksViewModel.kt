/*
 * Decides when deep-link handling may go ahead and whether a link leads to a page. launch either
 * reports readiness at once, when the application already has a component, or waits on application
 * start states. handleDeeplink then checks for a component and connectivity, resets the deep-link
 * use case and waits for its first final state. onReady carries readiness or failure, and
 * onOpenDetails turns true only when a page is ready to open.
 */
package com.zalnono.f1.ui.deeplinks

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.di.AppComponent
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase
import com.zalnono.f1.interactors.start.State
import com.zalnono.f1.utils.equalsOneOf
import com.zalnono.f1.utils.safely
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class DeepLinksViewModel(
    internal val application: BaseApplication
) : ViewModel() {

    /**
     * Holds the application-start subscription made in launch, so that onCleared can drop it with
     * the view model.
     */
    private val compositeDisposable = CompositeDisposable()
    private val _onReady = MutableLiveData<Boolean>()
    val onReady: LiveData<Boolean>
        get() = _onReady

    internal val _onOpenDetails = MutableLiveData<Boolean>()
    val onOpenDetails: LiveData<Boolean>
        get() = _onOpenDetails

    fun launch() {
        // A null component means start-up has not finished, so readiness comes from later start
        // states instead of being set here.
        if (application.getAppComponent(true) == null) {
            compositeDisposable.add(application.onApplicationStart(this::onStateChange))
        } else {
            _onReady.value = true
        }
    }

    /**
     * Error states report false and MENU_LOADED reports true. Every other state, including null,
     * leaves onReady untouched, so observers may see several updates during start-up.
     */
    private fun onStateChange(state: State?) {
        when (state) {
            State.NO_INTERNET_CONNECTION,
            State.ERROR_LOADING_CONFIGURATION,
            State.ERROR_LOADING_MENU -> {
                _onReady.value = false
            }
            State.MENU_LOADED -> {
                _onReady.value = true
            }
            else -> Unit
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Shared failure signal: the safely failure block and each rejected-link path in
     * handleDeeplink all end here.
     */
    internal fun onItemError() {
        _onReady.value = false
    }

    fun handleDeeplink(uri: Uri): Job = viewModelScope.safely({
        onItemError()
    }) {
        // Without a component the link is dropped without signalling either LiveData; without
        // connectivity it is reported as an item error.
        val appComponent = AppComponent.of(application) ?: return@safely
        val isConnected = appComponent.networkInspector.checkInternetConnectivityAsync()
        if (!isConnected) {
            onItemError()
            return@safely
        }
        val deepLinkUseCase = appComponent.deepLinkUseCase
        deepLinkUseCase.reset()

        // After reset the use case is expected to be IDLE. Any other state rejects the link and
        // logs that state, and no processing is started.
        if (deepLinkUseCase.currentState != DeepLinkUseCase.State.IDLE) {
            Timber.e("Wrong deeplink use case state: Current state '${deepLinkUseCase.currentState}'")
            onItemError()
            return@safely
        }

        // Wait for the first final state of the link processing
        val nextState = deepLinkUseCase.processLink(uri)
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Intermediate states are skipped; the first of these five ends the wait, and if
                // the stream completes without one, firstOrError fails and the error handler runs.
                it.equalsOneOf(
                    DeepLinkUseCase.State.DETAILS_READY,
                    DeepLinkUseCase.State.PAGE_READY,
                    DeepLinkUseCase.State.SUBSCRIPTION_PAGE_READY,
                    DeepLinkUseCase.State.UPGRADE_PAGE_READY,
                    DeepLinkUseCase.State.ITEM_ERROR
                )
            }
            .firstOrError()
            .await()

        // Any of the four ready states opens the page. The only other value that can pass the
        // filter is ITEM_ERROR, which becomes onReady false.
        if (nextState.equalsOneOf(
                DeepLinkUseCase.State.DETAILS_READY,
                DeepLinkUseCase.State.PAGE_READY,
                DeepLinkUseCase.State.SUBSCRIPTION_PAGE_READY,
                DeepLinkUseCase.State.UPGRADE_PAGE_READY
            )
        ) {
            _onOpenDetails.value = true
        } else {
            onItemError()
        }
    }
}
