/*
 * Drives the content detail screen for one ContentItem. It loads details and recommendations,
 * decides what pressing play leads to, toggles My List membership, and shows the play-resume bar
 * and the app rating prompt. setupWith must run before bind and before the load methods, since
 * they all read contentItem. bind attaches the view and subscribes to the authentication and
 * verify-email streams; unbind clears every subscription and drops the view. Callbacks that touch
 * the view return early when view is null, so results that arrive after unbind change nothing on
 * screen.
 */
package com.zalnono.f1.ui.details;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.BaseApplicationKt;
import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.analytics.interactors.AppRatingAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.MyListAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.apprating.AppRatingDialogType;
import com.zalnono.f1.interactors.apprating.AppRatingDialogTypeProvider;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.authentication.State;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.composer.videodetails.ContentUnavailableException;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.mylist.MyListResult;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerType;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.ContentItemKt;
import com.zalnono.f1.model.UserMyList;
import com.zalnono.f1.net.model.ErrorResponse;
import com.zalnono.f1.utils.NetworkUtilKt;
import com.zalnono.f1.utils.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public final class ContentDetailPresenter implements ContentDetailContract.Presenter {

    private final PlaybackUseCase playbackUseCase;
    private final AuthenticationUseCase authenticationUseCase;
    private final VerifyTriggerUseCase verifyTriggerUseCase;
    private final NavigationAnalyticsInteractor navigationAnalyticsInteractor;
    private final AppRatingAnalyticsInteractor appRatingAnalyticsInteractor;
    private final ComposerUseCase composerUseCase;
    /**
     * Field-injected, like configuration below, so it is set only after the constructor has
     * returned and must not be used from the constructor.
     */
    @Inject
    EntitlementUseCase entitlementUseCase;
    private final MyListUseCase myListUseCase;
    private final NetworkInspector networkInspector;
    private final BaseApplication application;

    /**
     * Holds every subscription the presenter makes; unbind calls clear(), which disposes them but
     * keeps the container usable for a later bind.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final MyListAnalyticsInteractor myListAnalytics;

    private final AppRatingDialogTypeProvider appRatingDialogTypeProvider;
    private final AppRatingEventConsumer appRatingEventConsumer;

    @Inject
    Configuration configuration;

    private ContentDetailContract.View view;
    private ContentItem contentItem;

    /**
     * Decides the delay in loadContentDetails: the first request starts at once and every later
     * one waits 1000 ms.
     */
    private boolean isFirstLoad = true;

    @Inject
    ContentDetailPresenter(
            PlaybackUseCase playbackUseCase,
            AuthenticationUseCase authenticationUseCase,
            NavigationAnalyticsInteractor navigationAnalyticsInteractor,
            AppRatingAnalyticsInteractor appRatingAnalyticsInteractor,
            ComposerUseCase composerUseCase,
            MyListUseCase myListUseCase,
            NetworkInspector networkInspector,
            BaseApplication application,
            VerifyTriggerUseCase verifyTriggerUseCase,
            MyListAnalyticsInteractor myListAnalytics,
            AppRatingDialogTypeProvider appRatingDialogTypeProvider,
            AppRatingEventConsumer appRatingEventConsumer) {
        this.playbackUseCase = playbackUseCase;
        this.authenticationUseCase = authenticationUseCase;
        this.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
        this.composerUseCase = composerUseCase;
        this.myListUseCase = myListUseCase;
        this.networkInspector = networkInspector;
        this.application = application;
        this.verifyTriggerUseCase = verifyTriggerUseCase;
        this.appRatingAnalyticsInteractor = appRatingAnalyticsInteractor;
        this.myListAnalytics = myListAnalytics;
        this.appRatingDialogTypeProvider = appRatingDialogTypeProvider;
        this.appRatingEventConsumer = appRatingEventConsumer;
    }

    @Override
    public void setupWith(ContentItem contentItem) {
        this.contentItem = contentItem;
        logPageViewEvent();
    }

    @Override
    public void bind(ContentDetailContract.View view) {
        this.view = view;
        compositeDisposable.add(authenticationUseCase
                .stateChanges()
                .subscribe(this::onAuthenticationStateEvent)
        );
        compositeDisposable.add(verifyTriggerUseCase.call()
                .subscribe(this::onVerifyEmailEvent));
        showPlayResumeBar(contentItem);
    }

    private void onVerifyEmailEvent(VerifyTriggerType type) {
        if (view == null) {
            return;
        }

        // Only VERIFY and FORCED open the dialog; any other trigger type is ignored.
        switch (type) {
            case VERIFY: view.showVerifyEmailDialog(false, false); break;
            case FORCED: view.showVerifyEmailDialog(true, false); break;
        }
    }

    private void logPageViewEvent() {
        String screenName = contentItem.getTitle();
        String screenId = String.valueOf(contentItem.getContentId());
        // Reports the page view with the item's title as screen name and its content id, as a
        // string, as screen id.
        navigationAnalyticsInteractor.onNavigated(screenName, screenId, AppEvents.PageView.PageType.VIDEO);
    }

    @Override
    public void loadRecommendations() {
        // Fetches on the io scheduler and delivers on the main thread; on failure the rail gets an
        // empty list rather than being left as it was.
        compositeDisposable.add(composerUseCase.getUpNextDetails(contentItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecommendationsLoaded, this::onLoadingError)
        );
    }

    private void onAuthenticationStateEvent(AuthenticationStateEvent event) {
        if (event.getState() == State.LOGOUT_ERROR && view != null) {
            view.showGenericError();
        }
    }

    private void onRecommendationsLoaded(List<ContentItem> recommendations) {
        if (view != null) {
            view.setRecommendations(recommendations);
        }
    }

    private void onLoadingError(Throwable throwable) {
        Timber.e(throwable);
        if (view != null) {
            view.setRecommendations(Collections.emptyList());
        }
    }

    @Override
    public void preparePlayback() {
        // The connectivity result drives all of the play decision in onInternetStatus; an error
        // from the check is only logged, and the user sees nothing.
        compositeDisposable.add(networkInspector.checkInternetConnectivity()
                .subscribe(this::onInternetStatus, Timber::e)
        );
    }

    @Override
    public void onLockedItemPress() {
        if (view == null) {
            return;
        }

        // Registered-only users get the subscribe message; everyone else gets the upsell message.
        if (entitlementUseCase.isRegisteredOnly()) {
            view.showSubscribeToWatchMessage();
        } else {
            view.showUpsellMessage();
        }
    }

    @Override
    public void loadContentDetails() {
        // Results are observed on the main thread, and the subscription itself is delayed by 0 ms
        // on the first call and 1000 ms afterwards. A reload issued after the first load therefore
        // starts one second later.
        compositeDisposable.add(composerUseCase
                .requestDetails(
                        contentItem.getContentId(),
                        contentItem.getReferrer())
                .observeOn(AndroidSchedulers.mainThread())
                .delaySubscription(isFirstLoad ? 0 : 1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onItemDetailsReceived, this::onVideoDetailsError)
        );

        // Only the first request goes out without a delay
        isFirstLoad = false;
    }

    private void onVideoDetailsError(Throwable throwable) {
        Timber.e(throwable);

        if (view == null) {
            return;
        }

        // Only ContentUnavailableException changes the screen; any other failure is just logged.
        if (throwable instanceof ContentUnavailableException) {
            view.showContentUnavailable();
        }
    }

    @Override
    public void onVerifyAtPlayback() {
        if (view == null) {
            return;
        }

        view.showVerifyEmailDialog(true, true);
    }

    private void onItemDetailsReceived(ContentItem contentItem) {
        if (view == null) {
            return;
        }

        // Replaces the stored item with the fresh details, so later My List and playback actions
        // use the server's values. The resume bar, the item and the rating prompt then follow in
        // that order.
        this.contentItem = contentItem;
        showPlayResumeBar(contentItem);
        view.showContentItem(contentItem);
        showAppRatingDialogIfRequired();
    }

    private void showPlayResumeBar(ContentItem contentItem) {
        if (view == null) {
            return;
        }

        // The bar shows only when the feature is enabled, the duration is non-zero and the play
        // head is above zero; a play head of -1 or 0 hides it. Example: play head 300 and duration
        // 1200 give 0.25.
        if (configuration.isPlayResumeEnabled()
                && contentItem.getPlayHead() != -1
                && contentItem.getDuration() != 0
                && contentItem.getPlayHead() > 0) {
            view.showPlayResume((double) contentItem.getPlayHead() / (double) contentItem.getDuration());
        } else {
            view.hidePlayResume();
        }
    }

    private void showAppRatingDialogIfRequired() {
        if (view == null) {
            return;
        }

        AppRatingDialogType dialogType = appRatingDialogTypeProvider.getAppRatingDialog();
        // NONE shows nothing. Any other type is shown, then recorded with the event consumer, then
        // reported to analytics.
        if (dialogType == AppRatingDialogType.NONE) {
            return;
        }

        view.showAppRatingDialog(dialogType);
        appRatingEventConsumer.onRatingDialog();
        appRatingAnalyticsInteractor.reportAppRatingRequest();
    }

    private void onInternetStatus(boolean isEnabled) {
        if (view == null) {
            return;
        }

        // Offline shows the no-connection message. Online without login, outside login panic mode,
        // opens the login screen. A locked item goes through onLockedItemPress. A live item, with
        // no Chromecast connected and the overlay enabled, gets the watch-live dialog. Everything
        // else opens the player.
        if (isEnabled) {
            if (!authenticationUseCase.isLoggedIn() && !configuration.isLoginPanicMode()) {
                view.openLoginScreen();
            } else {
                if (contentItem.isLocked()) {
                    onLockedItemPress();
                } else if (!BaseApplicationKt.isChromecastConnected(application)
                        && ContentItemKt.isLive(contentItem)
                        && configuration.isWatchLiveOverlayEnabled()) {
                    view.showWatchLiveDialog(contentItem);
                } else {
                    openPlayer();
                }
            }
        } else {
            view.showNoConnectionMessage();
        }
    }

    @Override
    public void setCurrentContentItemForPlayback() {
        // Unlike openPlayer, this only hands the item to the playback use case: it needs no view
        // and starts nothing.
        playbackUseCase.setCurrentContentItem(contentItem);
    }

    @Override
    public void onMyListButtonClick() {
        if (view != null) {
            view.setMyListButtonLoading(true);
        }
        // Requests the opposite of the current membership, so an item already in the list is sent
        // with false to remove it. Analytics is reported right away from the item's state at the
        // time of the click, not from the result.
        compositeDisposable.add(myListUseCase.sendUserAction(contentItem.getContentId(), !ContentItemKt.isInMyList(contentItem))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMyListResult,
                        this::onMyListFail)
        );
        myListAnalytics.reportAddRemoveFromMyList(
                Util.nullSafe(() -> contentItem.getGlobalTitle(), ""),
                contentItem.getContentSubtype(),
                contentItem.getMyList() == UserMyList.EXCLUDED);
    }

    private void onMyListFail(Throwable throwable) {
        if (view == null) {
            return;
        }
        view.setMyListButtonLoading(false);
        // Any exception while reading the error body is logged and swallowed. Errors that are not
        // HttpException, or that have no parsed body, only re-enable the button.
        try {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                ErrorResponse errorResponse = NetworkUtilKt.getErrorBody(httpException);
                if (errorResponse != null) {
                    String errorCode = errorResponse.getErrorDescription();
                    Timber.v("My List ADD/REMOVE error description %s ", errorResponse.getErrorDescription());
                    // This description is handled as if the server had returned DELETED: the item
                    // is marked excluded, the error is reported with false, and no dialog is
                    // shown.
                    if (errorCode.equals("ACN_1002")) {
                        onMyListResult(MyListResult.DELETED);
                        myListAnalytics.reportError(false, errorCode);
                    } else {
                        int code = httpException.code();
                        Timber.v("My List ADD/REMOVE HTTP code %s ", httpException.code());
                        // Any 5xx status replaces the server's description with ACN_9100 before it
                        // is reported and shown. For example, a 503 reports ACN_9100, while a 404
                        // keeps its own description.
                        if (code >= 500 && code <= 599) {
                            errorCode = "ACN_9100";
                        }

                        myListAnalytics.reportError(true, errorCode);
                        view.showMyListErrorDialog(NetworkUtilKt.acnCodeToInt(errorCode));
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void onMyListResult(MyListResult myListResult) {
        Timber.v("My List result %s", myListResult);
        if (view == null) {
            return;
        }

        // FAILURE leaves the item's My List state untouched; the button is usable again.
        if (myListResult == MyListResult.FAILURE) {
            view.setMyListButtonLoading(false);
            return;
        }

        // Every non-FAILURE result other than ADDED, such as DELETED, marks the item as excluded.
        boolean added = myListResult == MyListResult.ADDED;

        // update user my list value
        contentItem.setMyList(added
                ? UserMyList.INCLUDED
                : UserMyList.EXCLUDED);

        view.setMyListButtonLoading(false);
        // Redraws the item so the button reflects the new membership.
        view.showContentItem(contentItem);
    }

    @Override
    public void openPlayer() {
        if (view == null) {
            return;
        }

        // The item is handed to the playback use case before the view starts playback, so the
        // player reads this item.
        playbackUseCase.setCurrentContentItem(contentItem);
        view.startPlayback();
    }

    @Override
    public void openPlayerFromDeeplinkAutoPlay() {
        if (view == null) {
            return;
        }

        // Unlike onInternetStatus, this path skips the connectivity, login, lock, Chromecast and
        // overlay checks: any live item gets the dialog.
        if (ContentItemKt.isLive(contentItem)) {
            view.showWatchLiveDialog(contentItem);
        } else {
            openPlayer();
        }
    }

    @Override
    public ContentItem getLastPlayedContentItem() {
        ContentItem lastPlayedContentItem = playbackUseCase.getCurrentContentItem();
        // Adopts the item held by the playback use case when no item is stored, or when that item
        // has a different content id; otherwise it keeps its own. If both are null, it returns
        // null. The adopted item also replaces the stored one for later calls.
        if (contentItem == null || lastPlayedContentItem != null && contentItem.getContentId() != lastPlayedContentItem.getContentId()) {
            contentItem = lastPlayedContentItem;
        }
        return contentItem;
    }


    @Override
    public void unbind() {
        // Pending requests are disposed and view is nulled, so any callback still delivered sees
        // no view and returns.
        compositeDisposable.clear();
        view = null;
    }
}
