/*
 * Turns clicks on browse items and rail headers into navigation Events posted on a LiveData for
 * the screen to act on. Launcher and bundle clicks map straight to an Event. A video click checks
 * login, then connectivity, then fetches the item's details and chooses between the live-watch
 * overlay and the details page. An action URI that names a numeric page opens as a rail, and any
 * other opens as a page action. A missing connection is posted as NO_CONNECTION and a failed
 * details request as API_FAILED.
 */
package com.zalnono.f1.ui.browse

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.isChromecastConnected
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.browse.State.API_FAILED
import com.zalnono.f1.ui.browse.State.NO_CONNECTION
import com.zalnono.f1.ui.browse.State.OPEN_CONTENT_DETAILS
import com.zalnono.f1.ui.browse.State.OPEN_FREE_TEXT
import com.zalnono.f1.ui.browse.State.OPEN_LOGIN_PAGE
import com.zalnono.f1.ui.browse.State.OPEN_PAGE_ACTION
import com.zalnono.f1.ui.browse.State.OPEN_PAGE_CONTENT
import com.zalnono.f1.ui.browse.State.OPEN_PAGE_RAIL
import com.zalnono.f1.ui.browse.State.START_WATCH_LIVE
import com.zalnono.f1.ui.contract.ContentItemClickListener
import com.zalnono.f1.utils.safely
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import javax.inject.Inject
import timber.log.Timber

class RailsNavigationViewModel @Inject constructor(
    private val authenticationUseCase: AuthenticationUseCase,
    private val networkInspector: NetworkInspector,
    private val composerUseCase: ComposerUseCase,
    private val configuration: Configuration,
    private val application: BaseApplication,
) : ViewModel(), ContentItemClickListener {

    companion object {
        // Action URIs pointing to a page with a numeric id open the page as a rail
        private val PAGE_PATTERN: Pattern = Pattern.compile("PAGE/([0-9]+)")
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts as an IDLE Event with empty models, and each new Event replaces the previous one.
     */
    private var _event = MutableLiveData(Event())
    val event: LiveData<Event>
        get() = _event

    /**
     * Routes by content type, then by target type. LAUNCHER with FREE_TEXT or PAGE, and BUNDLE,
     * post an Event at once; unknown values are only logged.
     */
    override fun onContentItemClick(item: ContentItem) {
        when (item.contentType) {
            "LAUNCHER" -> when (item.targetType) {
                "FREE_TEXT" -> _event.value = Event(OPEN_FREE_TEXT, item)
                "PAGE" -> _event.value = Event(OPEN_PAGE_CONTENT, item)
                else -> Timber.w("Ignore target type ${item.targetType}")
            }
            "VIDEO" -> onVideoItemClick(item)
            "BUNDLE" -> _event.value = Event(OPEN_PAGE_CONTENT, item)
            else -> Timber.w("Unknown content type: ${item.contentType}")
        }
    }

    override fun onOpenRailActionPageClick(item: Rail) {
        val actionUri = item.actionUri
        Timber.d("Clicked title :  " + item.label + ", " + actionUri)
        // A rail without an action URI posts nothing. find matches anywhere in the URI and is
        // case-sensitive, so a URI containing PAGE/42 opens as a rail, while one with page/42 or
        // PAGE/abc becomes a page action.
        actionUri?.let { url ->
            PAGE_PATTERN.matcher(url).let { matcher ->
                _event.value = if (matcher.find()) Event(OPEN_PAGE_RAIL, rail = item)
                else Event(OPEN_PAGE_ACTION, rail = item)
            }
        }
    }

    private fun onVideoItemClick(item: ContentItem) {
        // Panic mode lets a logged-out user skip the login redirect and load details directly.
        val shouldRedirectToLoginPage = !authenticationUseCase.isLoggedIn && !configuration.isLoginPanicMode
        if (shouldRedirectToLoginPage) {
            _event.value = Event(OPEN_LOGIN_PAGE)
        } else {
            loadAndOpenContentDetails(item.contentId)
        }
    }

    /**
     * The connectivity check suspends inside viewModelScope. The details response is moved to the
     * main thread because LiveData values must be set there.
     */
    private fun loadAndOpenContentDetails(contentId: Long) = viewModelScope.safely {
        if (networkInspector.checkInternetConnectivityAsync()) {
            compositeDisposable.add(
                composerUseCase.requestDetails(contentId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ::onContentDetailsSuccess,
                        ::onDetailsFailed
                    )
            )
        } else {
            _event.value = Event(NO_CONNECTION)
        }
    }

    /**
     * Any error from the details request is logged and posted as API_FAILED.
     */
    @VisibleForTesting internal fun onDetailsFailed(throwable: Throwable) {
        Timber.e(throwable)
        _event.value = Event(API_FAILED)
    }

    @VisibleForTesting internal fun onContentDetailsSuccess(item: ContentItem) {
        // The live overlay is offered only for an unlocked live item, when nothing is casting and
        // the overlay is enabled. For example, a live item while casting still opens the details
        // page.
        if (!application.isChromecastConnected() && !item.isLocked && item.isLive()) {
            if (configuration.isWatchLiveOverlayEnabled) {
                _event.value = Event(START_WATCH_LIVE, item)
            } else {
                _event.value = Event(OPEN_CONTENT_DETAILS, item)
            }
        } else {
            _event.value = Event(OPEN_CONTENT_DETAILS, item)
        }
    }
}
