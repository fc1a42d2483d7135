/*
 * Turns content item clicks and rail action clicks into Event values on a LiveData for the UI to
 * observe. Bundle and page launcher clicks emit at once. Video clicks first check login, then
 * connectivity, then request details through ComposerUseCase. The result is then emitted on the
 * main thread as a watch-live, details, no-connection or failure Event.
 */
package com.zalnono.f1.ui.composer

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.isChromecastConnected
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.network.NetworkInspector
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.Rail
import com.zalnono.f1.model.isLive
import com.zalnono.f1.ui.composer.State.API_FAILED
import com.zalnono.f1.ui.composer.State.NO_CONNECTION
import com.zalnono.f1.ui.composer.State.OPEN_CONTENT_DETAILS
import com.zalnono.f1.ui.composer.State.OPEN_FREE_TEXT
import com.zalnono.f1.ui.composer.State.OPEN_LOGIN_PAGE
import com.zalnono.f1.ui.composer.State.OPEN_PAGE_ACTION
import com.zalnono.f1.ui.composer.State.OPEN_PAGE_CONTENT
import com.zalnono.f1.ui.composer.State.OPEN_PAGE_RAIL
import com.zalnono.f1.ui.composer.State.START_WATCH_LIVE
import com.zalnono.f1.ui.composer.views.ContentItemClickListener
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
    private val application: BaseApplication
) : ViewModel(), ContentItemClickListener {

    val event: LiveData<Event> get() = _event


    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as an IDLE Event with a default item and rail, so observers get a value before any
     * click.
     */
    private val _event = MutableLiveData(Event())
    override fun onContentItemClick(item: ContentItem) {
        // BUNDLE items and LAUNCHER items with a PAGE target both open page content. Unknown
        // content types or launcher targets only log a warning and emit nothing.
        when (item.contentType) {
            "BUNDLE" -> _event.value = Event(state = OPEN_PAGE_CONTENT, item = item)
            "VIDEO" -> onVideoItemClick(item)
            "LAUNCHER" -> when (item.targetType) {
                "FREE_TEXT" -> _event.value = Event(state = OPEN_FREE_TEXT, item = item)
                "PAGE" -> _event.value = Event(state = OPEN_PAGE_CONTENT, item = item)
                else -> Timber.w("Ignore target type ${item.targetType}")
            }

            else -> Timber.w("Unknown content type: ${item.contentType}")
        }
    }

    override fun onOpenRailActionPageClick(item: Rail) {
        Timber.d("Clicked title :  ${item.label}, ${item.actionUri}")
        // A null actionUri emits nothing. Because find() searches anywhere in the string,
        // "x/PAGE/42" opens the rail page, while "PAGE/abc" opens a page action.
        item.actionUri?.let {
            val matcher = PAGE_PATTERN.matcher(it)
            _event.value = if (matcher.find()) {
                Event(state = OPEN_PAGE_RAIL, rail = item)
            } else {
                Event(state = OPEN_PAGE_ACTION, rail = item)
            }
        }
    }

    private fun onVideoItemClick(item: ContentItem) {
        // Videos need login unless the configuration is in login panic mode.
        if (!authenticationUseCase.isLoggedIn() && !configuration.isLoginPanicMode()) {
            _event.value = Event(OPEN_LOGIN_PAGE)
        } else {
            loadAndOpenContentDetails(item.contentId)
        }
    }

    private fun loadAndOpenContentDetails(contentId: Long) {
        viewModelScope.safely {
            if (networkInspector.checkInternetConnectivityAsync()) {
                // Details are requested only when connected. Results are observed on the main
                // thread, where setting LiveData.value is allowed.
                compositeDisposable.add(
                    composerUseCase.requestDetails(contentId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { onContentDetailsSuccess(it) },
                            { onDetailsFailed(it) }
                        )
                )
            } else {
                _event.value = Event(NO_CONNECTION)
            }
        }
    }

    @VisibleForTesting
    fun onDetailsFailed(throwable: Throwable) {
        Timber.e(throwable)
        _event.value = Event(state = API_FAILED)
    }

    @VisibleForTesting
    fun onContentDetailsSuccess(item: ContentItem) {
        // All four conditions must hold: a live item, no Chromecast connection, an unlocked item
        // and the overlay enabled. A live item while casting, for example, opens content details
        // instead.
        if (item.isLive() &&
            !isChromecastConnected(application) &&
            !item.isLocked() &&
            configuration.isWatchLiveOverlayEnabled()
        ) {
            _event.value = Event(START_WATCH_LIVE, item = item)
        } else {
            _event.value = Event(OPEN_CONTENT_DETAILS, item = item)
        }
    }

    companion object {
        /**
         * Matches "PAGE/" followed by one or more digits.
         */
        private val PAGE_PATTERN = Pattern.compile("PAGE/([0-9]+)")
    }

}
