/*
 * Routes clicks on rail content items and rail headers to navigation calls on the bound view.
 * Video items and details-page launchers go through a login check, then a connectivity check, then
 * a details request on an io thread. The result comes back on the main thread and opens either a
 * watch-live dialog or the details screen. The view reference set by bind is cleared by unbind,
 * which also disposes pending requests so their results are dropped. configuration is set by field
 * injection after construction, so it is null until that runs.
 */
package com.zalnono.f1.ui.composer;

import android.text.TextUtils;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.BaseApplicationKt;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.ContentItemKt;
import com.zalnono.f1.model.Rail;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

public class RailsNavigationPresenter implements RailsNavigationContract.Presenter {
    /**
     * Because matching uses find, "PAGE/" followed by digits may appear anywhere: "x/PAGE/123/y"
     * matches, "PAGE/abc" does not.
     */
    private static final Pattern PAGE_PATTERN = Pattern.compile("PAGE/([0-9]+)");
    @Inject
    Configuration configuration;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final AuthenticationUseCase authenticationUseCase;
    private final NetworkInspector networkInspector;
    private final ComposerUseCase composerUseCase;
    private final BaseApplication application;

    /**
     * Null before bind and after unbind; the click handlers check it before navigating.
     */
    private RailsNavigationContract.View view;

    @Inject
    public RailsNavigationPresenter(final AuthenticationUseCase auc, final NetworkInspector ni, final ComposerUseCase composerUseCase, final BaseApplication app) {
        this.authenticationUseCase = auc;
        this.networkInspector = ni;
        this.composerUseCase = composerUseCase;
        this.application = app;
    }

    // From Presenter
    @Override
    public void onContentItemClick(final ContentItem contentItem) {
        if (contentItem == null) {
            Timber.w("Content Item is null!");
            return;
        }

        if (this.view == null) {
            Timber.w("View is null!");
            return;
        }

        final String contentType = contentItem.getContentType();
        final String uri = contentItem.getUri();

        // VIDEO goes through the details flow, BUNDLE opens its URI as a page, LAUNCHER branches
        // on its target type, and any other type is only logged.
        switch (contentType) {
            case "VIDEO":
                onVideoItemClick(contentItem);
                break;
            case "BUNDLE":
                this.view.openPage(uri);
                break;
            case "LAUNCHER":
                final String targetType = contentItem.getTargetType();
                // Any target type other than these three does nothing and logs nothing.
                switch (targetType) {
                    case "FREE_TEXT":
                        this.view.openFreeText(uri);
                        break;
                    case "DETAILS_PAGE":
                        onVideoItemClick(contentItem);
                        break;
                    case "PAGE":
                        this.view.openPage(uri);
                        break;
                }
                break;
            default:
                Timber.w("Unknown content type: %s", contentType);
        }
    }

    @Override
    public void onOpenRailActionPageClick(final Rail rail) {
        if (rail == null || this.view == null) {
            return;
        }

        final String actionUri = rail.getActionUri();

        Timber.d("Clicked title :  %s, %s", rail.getLabel(), actionUri);

        if (TextUtils.isEmpty(actionUri)) {
            return;
        }

        // A URI holding a numbered page path opens as a page; any other non-empty action URI opens
        // the rail's action page screen.
        if(PAGE_PATTERN.matcher(actionUri).find()){
            this.view.openPage(actionUri);
        } else {
            this.view.openActionPageActivity(rail);
        }
    }

    /**
     * Shows loading before the login check; a logged-out user is sent to login unless the
     * configuration's login panic mode lets the details load anyway.
     */
    private void onVideoItemClick(final ContentItem item) {

        if (this.view != null) {
            this.view.showLoading(true);
        }

        if (this.authenticationUseCase.isLoggedIn() || configuration.isLoginPanicMode()) {
            loadAndOpenContentDetails(item.getContentId());
        } else {
            this.view.openLoginScreen();
        }
    }

    private void loadAndOpenContentDetails(final long contentId) {
        // The connectivity result becomes either the details stream or an empty one, and the whole
        // chain runs on an io thread.
        this.compositeDisposable.add(this.networkInspector.checkInternetConnectivity()
                .flatMapPublisher((hasInternetConnection) -> {
                    if (hasInternetConnection)
                        return this.composerUseCase.requestDetails(contentId);
                    else {
                        // The offline branch emits no item and only completes, so
                        // onContentDetailsSuccess is never called; the completion hook hides
                        // loading and shows the connectivity error on the main thread.
                        return Flowable.<ContentItem>empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> {
                                    this.view.showLoading(false);
                                    this.view.showConnectivityError();
                                });
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onContentDetailsSuccess, this::onDetailsFailed));
    }

    /**
     * Receives errors from both the connectivity check and the details request, hiding loading
     * before showing the content error.
     */
    private void onDetailsFailed(final Throwable e) {
        Timber.e(e);
        this.view.showLoading(false);
        this.view.contentApiFailError();
    }

    private void onContentDetailsSuccess(final ContentItem contentItem) {
        if (this.view == null) {
            return;
        }

        this.view.showLoading(false);

        // The dialog needs all four to hold: no cast session, item unlocked, item live, and the
        // overlay enabled; if any fails, the details screen opens instead.
        boolean shouldShowWatchLiveDialog =
            !BaseApplicationKt.isChromecastConnected(application) &&
            !contentItem.isLocked() && ContentItemKt.isLive(contentItem) &&
            configuration.isWatchLiveOverlayEnabled();

        if(shouldShowWatchLiveDialog) {
            this.view.showWatchLiveDialog(contentItem);
        } else {
            this.view.openContentDetails(contentItem);
        }
    }

    @Override
    public void unbind() {
        // clear disposes pending requests but, unlike dispose, leaves the container usable, so a
        // later bind can start new requests.
        this.compositeDisposable.clear();
        this.view = null;
    }

    @Override
    public void bind(final RailsNavigationContract.View view) {
        this.view = view;
    }
}
