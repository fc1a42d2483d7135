/*
 * Runs a search page request through ComposerUseCase and exposes the outcome to the UI as three
 * LiveData streams: the rail list, a loading flag and a StateEvent. A load raises the spinner and
 * subscribes on the main thread, and either handler lowers it before choosing SUCCESS or a failure
 * state. Results are published only on SUCCESS. Locked-item presses and connectivity-gated
 * navigation also post StateEvents. Rx subscriptions live in a CompositeDisposable that is cleared
 * in onCleared, and rail clicks go to the delegated analytics.
 */
package com.zalnono.f1.ui.browse.search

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
import com.zalnono.f1.model.RailType.TITLE
import com.zalnono.f1.model.markAsSearchResults
import com.zalnono.f1.ui.browse.RailsAnalyticsDelegate
import com.zalnono.f1.ui.browse.RailsAnalyticsImpl
import com.zalnono.f1.ui.browse.page.RailItemClickListener
import com.zalnono.f1.ui.browse.search.StateEvent.API_FAILED
import com.zalnono.f1.ui.browse.search.StateEvent.IDLE
import com.zalnono.f1.ui.browse.search.StateEvent.NO_CONNECTION
import com.zalnono.f1.ui.browse.search.StateEvent.NO_RESULTS_FOUND
import com.zalnono.f1.ui.browse.search.StateEvent.SUBSCRIBE_TO_WATCH
import com.zalnono.f1.ui.browse.search.StateEvent.SUCCESS
import com.zalnono.f1.ui.browse.search.StateEvent.UPSELL_MESSAGE
import com.zalnono.f1.utils.safely

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.net.ConnectException

import javax.inject.Inject

import kotlinx.coroutines.Job

import retrofit2.HttpException

import timber.log.Timber

class SearchViewModel @Inject constructor(
    private val composerUseCase: ComposerUseCase,
    private val entitlementUseCase: EntitlementUseCase,
    private val networkInspector: NetworkInspector,
    navigationAnalytics: NavigationAnalyticsInteractor,
) : ViewModel(),
    RailItemClickListener,
    RailsAnalyticsDelegate by RailsAnalyticsImpl(navigationAnalytics) {

    /**
     * Collects every search subscription so that onCleared can drop them all. Each call to
     * loadSearchResults adds one, and none is removed before onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _results = MutableLiveData<List<Rail>>()
    private val _spinner = MutableLiveData(false)
    /**
     * Starts as IDLE until the first outcome is posted.
     */
    private val _stateEvent = MutableLiveData(IDLE)

    val results: LiveData<List<Rail>>
        get() = _results

    val spinner: LiveData<Boolean>
        get() = _spinner

    val stateEvent: LiveData<StateEvent>
        get() = _stateEvent

    /**
     * Each call starts a new request without cancelling earlier ones. If searches overlap,
     * whichever response arrives last sets the final spinner, state and results.
     */
    fun loadSearchResults(uri: String, searchText: String) {
        _spinner.value = true

        val requestSearchSubscription =
            composerUseCase.requestPage(uri, searchText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { rails -> this.onLoadingPageComplete(rails) },
                    { error -> this.onLoadingPageError(error) }
                )

        compositeDisposable.add(requestSearchSubscription)
    }

    private fun onLoadingPageComplete(rails: List<Rail>) {
        _spinner.value = false

        // A lone TITLE rail counts as empty. For example, [TITLE] gives NO_RESULTS_FOUND, while
        // [TITLE, other] or a single non-TITLE rail gives SUCCESS.
        if (rails.isNotEmpty() && !(rails.size == 1 && rails[0].type == TITLE)) {
            registerRailsForAnalytics(rails)
            rails.markAsSearchResults()
            // The state is set before the list, so observers see SUCCESS first. On the else branch
            // _results keeps whatever it held before.
            _stateEvent.value = SUCCESS
            _results.value = rails
        } else {
            _stateEvent.value = NO_RESULTS_FOUND
        }
    }

    private fun onLoadingPageError(throwable: Throwable) {
        _spinner.value = false

        when (throwable) {
            is HttpException -> {
                // A 404 means no results; any other HTTP code is reported as an API failure.
                if (throwable.code() == 404) {
                    _stateEvent.value = NO_RESULTS_FOUND
                } else {
                    _stateEvent.value = API_FAILED
                }
            }
            is ConnectException -> {
                _stateEvent.value = NO_CONNECTION
            }
            is IndexOutOfBoundsException -> {
                _stateEvent.value = NO_RESULTS_FOUND
            }
            else -> {
                _stateEvent.value = API_FAILED
            }
        }

        // Every error is logged after its state has been chosen.
        Timber.e(throwable)
    }

    fun onLockedItemPress() {
        // Registered-only users are asked to subscribe, and everyone else gets the upsell message.
        if (entitlementUseCase.isRegisteredOnly) {
            _stateEvent.value = SUBSCRIBE_TO_WATCH
        } else {
            _stateEvent.value = UPSELL_MESSAGE
        }
    }

    /**
     * Runs action only when the connectivity check passes, and otherwise posts NO_CONNECTION. The
     * returned Job lets the caller cancel the pending check.
     */
    fun checkConnectivityAndNavigate(action: () -> Unit): Job =
        viewModelScope.safely {
            if (networkInspector.checkInternetConnectivityAsync()) {
                action()
            } else {
                _stateEvent.value = NO_CONNECTION
            }
        }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending requests stops their handlers from touching LiveData after the
        // ViewModel is gone.
        compositeDisposable.clear()
    }

    /**
     * Only reports the click to analytics, since navigation is handled elsewhere.
     */
    override fun onRailItemClick(rail: Rail, contentItem: ContentItem, railIndex: Int, itemIndex: Int) {
        reportRailItemClick(rail, contentItem, railIndex, itemIndex)
    }
}
