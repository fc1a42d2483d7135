/*
 * Turns clicks on rail items and rail headers into navigation calls on a bound view.
 * onContentItemClick routes by content type, and for launchers by target type, to page, free-text
 * or video handling. Video handling either opens login or checks connectivity, fetches details on
 * an IO thread and delivers the result on the main thread to the success or failure handler. bind
 * attaches the view and unbind detaches it and cancels pending requests, so clicks have an effect
 * only between the two calls.
 */
package com.zalnono.f1.ui.browse;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.BaseApplicationKt;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.composer.videodetails.ContentUnavailableException;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.ContentItemKt;
import com.zalnono.f1.model.Rail;
import com.zalnono.f1.ui.contract.RailsNavigationContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

public class RailsNavigationPresenter implements RailsNavigationContract.Presenter {

    @NonNull
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * find() matches PAGE/ followed by digits anywhere in the URI: "x/PAGE/42" counts as a page
     * link, while "PAGE/abc" does not.
     */
    private static final Pattern PAGE_PATTERN = Pattern.compile("PAGE/([0-9]+)");

    @NonNull
    private final AuthenticationUseCase authenticationUseCase;

    @NonNull
    private final NetworkInspector networkInspector;

    @NonNull
    private final ComposerUseCase composerUseCase;

    @NonNull
    private final BaseApplication application;

    /**
     * Field-injected after construction by the factory, so it is still null inside the constructor
     * and must not be read there.
     */
    @Inject
    Configuration configuration;

    /**
     * Set by bind and cleared by unbind; the public click handlers return early while it is null.
     */
    @Nullable private RailsNavigationContract.View view;

    @Inject
    public RailsNavigationPresenter(@NonNull AuthenticationUseCase authenticationUseCase,
                                    @NonNull NetworkInspector networkInspector,
                                    @NonNull ComposerUseCase composerUseCase,
                                    @NonNull BaseApplication application) {
        this.authenticationUseCase = authenticationUseCase;
        this.networkInspector = networkInspector;
        this.composerUseCase = composerUseCase;
        this.application = application;
    }

    @Override
    public void onContentItemClick(@Nullable ContentItem contentItem) {
        if (contentItem == null) {
            Timber.w("Content Item is null!");
            return;
        }

        if(view == null) {
            Timber.w("View is null!");
            return;
        }

        final String contentType = contentItem.getContentType();
        final String navigatePath = contentItem.getUri();
        // BUNDLE items and LAUNCHER items with a PAGE target both open the item's URI as a page,
        // and VIDEO items and LAUNCHER items with a DETAILS_PAGE target both go through the
        // details flow. A LAUNCHER with any other target type does nothing and logs nothing.
        switch (contentType) {
            case "BUNDLE":
                view.openPage(navigatePath);
                break;
            case "VIDEO":
                onVideoItemClick(contentItem);
                break;
            case "LAUNCHER":
                switch (contentItem.getTargetType()) {
                    case "FREE_TEXT":
                        view.openFreeText(navigatePath);
                        break;
                    case "PAGE":
                        view.openPage(navigatePath);
                        break;
                    case "DETAILS_PAGE":
                        onVideoItemClick(contentItem);
                        break;
                }
                break;
            default:
                Timber.w("Unknown content type: %s", contentType);
        }
    }

    @Override
    public void onOpenRailActionPageClick(@Nullable Rail rail) {
        if(rail == null || view == null) {
            return;
        }

        final String actionUri = rail.getActionUri();
        Timber.d("Clicked title :  %s, %s", rail.getLabel(), actionUri);

        // A null or empty action URI is dropped after logging, so the click has no effect.
        if (TextUtils.isEmpty(actionUri)) {
            return;
        }

        // Page URIs are opened from the URI string; any other URI passes the whole rail to the
        // action page screen.
        if (PAGE_PATTERN.matcher(actionUri).find()) {
            view.openPage(actionUri);
        } else {
            view.openActionPageActivity(rail);
        }
    }

    private void onVideoItemClick(@NonNull final ContentItem contentItem) {
        if (view != null) {
            view.showLoading(true);
        }
        // Login panic mode skips the login check, so details load for logged-out users while it is
        // on.
        if (authenticationUseCase.isLoggedIn()
                || configuration.isLoginPanicMode()) {
            loadAndOpenContentDetails(contentItem.getContentId());
        } else {
            view.openLoginScreen();
        }
    }

    private void loadAndOpenContentDetails(long contentId) {
        // The connectivity check yields one boolean that is flat-mapped into the details stream.
        // The check and the request are subscribed on the IO scheduler, and results and errors
        // come back on the main thread. The subscription is kept in compositeDisposable so unbind
        // cancels it.
        compositeDisposable.add(networkInspector.checkInternetConnectivity()
                .flatMapPublisher(connectedToInternet -> {
                    // When offline, the stream completes empty, so neither the success nor the
                    // failure callback runs; the view is updated on the main thread on completion.
                    if (connectedToInternet) {
                        return composerUseCase.requestDetails(contentId);
                    } else {
                        return Flowable.<ContentItem>empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> {
                                    view.showLoading(false);
                                    view.showConnectivityError();
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onContentDetailsSuccess, this::onDetailsFailed));
    }

    private void onDetailsFailed(@NonNull final Throwable throwable) {
        Timber.e(throwable);
        view.showLoading(false);
        // ContentUnavailableException gets its own message; every other error shows the generic
        // content API error.
        if (throwable instanceof ContentUnavailableException) {
            view.showContentUnavailable();
        } else {
            view.contentApiFailError();
        }
    }

    private void onContentDetailsSuccess(@NonNull final ContentItem contentItem) {
        if (view == null) {
            return;
        }
        view.showLoading(false);
        // The watch-live dialog appears only when all four conditions hold: no Chromecast
        // connection, an unlocked item, a live item, and the overlay enabled in configuration. For
        // example, a live unlocked item while casting goes straight to details.
        if (!BaseApplicationKt.isChromecastConnected(application)
                && !contentItem.isLocked()
                && ContentItemKt.isLive(contentItem)
                && configuration.isWatchLiveOverlayEnabled()) {
            view.showWatchLiveDialog(contentItem);
        } else {
            view.openContentDetails(contentItem);
        }
    }

    @Override
    public void bind(@NonNull final RailsNavigationContract.View view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        // clear() disposes pending requests but leaves the container reusable, so the presenter
        // can be bound again later.
        compositeDisposable.clear();
        view = null;
    }
}
