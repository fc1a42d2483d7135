/*
 * Maps use-case, repository and player interfaces to the implementations the dependency graph
 * supplies when each interface is requested. Nearly every entry is a @Binds declaration with no
 * body: Dagger builds the implementation from its own dependencies and hands it out as the
 * interface type. The one @Provides method builds AuthenticationUseCaseImpl by hand from fifteen
 * injected collaborators. Two of them, ImpervaUseCase and ConsentRelatedFeatureToggle, are bound
 * in this module itself. Bindings marked @AppScope give one shared instance per component of that
 * scope, while unscoped bindings cache nothing at the binding.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.AuthenticationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorNewRelic;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.data.repository.action.PlayResumeRepository;
import com.zalnono.f1.data.repository.action.PlayResumeRepositoryImpl;
import com.zalnono.f1.di.AppScope;
import com.zalnono.f1.interactors.apprating.AppRatingAssistant;
import com.zalnono.f1.interactors.apprating.AppRatingDialogTypeProvider;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCaseImpl;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCaseImpl;
import com.zalnono.f1.interactors.authentication.SessionRecoveryUseCase;
import com.zalnono.f1.interactors.authentication.SessionRecoveryUseCaseImpl;
import com.zalnono.f1.interactors.billing.RestorePurchaseUseCase;
import com.zalnono.f1.interactors.billing.RestorePurchaseUseCaseImpl;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCaseImpl;
import com.zalnono.f1.interactors.config.ConfigUpdateUseCase;
import com.zalnono.f1.interactors.config.ConfigUpdateUseCaseImpl;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCaseImpl;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCaseImpl;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCaseImpl;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.error.ErrorCollectorImpl;
import com.zalnono.f1.interactors.imperva.ImpervaUseCase;
import com.zalnono.f1.interactors.imperva.ImpervaUseCaseImpl;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.livenow.LiveNowPolling;
import com.zalnono.f1.interactors.livenow.LiveNowPollingImpl;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.location.LocationUseCaseImpl;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCaseImpl;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.mylist.MyListUseCaseImpl;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCaseImpl;
import com.zalnono.f1.interactors.persistentId.PersistentIdConsumer;
import com.zalnono.f1.interactors.playback.AudioFocusProvider;
import com.zalnono.f1.interactors.playback.AudioFocusProviderImpl;
import com.zalnono.f1.interactors.playback.InactivityTimeoutTracker;
import com.zalnono.f1.interactors.playback.InactivityTimeoutTrackerImpl;
import com.zalnono.f1.interactors.playback.PlayResumeUseCase;
import com.zalnono.f1.interactors.playback.PlayResumeUseCaseImpl;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCaseImpl;
import com.zalnono.f1.interactors.playback.PlayerSwitcher;
import com.zalnono.f1.interactors.playback.PlayerSwitcherImpl;
import com.zalnono.f1.interactors.proposition.PropositionDataLoader;
import com.zalnono.f1.interactors.proposition.PropositionDataLoaderImpl;
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCase;
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCaseImpl;
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCase;
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCaseImpl;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCaseImpl;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCaseImpl;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggleImpl;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentLoggingUseCase;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentLoggingUseCaseImpl;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentUseCase;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentUseCaseImpl;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.ui.player.PlayerFactory;
import com.zalnono.f1.ui.player.PlayerFactoryImpl;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public interface UseCasesModule {

    @Binds
    @AppScope
    DrModeUseCase providesDrModeUseCase(DrModeUseCaseImpl implementation);

    /**
     * The parameter type must be assignable to the return type. Changing the implementation means
     * changing only this parameter type, as long as the new class can itself be injected.
     */
    @Binds
    @AppScope
    MaintenanceModeUseCase bindsMaintenanceModeUseCase(MaintenanceModeUseCaseImpl implementation);

    /**
     * providesAuthenticationUseCase below also takes this interface, so it receives this same
     * scoped instance.
     */
    @Binds
    @AppScope
    ConsentRelatedFeatureToggle providesConsentRelatedFeatureToggle(ConsentRelatedFeatureToggleImpl implementation);

    /**
     * This binding has no scope, so it caches nothing itself. Whether callers share one
     * AppRatingAssistant depends on how AppRatingAssistant is provided.
     */
    @Binds
    AppRatingDialogTypeProvider providesAppRatingDialogTypeProvider(AppRatingAssistant implementation);

    /**
     * This interface and the one above both resolve through the same AppRatingAssistant binding.
     * They yield one shared object only when that class is scoped; otherwise each request may get
     * its own assistant.
     */
    @Binds
    AppRatingEventConsumer providesAppRatingEventConsumer(AppRatingAssistant implementation);

    /**
     * This binding has no scope, unlike most in this module, so a separate
     * RestorePurchaseUseCaseImpl may be built for each injection site unless that class carries
     * its own scope.
     */
    @Binds
    RestorePurchaseUseCase providesRestorePurchaseUseCase(RestorePurchaseUseCaseImpl implementation);

    @AppScope
    @Provides
    static AuthenticationUseCase providesAuthenticationUseCase(
            LanguageInfoProvider languageProvider,
            Configuration configuration,
            SessionService sessionService,
            SessionRepository sessionRepository,
            Headers.Builder headersBuilder,
            AnalyticsSender analyticsSender,
            NewRelicSessionAttributesInteractor newRelicSessionAttributesInteractor,
            NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor,
            CrashlyticsLogsInteractor crashlyticsLogsInteractor,
            ImpervaUseCase impervaUseCase,
            VerifyEmailAnalyticsInteractorNewRelic verifyEmailAnalyticsInteractorNewRelic,
            ConsentRelatedFeatureToggle consentRelatedFeatureToggle,
            PersistentIdConsumer persistentIdConsumer,
            AuthenticationAnalyticsInteractor authenticationAnalyticsInteractor,
            BaseApplication application
    ) {
        // The arguments are positional, so their order must match the AuthenticationUseCaseImpl
        // constructor. Adding a collaborator means adding it both as a parameter above and in this
        // call.
        return new AuthenticationUseCaseImpl(
                languageProvider,
                configuration,
                sessionService,
                sessionRepository,
                headersBuilder,
                analyticsSender,
                newRelicSessionAttributesInteractor,
                newRelicPurchaseAnalyticsInteractor,
                crashlyticsLogsInteractor,
                impervaUseCase,
                verifyEmailAnalyticsInteractorNewRelic,
                consentRelatedFeatureToggle,
                persistentIdConsumer,
                authenticationAnalyticsInteractor,
                application
        );
    }

    /**
     * The parameter name differs from the method name, but Dagger ignores parameter names. Only
     * the implementation type decides what is bound.
     */
    @Binds
    @AppScope
    AscendonRefreshErrorUseCase providesAscendonRefreshErrorUseCase(AscendonRefreshErrorUseCaseImpl ascendonRefreshUseCaseImpl);

    @Binds
    @AppScope
    ConfigUpdateUseCase providesConfigUpdateUseCase(ConfigUpdateUseCaseImpl configUpdateUseCase);

    @Binds
    @AppScope
    EntitlementUseCase providesEntitlementUseCase(EntitlementUseCaseImpl implementation);

    @Binds
    @AppScope
    LocationUseCase providesLocationUseCase(LocationUseCaseImpl implementation);

    @Binds
    @AppScope
    MyListUseCase providesMyListUseCase(MyListUseCaseImpl implementation);

    @Binds
    @AppScope
    NextBestActionUseCase providesNextBestActionUseCase(NextBestActionUseCaseImpl implementation);

    @Binds
    @AppScope
    PasswordResetUseCase providesPasswordResetUseCase(PasswordResetUseCaseImpl implementation);

    /**
     * A repository binding kept among the use cases. Scoped like them, it gives one
     * PlayResumeRepositoryImpl that every consumer in the component shares.
     */
    @Binds
    @AppScope
    PlayResumeRepository providesPlayResumeRepo(PlayResumeRepositoryImpl implementation);

    @Binds
    @AppScope
    PlayResumeUseCase providesPlayResumeUseCase(PlayResumeUseCaseImpl implementation);

    @Binds
    @AppScope
    PlaybackUseCase providesPlaybackUseCase(PlaybackUseCaseImpl implementation);

    @Binds
    @AppScope
    SessionRecoveryUseCase providesSessionRecoveryUseCase(SessionRecoveryUseCaseImpl implementation);

    @Binds
    @AppScope
    SubscriptionWidgetUseCase providesSubscriptionWidgetUseCase(SubscriptionWidgetUseCaseImpl implementation);

    @Binds
    @AppScope
    TargetedUserConsentLoggingUseCase bindsTargetedUserConsentLoggingUseCase(TargetedUserConsentLoggingUseCaseImpl targetedUserConsentLoggingUseCase);

    @Binds
    @AppScope
    TargetedUserConsentUseCase bindsTargetedUserConsentUseCase(TargetedUserConsentUseCaseImpl targetedUserConsentUseCase);

    /**
     * The tracker is scoped, so all consumers in the component share one
     * InactivityTimeoutTrackerImpl and whatever state it holds.
     */
    @Binds
    @AppScope
    InactivityTimeoutTracker providesInactivityTimeoutTracker(InactivityTimeoutTrackerImpl inactivityTimeoutTracker);

    @Binds
    @AppScope
    AudioFocusProvider bindsAudioFocusProvider(AudioFocusProviderImpl audioFocusProvider);

    @Binds
    @AppScope
    EnhancedAudioUseCase bindsEnhancedAudioUseCase(EnhancedAudioUseCaseImpl enhancedAudioUseCase);

    /**
     * This binding has no scope, so one PropositionDataLoaderImpl is not shared across consumers
     * unless the class is scoped itself.
     */
    @Binds
    PropositionDataLoader providesPropositionDataLoader(PropositionDataLoaderImpl propositionDataLoader);

    @Binds
    @AppScope
    UpgradeStatusUseCase providesUpgradeStatusUseCase(UpgradeStatusUseCaseImpl upgradeStatusUseCase);

    /**
     * This is the binding that the ImpervaUseCase parameter of providesAuthenticationUseCase
     * resolves to. Because it is scoped, that use case and any other consumer share one
     * ImpervaUseCaseImpl.
     */
    @Binds
    @AppScope
    ImpervaUseCase providesImpervaUseCase(ImpervaUseCaseImpl impervaUseCase);

    /**
     * Being scoped, every consumer that reports into ErrorCollector in this component reaches the
     * same instance.
     */
    @Binds
    @AppScope
    ErrorCollector providesErrorCollector(ErrorCollectorImpl errorCollector);

    @Binds
    @AppScope
    PlayerFactory providesPlayerFactory(PlayerFactoryImpl playerFactory);

    @Binds
    @AppScope
    MultiViewToggleUseCase providesMultiViewToggleUseCase(MultiViewToggleUseCaseImpl multiViewToggleUseCase);

    /**
     * Scoped, so there is one LiveNowPollingImpl per component, and every subscriber to it sees
     * the same polling object.
     */
    @Binds
    @AppScope
    LiveNowPolling providesLiveNowPolling(LiveNowPollingImpl liveNowPolling);

    /**
     * This binding has no scope, so a separate PlayerSwitcherImpl may be supplied for each request
     * unless the class declares a scope.
     */
    @Binds
    PlayerSwitcher providesPlayerSwitcher(PlayerSwitcherImpl playerSwitcher);

    /**
     * The bind prefix, like provides and binds on the other methods, has no effect on how Dagger
     * treats the declaration.
     */
    @Binds
    @AppScope
    ComposerUseCase bindComposerUseCase(ComposerUseCaseImpl useCase);
}
