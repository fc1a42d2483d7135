/*
 * Fetches the app's menu, content pages, rails, item details, playback info and up-next lists from
 * the page composer and play services, and maps the responses into Rail, ContentItem and
 * ContentPlayInfo models. It also reports each outcome to analytics. requestMenu fills the
 * in-memory menu and the map from page uri to feature identifier. Page and rail mapping later
 * reads that map, so feature identifiers resolve only for uris seen in a menu response.
 * requestDetails keeps a content cache that every item mapping receives. Network calls subscribe
 * on the io scheduler, and all mapping and state updates run downstream on the computation
 * scheduler.
 */
package com.zalnono.f1.interactors.composer;

import android.net.Uri;
import android.text.TextUtils;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.ApiSourceAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PlayApiAnalyticsParams;
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;
import com.zalnono.f1.config.ApiVersionProviderJava;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.extension.DeviceInfoExtensionKt;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.videodetails.VideoDetailsRepo;
import com.zalnono.f1.interactors.composer.videodetails.VideoDetailsRepoKt;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.error.ApiException;
import com.zalnono.f1.interactors.error.ErrorCode;
import com.zalnono.f1.interactors.language.LanguageExtensionsKt;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.network.ExcludingStringResultObj;
import com.zalnono.f1.model.ColouredBackground;
import com.zalnono.f1.model.ContentItem;
import com.zalnono.f1.model.ContentPlayInfo;
import com.zalnono.f1.model.FeatureIdentifier;
import com.zalnono.f1.model.Rail;
import com.zalnono.f1.model.RailExtensionsKt;
import com.zalnono.f1.model.RailType;
import com.zalnono.f1.model.RailTypeKt;
import com.zalnono.f1.net.NetExtensionsKt;
import com.zalnono.f1.net.api.Api;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.PageComposerService;
import com.zalnono.f1.net.api.PlayService;
import com.zalnono.f1.net.model.ApiVersion;
import com.zalnono.f1.net.model.BaseResponse;
import com.zalnono.f1.net.model.ErrorResponse;
import com.zalnono.f1.net.model.PathBuilder;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.net.model.content.PageActionResponse;
import com.zalnono.f1.net.model.content.PageResponse;
import com.zalnono.f1.net.model.content.page.Action;
import com.zalnono.f1.net.model.content.page.ItemContainer;
import com.zalnono.f1.net.model.content.page.Metadata;
import com.zalnono.f1.net.model.content.page.RailContainer;
import com.zalnono.f1.net.model.content.page.RetrieveItems;
import com.zalnono.f1.net.model.menu.MenuContainer;
import com.zalnono.f1.net.model.menu.MenuModelKt;
import com.zalnono.f1.net.model.play.ContentPlayResponse;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.PreferencesManager;
import com.zalnono.f1.utils.NetworkUtilKt;
import com.zalnono.f1.utils.Util;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.net.ssl.SSLException;

import kotlin.collections.CollectionsKt;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Its maps, list and flags are plain mutable fields. They are updated inside Rx callbacks and read
 * synchronously by the getters.
 */
public class ComposerUseCaseImpl implements ComposerUseCase {
    private static final String WALL_PAGE = "WALL_PAGE";
    private static final String ON_TITLE_CLICK = "onTitleClick";

    /**
     * One shared instance stands in for any client-augmented rail whose item fetch fails, so a
     * single failing rail does not fail the whole page.
     */
    private static final Rail emptyRail = new Rail();

    private final DeviceInfo deviceInfo;
    private final LanguageInfoProvider languageInfoProvider;
    private final RequestFactory requestFactory;
    private final PageComposerService pageComposerService;
    private final PlayService playService;
    private final AuthenticationUseCase authenticationUseCase;
    private final EntitlementUseCase entitlementUseCase;
    private final LocationUseCase locationUseCase;
    private final Configuration configuration;
    private final PreferencesManager preferencesManager;
    private final ApiSourceAnalyticsInteractor apiSourceAnalyticsInteractor;
    private final UpNextAnalyticsInteractor upNextAnalyticsInteractor;
    private final Headers.Builder headersBuilder;
    private final VideoDetailsRepo videoDetailsRepo;
    /**
     * Computed once at construction and used only for the multiview analytics fields.
     */
    private final boolean isTvDevice;
    private final ApiVersionProviderJava apiVersions;
    private final DiagnosticsPreferencesManager diagnosticPreferences;
    /**
     * In-memory copy of the last non-empty menu response. When it is empty, getMenu falls back to
     * the list persisted in preferences.
     */
    private final List<MenuContainer> menuContainers = new ArrayList<>();

    /**
     * Keyed by content id. requestDetails fills it, and every item mapping passes it to
     * toContentItems.
     */
    private final Map<Long, ContentItem> content = new HashMap<>();
    /**
     * Maps a menu entry's action uri to its feature identifier. It is rebuilt on every non-empty
     * menu response, and page mapping looks it up with the uri exactly as the caller passed it.
     */
    private final Map<String, String> pageUriFeatureMap = new HashMap<>();

    private boolean isUpgradeButtonEnabled;
    /**
     * Holds the entitlement that the last processed menu request was made with.
     * getLoadedMenuItemsFor compares against it.
     */
    private String lastMenuLoadEntitlement = "";

    /**
     * Passed to emitContentPlayInfoOrError when a successful play response is turned into playback
     * info.
     */
    private final Gson gson = new Gson();

    @Inject
    public ComposerUseCaseImpl(DeviceInfo deviceInfo,
                               LanguageInfoProvider languageInfoProvider,
                               RequestFactory requestFactory,
                               PageComposerService pageComposerService,
                               PlayService playService,
                               AuthenticationUseCase authenticationUseCase,
                               EntitlementUseCase entitlementUseCase,
                               LocationUseCase locationUseCase,
                               Configuration configuration,
                               PreferencesManager preferencesManager,
                               ApiSourceAnalyticsInteractor apiSourceAnalyticsInteractor,
                               Headers.Builder headersBuilder,
                               UpNextAnalyticsInteractor upNextAnalyticsInteractor,
                               VideoDetailsRepo videoDetailsRepo,
                               DiagnosticsPreferencesManager diagnosticPreferences) {
        this.deviceInfo = deviceInfo;
        this.languageInfoProvider = languageInfoProvider;
        this.requestFactory = requestFactory;
        this.pageComposerService = pageComposerService;
        this.playService = playService;
        this.authenticationUseCase = authenticationUseCase;
        this.entitlementUseCase = entitlementUseCase;
        this.locationUseCase = locationUseCase;
        this.configuration = configuration;
        this.preferencesManager = preferencesManager;
        this.apiSourceAnalyticsInteractor = apiSourceAnalyticsInteractor;
        this.upNextAnalyticsInteractor = upNextAnalyticsInteractor;
        this.headersBuilder = headersBuilder;
        this.videoDetailsRepo = videoDetailsRepo;
        this.isTvDevice = DeviceInfoExtensionKt.isTvDevice(deviceInfo);
        // Built here from the configuration rather than injected. It supplies the play and up-next
        // API versions.
        this.apiVersions = new ApiVersionProviderJava(configuration);
        this.diagnosticPreferences = diagnosticPreferences;
    }

    @Override
    public Flowable<List<MenuContainer>> requestMenu() {
        // Captured when the request is made, not when the response arrives. This way
        // lastMenuLoadEntitlement records the entitlement the menu was actually fetched for, even
        // if it changes in between.
        final String entitlement = entitlementUseCase.getEntitlement();
        String entitlementUri = "/" + entitlementUseCase.getEntitlement();
        String locationId = "/" + locationUseCase.getGroupId();
        // The entitlement and location segments are passed to getMenu separately from this base
        // path.
        String menuPath = requestFactory.createSimpleRequestV2().getPath();

        var headers = headersBuilder.buildFor(Api.MENU);
        return pageComposerService.getMenu(headers, menuPath, entitlementUri, locationId)
                .map(response -> {
                    // Any failure while handling the response is logged and swallowed. The stream
                    // then still emits the previous or persisted menu instead of an error.
                    try {
                        // Set first, so the entitlement is recorded even when reading the
                        // containers later throws.
                        lastMenuLoadEntitlement = entitlement;
                        apiSourceAnalyticsInteractor.onMenuResponse(response.getSource());
                        var containers = response.getResultObj().getContainers();
                        // An empty container list keeps the previous menu and feature map. The
                        // upgrade flag below is still refreshed.
                        if (!containers.isEmpty()) {
                            preferencesManager.saveMenuList(containers);
                            menuContainers.clear();
                            menuContainers.addAll(containers);
                            // Cleared before refilling so that uris no longer in the menu lose
                            // their identifier. If two containers share an action uri, the later
                            // one wins.
                            pageUriFeatureMap.clear();
                            containers.forEach(it -> pageUriFeatureMap.put(MenuModelKt.getActionUri(it), MenuModelKt.getFeatureIdentifier(it)));
                        }
                        isUpgradeButtonEnabled = MenuModelKt.isUpgradeButtonEnabled(response.getResultObj());
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    return getMenu();
                });
    }

    @Override
    public List<MenuContainer> getMenuItems() {
        return getMenu();
    }

    @Override
    public List<MenuContainer> getLoadedMenuItemsFor(String entitlement) {
        // The comparison ignores case. On a mismatch it returns null rather than an empty list, so
        // callers can tell "not loaded for this entitlement" apart from an empty menu.
        if (entitlement.equalsIgnoreCase(lastMenuLoadEntitlement)) {
            return getMenu();
        }
        return null;
    }

    private List<MenuContainer> getMenu() {
        return menuContainers.isEmpty()
                ? preferencesManager.getMenuList()
                : menuContainers;
    }

    @Override
    public Flowable<List<ContentItem>> requestPageAction(String uri) {
        // Analytics sees the raw response first. The item containers are then mapped with the
        // default flags: labels and series indicators on, rail type UNKNOWN.
        return fetchByActionUri(uri)
                .doOnNext(this::sendPageApiEvent)
                .map(PageActionResponse::getContainers)
                .map(containers -> mapToContentItemsFromRails(containers, uri));
    }

    /**
     * The non-relative form resolves the uri's path under the request factory path and sends its
     * query parameters plus entitlement and homeCountry. For example, "/p/1?a=b" requests
     * getPath() + "/p/1" with a=b, entitlement and, if known, homeCountry. A uri starting with
     * "/2.0" is sent unchanged, and the params map is not used in that branch.
     */
    private Flowable<PageActionResponse> fetchByActionUri(String uri) {
        HashMap<String, String> params = new HashMap<>();
        String path = extractUriPathAndQueryParams(uri, params);
        String requestPath = requestFactory.getPath() + path;
        // Replaces any entitlement parameter that came in the uri's query.
        params.put("entitlement", entitlementUseCase.getEntitlement());
        String country = authenticationUseCase.getCountry();
        // TextUtils.isEmpty treats null and "" alike, so homeCountry is omitted for both.
        if (!TextUtils.isEmpty(country)) {
            params.put("homeCountry", country);
        }
        boolean relativePath = uri.startsWith("/2.0");

        var headers = headersBuilder.buildFor(Api.PAGE_ACTION_CONTENT);
        return (relativePath
                ? pageComposerService.getPageActionContent(headers, uri)
                : pageComposerService.getPageActionContent(headers, requestPath, params))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext(this::throwIfResponseMatchHttpException)
                .map(Response::body);
    }

    private void sendPageApiEvent(BaseResponse<? extends ExcludingStringResultObj> response) {
        apiSourceAnalyticsInteractor.onPageResponse(response.getSource());
    }

    private static String extractUriPathAndQueryParams(String uri, HashMap<String, String> params) {
        try {
            // Uri.parse needs an absolute uri. The fixed scheme and host are prepended only so the
            // path and query can be read, and the host is discarded. For example, "/page/9?x=1&y"
            // yields path "/page/9" and params {x=1} if the valueless y reads as null.
            Uri parseUri = Uri.parse("http://parse.do" + uri);
            var queryParameterNames = parseUri.getQueryParameterNames();
            for (var name : queryParameterNames) {
                String value = parseUri.getQueryParameter(name);
                if (value == null) {
                    continue;
                }
                params.put(name, value);
            }
            return parseUri.getPath();
        } catch (Exception e) {
            Timber.e(e);
        }
        return "";
    }

    @Override
    public Flowable<List<Rail>> requestPage(String uri, String filter) {
        HashMap<String, String> params = new HashMap<>();
        String path = extractUriPathAndQueryParams(uri, params);
        boolean relativePath = uri.startsWith("/2.0");
        // A "/2.0" uri is requested as given with its own query parameters. A non-empty filter
        // then replaces all of them with a single search parameter.
        if (relativePath) {
            if (!TextUtils.isEmpty(filter)) {
                params.clear();
                params.put("search", filter);
            }
            path = uri;
        } else {
            // Non-relative pages get "/<entitlement>/<groupId>" appended. "/page/1" becomes the v2
            // base path + "/page/1/<entitlement>/<groupId>", and the filter is not applied on this
            // path.
            String suffix = String.format(Locale.US,"/%s/%s", entitlementUseCase.getEntitlement(), locationUseCase.getGroupId());
            path = requestFactory.createSimpleRequestV2().getPath() + path + suffix;
        }

        var headers = headersBuilder.buildFor(Api.PAGE);
        // concatMap keeps rails in server order even when some need a second fetch. distinct then
        // drops any rail whose key from keepFirstUniqueColourRails was already seen, and the rails
        // are gathered into one list emitted once.
        return (relativePath
                ? pageComposerService.getPageByUrl(headers, uri, params)
                : pageComposerService.getPage(headers, path, params))
                .doOnError(Timber::e)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext(this::sendPageApiEvent)
                .flatMapIterable(PageResponse::getRails)
                .filter(RailContainer::isNotEmpty)
                .concatMap((rail) -> fetchRail(rail, uri))
                .distinct(this::keepFirstUniqueColourRails)
                .filter(ExtensionsKt::isNotEmpty)
                .toList()
                .toFlowable();
    }

    @Override
    public Flowable<List<Rail>> requestPage(String uri) {
        return requestPage(uri, "");
    }

    /**
     * Lets mapToRail take its items either from the rail container itself or from a separately
     * fetched response, without knowing which.
     */
    private interface RailItemProvider {
        List<ItemContainer> getRailItems();
    }

    /**
     * Builds one rail from its container. Metadata sets the label, layout, feature identifier,
     * flags, type and background; the first action sets the title-click target; the items are
     * mapped last, using the resolved type.
     */
    private Rail mapToRail(RailContainer container, RailItemProvider itemContainerProvider, String uri) {
        Rail newRail = new Rail();

        RailType newRailType = RailType.UNKNOWN;
        Metadata metadata = container.getMetadata();
        // Without metadata, the label, layout and flags keep their defaults, no type is set on the
        // rail, and items are mapped as UNKNOWN.
        if (metadata != null) {
            newRail.setLabel(LanguageExtensionsKt.getLabel(languageInfoProvider,
                    container.getTranslations(), metadata.getLabel()));
            // The large first row is enabled only for the value "YES", ignoring case.
            newRail.setLargeFirstRow(metadata.getLarge().equalsIgnoreCase("YES"));
            String gridLayout = metadata.getGridLayout();

            newRail.setGridLayout(RailExtensionsKt.getGridLayoutStructureList(gridLayout));

            // Looks up the page uri in the menu map, with "" supplied as the fallback.
            newRail.setFeatureIdentifier(FeatureIdentifier.Companion.from(Util.nullSafe(() -> pageUriFeatureMap.get(uri), "")));
            newRail.setSeriesIndicatorEnabled(metadata.getSeriesIndicator());
            newRail.setInteractiveScheduleType(RailExtensionsKt.getScheduleType(metadata.getInteractiveScheduleType()));
            newRail.setShowLiveNudge(metadata.getLiveNudge());
            newRail.setShowMeetingInfo(metadata.getDisplayMeetingMetadata());

            // isEnhanced receives the partly built rail, so it sees the fields set above. When it
            // holds, the enhanced list type overrides the container's layout.
            if (RailExtensionsKt.isEnhanced(newRail)) {
                newRailType = RailType.VERTICAL_LIST_ENHANCED;
            } else {
                newRailType = RailType.get(container.getLayout());
            }
            newRail.setType(newRailType);

            // Depends on the resolved type, so it must come after the type is chosen.
            ColouredBackground colouredBackground = RailExtensionsKt.getColouredBackground(metadata, newRailType);
            newRail.setColouredBackground(colouredBackground);
        }

        newRail.setMeeting(ExtensionsKt.toMeeting(container.getMeetingMetadata()));

        // Taken from the container's retrieveItems result even when the items themselves come from
        // an augmented fetch.
        newRail.setSearchResultTotal(container.getRetrieveItems().getResultObj().getSearchResultTotal());

        // Only the first action is examined. It sets the action uri and action rail type only when
        // its key is onTitleClick, ignoring case. A WALL_PAGE target converts the layout's rail
        // type through getWallPageActionRailType.
        List<Action> actions = container.getActions();
        if (actions != null && actions.size() > 0) {
            Action action = actions.get(0);
            String key = action.getKey();
            RailType actionRailType = RailType.get(action.getLayout());
            if (ON_TITLE_CLICK.equalsIgnoreCase(key)) {
                newRail.setActionUri(action.getUri());
                actionRailType = WALL_PAGE.equalsIgnoreCase(action.getTargetType())
                        ? RailTypeKt.getWallPageActionRailType(actionRailType): actionRailType;
                newRail.setActionRailType(actionRailType);
            }
        }
        List<ItemContainer> railItems = itemContainerProvider.getRailItems();
        // A container without metadata shows item labels, as the other mapping overload does.
        List<ContentItem> items = mapToContentItemsFromRails(
                railItems,
                metadata == null || metadata.getDisplayTitle(),
                uri,
                newRail.isSeriesIndicatorEnabled(),
                newRailType);
        newRail.setItems(items);

        // Title and subtitle rails use their own type as the action rail type, replacing any type
        // set from the title-click action.
        if (newRailType == RailType.TITLE || newRailType == RailType.SUB_TITLE) {
            newRail.setActionRailType(newRailType);
        }
        // Counts the raw item containers, so it can differ from the size of the mapped item list.
        newRail.setAnalyticsTotal(railItems.size());
        return newRail;
    }

    /**
     * Augmented containers fetch their items from the retrieveItems uri, and a failed fetch
     * becomes the shared empty rail. Other containers are mapped immediately from their own items.
     */
    private Flowable<Rail> fetchRail(RailContainer container, String uri) {
        RetrieveItems retrieveItems = container.getRetrieveItems();
        if (container.isClientDataAugmentationEnabled()) {
            return fetchByActionUri(retrieveItems.getUri())
                    .map(response -> mapToRail(container, response::getContainers, uri))
                    .onErrorReturnItem(emptyRail);
        } else {
            return Flowable.just(mapToRail(container, container::getItemContainers, uri));
        }
    }

    private List<ContentItem> mapToContentItemsFromRails(List<ItemContainer> railItemContainers, String uri) {
        return mapToContentItemsFromRails(railItemContainers, true, uri, true, RailType.UNKNOWN);
    }

    /**
     * Passes the raw map lookup for uri. For a uri missing from the menu map this is null, whereas
     * mapToRail substitutes "".
     */
    private List<ContentItem> mapToContentItemsFromRails(List<ItemContainer> railItemContainers, boolean showItemLabel, String uri, boolean showSeriesIndicator, RailType railType) {
        return ContentItemMappingKt.toContentItems(
                railItemContainers, railType, content, DeviceInfoExtensionKt.isTvDevice(deviceInfo), showItemLabel, showSeriesIndicator,
                FeatureIdentifier.Companion.from(pageUriFeatureMap.get(uri)));
    }

    @Override
    public Flowable<ContentItem> requestDetails(long contentId) {
        return requestDetails(contentId, null);
    }
    
    @Override
    public Flowable<ContentItem> requestDetails(long contentId, String referrer) {
        // The cached item, which is null if never stored, is handed to the repo. Each emitted item
        // then replaces the cache entry, so later item mappings see the newest details.
        var storedContent = content.get(contentId);
        return VideoDetailsRepoKt.getVideoDetailsFor(videoDetailsRepo, storedContent, referrer, contentId)
                .doOnNext(mappedContent -> content.put(contentId, mappedContent));
    }

    @Override
    public Flowable<ContentPlayInfo> preparePlayback(long contentId,
                                                     String player,
                                                     String referrer,
                                                     String analyticsVideoType) {
        // The content id is sent as its decimal string, so 42 becomes "42", alongside the player
        // name.
        String playUrl = requestFactory.createSimpleRequestWithApiVersion(apiVersions.getPlayApiVersion()).getPath();
        Map<String, String> params = new HashMap<>();
        params.put("contentId", String.valueOf(contentId));
        params.put("player", player);
        return preparePlaybackInternal(playUrl, params, referrer, player, analyticsVideoType);
    }

    @Override
    public Flowable<ContentPlayInfo> preparePlayback(String uri,
                                                     String player,
                                                     String referrer,
                                                     String analyticsVideoType) {
        try {
            // Only the query parameters of the uri are used. Its path is discarded, and the play
            // path comes from the request factory. A parse failure is returned as an error
            // Flowable rather than thrown.
            Uri parseUri = Uri.parse("http://parse.do/" + uri);

            String playUrl = requestFactory.createSimpleRequestWithApiVersion(apiVersions.getPlayApiVersion()).getPath();
            var queryParameterNames = parseUri.getQueryParameterNames();

            Map<String, String> params = new HashMap<>();
            for (var name : queryParameterNames) {
                String value = parseUri.getQueryParameter(name);
                if (value == null) {
                    continue;
                }
                params.put(name, value);
            }

            // Set after copying the query, so a "player" in the uri is always overridden by
            // the player argument.
            params.put("player", player);

            return preparePlaybackInternal(playUrl, params, referrer, player, analyticsVideoType);
        } catch (Exception e) {
            return Flowable.error(e);
        }
    }

    private Flowable<ContentPlayInfo> preparePlaybackInternal(String url,
                                                              Map<String, String> params,
                                                              String referrer,
                                                              String player,
                                                              String analyticsVideoType) {
        final var headers = headersBuilder.buildFor(Api.CONTENT_PLAY);
        // Read before testCountry is added. It is null when the query has no channelId and is
        // passed on to emitContentPlayInfoOrError.
        var playingContentId = params.get("channelId");
        // testCountry is sent only when the override is set to persist and its value is non-empty.
        if (diagnosticPreferences.isPersistCountryOverride()) {
            var overriddenCountry = diagnosticPreferences.getCountryOverride();
            if (!TextUtils.isEmpty(overriddenCountry)) {
                params.put("testCountry", overriddenCountry);

            }
        }

        return NetExtensionsKt.tryToRecoverIfRequired(
                        playService.getContentPlay(url, params, headers)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.computation()),
                        1,
                        100L
                    )
                .flatMap(response -> handleContentPlayResponse(response, playingContentId, referrer, player, analyticsVideoType))
                .onErrorResumeNext(throwable -> {
                    // catchErrorForAnalytics reports the failure and always throws. The error
                    // emitted downstream is therefore its replacement exception.
                    try {
                        catchErrorForAnalytics(throwable, referrer, player, analyticsVideoType);
                    } catch (Exception replaced) {
                        return Flowable.<ContentPlayInfo>error(replaced);
                    }
                    return Flowable.<ContentPlayInfo>error(throwable);
                });
    }

    /**
     * Always throws, so the caller emits an ApiException for HTTP and SSL failures and otherwise
     * a plain Exception wrapping the original. The error that reaches subscribers is that
     * replacement, not the raw throwable.
     */
    private void catchErrorForAnalytics(Throwable throwable, String referrer, String player, String analyticsVideoType) throws Exception {
        int errorCode;
        HttpException e = ExtensionsKt.asHttpException(throwable);
        SSLException s = ExtensionsKt.asSslException(throwable);

        // The HTTP branch reports the status code with the parsed error body. Its analytics params
        // carry no stream type, CDN or TME flag, and pipeline version 0, which becomes "".
        if (e != null) {
            errorCode = e.code();
            ErrorResponse errorResponse = NetworkUtilKt.getErrorBody(e);
            String message = errorResponse.getErrorDescription();
            String reason = errorResponse.getMessage();
            PlayApiAnalyticsParams playApiAnalyticsParams = createPlayApiAnalyticsParams(player, null, false, 0, analyticsVideoType, null);

            apiSourceAnalyticsInteractor.onPlayApiError(errorCode, reason, message, referrer, playApiAnalyticsParams);
            throw new ApiException(errorCode, errorResponse);
        } else if (s != null) {
            errorCode = ErrorCode.SSL_ERROR;
            var genericError = String.format("Play API call failed due to SSL exception, reason: %s", s.getMessage());
            PlayApiAnalyticsParams playApiAnalyticsParams = createPlayApiAnalyticsParams(player, null, false, 0, analyticsVideoType, null);
            apiSourceAnalyticsInteractor.onPlayApiError(errorCode, genericError, genericError, referrer, playApiAnalyticsParams);
            apiSourceAnalyticsInteractor.onCertificatePinningFailure(errorCode, genericError);
            throw new ApiException(errorCode, ErrorResponse.Companion.createWith(s.getMessage()));
        }
        // Any other error is wrapped unchanged as the cause of a plain Exception.
        throw new Exception(throwable);
    }

    private Flowable<ContentPlayInfo> handleContentPlayResponse(ContentPlayResponse response, String playingContentId, String referrer, String player, String analyticsVideoType) {
        try {
            // On success, analytics is sent and the entitlement token updated before the payload
            // is converted. The token is therefore stored even if emitContentPlayInfoOrError then
            // yields an error.
            if (response.isSuccessful()) {
                final String streamType = response.getStreamType();
                final String cdnProvider = response.getCdnType();
                var playApiAnalyticsParams = createPlayApiAnalyticsParams(player, streamType, response.isTmeAvailable(), response.getPipelineVersion(), analyticsVideoType, cdnProvider);
                apiSourceAnalyticsInteractor.onPlayApiSuccess(response.getMessage(), response.getErrorDescription(), referrer, playApiAnalyticsParams);

                final String token = response.getEntitlementToken();
                entitlementUseCase.updateToken(token);

                return ExtensionsKt.emitContentPlayInfoOrError(
                        response,
                        playingContentId,
                        gson,
                        diagnosticPreferences.getTiledPlayerMultichannelViewMode());
            } else {
                String message = response.getMessage();
                String description = response.getErrorDescription();
                // The error description becomes the exception message, and the response message is
                // carried in its cause.
                return Flowable.error(new Exception(description, new Throwable(message)));
            }
        } catch (Exception cause) {
            // all parsing exception should be caught here as well
            return Flowable.error(cause);
        }
    }

    @Override
    public Flowable<List<ContentItem>> getUpNextDetails(ContentItem content) {
        final String entitlement = entitlementUseCase.getEntitlement();
        Map<String, String> params = new HashMap<>();

        if (apiVersions.getUpNextApiVersion() == ApiVersion.Companion.getVersion2()) {
            params.put("contentId", String.valueOf(content.getContentId()));
        } else {
            String filterContentSubType = content.getContentSubtype();
            // Live items ask for replays, matched without regard to case.
            if (filterContentSubType.equalsIgnoreCase("live")) {
                filterContentSubType = "REPLAY";
            }
            params.put("filter_objectSubtype", filterContentSubType);
            List<String> genres = content.getGenres();
            // Only the first genre is used as a filter.
            if (genres != null && genres.size() > 0) {
                params.put("filter_genres", genres.get(0));
            }
            params.put("filter_excludeContentId", String.valueOf(content.getContentId()));
            params.put("sortOrder", "desc");
            params.put("maxResults", "15");
        }

        // A missing location use case leaves the location segment out of the path.
        String locationId = locationUseCase != null ? "/" + locationUseCase.getGroupId() : "";
        String upNextPathSuffix = configuration.getUpNext().getPathVariable();
        String upNextPath = new PathBuilder()
                .appendInOrder(
                        requestFactory.createSimpleRequestWithApiVersion(apiVersions.getUpNextApiVersion()).getPath(),
                        upNextPathSuffix,
                        entitlement,
                        locationId)
                .build();

        var headers = headersBuilder.buildFor(Api.PAGE_ACTION_CONTENT);
        // Statuses of 400 and above throw before the success event is sent. The error handler then
        // reports them with the parsed error body, while statuses below 400 go to the success
        // handler.
        return pageComposerService.getPageActionContent(headers, upNextPath, params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext(this::throwIfResponseMatchHttpException)
                .doOnNext(this::sendUpNextSuccessAnalyticsEvent)
                .doOnError(this::sendUpNextFailedAnalyticsEvent)
                .map(Response::body)
                .map(PageActionResponse::getContainers)
                .map((containers -> mapToContentItemsFromRails(containers, "")));
    }

    private void throwIfResponseMatchHttpException(Response<PageActionResponse> response) {
        // Only 4xx and 5xx statuses throw. Informational and redirect codes pass through.
        int code = response.code();
        if (code >= 400) {
            throw new HttpException(response);
        }
    }

    private void sendUpNextSuccessAnalyticsEvent(Response<PageActionResponse> response) {
        String code = String.valueOf(response.code());
        // Responses below 400 that are not 2xx are reported as failures using the HTTP status
        // message.
        if (response.isSuccessful()) {
            PageActionResponse body = response.body();
            String liveCount = null;
            String fastCount = null;
            if (body != null) {
                List<ItemContainer> containers = body.getContainers();
                // Counts the containers whose subtype is LIVE, ignoring case. The result's search
                // total is sent as the second count, and both stay null when there is no body.
                var liveVideos = CollectionsKt.filter(containers, item -> "LIVE".equalsIgnoreCase(item.getMetadata().getContentSubtype()));
                liveCount = String.valueOf(liveVideos.size());
                fastCount = String.valueOf(body.getResult().getSearchResultTotal());
            }
            upNextAnalyticsInteractor.reportEndPointSuccess(code, liveCount, fastCount);
        } else {
            String reason = response.message();
            upNextAnalyticsInteractor.reportEndPointFail(code, reason);
        }
    }

    private void sendUpNextFailedAnalyticsEvent(Throwable throwable) {
        // Only HTTP errors are reported. Network or mapping failures reach subscribers without an
        // up-next failure event.
        if (throwable instanceof HttpException) {
            HttpException e = (HttpException) throwable;
            String code = String.valueOf(e.code());
            String reason = NetworkUtilKt.getErrorBody(e).getMessage();
            upNextAnalyticsInteractor.reportEndPointFail(code, reason);
        }
    }

    @Override
    public String getFeatureIdentifier(String uri) {
        return Util.nullSafe(() -> pageUriFeatureMap.get(uri), "");
    }

    @Override
    public boolean isUpgradeButtonEnabled() {
        return isUpgradeButtonEnabled;
    }

    /**
     * Key for the page's distinct step. All rails of one coloured-background type share that
     * type's hash, so only the first of them is kept. Other rails are keyed by their own hashCode
     * and are kept unless those hashes coincide.
     */
    private int keepFirstUniqueColourRails(Rail item) {
        RailType type = item.getType();
        if (RailTypeKt.isColouredBackground(type)) {
            return type.hashCode();
        }
        return item.hashCode();
    }

    private PlayApiAnalyticsParams createPlayApiAnalyticsParams(String playerType,
                                                                String streamType,
                                                                boolean isTmeAvailable,
                                                                long pipelineVersion,
                                                                String videoType,
                                                                String cdnProvider) {
        // Multiview support goes into exactly one of the mobile or TV slots, depending on the
        // device, with the other left null. A pipeline version of 0 is sent as "" and any other as
        // its digits, so 3 becomes "3".
        var version = apiVersions.getPlayApiVersionFormated();
        Boolean isMultiviewSupported = deviceInfo.isMultiviewSupported();
        Boolean sMultiViewMobile = isTvDevice ? null : isMultiviewSupported;
        Boolean sMultiViewTv = isTvDevice ? isMultiviewSupported : null;
        return new PlayApiAnalyticsParams(
                version,
                playerType,
                streamType,
                isTmeAvailable,
                pipelineVersion == 0 ? "" : String.valueOf(pipelineVersion),
                sMultiViewMobile,
                sMultiViewTv,
                deviceInfo.isMultiviewToggleEnabled(),
                entitlementUseCase.getEntitlement(),
                videoType,
                cdnProvider);
    }
}
