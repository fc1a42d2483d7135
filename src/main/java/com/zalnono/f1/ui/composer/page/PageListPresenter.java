/*
 * Drives one page screen. On bind it listens for authentication changes and then either restores
 * the view's saved data or fetches the page, pushing rails, the loading spinner and error messages
 * to the view. setupPage must supply the uri, title and rail type before a load. loadPage then
 * chooses between a single-list request, wrapped into one rail, and a full-page request for rails.
 * Every subscription sits in one CompositeDisposable that unbind clears; unbind also drops the
 * view and snapshots the entitlement, so a later bind or silent login skips loading when the
 * entitlement has moved. Page-view, rail-click and playback analytics run alongside, and
 * getAttributes exposes the same title, id and page type.
 */
package com.zalnono.f1.ui.composer.page;

import android.text.TextUtils;

import com.zalnono.f1.analytics.AppEvents;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributes;
import com.zalnono.f1.analytics.interactors.PageAnalyticsAttributesProvider;
import com.zalnono.f1.analytics.interactors.video.SourceSuperHero;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationStateEvent;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.authentication.State;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.mylist.MyListResult;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.Rail;
import com.zalnono.f1.model.RailType;
import com.zalnono.f1.ui.composer.NavigationCallback;
import com.zalnono.f1.ui.composer.RailsAnalyticsDelegate;
import com.zalnono.f1.ui.composer.RailsAnalyticsImpl;
import com.zalnono.f1.utils.ExtensionsKt;
import com.zalnono.f1.utils.IdExtractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

public class PageListPresenter implements PageListContract.Presenter, PageAnalyticsAttributesProvider {

    /**
     * Staleness limit in milliseconds: 2 * 60 * 1000 = 120000, so a page loaded more than 120
     * seconds before a rebind is fetched again rather than restored.
     */
    private final static int TWO_MINUTES = 2 * 60 * 1000;
    private final AuthenticationUseCase authenticationUseCase;
    private final EntitlementUseCase entitlementUseCase;
    private final ComposerUseCase composerUseCase;
    private final NavigationAnalyticsInteractor navigationAnalyticsInteractor;
    private final NetworkInspector networkInspector;
    private final MyListUseCase myListUseCase;
    private final VideoPlayerAnalyticsInteractor playerAnalytics;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RailsAnalyticsDelegate railsAnalyticsDelegate;
    private String pageActionUri;
    private String analyticsTitle;
    /**
     * The current page request, kept apart from the composite's other entries so a new loadPage
     * can cancel just this one.
     */
    private Disposable pageContentDisposable;
    private RailType railType;

    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    IdExtractor idExtractor;
    /**
     * Also field-injected after construction; loadPage reads it before anything else, so it must
     * be set before any load.
     */
    @Inject
    LocationUseCase locationUseCase;

    private PageListContract.View view;

    /**
     * Stamped when a request starts; null means this presenter has not started a load yet.
     */
    private Long pageLoadTimeStamp = null;
    /**
     * Entitlement seen at construction or at the last unbind; any difference from the current
     * value makes bind and silent login return without loading.
     */
    private String lastEntitlement;

    @Inject
    PageListPresenter(final AuthenticationUseCase authenticationUseCase,
                      final EntitlementUseCase entitlementUseCase,
                      final ComposerUseCase composerUseCase,
                      final NavigationAnalyticsInteractor navigationAnalyticsInteractor,
                      final NetworkInspector networkInspector,
                      final MyListUseCase myListUseCase,
                      final VideoPlayerAnalyticsInteractor playerAnalytics) {
        this.authenticationUseCase = authenticationUseCase;
        this.entitlementUseCase = entitlementUseCase;
        this.composerUseCase = composerUseCase;
        this.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
        this.networkInspector = networkInspector;
        this.myListUseCase = myListUseCase;

        this.railsAnalyticsDelegate = new RailsAnalyticsImpl(navigationAnalyticsInteractor);
        this.playerAnalytics = playerAnalytics;

        lastEntitlement = entitlementUseCase.getEntitlement();
    }

    @Override
    public void bind(PageListContract.View view) {
        this.view = view;
        // Each bind adds a fresh subscription, and unbind clears it, so repeated bind/unbind pairs
        // do not pile up listeners.
        compositeDisposable.add(authenticationUseCase.liveStateChanges().subscribe(this::onAuthenticationEvent));
        loadPageIfNeeded();
    }

    private void onAuthenticationEvent(AuthenticationStateEvent event) {
        // Only a successful silent login triggers a reload; every other state is ignored.
        if (event.getState() == State.SILENT_LOGIN_SUCCESS) {
            if (isEntitlementChanged()) return;
            loadPage();
        }
    }

    private boolean isEntitlementChanged() {
        // With no snapshot nothing counts as changed; otherwise a snapshot A against a current
        // value B returns true.
        if (lastEntitlement == null) return false;
        return !lastEntitlement.equals(entitlementUseCase.getEntitlement());
    }

    private void loadPageIfNeeded() {
        if (isEntitlementChanged()) return;

        // Example: loaded at time t and rebound at t + 150000 ms, the 150000 ms gap exceeds
        // 120000, so the page is fetched again with the spinner shown.
        if (pageLoadTimeStamp != null && (System.currentTimeMillis() - pageLoadTimeStamp) > TWO_MINUTES) {
            loadPageVisibly();
        } else if (!this.view.restoreDataFromViewModel()) {
            loadPageVisibly();
        }
    }

    private void loadPageVisibly() {
        if (view == null) return;

        view.showLoading(true);
        loadPage();
    }

    private boolean isRestrictedRegionAndNotVip() {
        return locationUseCase.isInUnsupportedRegion() && !entitlementUseCase.isVip();
    }

    @Override
    public void loadPage() {
        // In an unsupported region, only VIP users load content. Others return with the spinner
        // hidden.
        if (isRestrictedRegionAndNotVip()) {
            if (view != null) {
                view.showLoading(false);
            }
            return;
        }

        if (TextUtils.isEmpty(pageActionUri)) {
            Timber.w("pageActionUri is NULL");

            if (view != null) {
                view.showLoading(false);
            }
            return;
        }

        // Cancels the in-flight request so an older response cannot land after, and overwrite, a
        // newer one.
        if (pageContentDisposable != null && !pageContentDisposable.isDisposed()) {
            pageContentDisposable.dispose();
        }
        // Stamped at request start rather than on success, so a failed load still counts toward
        // the two-minute window.
        pageLoadTimeStamp = System.currentTimeMillis();

        // List-style rail types fetch a flat item list through requestPageAction and get card
        // flags applied. Every other type fetches whole rails through requestPage and gets rail
        // flags. Both paths deliver results and errors on the main thread.
        switch (railType) {
            case VERTICAL_LIST:
            case HORIZONTAL_LIST:
            case VERTICAL_SIMPLE_POSTER:
            case VERTICAL_SIMPLE_THUMBNAIL:
            case VERTICAL_LIST_ENHANCED:
            case CAROUSEL:
                pageContentDisposable = composerUseCase.requestPageAction(pageActionUri)
                    .subscribeOn(Schedulers.io())
                    .map(RailExtensionsKt::applyEditorialControlledCardFlags)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onLoadingActionPageComplete, this::onLoadingPageError);
                break;
            default:
                pageContentDisposable = composerUseCase.requestPage(pageActionUri)
                    .subscribeOn(Schedulers.io())
                    .map(RailExtensionsKt::applyEditorialControlledRailFlags)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onLoadingPageComplete, this::onLoadingPageError);
                break;
        }
        // Also added to the composite so that unbind's clear cancels it.
        compositeDisposable.add(pageContentDisposable);
    }

    @Override
    public void checkConnectivityAndNavigate(NavigationCallback callback) {
        // Navigates only when connectivity is true and shows the connectivity error when it is
        // false; a failed check is only logged, with neither navigation nor a message.
        compositeDisposable.add(networkInspector.checkInternetConnectivity().subscribe(
                aBoolean -> {
                    if (aBoolean) {
                        callback.onNavigate();
                    } else {
                        view.showConnectivityError();
                    }
                },
                throwable -> Timber.e(throwable))
        );
    }

    /**
     * Wraps the flat item list into one rail that carries the presenter's railType and uses
     * analyticsTitle as its label, so both request paths finish in onLoadingPageComplete.
     */
    private void onLoadingActionPageComplete(List<ContentItem> railItems) {
        ArrayList<Rail> rails = new ArrayList<>();
        Rail rail = new Rail();
        rails.add(rail);
        railsAnalyticsDelegate.registerRailsForAnalytics(rails);
        rail.setType(railType);
        rail.setLabel(analyticsTitle);
        rail.setItems(railItems);

        onLoadingPageComplete(rails);
    }

    private void onLoadingPageComplete(List<Rail> rails) {
        // A response can arrive after unbind has nulled the view; it is then dropped.
        if (view == null) {
            return;
        }
        railsAnalyticsDelegate.registerRailsForAnalytics(rails);
        view.showLoading(false);
        view.setItems(rails);

        logPageViewEvent();
        // An empty list is still set on the view and logged as a page view, and the not-found
        // error is shown after that.
        if (rails.size() == 0) {
            view.showPageDoesNotExistError();
        }
    }

    private void logPageViewEvent() {
        navigationAnalyticsInteractor.onNavigated(analyticsTitle, idExtractor.extractIdFromUrl(pageActionUri), getPageType());
    }

    private AppEvents.PageView.PageType getPageType() {
        String features = composerUseCase.getFeatureIdentifier(pageActionUri);
        // A title of "home" in any letter case gives HOME whatever the feature. Otherwise a
        // feature of "My_List" in any case gives MY_LIST, and anything else gives CATALOGUE.
        return analyticsTitle.equalsIgnoreCase("Home") ? AppEvents.PageView.PageType.HOME
            : features.equalsIgnoreCase("my_list") ? AppEvents.PageView.PageType.MY_LIST
            : AppEvents.PageView.PageType.CATALOGUE;
    }

    private void onLoadingPageError(Throwable throwable) {
        if (view == null) {
            return;
        }
        // HTTP 404 shows the not-found error, while any other HTTP status shows no message and
        // only hides the spinner. ConnectException shows the offline message, and any other
        // throwable shows the API failure.
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if (code == 404) {
                view.showPageDoesNotExistError();
            }
        } else if (throwable instanceof ConnectException) {
            view.showInternetExceptionError();
        } else {
            view.showPageApiFailError();
        }
        view.showLoading(false);
        Timber.e((throwable));
    }

    @Override
    public void unbind() {
        // clear, unlike dispose, leaves the composite usable, so the next bind can add
        // subscriptions again.
        compositeDisposable.clear();
        ExtensionsKt.disposeIfNot(pageContentDisposable);
        view = null;
        // Snapshot read back by isEntitlementChanged on the next bind or silent login.
        lastEntitlement = entitlementUseCase.getEntitlement();
    }

    @Override
    public void onLockedItemPress(boolean isItemInList) {
        // Registered-only users get the subscribe prompt whatever isItemInList says. Others get
        // the remove dialog for an item already in the list, and the upsell otherwise.
        if (entitlementUseCase.isRegisteredOnly()) {
            view.showSubscribeToWatchMessage();
        } else {
            if (isItemInList) {
                view.showMyListRemoveDialog();
            } else {
                view.showUpsellMessage();
            }
        }
    }

    @Override
    public void removeItemFromList(long contentId) {
        // Sends the content id with the flag false and observes the result on the main thread;
        // errors are only logged and leave the view untouched.
        compositeDisposable.add(myListUseCase.sendUserAction(contentId, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(myListResult -> onMyListResult(myListResult),
                throwable -> Timber.e("My List cannot be added or Removed %s", throwable.toString())));
    }

    private void onMyListResult(MyListResult myListResult) {
        Timber.v("My List result %s", myListResult);
        if (view == null) {
            return;
        }

        // FAILURE leaves the page as it is; every other result asks the view to refresh.
        if (myListResult == MyListResult.FAILURE) {
            return;
        }

        view.refreshPage();
    }

    @Override
    public void onRailItemClick(Rail rail, ContentItem contentItem, int railPosition, int itemPosition) {
        railsAnalyticsDelegate.onRailItemClick(rail, contentItem, railPosition, itemPosition);

        // Rail-click analytics run first; super-hero rails also register a playback intent keyed
        // by the clicked item's content id.
        if (RailType.SUPER_HERO == rail.getType()) {
            playerAnalytics.registerIntentToStartPlayback(new SourceSuperHero(contentItem.getContentId()));
        }
    }

    @Override
    public PageAnalyticsAttributes getAttributes() {
        // Either field still unset gives empty attributes; otherwise they match what
        // logPageViewEvent reports.
        return (pageActionUri == null || analyticsTitle == null)
            ? new PageAnalyticsAttributes()
            : new PageAnalyticsAttributes(analyticsTitle, idExtractor.extractIdFromUrl(pageActionUri), getPageType());
    }

    @Override
    public void setPageActionUri(String pageActionUri) {
        // Replaces only the uri; the title and rail type from the last setupPage stay as they
        // were.
        this.pageActionUri = pageActionUri;
    }

    @Override
    public void setupPage(String pageActionUri, String analyticsTitle, RailType railType) {
        // Must run before loadPage, which returns early on an empty uri and switches on railType.
        this.pageActionUri = pageActionUri;
        this.analyticsTitle = analyticsTitle;
        this.railType = railType;
    }
}
