/*
 * Declares how the analytics objects are built for the dependency graph. A single AnalyticsSender,
 * created from the FirebaseAnalytics the module is constructed with plus injected session, device,
 * config, consent and language data, is the hub: most interactors below wrap it, and some also
 * take the navigation or error interactor. Methods marked AppScope give one shared instance per
 * scoped component. Unmarked ones build a new object at every injection. Two providers choose
 * their implementation from Configuration.isSsoPingEnabled, and one binds an existing repository
 * under a second interface.
 */
package com.zalnono.f1.di.module;

import android.content.Context;

import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.AnalyticsSenderImpl;
import com.zalnono.f1.analytics.interactors.ApiSourceAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.ApiSourceAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.AppRatingAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.AppRatingAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractorImpl;
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.InteractiveScheduleAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.InteractiveScheduleAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.LiveNowAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.LiveNowAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.MyListAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.MyListAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.NewRelicAppUpgradeAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NewRelicAppUpgradeAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsLanguageProviderImpl;
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.SettingsAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SettingsAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.TargetedUserConsentNewRelicAnalytics;
import com.zalnono.f1.analytics.interactors.TargetedUserConsentNewRelicAnalyticsImpl;
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGaImpl;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGaWhichDoingNothingForPingImpl;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorNewRelic;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorNewRelicImpl;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorNewRelicWhichDoingNothingForPingImpl;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractorImpl;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.CommonBitmovinAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractorImpl;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.di.AppScope;
import com.zalnono.f1.di.ApplicationVersion;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.videodetails.CurrentPlayerSteeringUrl;
import com.zalnono.f1.interactors.composer.videodetails.SteeredPlayerRepo;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.utils.IdExtractor;
import com.bitmovin.analytics.api.AnalyticsConfig;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Module;
import dagger.Provides;

@Module
public class AnalyticsModule {

    /**
     * Supplied through the constructor rather than as a provider parameter, so the module must be
     * created by hand with it. Only providesAnalytics reads it.
     */
    private final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsModule(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }
    /**
     * Scoped so the component caches the result. getInstance already hands back the library's
     * shared Crashlytics object, so the scope mainly avoids repeated lookups.
     */
    @AppScope
    @Provides
    public FirebaseCrashlytics providesFirebaseCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    /**
     * The central sender most other providers depend on. It is AppScope, so every interactor in
     * the component shares one instance and its state. appVersion carries the ApplicationVersion
     * qualifier so it is not mixed up with other String bindings.
     */
    @AppScope
    @Provides
    public AnalyticsSender providesAnalytics(SessionRepository sessionRepository,
                                             DeviceInfo deviceInfo,
                                             AppEventsLogger appEventsLogger,
                                             @ApplicationVersion String appVersion,
                                             Configuration configuration,
                                             ConsentRelatedFeatureToggle consentRelatedFeatureToggle,
                                             LanguageInfoProvider languageInfoProvider,
                                             NewRelicSessionAttributesInteractor newRelicSessionAttributesInteractor) {
        // Combines the module-held FirebaseAnalytics with the injected dependencies. The argument
        // order must match the AnalyticsSenderImpl constructor, since several parameters could be
        // confused only by position.
        return new AnalyticsSenderImpl(
                this.firebaseAnalytics,
                sessionRepository,
                deviceInfo,
                appEventsLogger,
                appVersion,
                configuration,
                consentRelatedFeatureToggle,
                languageInfoProvider,
                newRelicSessionAttributesInteractor
        );
    }

    /**
     * Scoped, so the error, my-list and pin-pair interactors that depend on it all receive the
     * same navigation interactor.
     */
    @AppScope
    @Provides
    public NavigationAnalyticsInteractor providesNavigationAnalyticsInteractor(AnalyticsSender analytics) {
        return new NavigationAnalyticsInteractorImpl(analytics);
    }

    /**
     * Unscoped: each injection site gets its own ErrorAnalyticsInteractorImpl, but all of them
     * share the scoped sender and navigation interactor.
     */
    @Provides
    public ErrorAnalyticsInteractor providesErrorAnalyticsInteractor(AnalyticsSender analytics,
                                                                     NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
        return new ErrorAnalyticsInteractorImpl(analytics, navigationAnalyticsInteractor);
    }

    /**
     * One video player interactor per scope, built from the shared sender and DeviceInfo.
     */
    @AppScope
    @Provides
    public VideoPlayerAnalyticsInteractor providesVideoPlayerAnalyticsInteractor(AnalyticsSender analytics,
                                                                                 DeviceInfo deviceInfo
    ) {
        return new VideoPlayerAnalyticsInteractorImpl(analytics,
                deviceInfo
                );
    }

    @AppScope
    @Provides
    public ApiSourceAnalyticsInteractor providesApiSourceAnalyticsInteractor(AnalyticsSender analytics) {
        return new ApiSourceAnalyticsInteractorImpl(analytics);
    }

    @AppScope
    @Provides
    public PurchaseAnalyticsInteractor providesPurchaseAnalyticsInteractor(AnalyticsSender analytics) {
        return new PurchaseAnalyticsInteractorImpl(analytics);
    }

    @Provides
    public VerifyEmailAnalyticsInteractorGa providesVerifyEmailAnalyticsInteractor(AnalyticsSender analytics, Configuration configuration) {
        // The flag is read on every provision because this binding is unscoped. When it is true,
        // the returned implementation is built with no arguments, so the sender is not passed to
        // it. When it is false, the sender-backed implementation is used.
        if (configuration.isSsoPingEnabled()) {
            return new VerifyEmailAnalyticsInteractorGaWhichDoingNothingForPingImpl();
        }
        return new VerifyEmailAnalyticsInteractorGaImpl(analytics);
    }

    @Provides
    public VerifyEmailAnalyticsInteractorNewRelic providesVerifyEmailAnalyticsInteractorNr(AnalyticsSender analytics, Configuration configuration) {
        // Same flag check as the Ga variant above, applied to the NewRelic email verification
        // interactor. Both providers must agree on the flag value for a consistent pair.
        if (configuration.isSsoPingEnabled()) {
            return new VerifyEmailAnalyticsInteractorNewRelicWhichDoingNothingForPingImpl();
        }
        return new VerifyEmailAnalyticsInteractorNewRelicImpl(analytics);
    }

    @Provides
    public AppRatingAnalyticsInteractor providesAppRatingAnalyticsInteractor(AnalyticsSender analytics) {
        return new AppRatingAnalyticsInteractorImpl(analytics);
    }

    /**
     * Its AnalyticsConfig comes from providesAnalyticsConfig below. Unlike the interactors above,
     * it does not use AnalyticsSender; it reads authentication, entitlement and session state
     * directly.
     */
    @AppScope
    @Provides
    public BitmovinAnalyticsInteractor providesBitmovinAnalyticsInteractor(AnalyticsConfig analyticsConfig,
                                                                           AuthenticationUseCase authenticationUseCase,
                                                                           EntitlementUseCase entitlementUseCase,
                                                                           Context context,
                                                                           DeviceInfo deviceInfo,
                                                                           SessionRepository sessionRepository) {
        return new CommonBitmovinAnalyticsInteractor(analyticsConfig,
                authenticationUseCase,
                entitlementUseCase,
                context,
                deviceInfo,
                sessionRepository
        );
    }

    /**
     * Static, so the component can call it without a module instance. It wraps the Bitmovin
     * analytics key from Configuration in a single scoped AnalyticsConfig.
     */
    @AppScope
    @Provides
    static AnalyticsConfig providesAnalyticsConfig(Configuration configuration) {
        return new AnalyticsConfig(configuration.getBitmovinAnalyticsKey());
    }


    /**
     * Receives the scoped FirebaseCrashlytics from providesFirebaseCrashlytics, so the logs
     * interactor and any other consumer see the same instance.
     */
    @AppScope
    @Provides
    public CrashlyticsLogsInteractor providesCrashlyticsLogsInteractor(FirebaseCrashlytics crashlytics) {
        return new CrashlyticsLogsInteractorImpl(crashlytics);
    }

    @AppScope
    @Provides
    public NewRelicPurchaseAnalyticsInteractor providesNewRelicPurchaseAnalyticsInteractor(AnalyticsSender analyticsSender) {
        return new NewRelicPurchaseAnalyticsInteractorImpl(analyticsSender);
    }


    /**
     * Also takes IdExtractor, the only provider here that needs it.
     */
    @AppScope
    @Provides
    public SearchAnalyticsInteractor providesSearchAnalyticsInteractor(AnalyticsSender analyticsSender,
                                                                       IdExtractor idExtractor) {
        return new SearchAnalyticsInteractorImpl(analyticsSender, idExtractor);
    }

    @Provides
    public LiveNowAnalyticsInteractor providesNewRelicLiveNowInteractor(AnalyticsSender analyticsSender) {
        return new LiveNowAnalyticsInteractorImpl(analyticsSender);
    }

    /**
     * The language provider is created inline instead of being injected. Each provision therefore
     * gets a fresh PropositionEnhancedAnalyticsLanguageProviderImpl, and it cannot be swapped
     * through the graph.
     */
    @Provides
    public PropositionEnhancedAnalyticsInteractor providesPropositionAnalyticsInteractor(AnalyticsSender analyticsSender) {
        return new PropositionEnhancedAnalyticsInteractorImpl(analyticsSender,
                new PropositionEnhancedAnalyticsLanguageProviderImpl()
        );
    }

    @Provides
    public UpNextAnalyticsInteractor providesUpNextAnalyticsInteractor(AnalyticsSender analyticsSender) {
        return new UpNextAnalyticsInteractorImpl(analyticsSender);
    }

    @Provides
    public SettingsAnalyticsInteractor providesSettingsAnalyticsInteractor(AnalyticsSender analyticsSender) {
        return new SettingsAnalyticsInteractorImpl(analyticsSender);
    }
    /**
     * Takes the unscoped ErrorAnalyticsInteractor, so each MyList interactor is paired with its
     * own error interactor instance.
     */
    @Provides
    public MyListAnalyticsInteractor providesMyListAnalyticsInteractor(AnalyticsSender analyticsSender, ErrorAnalyticsInteractor errorAnalyticsInteractor) {
        return new MyListAnalyticsInteractorImpl(analyticsSender, errorAnalyticsInteractor);
    }

    @Provides
    public InteractiveScheduleAnalyticsInteractor providesInteractiveScheduleAnalyticsInteractor(AnalyticsSender analyticsSender) {
        return new InteractiveScheduleAnalyticsInteractorImpl(analyticsSender);
    }

    @Provides
    public TargetedUserConsentNewRelicAnalytics providesTargetedUserConsentNewRelicAnalytics(AnalyticsSender analyticsSender) {
        return new TargetedUserConsentNewRelicAnalyticsImpl(analyticsSender);
    }

    @Provides
    public PinPairAnalyticsInteractor providesPinPairAnalyticsInteractor(AnalyticsSender analyticsSender, ErrorAnalyticsInteractor errorAnalyticsInteractor) {
        // Like MyList, each pin-pair interactor is created together with a new error interactor
        // that shares the scoped sender.
        return new PinPairAnalyticsInteractorImpl(analyticsSender, errorAnalyticsInteractor);
    }

    /**
     * Scoped, so a single app-upgrade interactor per component works from one BuildInfo and the
     * shared sender.
     */
    @AppScope
    @Provides
    public NewRelicAppUpgradeAnalyticsInteractor providesNewRelicAppUpgradeAnalyticsInteractor(AnalyticsSender analyticsSender, BuildInfo buildInfo) {
        return new NewRelicAppUpgradeAnalyticsInteractorImpl(analyticsSender, buildInfo);
    }

    @Provides
    public CurrentPlayerSteeringUrl providesCurrentSteeringUrl(SteeredPlayerRepo repo) {
        // Returns the repository object itself rather than a wrapper. Anyone injecting
        // CurrentPlayerSteeringUrl gets the same object the SteeredPlayerRepo binding yields, so
        // its sharing follows that binding's scope.
        return repo;
    }
}
