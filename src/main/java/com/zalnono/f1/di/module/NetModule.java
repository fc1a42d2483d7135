/*
 * Declares the Dagger bindings for the app's networking layer: two named header stores, a
 * Headers.Builder, five Retrofit clients, the API service interfaces built from them, a lazily
 * evaluated factory for the device-auth ping service, and a RequestFactory. Qualifier annotations
 * keep bindings of the same type apart. Each Retrofit client is picked by its qualifier, and each
 * service interface is created from exactly one client with Retrofit.create. The four content-host
 * clients and the ping factory all take the @ForAvsService header store, while only the session
 * client takes the @ForSessionService one. Every provider here is annotated @AppScope.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.di.AppScope;
import com.zalnono.f1.di.ForAvsService;
import com.zalnono.f1.di.ForContentPlayApi;
import com.zalnono.f1.di.ForSessionService;
import com.zalnono.f1.di.ForSubscriptionWidget;
import com.zalnono.f1.di.NonCached;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.network.HeadersStore;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.network.NetworkInspectorImpl;
import com.zalnono.f1.interactors.network.RetrofitBuilder;
import com.zalnono.f1.net.api.ContentService;
import com.zalnono.f1.net.api.DrModeService;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.LocationService;
import com.zalnono.f1.net.api.MyListService;
import com.zalnono.f1.net.api.PageComposerService;
import com.zalnono.f1.net.api.PingDeviceAuthService;
import com.zalnono.f1.net.api.PingDeviceAuthServiceFactory;
import com.zalnono.f1.net.api.PlayResumeService;
import com.zalnono.f1.net.api.PlayService;
import com.zalnono.f1.net.api.ProductsService;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.api.SubscriptionWidgetService;
import com.zalnono.f1.net.api.UserService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.HeadersStoreImpl;
import com.zalnono.f1.repository.SessionRepository;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Holds no fields, so each provider builds its result only from its parameters, and changing one
 * binding's settings cannot leak into another through shared module state.
 */
@Module
public class NetModule {

    @Provides
    @AppScope
    NetworkInspector providesNetworkStatusPublisher() {
        return new NetworkInspectorImpl();
    }

    @Provides
    @AppScope
    @ForAvsService
    HeadersStore providesCookieStoreAvs(BaseApplication application) {
        // The two header stores are built the same way and differ only in the name passed here,
        // "AVS.Cookies" versus "Session.Cookies"; this one is injected into every content-host
        // client and into the ping service factory.
        return new HeadersStoreImpl(application, "AVS.Cookies");
    }

    @Provides
    @AppScope
    @ForSessionService
    HeadersStore providesCookieStoreSession(BaseApplication application) {
        // Injected only into providesRetrofitSession, so no content-host client receives this
        // store.
        return new HeadersStoreImpl(application, "Session.Cookies");
    }

    @Provides
    @AppScope
    Headers.Builder providesHeadersBuilder(LanguageInfoProvider languageInfoProvider,
                                           Configuration configuration,
                                           SessionRepository sessionRepository,
                                           DiagnosticsPreferencesManager diagnosticsPreferencesManager,
                                           DeviceInfo deviceInfo,
                                           BuildInfo buildInfo) {
        // BuilderImpl takes buildInfo before deviceInfo, the reverse of this method's parameter
        // order, so keep that order in mind if either signature changes.
        return new Headers.BuilderImpl(languageInfoProvider, configuration, sessionRepository, diagnosticsPreferencesManager, buildInfo, deviceInfo);
    }

    @Provides
    @AppScope
    @ForSubscriptionWidget
    Retrofit providesRetrofitSubscriptionWidget(Configuration configuration,
                                                BaseApplication application,
                                                @ForAvsService HeadersStore headersStore) {
        // Uses the same host and header store as the main AVS client, but sets both timeouts to
        // 3000L and drops the device-info header; no other client in this module sets timeouts
        // explicitly.
        return new RetrofitBuilder(application)
                .setBaseUrl(configuration.getContentHost())
                .setHeadersStore(headersStore)
                .setConnectionTimeout(3000L)
                .setRequestTimeout(3000L)
                .isDeviceInfoHeaderRequired(false)
                .isCached(true)
                .build();
    }

    @Provides
    @AppScope
    @ForAvsService
    Retrofit providesRetrofitAvs(Configuration configuration,
                                 BaseApplication application,
                                 @ForAvsService HeadersStore headersStore) {
        // This is the main cached content-host client, and it sends the device-info header. The
        // PageComposer, Content, PlayResume, User, StaticText, DrMode and MyList services are all
        // created from it, so a change here affects all seven.
        return new RetrofitBuilder(application)
                .setBaseUrl(configuration.getContentHost())
                .setHeadersStore(headersStore)
                .isDeviceInfoHeaderRequired(true)
                .isCached(true)
                .build();
    }

    @Provides
    @AppScope
    @ForContentPlayApi
    Retrofit providesRetrofitForPlayService(Configuration configuration,
                                 BaseApplication application,
                                 @ForAvsService HeadersStore headersStore) {
        // Has the same settings as the AVS client plus certificate pinning, which no other client
        // here enables; PlayService is the only service created from it, so only its calls are
        // pinned.
        return new RetrofitBuilder(application)
                .setBaseUrl(configuration.getContentHost())
                .setHeadersStore(headersStore)
                .isDeviceInfoHeaderRequired(true)
                .isCached(true)
                .isCertificatePinningEnabled(true)
                .build();
    }

    @Provides
    @AppScope
    @ForSessionService
    Retrofit providesRetrofitSession(Configuration configuration,
                                     BaseApplication application,
                                     @ForSessionService HeadersStore headersStore) {
        // The only client pointed at configuration.getSessionHost(); it uses the session header
        // store, omits the device-info header, and serves SessionService alone.
        return new RetrofitBuilder(application)
                .setBaseUrl(configuration.getSessionHost())
                .setHeadersStore(headersStore)
                .isDeviceInfoHeaderRequired(false)
                .isCached(true)
                .build();
    }

    /**
     * This targets the content host with the AVS cookie store. It differs from the AVS client only
     * in that caching is off. LocationService and ProductsService use it,
     * so their responses are never served from cache.
     */
    @Provides
    @AppScope
    @NonCached
    Retrofit providesNonCachedRetrofitAvs(Configuration configuration,
                                     BaseApplication application,
                                     @ForAvsService HeadersStore headersStore) {
        return new RetrofitBuilder(application)
                .setBaseUrl(configuration.getContentHost())
                .setHeadersStore(headersStore)
                .isDeviceInfoHeaderRequired(true)
                .isCached(false)
                .build();
    }

    @Provides
    @AppScope
    PageComposerService providesPageComposerService(@ForAvsService Retrofit retrofit) {
        // Retrofit.create returns an implementation of the interface bound to the given client, so
        // the qualifier on the parameter decides which host, header store and cache settings the
        // service's calls use.
        return retrofit.create(PageComposerService.class);
    }

    @Provides
    @AppScope
    ContentService providesContentService(@ForAvsService Retrofit retrofit) {
        return retrofit.create(ContentService.class);
    }

    @Provides
    @AppScope
    PlayService providesPlayService(@ForContentPlayApi Retrofit retrofit) {
        return retrofit.create(PlayService.class);
    }

    @Provides
    @AppScope
    PlayResumeService providesPlayResumeService(@ForAvsService Retrofit retrofit) {
        return retrofit.create(PlayResumeService.class);
    }

    @Provides
    @AppScope
    UserService providesUserService(@ForAvsService Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    @Provides
    @AppScope
    LocationService providesLocationService(@NonCached Retrofit retrofit) {
        return retrofit.create(LocationService.class);
    }

    @AppScope
    @Provides
    PingDeviceAuthServiceFactory providesPingDeviceAuthServiceFactory(Configuration configuration,
                                                BaseApplication application,
                                                @ForAvsService HeadersStore headersStore) {
        // The enabled check sits inside the lambda, so isSsoPingEnabled() is read each time the
        // factory is called rather than once at injection, and the result follows the
        // configuration at call time.
        return () -> {
            if (!configuration.isSsoPingEnabled()) {
                // When the ping is disabled, the factory yields null rather than a service, so
                // every caller must check for it.
                return null;
            }

            // A new Retrofit client is built on each enabled call instead of being reused, with
            // caching off and the base URL taken from getSsoPingConfig(); a caller that wants one
            // client should keep the returned service.
            Retrofit retrofit = new RetrofitBuilder(application)
                    .setBaseUrl(configuration.getSsoPingConfig().getHost())
                    .setHeadersStore(headersStore)
                    .isDeviceInfoHeaderRequired(true)
                    .isCached(false)
                    .build();
            return retrofit.create(PingDeviceAuthService.class);
        };
    }

    @Provides
    @AppScope
    StaticTextService providesStaticTextService(@ForAvsService Retrofit retrofit) {
        return retrofit.create(StaticTextService.class);
    }

    @Provides
    @AppScope
    SubscriptionWidgetService providesSubscriptionWidgetService(@ForSubscriptionWidget Retrofit retrofit) {
        return retrofit.create(SubscriptionWidgetService.class);
    }

    @Provides
    @AppScope
    SessionService providesSessionService(@ForSessionService Retrofit retrofit) {
        return retrofit.create(SessionService.class);
    }

    @Provides
    @AppScope
    ProductsService providesProductsService(@NonCached Retrofit retrofit) {
        return retrofit.create(ProductsService.class);
    }

    @Provides
    @AppScope
    DrModeService providesDrModeService(@ForAvsService Retrofit retrofit) {
        return retrofit.create(DrModeService.class);
    }

    @Provides
    @AppScope
    MyListService providesMyListService(@ForAvsService Retrofit retrofit) {
        return retrofit.create(MyListService.class);
    }

    @Provides
    @AppScope
    RequestFactory providesRequestFactory(LanguageInfoProvider languageInfoProvider,
                                          DeviceInfo deviceInfo,
                                          AuthenticationUseCase authenticationUseCase) {
        // Receives the same unqualified LanguageInfoProvider and DeviceInfo bindings that feed the
        // header builder, plus the authentication use case.
        return new RequestFactory(
                languageInfoProvider,
                deviceInfo,
                authenticationUseCase
        );
    }
}
