/*
 * Runs a search page request and turns its outcome into three observable streams: result rails, a
 * loading flag and a screen state. loadSearchResults raises the spinner, observes the use case on
 * the main thread and routes the outcome to the completion or error handler, each of which lowers
 * the spinner before setting the state. Locked-item presses and connectivity-checked navigation
 * publish into the same state stream. Pending subscriptions are kept together and cleared when the
 * view model is cleared.
 */
package com.zalnono.f1.ui.composer.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.RailType
import com.zalnono.f1.ui.composer.RailsAnalyticsDelegate
import com.zalnono.f1.ui.composer.RailsAnalyticsImpl
import com.zalnono.f1.ui.composer.adapter.markAsSearchResults
import com.zalnono.f1.utils.safely

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.net.ConnectException

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

class SearchViewModel @Inject constructor(
    private val composerUseCase: ComposerUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val networkInspector: NetworkInspector,
    navigationAnalytics: NavigationAnalyticsInteractor
) : ViewModel(), RailsAnalyticsDelegate by RailsAnalyticsImpl(navigationAnalytics) {

    private val compositeDisposable = CompositeDisposable()

    private val _results = MutableLiveData<List<Rail>>()
    val results: LiveData<List<Rail>> get() = _results

    /**
     * Starts false so observers see no spinner before the first search.
     */
    private val _spinner = MutableLiveData(false)
    val spinner: LiveData<Boolean> get() = _spinner

    /**
     * Starts IDLE until a search or an action sets another state.
     */
    private val _stateEvent = MutableLiveData(StateEvent.IDLE)
    val stateEvent: LiveData<StateEvent> get() = _stateEvent


    fun loadSearchResults(uri: String, searchText: String) {
        _spinner.value = true
        // Adding the subscription lets onCleared dispose a request still in flight.
        compositeDisposable.add(
            composerUseCase
                .requestPage(uri, searchText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onLoadingPageComplete(it) },
                    { onLoadingPageError(it) }
                )
        )
    }

    /**
     * For example, a page of one TITLE rail gives NO_RESULTS_FOUND, while a TITLE rail plus one
     * other rail gives SUCCESS.
     */
    private fun onLoadingPageComplete(rails: List<Rail>) {
        _spinner.value = false
        // A page holding only a title rail has no actual results
		if (rails.isNotEmpty() && (rails.size > 1 || rails[0].type != RailType.TITLE)) {
            registerRailsForAnalytics(rails)
            rails.markAsSearchResults()
            // The state is set before the results, so an observer reacting to SUCCESS still reads
            // the previous results value.
            _stateEvent.value = StateEvent.SUCCESS
            _results.value = rails
        } else {
            // Results are left as they were, so a prior list stays in the results stream.
            _stateEvent.value = StateEvent.NO_RESULTS_FOUND
        }
    }

    private fun onLoadingPageError(throwable: Throwable) {
        _spinner.value = false
        when (throwable) {
            is HttpException ->
                // A 404 means no results; any other HTTP status is reported as an API failure.
                if (throwable.code() == 404)
                    _stateEvent.value = StateEvent.NO_RESULTS_FOUND
                else
                    _stateEvent.value = StateEvent.API_FAILED
            is ConnectException ->
                _stateEvent.value = StateEvent.NO_CONNECTION
            is IndexOutOfBoundsException ->
                _stateEvent.value = StateEvent.NO_RESULTS_FOUND
            else ->
                _stateEvent.value = StateEvent.API_FAILED
        }

        // Every error is logged after its state is set.
        Timber.e(throwable)
    }

    fun onLockedItemPress() {
        // Registered-only users are asked to subscribe; all others get the upsell message.
        if (entitlementUseCase.isRegisteredOnly()) _stateEvent.value =
            StateEvent.SUBSCRIBE_TO_WATCH
        else
            _stateEvent.value = StateEvent.UPSELL_MESSAGE
    }

    fun checkConnectivityAndNavigate(action: () -> Unit) {
        // The action runs only when connectivity is confirmed; otherwise it is skipped and
        // NO_CONNECTION is published.
        viewModelScope.safely {
            if (networkInspector.checkInternetConnectivityAsync()) action() else _stateEvent.value =
                StateEvent.NO_CONNECTION
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes pending requests so their callbacks no longer update the streams.
        compositeDisposable.clear()
    }
}
