/*
 * Builds and holds the application's object graph with Dagger. A Builder collects six modules, and
 * AppComponentImpl turns each binding into a Provider field while it is being constructed. It then
 * hands out objects through getter methods, and through inject methods that fill fields on
 * activities, dialogs and views. A provider wrapped in DoubleCheck creates its object on the first
 * get() and returns that same object on every later call, so all consumers of one component share
 * it. Bare factories and the small builder methods create a new object on each request.
 * Construction runs initialize through initialize7 in order, because each factory keeps the
 * provider objects it receives at that moment.
 */
package com.zalnono.f1.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.PackageName;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.ApiSourceAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.AppRatingAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.AuthenticationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.AuthenticationAnalyticsInteractor_Factory;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.InteractiveScheduleAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.LiveNowAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.MyListAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NewRelicAppUpgradeAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SettingsAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.TargetedUserConsentNewRelicAnalytics;
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorNewRelic;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.config.ConfigurationLoader;
import com.zalnono.f1.data.repository.CountryRepository;
import com.zalnono.f1.data.repository.action.PlayResumeDataSourceImpl;
import com.zalnono.f1.data.repository.action.PlayResumeDataSourceImpl_Factory;
import com.zalnono.f1.data.repository.action.PlayResumeRepository;
import com.zalnono.f1.data.repository.action.PlayResumeRepositoryImpl;
import com.zalnono.f1.data.repository.action.PlayResumeRepositoryImpl_Factory;
import com.zalnono.f1.di.module.AnalyticsModule;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesAnalyticsConfigFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesAnalyticsFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesApiSourceAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesAppRatingAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesBitmovinAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesCrashlyticsLogsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesCurrentSteeringUrlFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesErrorAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesFirebaseCrashlyticsFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesInteractiveScheduleAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesMyListAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesNavigationAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesNewRelicAppUpgradeAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesNewRelicLiveNowInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesNewRelicPurchaseAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesPinPairAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesPropositionAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesPurchaseAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesSearchAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesSettingsAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesTargetedUserConsentNewRelicAnalyticsFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesUpNextAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorNrFactory;
import com.zalnono.f1.di.module.AnalyticsModule_ProvidesVideoPlayerAnalyticsInteractorFactory;
import com.zalnono.f1.di.module.AppModule;
import com.zalnono.f1.di.module.AppModule_GetSessionRepositoryFactory;
import com.zalnono.f1.di.module.AppModule_ProvideApplicationVersionFactory;
import com.zalnono.f1.di.module.AppModule_ProvideCountryRepoFactory;
import com.zalnono.f1.di.module.AppModule_ProvideStorageUtilsFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesAppEventsLoggerFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesAppPermissionServiceFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesApplicationContextFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesApplicationFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesBrowseScreenFactoryFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesBuildInfoFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesCmpPreferencesFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesConfigurationFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesConfigurationLoaderFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesDetailsDeepLinkUseCaseFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesDeviceInfoFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesDeviceSupportDelegateFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesDeviceSupportFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesDictionaryFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesDictionaryRepoFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesDisplayBoundsFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesFeatureToggleListenerFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesGsonFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesLanguageInfoProviderFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesLanguageSwitcherFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesNewRelicSessionAttributesInteractorFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesNotificationPreferencesManagerFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesNotificationSettingsRepoFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesPackageNameFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesPersistentIdConsumerFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesPreferencesManagerFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesResourcesFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesScheduledEventsSourceFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesSearchScreenFactoryFactory;
import com.zalnono.f1.di.module.AppModule_ProvidesVideoScreenFactoryFactory;
import com.zalnono.f1.di.module.BillingProviderModule;
import com.zalnono.f1.di.module.BillingProviderModule_ProvideBillingProviderFactory;
import com.zalnono.f1.di.module.EmailVerificationModule;
import com.zalnono.f1.di.module.EmailVerificationModule_ProvideTriggerUseCaseFactory;
import com.zalnono.f1.di.module.EmailVerificationModule_ProvidesVerifyEmailConfirmDialogFactoryFactory;
import com.zalnono.f1.di.module.EmailVerificationModule_ProvidesVerifyEmailDialogFactoryFactory;
import com.zalnono.f1.di.module.EmailVerificationModule_ProvidesVerifyEmailResendDialogFactoryFactory;
import com.zalnono.f1.di.module.EmailVerificationModule_ProvidesVerifyEmailSuccessDialogFactoryFactory;
import com.zalnono.f1.di.module.NetModule;
import com.zalnono.f1.di.module.NetModule_ProvidesContentServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesCookieStoreAvsFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesCookieStoreSessionFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesDrModeServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesHeadersBuilderFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesLocationServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesMyListServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesNetworkStatusPublisherFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesNonCachedRetrofitAvsFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesPageComposerServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesPingDeviceAuthServiceFactoryFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesPlayResumeServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesPlayServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesProductsServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesRequestFactoryFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesRetrofitAvsFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesRetrofitForPlayServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesRetrofitSessionFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesRetrofitSubscriptionWidgetFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesSessionServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesStaticTextServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesSubscriptionWidgetServiceFactory;
import com.zalnono.f1.di.module.NetModule_ProvidesUserServiceFactory;
import com.zalnono.f1.di.module.ToolsModule;
import com.zalnono.f1.di.module.ToolsModule_ProvidesMarkwonFactory;
import com.zalnono.f1.di.module.UseCasesModule_ProvidesAuthenticationUseCaseFactory;
import com.zalnono.f1.di.viewmodel.ViewModelFactory;
import com.zalnono.f1.di.viewmodel.ViewModelFactory_Factory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.apprating.AppRatingAssistant;
import com.zalnono.f1.interactors.apprating.AppRatingAssistant_Factory;
import com.zalnono.f1.interactors.apprating.AppRatingBehaviourFactory;
import com.zalnono.f1.interactors.apprating.AppRatingBehaviourFactory_Factory;
import com.zalnono.f1.interactors.apprating.AppRatingDialogTypeProvider;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCaseImpl;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCaseImpl_Factory;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.authentication.SessionRecoveryUseCase;
import com.zalnono.f1.interactors.authentication.SessionRecoveryUseCaseImpl;
import com.zalnono.f1.interactors.authentication.SessionRecoveryUseCaseImpl_Factory;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.billing.RestorePurchaseUseCase;
import com.zalnono.f1.interactors.billing.RestorePurchaseUseCaseImpl;
import com.zalnono.f1.interactors.billing.RestorePurchaseUseCaseImpl_Factory;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilderImpl;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilderImpl_Factory;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCaseImpl;
import com.zalnono.f1.interactors.composer.ComposerUseCaseImpl_Factory;
import com.zalnono.f1.interactors.composer.videodetails.CurrentPlayerSteeringUrl;
import com.zalnono.f1.interactors.composer.videodetails.DetailsRequestFactory;
import com.zalnono.f1.interactors.composer.videodetails.DetailsRequestFactory_Factory;
import com.zalnono.f1.interactors.composer.videodetails.PersonalisationRequestFactory;
import com.zalnono.f1.interactors.composer.videodetails.PersonalisationRequestFactory_Factory;
import com.zalnono.f1.interactors.composer.videodetails.SteeredPlayerRepo;
import com.zalnono.f1.interactors.composer.videodetails.SteeredPlayerRepo_Factory;
import com.zalnono.f1.interactors.composer.videodetails.VideoDetailsRepo;
import com.zalnono.f1.interactors.composer.videodetails.VideoDetailsRepo_Factory;
import com.zalnono.f1.interactors.config.ConfigUpdateUseCase;
import com.zalnono.f1.interactors.config.ConfigUpdateUseCaseImpl;
import com.zalnono.f1.interactors.config.ConfigUpdateUseCaseImpl_Factory;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCaseImpl;
import com.zalnono.f1.interactors.drmode.DrModeUseCaseImpl_Factory;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCaseImpl;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCaseImpl_Factory;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCaseImpl;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCaseImpl_Factory;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.error.ErrorCollectorImpl;
import com.zalnono.f1.interactors.error.ErrorCollectorImpl_Factory;
import com.zalnono.f1.interactors.images.DimensionFactory;
import com.zalnono.f1.interactors.images.DisplayBoundsProvider;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.interactors.images.ImagesProviderImpl;
import com.zalnono.f1.interactors.imperva.ImpervaUseCase;
import com.zalnono.f1.interactors.imperva.ImpervaUseCaseImpl;
import com.zalnono.f1.interactors.imperva.ImpervaUseCaseImpl_Factory;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.language.LanguageSwitcher;
import com.zalnono.f1.interactors.livenow.LiveNowPolling;
import com.zalnono.f1.interactors.livenow.LiveNowPollingImpl;
import com.zalnono.f1.interactors.livenow.LiveNowPollingImpl_Factory;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.location.LocationUseCaseImpl;
import com.zalnono.f1.interactors.location.LocationUseCaseImpl_Factory;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCaseImpl;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCaseImpl_Factory;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.mylist.MyListUseCaseImpl;
import com.zalnono.f1.interactors.mylist.MyListUseCaseImpl_Factory;
import com.zalnono.f1.interactors.network.HeadersStore;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCaseImpl;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCaseImpl_Factory;
import com.zalnono.f1.interactors.persistentId.PersistentIdConsumer;
import com.zalnono.f1.interactors.playback.AudioFocusProvider;
import com.zalnono.f1.interactors.playback.AudioFocusProviderImpl;
import com.zalnono.f1.interactors.playback.AudioFocusProviderImpl_Factory;
import com.zalnono.f1.interactors.playback.InactivityTimeoutTracker;
import com.zalnono.f1.interactors.playback.InactivityTimeoutTrackerImpl_Factory;
import com.zalnono.f1.interactors.playback.PlayResumeUseCase;
import com.zalnono.f1.interactors.playback.PlayResumeUseCaseImpl;
import com.zalnono.f1.interactors.playback.PlayResumeUseCaseImpl_Factory;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCaseImpl;
import com.zalnono.f1.interactors.playback.PlaybackUseCaseImpl_Factory;
import com.zalnono.f1.interactors.playback.PlayerSwitcher;
import com.zalnono.f1.interactors.playback.PlayerSwitcherImpl;
import com.zalnono.f1.interactors.playback.PlayerSwitcherImpl_Factory;
import com.zalnono.f1.interactors.proposition.PropositionDataLoader;
import com.zalnono.f1.interactors.proposition.PropositionDataLoaderImpl;
import com.zalnono.f1.interactors.proposition.PropositionDataLoaderImpl_Factory;
import com.zalnono.f1.interactors.service.AppPermissionService;
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCase;
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCaseImpl;
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCaseImpl_Factory;
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCase;
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCaseImpl;
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCaseImpl_Factory;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCaseImpl;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCaseImpl_Factory;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCaseImpl;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCaseImpl_Factory;
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SyndicationDetectionUseCase_Factory;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCaseImpl;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCaseImpl_Factory;
import com.zalnono.f1.interactors.userconsent.CmpPreferences;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggleImpl;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggleImpl_Factory;
import com.zalnono.f1.interactors.userconsent.FeatureToggleListener;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentLoggingUseCase;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentLoggingUseCaseImpl;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentLoggingUseCaseImpl_Factory;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentUseCaseImpl;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentUseCaseImpl_Factory;
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider;
import com.zalnono.f1.interactors.valueProviders.DefaultGridSpacerInPixels;
import com.zalnono.f1.interactors.valueProviders.DefaultHorizontalSpacerInPixels;
import com.zalnono.f1.interactors.valueProviders.EdgeOffsetInPixels;
import com.zalnono.f1.interactors.valueProviders.EnhancedRailColumns;
import com.zalnono.f1.interactors.valueProviders.EnhancedRailSmallItemDimensions;
import com.zalnono.f1.interactors.valueProviders.EnhancedRailSmallItemImageColumns;
import com.zalnono.f1.interactors.valueProviders.GpBannerPosterImageDimensions;
import com.zalnono.f1.interactors.valueProviders.GridSimplePosterColumns;
import com.zalnono.f1.interactors.valueProviders.GridSimplePosterDimensions;
import com.zalnono.f1.interactors.valueProviders.GridSimplePosterSpacerInPixels;
import com.zalnono.f1.interactors.valueProviders.GridSimpleThumbnailDimensions;
import com.zalnono.f1.interactors.valueProviders.GridSimpleThumbnailSpacerInPixels;
import com.zalnono.f1.interactors.valueProviders.GridSimpleThumbnailsColumns;
import com.zalnono.f1.interactors.valueProviders.HorizontalSimplePosterColumns;
import com.zalnono.f1.interactors.valueProviders.HorizontalSimplePosterDimensions;
import com.zalnono.f1.interactors.valueProviders.HorizontalSimpleThumbnailColumns;
import com.zalnono.f1.interactors.valueProviders.HorizontalSimpleThumbnailDimensions;
import com.zalnono.f1.interactors.valueProviders.InPlayerRailItemColumns;
import com.zalnono.f1.interactors.valueProviders.InPlayerRailItemDimensions;
import com.zalnono.f1.interactors.valueProviders.InPlayerRailSpacerInPixels;
import com.zalnono.f1.interactors.valueProviders.LegacyRailsDimensions;
import com.zalnono.f1.interactors.valueProviders.MultiplierProvider;
import com.zalnono.f1.interactors.valueProviders.RailEdgeOffsetProvider;
import com.zalnono.f1.interactors.valueProviders.RailItemSpacerProvider;
import com.zalnono.f1.interactors.verify_email.IsVerifyReminderExceededUseCase;
import com.zalnono.f1.interactors.verify_email.IsVerifyReminderExceededUseCase_Factory;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCaseFactory;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCaseFactory_Factory;
import com.zalnono.f1.net.api.ContentService;
import com.zalnono.f1.net.api.DrModeService;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.LocationService;
import com.zalnono.f1.net.api.MyListService;
import com.zalnono.f1.net.api.PageComposerService;
import com.zalnono.f1.net.api.PingDeviceAuthServiceFactory;
import com.zalnono.f1.net.api.PlayResumeService;
import com.zalnono.f1.net.api.PlayService;
import com.zalnono.f1.net.api.ProductsService;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.api.SubscriptionWidgetService;
import com.zalnono.f1.net.api.UserService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.DiagnosticsPreferenceManagerImpl;
import com.zalnono.f1.repository.DiagnosticsPreferenceManagerImpl_Factory;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.NotificationPreferencesManager;
import com.zalnono.f1.repository.PreferencesManager;
import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.repository.SubtitlePreferenceManagerImpl;
import com.zalnono.f1.repository.SubtitlePreferenceManagerImpl_Factory;
import com.zalnono.f1.repository.SubtitleStylingPreferenceManager;
import com.zalnono.f1.ui.BaseActivity;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.SubtitleSourceIndicatorHelper;
import com.zalnono.f1.ui.contract.BrowsePageFactory;
import com.zalnono.f1.ui.contract.SearchPageFactory;
import com.zalnono.f1.ui.diagnostics.DiagnosticColumnView;
import com.zalnono.f1.ui.diagnostics.DiagnosticColumnView_MembersInjector;
import com.zalnono.f1.ui.diagnostics.DiagnosticsActivity;
import com.zalnono.f1.ui.diagnostics.DiagnosticsActivity_MembersInjector;
import com.zalnono.f1.ui.dialog.AppleSyndicationSuccessDialog;
import com.zalnono.f1.ui.dialog.AppleSyndicationSuccessDialog_MembersInjector;
import com.zalnono.f1.dictionary.LogoutRepo;
import com.zalnono.f1.ui.dialog.DialogViewer;
import com.zalnono.f1.ui.dialog.DialogViewer_MembersInjector;
import com.zalnono.f1.ui.dialog.ErrorDialogAnalytics;
import com.zalnono.f1.ui.dialog.ErrorDialogAnalytics_MembersInjector;
import com.zalnono.f1.ui.dialog.FanCodeSyndicationSuccessDialog;
import com.zalnono.f1.ui.dialog.FanCodeSyndicationSuccessDialog_MembersInjector;
import com.zalnono.f1.ui.dialog.InfoDialogFragment;
import com.zalnono.f1.ui.dialog.InfoDialogFragment_MembersInjector;
import com.zalnono.f1.ui.dialog.NoConnectionDialogFactory;
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory;
import com.zalnono.f1.ui.dialog.TargetedUserConsentPopup;
import com.zalnono.f1.ui.dialog.TargetedUserConsentPopup_MembersInjector;
import com.zalnono.f1.ui.dialog.UpsellDialogFactory;
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory;
import com.zalnono.f1.ui.drmode.DrModeActivity;
import com.zalnono.f1.ui.error.ErrorDialogFragment;
import com.zalnono.f1.ui.error.ErrorDialogFragment_MembersInjector;
import com.zalnono.f1.ui.login.LoginActivity;
import com.zalnono.f1.ui.login.LoginActivity_MembersInjector;
import com.zalnono.f1.ui.login.LoginContract;
import com.zalnono.f1.ui.login.LoginPresenter;
import com.zalnono.f1.ui.login.LoginPresenter_Factory;
import com.zalnono.f1.ui.menu.MenuDrawerDialogs;
import com.zalnono.f1.ui.menu.MenuDrawerDialogs_MembersInjector;
import com.zalnono.f1.ui.menu.MenuUserViewModel;
import com.zalnono.f1.ui.menu.MenuUserViewModel_Factory;
import com.zalnono.f1.ui.menu.NavigationContract;
import com.zalnono.f1.ui.menu.NavigationDrawerActivity;
import com.zalnono.f1.ui.menu.NavigationDrawerActivity_MembersInjector;
import com.zalnono.f1.ui.menu.NavigationPresenter;
import com.zalnono.f1.ui.menu.NavigationPresenter_Factory;
import com.zalnono.f1.ui.menu.ScheduledEventsSource;
import com.zalnono.f1.ui.menu.WebViewActivity;
import com.zalnono.f1.ui.menu.WebViewActivity_MembersInjector;
import com.zalnono.f1.ui.password_reset.PasswordResetActivity;
import com.zalnono.f1.ui.password_reset.PasswordResetActivity_MembersInjector;
import com.zalnono.f1.ui.password_reset.PasswordResetContract;
import com.zalnono.f1.ui.password_reset.PasswordResetPresenter;
import com.zalnono.f1.ui.password_reset.PasswordResetPresenter_Factory;
import com.zalnono.f1.ui.player.BasePlayerActivity;
import com.zalnono.f1.ui.player.BasePlayerActivity_MembersInjector;
import com.zalnono.f1.ui.player.NextPlaybackViewModel;
import com.zalnono.f1.ui.player.NextPlaybackViewModel_Factory;
import com.zalnono.f1.ui.player.PlayerDialogsImpl;
import com.zalnono.f1.ui.player.PlayerDialogsImpl_MembersInjector;
import com.zalnono.f1.ui.player.PlayerFactory;
import com.zalnono.f1.ui.player.PlayerFactoryImpl;
import com.zalnono.f1.ui.player.PlayerFactoryImpl_Factory;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetActivity;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetActivity_MembersInjector;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetHolder;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetHolder_MembersInjector;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetPresenter;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetPresenter_Factory;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupportDelegate;
import com.zalnono.f1.ui.tiledmediaplayer.pip.PipCoordinator;
import com.zalnono.f1.ui.tiledmediaplayer.pip.PipCoordinatorImpl;
import com.zalnono.f1.ui.tiledmediaplayer.pip.PipCoordinatorImpl_Factory;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder_Factory;
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogFactory;
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogMobile;
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogMobile_MembersInjector;
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogTablet;
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogTablet_MembersInjector;
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmPresenter;
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogFactory;
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogMobile;
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogMobile_MembersInjector;
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogTablet;
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogTablet_MembersInjector;
import com.zalnono.f1.ui.verify_email.VerifyEmailPresenter;
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogFactory;
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogMobile;
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogMobile_MembersInjector;
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogTablet;
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogTablet_MembersInjector;
import com.zalnono.f1.ui.verify_email.VerifyEmailResendPresenter;
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogFactory;
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogMobile;
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogMobile_MembersInjector;
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogTablet;
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogTablet_MembersInjector;
import com.zalnono.f1.ui.widget.ActionButton;
import com.zalnono.f1.ui.widget.ActionButton_MembersInjector;
import com.zalnono.f1.ui.widget.overlaylog.OverlayLoggerView;
import com.zalnono.f1.ui.widget.overlaylog.OverlayLoggerView_MembersInjector;
import com.zalnono.f1.utils.ConnectivityAwareLauncher;
import com.zalnono.f1.utils.ConnectivityAwareLauncher_MembersInjector;
import com.zalnono.f1.utils.ContentTranslator;
import com.zalnono.f1.utils.IdExtractor_Factory;
import com.zalnono.f1.utils.StorageUtils;
import com.bitmovin.analytics.api.AnalyticsConfig;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

import retrofit2.Retrofit;

/**
 * Holds the component implementation and its Builder. The private constructor leaves builder() as
 * the only entry point, and build() returns the AppComponent interface rather than the
 * implementation class.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    /**
     * Returns a new Builder on each call, and builders share nothing. Two builds therefore give
     * two independent graphs, each with its own cached instances, so a consumer that mixes objects
     * from both sees different configuration, session and analytics objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Implements AppComponent by keeping one Provider per binding. The fields are package-private
     * and are written only from the constructor's initialize calls; after that every method only
     * reads them. A field filled through DoubleCheck.provider yields one cached object for the
     * life of this instance, while a bare factory field yields a new object on each get(). Several
     * bindings appear twice: an ...Impl field holds the bare factory, and an interface-typed field
     * holds the DoubleCheck wrapper around that same factory. Requests for the interface are
     * cached; the Impl field is not.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Cached in initialize4. getAppRatingEventConsumer, getAppRatingDialogTypeProvider,
         * playerSwitcherImpl() and the BasePlayerActivity injector all read this one provider, so
         * the event consumer and the dialog-type provider are the same object and share whatever
         * state it keeps.
         */
        Provider<AppRatingAssistant> appRatingAssistantProvider;
        Provider<AppRatingBehaviourFactory> appRatingBehaviourFactoryProvider;
        Provider<AscendonRefreshErrorUseCaseImpl> ascendonRefreshErrorUseCaseImplProvider;
        Provider<AudioFocusProviderImpl> audioFocusProviderImplProvider;
        Provider<AuthenticationAnalyticsInteractor> authenticationAnalyticsInteractorProvider;
        Provider<CloudinaryImageUrlBuilder> bindCloudinaryImageUrlBuilderProvider;
        Provider<ComposerUseCase> bindComposerUseCaseProvider;
        Provider<LoginContract.Presenter> bindLoginPresenterProvider;
        Provider<NavigationContract.Presenter> bindNavigationPresenterProvider;
        Provider<PasswordResetContract.Presenter> bindPasswordResetPresenterProvider;
        Provider<SubscriptionsUseCase> bindSubscriptionsUseCaseProvider;
        Provider<AudioFocusProvider> bindsAudioFocusProvider;
        Provider<EnhancedAudioUseCase> bindsEnhancedAudioUseCaseProvider;
        Provider<MaintenanceModeUseCase> bindsMaintenanceModeUseCaseProvider;
        Provider<TargetedUserConsentLoggingUseCase> bindsTargetedUserConsentLoggingUseCaseProvider;
        Provider<CloudinaryImageUrlBuilderImpl> cloudinaryImageUrlBuilderImplProvider;
        Provider<ComposerUseCaseImpl> composerUseCaseImplProvider;
        Provider<ConfigUpdateUseCaseImpl> configUpdateUseCaseImplProvider;
        Provider<ConsentRelatedFeatureToggleImpl> consentRelatedFeatureToggleImplProvider;
        Provider<DetailsRequestFactory> detailsRequestFactoryProvider;
        /**
         * A bare factory that is never wrapped in DoubleCheck. Each factory that receives it
         * (headers builder, location, composer, playback, maintenance mode, steered player,
         * syndication) gets a new DiagnosticsPreferenceManagerImpl whenever it calls get(). The
         * diagnosticsPreferenceManagerImpl() method likewise calls the constructor directly on
         * every call.
         */
        Provider<DiagnosticsPreferenceManagerImpl> diagnosticsPreferenceManagerImplProvider;
        Provider<DrModeUseCaseImpl> drModeUseCaseImplProvider;
        Provider<EnhancedAudioUseCaseImpl> enhancedAudioUseCaseImplProvider;
        Provider<EntitlementUseCaseImpl> entitlementUseCaseImplProvider;
        Provider<ErrorCollectorImpl> errorCollectorImplProvider;
        /**
         * The cached SessionRepository. Headers, analytics, authentication, location, entitlement,
         * playback, subscriptions, the verify-email chain and other factories receive this
         * provider, so they all read and write the one repository created on the first get().
         */
        Provider<SessionRepository> getSessionRepositoryProvider;
        Provider<ImpervaUseCaseImpl> impervaUseCaseImplProvider;
        Provider<IsVerifyReminderExceededUseCase> isVerifyReminderExceededUseCaseProvider;
        Provider<LiveNowPollingImpl> liveNowPollingImplProvider;
        Provider<LocationUseCaseImpl> locationUseCaseImplProvider;
        Provider<LoginPresenter> loginPresenterProvider;
        Provider<MaintenanceModeUseCaseImpl> maintenanceModeUseCaseImplProvider;
        /**
         * A raw Provider that holds the MapProviderFactory returned by
         * mapOfClassOfAndProviderOfViewModelBuilder. Its get() yields a map from each ViewModel
         * class to that ViewModel's provider, and the map is the only input of
         * viewModelFactoryProvider.
         */
        Provider mapOfClassOfAndProviderOfViewModelProvider;
        Provider<MenuUserViewModel> menuUserViewModelProvider;
        Provider<MultiViewToggleUseCaseImpl> multiViewToggleUseCaseImplProvider;
        Provider<MyListUseCaseImpl> myListUseCaseImplProvider;
        Provider<NavigationPresenter> navigationPresenterProvider;
        Provider<NextBestActionUseCaseImpl> nextBestActionUseCaseImplProvider;
        Provider<NextPlaybackViewModel> nextPlaybackViewModelProvider;
        Provider<PasswordResetPresenter> passwordResetPresenterProvider;
        Provider<PasswordResetUseCaseImpl> passwordResetUseCaseImplProvider;
        Provider<PersonalisationRequestFactory> personalisationRequestFactoryProvider;
        Provider<PipCoordinatorImpl> pipCoordinatorImplProvider;
        Provider<PlayResumeDataSourceImpl> playResumeDataSourceImplProvider;
        Provider<PlayResumeRepositoryImpl> playResumeRepositoryImplProvider;
        Provider<PlayResumeUseCaseImpl> playResumeUseCaseImplProvider;
        Provider<PlaybackUseCaseImpl> playbackUseCaseImplProvider;
        Provider<PlayerFactoryImpl> playerFactoryImplProvider;
        Provider<PropositionDataLoaderImpl> propositionDataLoaderImplProvider;
        /**
         * The application version string, cached on first use. The analytics sender receives it
         * while being built, and every OverlayLoggerView injection reads the same value.
         */
        Provider<String> provideApplicationVersionProvider;
        Provider<BillingProvider> provideBillingProvider;
        Provider<CountryRepository> provideCountryRepoProvider;
        Provider<StorageUtils> provideStorageUtilsProvider;
        Provider<VerifyTriggerUseCase> provideTriggerUseCaseProvider;
        Provider<AnalyticsConfig> providesAnalyticsConfigProvider;
        Provider<AnalyticsSender> providesAnalyticsProvider;
        Provider<ApiSourceAnalyticsInteractor> providesApiSourceAnalyticsInteractorProvider;
        Provider<AppEventsLogger> providesAppEventsLoggerProvider;
        Provider<AppPermissionService> providesAppPermissionServiceProvider;
        Provider<Context> providesApplicationContextProvider;
        Provider<BaseApplication> providesApplicationProvider;
        Provider<AscendonRefreshErrorUseCase> providesAscendonRefreshErrorUseCaseProvider;
        Provider<AuthenticationUseCase> providesAuthenticationUseCaseProvider;
        Provider<BitmovinAnalyticsInteractor> providesBitmovinAnalyticsInteractorProvider;
        Provider<BuildInfo> providesBuildInfoProvider;
        Provider<CmpPreferences> providesCmpPreferencesProvider;
        Provider<ConfigUpdateUseCase> providesConfigUpdateUseCaseProvider;
        Provider<ConfigurationLoader> providesConfigurationLoaderProvider;
        Provider<Configuration> providesConfigurationProvider;
        Provider<ConsentRelatedFeatureToggle> providesConsentRelatedFeatureToggleProvider;
        Provider<ContentService> providesContentServiceProvider;
        /**
         * The AVS header store, one of two cached HeadersStore providers. It backs the AVS,
         * play-service, non-cached, subscription-widget Retrofits and the ping-device-auth
         * factory, and DiagnosticsActivity receives it as its AVS store.
         */
        Provider<HeadersStore> providesCookieStoreAvsProvider;
        /**
         * The session header store. Among the Retrofits it backs only the session Retrofit, and
         * DiagnosticsActivity receives it separately from the AVS store, so cookies and headers
         * kept for session calls are held apart from those for AVS calls.
         */
        Provider<HeadersStore> providesCookieStoreSessionProvider;
        Provider<CrashlyticsLogsInteractor> providesCrashlyticsLogsInteractorProvider;
        Provider<DeepLinkUseCase> providesDetailsDeepLinkUseCaseProvider;
        Provider<DeviceInfo> providesDeviceInfoProvider;
        Provider<DeviceSupportDelegate> providesDeviceSupportDelegateProvider;
        Provider<DeviceSupport> providesDeviceSupportProvider;
        Provider<DictionaryRepo> providesDictionaryRepoProvider;
        Provider<DrModeService> providesDrModeServiceProvider;
        Provider<DrModeUseCase> providesDrModeUseCaseProvider;
        Provider<EntitlementUseCase> providesEntitlementUseCaseProvider;
        Provider<ErrorAnalyticsInteractor> providesErrorAnalyticsInteractorProvider;
        Provider<ErrorCollector> providesErrorCollectorProvider;
        Provider<FeatureToggleListener> providesFeatureToggleListenerProvider;
        Provider<FirebaseCrashlytics> providesFirebaseCrashlyticsProvider;
        /**
         * A bare factory, so each get() asks AppModule for a Gson again. It is passed only to the
         * subtitle preference factory. subtitlePreferenceManagerImpl() skips this field and calls
         * the module's static providesGson directly.
         */
        Provider<Gson> providesGsonProvider;
        Provider<Headers.Builder> providesHeadersBuilderProvider;
        Provider<ImpervaUseCase> providesImpervaUseCaseProvider;
        Provider<InactivityTimeoutTracker> providesInactivityTimeoutTrackerProvider;
        Provider<LanguageInfoProvider> providesLanguageInfoProvider;
        Provider<LanguageSwitcher> providesLanguageSwitcherProvider;
        Provider<LiveNowPolling> providesLiveNowPollingProvider;
        Provider<LocationService> providesLocationServiceProvider;
        Provider<LocationUseCase> providesLocationUseCaseProvider;
        Provider<Markwon> providesMarkwonProvider;
        Provider<MultiViewToggleUseCase> providesMultiViewToggleUseCaseProvider;
        Provider<MyListService> providesMyListServiceProvider;
        Provider<MyListUseCase> providesMyListUseCaseProvider;
        Provider<NavigationAnalyticsInteractor> providesNavigationAnalyticsInteractorProvider;
        Provider<NetworkInspector> providesNetworkStatusPublisherProvider;
        Provider<NewRelicAppUpgradeAnalyticsInteractor> providesNewRelicAppUpgradeAnalyticsInteractorProvider;
        Provider<LiveNowAnalyticsInteractor> providesNewRelicLiveNowInteractorProvider;
        Provider<NewRelicPurchaseAnalyticsInteractor> providesNewRelicPurchaseAnalyticsInteractorProvider;
        Provider<NewRelicSessionAttributesInteractor> providesNewRelicSessionAttributesInteractorProvider;
        Provider<NextBestActionUseCase> providesNextBestActionUseCaseProvider;
        Provider<Retrofit> providesNonCachedRetrofitAvsProvider;
        Provider<NotificationPreferencesManager> providesNotificationPreferencesManagerProvider;
        Provider<PackageName> providesPackageNameProvider;
        Provider<PageComposerService> providesPageComposerServiceProvider;
        Provider<PasswordResetUseCase> providesPasswordResetUseCaseProvider;
        Provider<PersistentIdConsumer> providesPersistentIdConsumerProvider;
        Provider<PingDeviceAuthServiceFactory> providesPingDeviceAuthServiceFactoryProvider;
        Provider<PlayResumeRepository> providesPlayResumeRepoProvider;
        Provider<PlayResumeService> providesPlayResumeServiceProvider;
        Provider<PlayResumeUseCase> providesPlayResumeUseCaseProvider;
        Provider<PlayService> providesPlayServiceProvider;
        Provider<PlaybackUseCase> providesPlaybackUseCaseProvider;
        Provider<PlayerFactory> providesPlayerFactoryProvider;
        Provider<PreferencesManager> providesPreferencesManagerProvider;
        Provider<ProductsService> providesProductsServiceProvider;
        Provider<PurchaseAnalyticsInteractor> providesPurchaseAnalyticsInteractorProvider;
        Provider<RequestFactory> providesRequestFactoryProvider;
        Provider<Resources> providesResourcesProvider;
        Provider<Retrofit> providesRetrofitAvsProvider;
        Provider<Retrofit> providesRetrofitForPlayServiceProvider;
        Provider<Retrofit> providesRetrofitSessionProvider;
        Provider<Retrofit> providesRetrofitSubscriptionWidgetProvider;
        Provider<ScheduledEventsSource> providesScheduledEventsSourceProvider;
        Provider<SearchAnalyticsInteractor> providesSearchAnalyticsInteractorProvider;
        Provider<SessionRecoveryUseCase> providesSessionRecoveryUseCaseProvider;
        Provider<SessionService> providesSessionServiceProvider;
        Provider<StaticTextService> providesStaticTextServiceProvider;
        Provider<SubscriptionWidgetService> providesSubscriptionWidgetServiceProvider;
        Provider<SubscriptionWidgetUseCase> providesSubscriptionWidgetUseCaseProvider;
        Provider<TargetedUserConsentNewRelicAnalytics> providesTargetedUserConsentNewRelicAnalyticsProvider;
        Provider<UpNextAnalyticsInteractor> providesUpNextAnalyticsInteractorProvider;
        Provider<UpgradeStatusUseCase> providesUpgradeStatusUseCaseProvider;
        Provider<UserService> providesUserServiceProvider;
        Provider<VerifyEmailAnalyticsInteractorNewRelic> providesVerifyEmailAnalyticsInteractorNrProvider;
        Provider<VerifyEmailConfirmDialogFactory> providesVerifyEmailConfirmDialogFactoryProvider;
        Provider<VerifyEmailDialogFactory> providesVerifyEmailDialogFactoryProvider;
        Provider<VerifyEmailResendDialogFactory> providesVerifyEmailResendDialogFactoryProvider;
        Provider<VerifyEmailSuccessDialogFactory> providesVerifyEmailSuccessDialogFactoryProvider;
        Provider<VideoPlayerAnalyticsInteractor> providesVideoPlayerAnalyticsInteractorProvider;
        Provider<RestorePurchaseUseCaseImpl> restorePurchaseUseCaseImplProvider;
        Provider<SessionRecoveryUseCaseImpl> sessionRecoveryUseCaseImplProvider;
        Provider<SteeredPlayerRepo> steeredPlayerRepoProvider;
        Provider<SubscriptionWidgetUseCaseImpl> subscriptionWidgetUseCaseImplProvider;
        Provider<SubscriptionsUseCaseImpl> subscriptionsUseCaseImplProvider;
        Provider<SubtitlePreferenceManagerImpl> subtitlePreferenceManagerImplProvider;
        Provider<SyndicationDetectionUseCase> syndicationDetectionUseCaseProvider;
        Provider<TargetedUserConsentLoggingUseCaseImpl> targetedUserConsentLoggingUseCaseImplProvider;
        Provider<TargetedUserConsentUseCaseImpl> targetedUserConsentUseCaseImplProvider;
        Provider<UpgradeStatusUseCaseImpl> upgradeStatusUseCaseImplProvider;
        Provider<VerifyDialogHolder> verifyDialogHolderProvider;
        Provider<VerifyTriggerUseCaseFactory> verifyTriggerUseCaseFactoryProvider;
        Provider<VideoDetailsRepo> videoDetailsRepoProvider;
        Provider<ViewModelFactory> viewModelFactoryProvider;
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Kept after construction because several getters and injectors call the modules' static
         * provides functions on every request instead of reading a cached provider. appModule
         * serves the page factories, dictionary, display bounds, notification settings and feature
         * toggle listener; analyticsModule serves the per-call analytics interactors;
         * emailVerificationModule serves getVerifyTriggerUseCase. The other three modules are
         * needed only while the initialize methods run, so they are not stored.
         */
        private final AppModule appModule;
        private final AnalyticsModule analyticsModule;
        private final EmailVerificationModule emailVerificationModule;

        /**
         * Sets the three module fields first, then runs initialize through initialize7 one after
         * another. Each stage reads provider fields assigned by the earlier ones: initialize2
         * passes providesAnalyticsProvider from initialize into the authentication factory, and
         * initialize7 passes provideBillingProvider from initialize5 to the navigation presenter.
         * A create call stores the provider object it is handed, not a link to the field. Calling
         * a stage before the field it needs is assigned would therefore leave that factory holding
         * null, even after the field is later set.
         */
        AppComponentImpl(AppModule appModuleParam, AnalyticsModule analyticsModuleParam,
                         NetModule netModuleParam, BillingProviderModule billingProviderModuleParam,
                         EmailVerificationModule emailVerificationModuleParam,
                         ToolsModule toolsModuleParam) {
            appModule = appModuleParam;
            analyticsModule = analyticsModuleParam;
            emailVerificationModule = emailVerificationModuleParam;

            // Stage one covers the application, configuration, session networking, session
            // repository, header building, consent toggle and the analytics sender. Every later
            // stage depends on at least one of these.
            initialize(appModuleParam, analyticsModuleParam, netModuleParam, billingProviderModuleParam, emailVerificationModuleParam, toolsModuleParam);
            initialize2(appModuleParam, analyticsModuleParam, netModuleParam, billingProviderModuleParam, emailVerificationModuleParam, toolsModuleParam);
            initialize3(appModuleParam, analyticsModuleParam, netModuleParam, billingProviderModuleParam, emailVerificationModuleParam, toolsModuleParam);
            initialize4(appModuleParam, analyticsModuleParam, netModuleParam, billingProviderModuleParam, emailVerificationModuleParam, toolsModuleParam);
            initialize5(appModuleParam, analyticsModuleParam, netModuleParam, billingProviderModuleParam, emailVerificationModuleParam, toolsModuleParam);
            initialize6(appModuleParam, analyticsModuleParam, netModuleParam, billingProviderModuleParam, emailVerificationModuleParam, toolsModuleParam);
            initialize7(appModuleParam, analyticsModuleParam, netModuleParam, billingProviderModuleParam, emailVerificationModuleParam, toolsModuleParam);
        }

        /**
         * Builds the ViewModel map with capacity 2, matching the two put calls:
         * NextPlaybackViewModel and MenuUserViewModel mapped to their bare factories. The method
         * reads both fields when it runs, so it must be called only after both are assigned;
         * initialize6 calls it on the line after menuUserViewModelProvider is set. Neither factory
         * is wrapped in DoubleCheck, so each lookup through the map creates a new ViewModel.
         */
        MapProviderFactory<Class<? extends ViewModel>, ViewModel> mapOfClassOfAndProviderOfViewModelBuilder(
                AppModule appModuleParam, AnalyticsModule analyticsModuleParam, NetModule netModuleParam,
                BillingProviderModule billingProviderModuleParam, EmailVerificationModule emailVerificationModuleParam,
                ToolsModule toolsModuleParam) {
            MapProviderFactory.Builder builder = MapProviderFactory.builder(2);
            builder.put(NextPlaybackViewModel.class, nextPlaybackViewModelProvider);
            builder.put(MenuUserViewModel.class, menuUserViewModelProvider);
            return builder.build();
        }

        /**
         * This method and the value-provider builders below it keep nothing. Each call constructs
         * new objects from the cached Resources, plus DeviceInfo where it is passed. A caller that
         * invokes them several times gets several separate objects built from the same inputs.
         */
        EdgeOffsetInPixels edgeOffsetInPixels() {
            return new EdgeOffsetInPixels(providesResourcesProvider.get());
        }

        /**
         * The grid poster spacer reads only Resources. It is one of the five spacers that
         * railItemSpacerProvider() bundles, and it is built again each time that method runs.
         */
        GridSimplePosterSpacerInPixels gridSimplePosterSpacerInPixels() {
            return new GridSimplePosterSpacerInPixels(providesResourcesProvider.get());
        }

        GridSimpleThumbnailSpacerInPixels gridSimpleThumbnailSpacerInPixels() {
            return new GridSimpleThumbnailSpacerInPixels(providesResourcesProvider.get());
        }

        /**
         * The default horizontal spacer reads only Resources and is another of the five spacers
         * bundled by railItemSpacerProvider().
         */
        DefaultHorizontalSpacerInPixels defaultHorizontalSpacerInPixels() {
            return new DefaultHorizontalSpacerInPixels(providesResourcesProvider.get());
        }

        /**
         * The only spacer that also reads DeviceInfo, so the in-player rail gap can vary with the
         * device while the other four spacers depend on Resources alone.
         */
        InPlayerRailSpacerInPixels inPlayerRailSpacerInPixels() {
            return new InPlayerRailSpacerInPixels(providesResourcesProvider.get(), providesDeviceInfoProvider.get());
        }

        DefaultGridSpacerInPixels defaultGridSpacerInPixels() {
            return new DefaultGridSpacerInPixels(providesResourcesProvider.get());
        }

        /**
         * Builds five new spacer objects per call and bundles them. The horizontal poster,
         * horizontal thumbnail, grid poster, grid thumbnail and in-player dimension methods each
         * call it again. One dimensionFactory() call therefore creates five RailItemSpacerProvider
         * instances and 25 spacer objects beneath them.
         */
        RailItemSpacerProvider railItemSpacerProvider() {
            return new RailItemSpacerProvider(gridSimplePosterSpacerInPixels(), gridSimpleThumbnailSpacerInPixels(), defaultHorizontalSpacerInPixels(), inPlayerRailSpacerInPixels(), defaultGridSpacerInPixels());
        }

        /**
         * MultiplierProvider depends only on DeviceInfo. Only the two horizontal dimension methods
         * use it, so one dimensionFactory() call creates two of them.
         */
        MultiplierProvider multiplierProvider() {
            return new MultiplierProvider(providesDeviceInfoProvider.get());
        }

        /**
         * Horizontal poster sizes combine device info, resources, edge offset, spacing, column
         * counts and a multiplier. The getColumnCountProvider() call here builds a complete
         * ColumnCountProvider, with five column objects of its own, just for this one dimensions
         * object.
         */
        HorizontalSimplePosterDimensions horizontalSimplePosterDimensions() {
            return new HorizontalSimplePosterDimensions(providesDeviceInfoProvider.get(), providesResourcesProvider.get(), edgeOffsetInPixels(), railItemSpacerProvider(), getColumnCountProvider(), multiplierProvider());
        }

        /**
         * Wired exactly like horizontalSimplePosterDimensions() except for the result type, so it
         * builds its own edge offset, spacer bundle, column counter and multiplier.
         */
        HorizontalSimpleThumbnailDimensions horizontalSimpleThumbnailDimensions() {
            return new HorizontalSimpleThumbnailDimensions(providesDeviceInfoProvider.get(), providesResourcesProvider.get(), edgeOffsetInPixels(), railItemSpacerProvider(), getColumnCountProvider(), multiplierProvider());
        }

        /**
         * The grid dimension types, unlike the horizontal ones, take neither DeviceInfo nor a
         * multiplier; they size items from resources, edge offset, spacing and column counts only.
         */
        GridSimplePosterDimensions gridSimplePosterDimensions() {
            return new GridSimplePosterDimensions(providesResourcesProvider.get(), edgeOffsetInPixels(), railItemSpacerProvider(), getColumnCountProvider());
        }

        GridSimpleThumbnailDimensions gridSimpleThumbnailDimensions() {
            return new GridSimpleThumbnailDimensions(providesResourcesProvider.get(), edgeOffsetInPixels(), railItemSpacerProvider(), getColumnCountProvider());
        }

        /**
         * Column count for small items on the enhanced rail, read from device info and resources.
         * enhancedRailSmallItemDimensions() uses this rather than the general ColumnCountProvider.
         */
        EnhancedRailSmallItemImageColumns enhancedRailSmallItemImageColumns() {
            return new EnhancedRailSmallItemImageColumns(providesDeviceInfoProvider.get(), providesResourcesProvider.get());
        }

        /**
         * Small enhanced-rail item sizes come from resources, a fresh edge offset and the
         * dedicated image column count above, with no spacer bundle.
         */
        EnhancedRailSmallItemDimensions enhancedRailSmallItemDimensions() {
            return new EnhancedRailSmallItemDimensions(providesResourcesProvider.get(), edgeOffsetInPixels(), enhancedRailSmallItemImageColumns());
        }

        /**
         * Wraps a new EdgeOffsetInPixels together with Resources. In this class only
         * inPlayerRailItemDimensions() calls it, which is how the in-player branch ends up with
         * its own edge offset.
         */
        RailEdgeOffsetProvider railEdgeOffsetProvider() {
            return new RailEdgeOffsetProvider(edgeOffsetInPixels(), providesResourcesProvider.get());
        }

        InPlayerRailItemColumns inPlayerRailItemColumns() {
            return new InPlayerRailItemColumns(providesDeviceInfoProvider.get());
        }

        /**
         * In-player rail sizes use the rail edge offset, a spacer bundle, the in-player column
         * count and device info. It is the only dimension type here that receives a
         * RailEdgeOffsetProvider instead of a bare EdgeOffsetInPixels.
         */
        InPlayerRailItemDimensions inPlayerRailItemDimensions() {
            return new InPlayerRailItemDimensions(providesResourcesProvider.get(), railEdgeOffsetProvider(), railItemSpacerProvider(), inPlayerRailItemColumns(), providesDeviceInfoProvider.get());
        }

        GpBannerPosterImageDimensions gpBannerPosterImageDimensions() {
            return new GpBannerPosterImageDimensions(providesResourcesProvider.get());
        }

        /**
         * Legacy rail sizes depend on display bounds as well as device info and resources.
         * getDisplayBounds() asks AppModule each time, so every call to this method makes a fresh
         * module call.
         */
        LegacyRailsDimensions legacyRailsDimensions() {
            return new LegacyRailsDimensions(getDisplayBounds(), providesDeviceInfoProvider.get(), providesResourcesProvider.get());
        }

        /**
         * Assembles all eight dimension calculators and rebuilds the whole tree on every call.
         * Tracing one call: EdgeOffsetInPixels is built six times (four simple dimension types,
         * the enhanced small item, and once inside railEdgeOffsetProvider), RailItemSpacerProvider
         * five times and ColumnCountProvider four times. Only Resources, DeviceInfo and
         * configuration come from cached providers, so the copies share those inputs and nothing
         * else.
         */
        DimensionFactory dimensionFactory() {
            return new DimensionFactory(horizontalSimplePosterDimensions(), horizontalSimpleThumbnailDimensions(), gridSimplePosterDimensions(), gridSimpleThumbnailDimensions(), enhancedRailSmallItemDimensions(), inPlayerRailItemDimensions(), gpBannerPosterImageDimensions(), legacyRailsDimensions());
        }

        /**
         * Builds a new ImagesProviderImpl per call. getImagesProvider and every ActionButton
         * injection use it, so each button carries its own full dimension tree. getDisplayBounds()
         * runs once here and again inside legacyRailsDimensions(), so AppModule's display-bounds
         * method is called twice per ImagesProviderImpl.
         */
        ImagesProviderImpl imagesProviderImpl() {
            return new ImagesProviderImpl(getDisplayBounds(), providesResourcesProvider.get(), providesConfigurationProvider.get(), dimensionFactory());
        }

        /**
         * Builds a new PlayerSwitcherImpl per call through the factory's newInstance. Each
         * getPlayerSwitcher() and each BasePlayerActivity injection therefore gets its own
         * switcher. All fifteen arguments come from cached providers, so separate switchers still
         * share the playback, play-resume, authentication, audio focus, player factory and
         * app-rating objects.
         */
        PlayerSwitcherImpl playerSwitcherImpl() {
            return PlayerSwitcherImpl_Factory.newInstance(providesLanguageInfoProvider.get(), providesConfigurationProvider.get(), providesErrorCollectorProvider.get(), providesNetworkStatusPublisherProvider.get(), providesAuthenticationUseCaseProvider.get(), providesPlaybackUseCaseProvider.get(), providesPlayResumeUseCaseProvider.get(), providesVideoPlayerAnalyticsInteractorProvider.get(), providesBitmovinAnalyticsInteractorProvider.get(), providesCrashlyticsLogsInteractorProvider.get(), providesHeadersBuilderProvider.get(), bindsAudioFocusProvider.get(), providesPlayerFactoryProvider.get(), providesConsentRelatedFeatureToggleProvider.get(), appRatingAssistantProvider.get());
        }

        /**
         * Builds a new use case per call from the same three inputs as the bare factory assigned
         * in initialize6. getVerifyTriggerUseCase uses this method, while
         * provideTriggerUseCaseProvider and the presenters' factories use the field.
         */
        IsVerifyReminderExceededUseCase isVerifyReminderExceededUseCase() {
            return new IsVerifyReminderExceededUseCase(getSessionRepositoryProvider.get(), providesConfigurationProvider.get(), providesAuthenticationUseCaseProvider.get());
        }

        /**
         * Column counters for the four simple layouts, each new per call. The horizontal pair read
         * DeviceInfo and Resources, the grid pair only DeviceInfo. In this class
         * getColumnCountProvider() is their only caller.
         */
        HorizontalSimplePosterColumns horizontalSimplePosterColumns() {
            return new HorizontalSimplePosterColumns(providesDeviceInfoProvider.get(), providesResourcesProvider.get());
        }

        HorizontalSimpleThumbnailColumns horizontalSimpleThumbnailColumns() {
            return new HorizontalSimpleThumbnailColumns(providesDeviceInfoProvider.get(), providesResourcesProvider.get());
        }

        GridSimplePosterColumns gridSimplePosterColumns() {
            return new GridSimplePosterColumns(providesDeviceInfoProvider.get());
        }

        GridSimpleThumbnailsColumns gridSimpleThumbnailsColumns() {
            return new GridSimpleThumbnailsColumns(providesDeviceInfoProvider.get());
        }

        /**
         * Calls AnalyticsModule's provides function directly with the cached sender and navigation
         * interactor. This mirrors the bare providesErrorAnalyticsInteractorProvider that
         * ErrorCollector receives. The info and error dialogs, ErrorDialogAnalytics, My List and
         * pin-pair analytics all go through this method.
         */
        ErrorAnalyticsInteractor errorAnalyticsInteractor() {
            return AnalyticsModule_ProvidesErrorAnalyticsInteractorFactory.providesErrorAnalyticsInteractor(analyticsModule, providesAnalyticsProvider.get(), providesNavigationAnalyticsInteractorProvider.get());
        }

        /**
         * Builds a new diagnostics manager per call from the cached application, device info and
         * build info. getDiagnosticsPreferencesManager, getSubtitleSourceIndicatorHelper,
         * DiagnosticsActivity and DiagnosticColumnView each receive a separate instance.
         */
        DiagnosticsPreferenceManagerImpl diagnosticsPreferenceManagerImpl() {
            return new DiagnosticsPreferenceManagerImpl(providesApplicationProvider.get(), providesDeviceInfoProvider.get(), providesBuildInfoProvider.get());
        }

        /**
         * Builds a new proposition loader per call. Its SubscriptionsUseCase is the cached one, so
         * different loaders still share subscription state.
         */
        PropositionDataLoaderImpl propositionDataLoaderImpl() {
            return new PropositionDataLoaderImpl(providesConfigurationProvider.get(), providesSessionServiceProvider.get(), providesHeadersBuilderProvider.get(), bindSubscriptionsUseCaseProvider.get(), providesDeviceInfoProvider.get());
        }

        /**
         * Builds a new restore-purchase use case per call, with a fresh loader from
         * propositionDataLoaderImpl() rather than through propositionDataLoaderImplProvider.
         * Subscriptions, entitlement and authentication are the cached objects.
         */
        RestorePurchaseUseCaseImpl restorePurchaseUseCaseImpl() {
            return new RestorePurchaseUseCaseImpl(propositionDataLoaderImpl(), bindSubscriptionsUseCaseProvider.get(), providesEntitlementUseCaseProvider.get(), providesAuthenticationUseCaseProvider.get());
        }

        /**
         * Builds a new subtitle manager per call from the context and a Gson obtained from the
         * module. It is a different object from any subtitle manager the SessionRepository
         * obtained through subtitlePreferenceManagerImplProvider.
         */
        SubtitlePreferenceManagerImpl subtitlePreferenceManagerImpl() {
            return new SubtitlePreferenceManagerImpl(providesApplicationContextProvider.get(), AppModule_ProvidesGsonFactory.providesGson(appModule));
        }

        /**
         * A new WatchLiveDialogFactory over the cached dictionary, built for each
         * BasePlayerActivity injection.
         */
        WatchLiveDialogFactory watchLiveDialogFactory() {
            return new WatchLiveDialogFactory(providesDictionaryRepoProvider.get());
        }

        /**
         * Builds a new presenter for each SubscriptionWidgetActivity injection. The login,
         * navigation and password-reset presenters, by contrast, sit behind DoubleCheck and are
         * shared.
         */
        SubscriptionWidgetPresenter subscriptionWidgetPresenter() {
            return SubscriptionWidgetPresenter_Factory.newInstance(providesSubscriptionWidgetUseCaseProvider.get(), providesAuthenticationUseCaseProvider.get(), providesNavigationAnalyticsInteractorProvider.get());
        }

        /**
         * Used by the plain and success verify-email dialogs, each of which gets its own
         * presenter. getEmailAnalytics() runs again for every presenter.
         */
        VerifyEmailPresenter verifyEmailPresenter() {
            return new VerifyEmailPresenter(providesAuthenticationUseCaseProvider.get(), getEmailAnalytics());
        }

        /**
         * Used by the two resend dialogs; same inputs as the plain presenter, but a separate
         * presenter type.
         */
        VerifyEmailResendPresenter verifyEmailResendPresenter() {
            return new VerifyEmailResendPresenter(providesAuthenticationUseCaseProvider.get(), getEmailAnalytics());
        }

        /**
         * Used by the two confirm dialogs; again authentication plus a freshly obtained email
         * analytics object.
         */
        VerifyEmailConfirmPresenter verifyEmailConfirmPresenter() {
            return new VerifyEmailConfirmPresenter(providesAuthenticationUseCaseProvider.get(), getEmailAnalytics());
        }

        /**
         * This method and the two dialog factories after it wrap the cached dictionary, and each
         * is new per call. ConnectivityAwareLauncher takes the no-connection factory;
         * MenuDrawerDialogs takes the upsell and subscribe factories.
         */
        NoConnectionDialogFactory noConnectionDialogFactory() {
            return new NoConnectionDialogFactory(providesDictionaryRepoProvider.get());
        }

        UpsellDialogFactory upsellDialogFactory() {
            return new UpsellDialogFactory(providesDictionaryRepoProvider.get());
        }

        SubscribeDialogFactory subscribeDialogFactory() {
            return new SubscribeDialogFactory(providesDictionaryRepoProvider.get());
        }

        /**
         * Stage one. The session networking chain is built in dependency order: cookie store, then
         * Retrofit, then SessionService. Next come the session repository, which needs
         * StorageUtils and subtitle preferences, and the headers builder, which needs diagnostics
         * and build info. The consent toggle follows, then the analytics sender with its eight
         * inputs, and last the purchase interactor that needs the sender.
         */
        private void initialize(final AppModule appModuleParam, final AnalyticsModule analyticsModuleParam,
                               final NetModule netModuleParam, final BillingProviderModule billingProviderModuleParam,
                               final EmailVerificationModule emailVerificationModuleParam,
                               final ToolsModule toolsModuleParam) {
            this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
            this.providesApplicationContextProvider = DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(appModuleParam));
            this.providesNetworkStatusPublisherProvider = DoubleCheck.provider(NetModule_ProvidesNetworkStatusPublisherFactory.create(netModuleParam));
            this.providesLanguageInfoProvider = DoubleCheck.provider(AppModule_ProvidesLanguageInfoProviderFactory.create(appModuleParam));
            this.providesConfigurationProvider = DoubleCheck.provider(AppModule_ProvidesConfigurationFactory.create(appModuleParam));
            // One session cookie store, one session Retrofit built from configuration, application
            // and that store, and one SessionService on that Retrofit. DoubleCheck on each keeps
            // one of each per component.
            this.providesCookieStoreSessionProvider = DoubleCheck.provider(NetModule_ProvidesCookieStoreSessionFactory.create(netModuleParam, this.providesApplicationProvider));
            this.providesRetrofitSessionProvider = DoubleCheck.provider(NetModule_ProvidesRetrofitSessionFactory.create(netModuleParam, this.providesConfigurationProvider, this.providesApplicationProvider, this.providesCookieStoreSessionProvider));
            this.providesSessionServiceProvider = DoubleCheck.provider(NetModule_ProvidesSessionServiceFactory.create(netModuleParam, this.providesRetrofitSessionProvider));
            this.provideStorageUtilsProvider = DoubleCheck.provider(AppModule_ProvideStorageUtilsFactory.create(appModuleParam, this.providesConfigurationProvider));
            // Left bare, so every get() goes back to the module for a Gson.
            this.providesGsonProvider = AppModule_ProvidesGsonFactory.create(appModuleParam);
            this.subtitlePreferenceManagerImplProvider = SubtitlePreferenceManagerImpl_Factory.create(this.providesApplicationContextProvider, (Provider) this.providesGsonProvider);
            // The cached session repository is built from cached StorageUtils and the bare
            // subtitle factory, so any subtitle manager it pulls is new and not the one
            // getSubtitleStylePreferencesManager returns.
            this.getSessionRepositoryProvider = DoubleCheck.provider(AppModule_GetSessionRepositoryFactory.create(appModuleParam, this.provideStorageUtilsProvider, (Provider) this.subtitlePreferenceManagerImplProvider));
            this.providesDeviceInfoProvider = DoubleCheck.provider(AppModule_ProvidesDeviceInfoFactory.create(appModuleParam));
            this.providesBuildInfoProvider = DoubleCheck.provider(AppModule_ProvidesBuildInfoFactory.create(appModuleParam));
            this.diagnosticsPreferenceManagerImplProvider = DiagnosticsPreferenceManagerImpl_Factory.create(this.providesApplicationProvider, this.providesDeviceInfoProvider, this.providesBuildInfoProvider);
            // A cached Headers.Builder that almost every network use case below receives. It needs
            // language, configuration, session repository, diagnostics, device and build info,
            // which is why diagnostics and build info are assigned on the lines just above it.
            this.providesHeadersBuilderProvider = DoubleCheck.provider(NetModule_ProvidesHeadersBuilderFactory.create(netModuleParam, this.providesLanguageInfoProvider, this.providesConfigurationProvider, this.getSessionRepositoryProvider, (Provider) this.diagnosticsPreferenceManagerImplProvider, this.providesDeviceInfoProvider, this.providesBuildInfoProvider));
            this.providesAppEventsLoggerProvider = DoubleCheck.provider(AppModule_ProvidesAppEventsLoggerFactory.create(appModuleParam));
            this.provideApplicationVersionProvider = DoubleCheck.provider(AppModule_ProvideApplicationVersionFactory.create(appModuleParam));
            this.providesCmpPreferencesProvider = DoubleCheck.provider(AppModule_ProvidesCmpPreferencesFactory.create(appModuleParam));
            // A bare factory over the cached application. getFeatureToggleListener skips it and
            // calls the module directly, and the consent toggle factory below receives it through
            // a raw cast.
            this.providesFeatureToggleListenerProvider = AppModule_ProvidesFeatureToggleListenerFactory.create(appModuleParam, this.providesApplicationProvider);
            // The consent toggle's factory is stored twice: bare in
            // consentRelatedFeatureToggleImplProvider and cached in
            // providesConsentRelatedFeatureToggleProvider. Every consumer in this class, including
            // analytics, authentication, the player factory and WebViewActivity, reads the cached
            // one.
            ConsentRelatedFeatureToggleImpl_Factory create = ConsentRelatedFeatureToggleImpl_Factory.create(this.providesLanguageInfoProvider, this.providesCmpPreferencesProvider, (Provider) this.providesFeatureToggleListenerProvider);
            this.consentRelatedFeatureToggleImplProvider = create;
            // The raw cast turns the Impl-typed factory into the interface-typed provider field.
            // The cast is unchecked, so the compiler does not confirm that the produced object
            // matches the field's type; the same pattern recurs wherever an Impl factory is
            // wrapped for an interface.
            this.providesConsentRelatedFeatureToggleProvider = DoubleCheck.provider((Provider) create);
            this.providesNewRelicSessionAttributesInteractorProvider = DoubleCheck.provider(AppModule_ProvidesNewRelicSessionAttributesInteractorFactory.create(appModuleParam));
            // A cached AnalyticsSender built from eight providers assigned above: session
            // repository, device info, the app events logger, app version, configuration, consent
            // toggle, language info and session attributes. Nearly every analytics interactor
            // afterwards wraps this one sender.
            this.providesAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvidesAnalyticsFactory.create(analyticsModuleParam, this.getSessionRepositoryProvider, this.providesDeviceInfoProvider, this.providesAppEventsLoggerProvider, this.provideApplicationVersionProvider, this.providesConfigurationProvider, this.providesConsentRelatedFeatureToggleProvider, this.providesLanguageInfoProvider, this.providesNewRelicSessionAttributesInteractorProvider));
            // The cached purchase interactor over the sender. Authentication, next-best-action,
            // subscriptions and billing later receive it, and
            // getNewRelicPurchaseAnalyticsInteractor returns the same object.
            this.providesNewRelicPurchaseAnalyticsInteractorProvider = DoubleCheck.provider(AnalyticsModule_ProvidesNewRelicPurchaseAnalyticsInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsProvider));
        }

        /**
         * Stage two covers crash logging, then authentication, then the AVS networking and the
         * location and entitlement use cases. The request factory, location and entitlement all
         * take the authentication provider, so it must be assigned before them.
         */
        private void initialize2(final AppModule appModuleParam, final AnalyticsModule analyticsModuleParam,
                                final NetModule netModuleParam, final BillingProviderModule billingProviderModuleParam,
                                final EmailVerificationModule emailVerificationModuleParam,
                                final ToolsModule toolsModuleParam) {
            this.providesFirebaseCrashlyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvidesFirebaseCrashlyticsFactory.create(analyticsModuleParam));
            // The Crashlytics logs interactor wraps the cached FirebaseCrashlytics, which is why
            // that provider is assigned on the line above. Authentication, location, the
            // subscription widget and player switchers all share this interactor.
            this.providesCrashlyticsLogsInteractorProvider = DoubleCheck.provider(AnalyticsModule_ProvidesCrashlyticsLogsInteractorFactory.create(analyticsModuleParam, this.providesFirebaseCrashlyticsProvider));
            // The Imperva factory is kept bare in impervaUseCaseImplProvider and cached for the
            // interface; authentication receives the cached one.
            ImpervaUseCaseImpl_Factory create = ImpervaUseCaseImpl_Factory.create(this.providesApplicationContextProvider, this.providesConfigurationProvider);
            this.impervaUseCaseImplProvider = create;
            this.providesImpervaUseCaseProvider = DoubleCheck.provider((Provider) create);
            // A bare factory, so each get() builds a verify-email interactor through the module
            // from the cached sender and configuration.
            this.providesVerifyEmailAnalyticsInteractorNrProvider = AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorNrFactory.create(analyticsModuleParam, this.providesAnalyticsProvider, this.providesConfigurationProvider);
            this.providesPersistentIdConsumerProvider = AppModule_ProvidesPersistentIdConsumerFactory.create(appModuleParam, this.providesApplicationProvider);
            // The authentication analytics factory is bare and goes straight into the
            // authentication factory as its fourteenth argument, without a DoubleCheck wrapper.
            AuthenticationAnalyticsInteractor_Factory create2 = AuthenticationAnalyticsInteractor_Factory.create(this.providesAnalyticsProvider);
            this.authenticationAnalyticsInteractorProvider = create2;
            // Authentication takes fifteen providers, and the call passes no module instance, so
            // the factory's create needs none. Its dependencies include the analytics sender, the
            // purchase interactor and the consent toggle from stage one.
            this.providesAuthenticationUseCaseProvider = DoubleCheck.provider(UseCasesModule_ProvidesAuthenticationUseCaseFactory.create(this.providesLanguageInfoProvider, this.providesConfigurationProvider, this.providesSessionServiceProvider, this.getSessionRepositoryProvider, this.providesHeadersBuilderProvider, this.providesAnalyticsProvider, this.providesNewRelicSessionAttributesInteractorProvider, this.providesNewRelicPurchaseAnalyticsInteractorProvider, this.providesCrashlyticsLogsInteractorProvider, this.providesImpervaUseCaseProvider, this.providesVerifyEmailAnalyticsInteractorNrProvider, this.providesConsentRelatedFeatureToggleProvider, this.providesPersistentIdConsumerProvider, create2, this.providesApplicationProvider));
            this.providesRequestFactoryProvider = DoubleCheck.provider(NetModule_ProvidesRequestFactoryFactory.create(netModuleParam, this.providesLanguageInfoProvider, this.providesDeviceInfoProvider, this.providesAuthenticationUseCaseProvider));
            // The AVS cookie store is shared by the AVS Retrofit, the play-service Retrofit and
            // the non-cached one below, and in later stages by the subscription-widget Retrofit
            // and the ping-device-auth factory.
            this.providesCookieStoreAvsProvider = DoubleCheck.provider(NetModule_ProvidesCookieStoreAvsFactory.create(netModuleParam, this.providesApplicationProvider));
            this.providesRetrofitAvsProvider = DoubleCheck.provider(NetModule_ProvidesRetrofitAvsFactory.create(netModuleParam, this.providesConfigurationProvider, this.providesApplicationProvider, this.providesCookieStoreAvsProvider));
            // The page composer and user services go through the AVS Retrofit; PlayService goes
            // through its own Retrofit built from the same configuration, application and AVS
            // store.
            this.providesPageComposerServiceProvider = DoubleCheck.provider(NetModule_ProvidesPageComposerServiceFactory.create(netModuleParam, this.providesRetrofitAvsProvider));
            this.providesRetrofitForPlayServiceProvider = DoubleCheck.provider(NetModule_ProvidesRetrofitForPlayServiceFactory.create(netModuleParam, this.providesConfigurationProvider, this.providesApplicationProvider, this.providesCookieStoreAvsProvider));
            this.providesPlayServiceProvider = DoubleCheck.provider(NetModule_ProvidesPlayServiceFactory.create(netModuleParam, this.providesRetrofitForPlayServiceProvider));
            this.providesUserServiceProvider = DoubleCheck.provider(NetModule_ProvidesUserServiceFactory.create(netModuleParam, this.providesRetrofitAvsProvider));
            // LocationService and ProductsService go through this non-cached Retrofit, not
            // providesRetrofitAvsProvider. It uses the AVS cookie store rather than the session one.
            this.providesNonCachedRetrofitAvsProvider = DoubleCheck.provider(NetModule_ProvidesNonCachedRetrofitAvsFactory.create(netModuleParam, this.providesConfigurationProvider, this.providesApplicationProvider, this.providesCookieStoreAvsProvider));
            this.providesLocationServiceProvider = DoubleCheck.provider(NetModule_ProvidesLocationServiceFactory.create(netModuleParam, this.providesNonCachedRetrofitAvsProvider));
            // Location takes eight inputs, among them the user and location services and a bare
            // diagnostics factory. Its factory is kept bare in locationUseCaseImplProvider and
            // cached in the local provider, which goes to entitlement and into the field.
            LocationUseCaseImpl_Factory create3 = LocationUseCaseImpl_Factory.create(this.providesRequestFactoryProvider, this.providesUserServiceProvider, this.getSessionRepositoryProvider, this.providesLocationServiceProvider, this.providesHeadersBuilderProvider, this.providesConfigurationProvider, this.providesCrashlyticsLogsInteractorProvider, (Provider) this.diagnosticsPreferenceManagerImplProvider);
            this.locationUseCaseImplProvider = create3;
            Provider<LocationUseCase> provider = DoubleCheck.provider((Provider) create3);
            this.providesLocationUseCaseProvider = provider;
            // Entitlement is built from authentication, the cached location provider, session
            // repository, request factory, user service and headers. Later stages pass it to many
            // use cases, presenters and injectors.
            EntitlementUseCaseImpl_Factory create4 = EntitlementUseCaseImpl_Factory.create(this.providesAuthenticationUseCaseProvider, provider, this.getSessionRepositoryProvider, this.providesRequestFactoryProvider, this.providesUserServiceProvider, this.providesHeadersBuilderProvider);
            this.entitlementUseCaseImplProvider = create4;
            this.providesEntitlementUseCaseProvider = DoubleCheck.provider((Provider) create4);
            this.providesPreferencesManagerProvider = DoubleCheck.provider(AppModule_ProvidesPreferencesManagerFactory.create(appModuleParam));
            this.providesApiSourceAnalyticsInteractorProvider = DoubleCheck.provider(AnalyticsModule_ProvidesApiSourceAnalyticsInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsProvider));
            // A bare factory over the sender. getUpNextAnalyticsInteractor matches this by calling
            // the module directly on every request.
            this.providesUpNextAnalyticsInteractorProvider = AnalyticsModule_ProvidesUpNextAnalyticsInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsProvider);
            // ContentService goes through the AVS Retrofit. Steered player, video details and
            // live-now polling all use it.
            this.providesContentServiceProvider = DoubleCheck.provider(NetModule_ProvidesContentServiceFactory.create(netModuleParam, this.providesRetrofitAvsProvider));
        }

        /**
         * Stage three covers content requests and the composer, then playback, next-best-action,
         * maintenance mode, configuration updates, resources and dictionary, error handling and
         * the play-resume data chain. The composer needs the VideoDetailsRepo factory built just
         * above it, and playback needs the cached composer.
         */
        private void initialize3(final AppModule appModuleParam, final AnalyticsModule analyticsModuleParam,
                                final NetModule netModuleParam, final BillingProviderModule billingProviderModuleParam,
                                final EmailVerificationModule emailVerificationModuleParam,
                                final ToolsModule toolsModuleParam) {
            // The details request factory is bare and goes only into VideoDetailsRepo_Factory. It
            // combines the request factory, configuration, session, location, authentication,
            // entitlement and headers.
            DetailsRequestFactory_Factory create = DetailsRequestFactory_Factory.create(this.providesRequestFactoryProvider, this.providesConfigurationProvider, this.getSessionRepositoryProvider, this.providesLocationUseCaseProvider, this.providesAuthenticationUseCaseProvider, this.providesEntitlementUseCaseProvider, this.providesHeadersBuilderProvider);
            this.detailsRequestFactoryProvider = create;
            this.personalisationRequestFactoryProvider = PersonalisationRequestFactory_Factory.create(this.providesHeadersBuilderProvider);
            // The steered player repo is cached, so every VideoDetailsRepo and
            // getCurrentPlayerSteeringUrl see one repo and therefore one current steering URL.
            this.steeredPlayerRepoProvider = DoubleCheck.provider(SteeredPlayerRepo_Factory.create(this.providesContentServiceProvider, this.providesHeadersBuilderProvider, (Provider) this.diagnosticsPreferenceManagerImplProvider, this.providesAnalyticsProvider));
            // The VideoDetailsRepo factory is bare and goes to the composer's factory as its
            // fourteenth argument. Because the composer is cached, in practice it is asked for a
            // repo when the single composer is built.
            VideoDetailsRepo_Factory create3 = VideoDetailsRepo_Factory.create(this.providesConfigurationProvider, this.providesApiSourceAnalyticsInteractorProvider, this.providesContentServiceProvider, this.detailsRequestFactoryProvider, this.personalisationRequestFactoryProvider, this.providesDeviceInfoProvider, this.steeredPlayerRepoProvider);
            this.videoDetailsRepoProvider = create3;
            // The composer takes fifteen inputs, including both content services, authentication,
            // entitlement, location, preferences and a bare diagnostics factory. The Impl factory
            // is bare, and bindComposerUseCaseProvider caches it for every interface consumer.
            ComposerUseCaseImpl_Factory create4 = ComposerUseCaseImpl_Factory.create(this.providesDeviceInfoProvider, this.providesLanguageInfoProvider, this.providesRequestFactoryProvider, this.providesPageComposerServiceProvider, this.providesPlayServiceProvider, this.providesAuthenticationUseCaseProvider, this.providesEntitlementUseCaseProvider, this.providesLocationUseCaseProvider, this.providesConfigurationProvider, this.providesPreferencesManagerProvider, this.providesApiSourceAnalyticsInteractorProvider, this.providesHeadersBuilderProvider, this.providesUpNextAnalyticsInteractorProvider, create3, (Provider) this.diagnosticsPreferenceManagerImplProvider);
            this.composerUseCaseImplProvider = create4;
            this.bindComposerUseCaseProvider = DoubleCheck.provider((Provider) create4);
            // A cached inactivity tracker from a factory with no inputs. Playback and
            // getInactivityTimeoutTracker share this one tracker.
            Provider<InactivityTimeoutTracker> provider = DoubleCheck.provider((Provider) InactivityTimeoutTrackerImpl_Factory.create());
            this.providesInactivityTimeoutTrackerProvider = provider;
            // Playback needs the cached composer, entitlement, authentication and the inactivity
            // tracker, which is passed through the local provider.
            PlaybackUseCaseImpl_Factory create5 = PlaybackUseCaseImpl_Factory.create(this.bindComposerUseCaseProvider, this.getSessionRepositoryProvider, (Provider) this.diagnosticsPreferenceManagerImplProvider, this.providesAuthenticationUseCaseProvider, this.providesEntitlementUseCaseProvider, provider, this.providesRequestFactoryProvider);
            this.playbackUseCaseImplProvider = create5;
            this.providesPlaybackUseCaseProvider = DoubleCheck.provider((Provider) create5);
            // Next-best-action combines entitlement, authentication, session service and
            // repository, headers, the purchase interactor, location and the composer.
            NextBestActionUseCaseImpl_Factory create6 = NextBestActionUseCaseImpl_Factory.create(this.providesEntitlementUseCaseProvider, this.providesAuthenticationUseCaseProvider, this.providesSessionServiceProvider, this.getSessionRepositoryProvider, this.providesHeadersBuilderProvider, this.providesNewRelicPurchaseAnalyticsInteractorProvider, this.providesLocationUseCaseProvider, this.bindComposerUseCaseProvider);
            this.nextBestActionUseCaseImplProvider = create6;
            this.providesNextBestActionUseCaseProvider = DoubleCheck.provider((Provider) create6);
            // Maintenance mode reads configuration and a bare diagnostics factory. The cached
            // interface provider goes to password reset, billing and NavigationDrawerActivity.
            MaintenanceModeUseCaseImpl_Factory create7 = MaintenanceModeUseCaseImpl_Factory.create(this.providesConfigurationProvider, (Provider) this.diagnosticsPreferenceManagerImplProvider);
            this.maintenanceModeUseCaseImplProvider = create7;
            this.bindsMaintenanceModeUseCaseProvider = DoubleCheck.provider((Provider) create7);
            this.providesConfigurationLoaderProvider = DoubleCheck.provider(AppModule_ProvidesConfigurationLoaderFactory.create(appModuleParam));
            // The configuration update use case depends only on the cached loader assigned on the
            // line above.
            ConfigUpdateUseCaseImpl_Factory create8 = ConfigUpdateUseCaseImpl_Factory.create(this.providesConfigurationLoaderProvider);
            this.configUpdateUseCaseImplProvider = create8;
            this.providesConfigUpdateUseCaseProvider = DoubleCheck.provider((Provider) create8);
            this.providesResourcesProvider = DoubleCheck.provider(AppModule_ProvidesResourcesFactory.create(appModuleParam));
            this.providesDictionaryRepoProvider = DoubleCheck.provider(AppModule_ProvidesDictionaryRepoFactory.create(appModuleParam));
            // The navigation interactor is kept in a local variable so that the error analytics
            // factory on the next line receives the cached provider.
            Provider<NavigationAnalyticsInteractor> provider2 = DoubleCheck.provider(AnalyticsModule_ProvidesNavigationAnalyticsInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsProvider));
            this.providesNavigationAnalyticsInteractorProvider = provider2;
            // A bare error analytics factory. ErrorCollector gets a new interactor from it
            // whenever its provider is asked.
            this.providesErrorAnalyticsInteractorProvider = AnalyticsModule_ProvidesErrorAnalyticsInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsProvider, provider2);
            // ErrorCollector combines the application, dictionary and error analytics, so the
            // dictionary provider must be assigned earlier in this method.
            ErrorCollectorImpl_Factory create9 = ErrorCollectorImpl_Factory.create(this.providesApplicationProvider, this.providesDictionaryRepoProvider, this.providesErrorAnalyticsInteractorProvider);
            this.errorCollectorImplProvider = create9;
            this.providesErrorCollectorProvider = DoubleCheck.provider((Provider) create9);
            // The play-resume chain runs from a service on the AVS Retrofit to a bare data source
            // and then a bare repository factory. The repository is wrapped in DoubleCheck only at
            // the start of initialize4, so that stage must follow this one.
            this.providesPlayResumeServiceProvider = DoubleCheck.provider(NetModule_ProvidesPlayResumeServiceFactory.create(netModuleParam, this.providesRetrofitAvsProvider));
            PlayResumeDataSourceImpl_Factory create10 = PlayResumeDataSourceImpl_Factory.create(this.providesPlayResumeServiceProvider, this.providesRequestFactoryProvider);
            this.playResumeDataSourceImplProvider = create10;
            this.playResumeRepositoryImplProvider = PlayResumeRepositoryImpl_Factory.create(create10);
        }

        /**
         * Stage four covers play resume, player analytics, audio focus, the player factory, app
         * rating, subscription widget networking, upgrade status, password reset, purchase
         * analytics and subscriptions. It ends with the proposition loader that billing and
         * restore-purchase take in later stages.
         */
        private void initialize4(final AppModule appModuleParam, final AnalyticsModule analyticsModuleParam,
                                final NetModule netModuleParam, final BillingProviderModule billingProviderModuleParam,
                                final EmailVerificationModule emailVerificationModuleParam,
                                final ToolsModule toolsModuleParam) {
            // Caches the repository factory built at the end of initialize3.
            // getPlayResumeRepository and the play-resume use case share this repository.
            Provider<PlayResumeRepository> provider = DoubleCheck.provider((Provider) this.playResumeRepositoryImplProvider);
            this.providesPlayResumeRepoProvider = provider;
            // Play resume needs the cached repository, playback, session and configuration.
            PlayResumeUseCaseImpl_Factory create = PlayResumeUseCaseImpl_Factory.create(provider, this.providesPlaybackUseCaseProvider, this.getSessionRepositoryProvider, this.providesConfigurationProvider);
            this.playResumeUseCaseImplProvider = create;
            this.providesPlayResumeUseCaseProvider = DoubleCheck.provider((Provider) create);
            this.providesVideoPlayerAnalyticsInteractorProvider = DoubleCheck.provider(AnalyticsModule_ProvidesVideoPlayerAnalyticsInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsProvider, this.providesDeviceInfoProvider));
            // AnalyticsConfig is derived from configuration alone, and its create takes no module
            // instance.
            this.providesAnalyticsConfigProvider = DoubleCheck.provider(AnalyticsModule_ProvidesAnalyticsConfigFactory.create(this.providesConfigurationProvider));
            // The Bitmovin interactor takes the analytics config, authentication, entitlement,
            // context, device info and session repository.
            this.providesBitmovinAnalyticsInteractorProvider = DoubleCheck.provider(AnalyticsModule_ProvidesBitmovinAnalyticsInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsConfigProvider, this.providesAuthenticationUseCaseProvider, this.providesEntitlementUseCaseProvider, this.providesApplicationContextProvider, this.providesDeviceInfoProvider, this.getSessionRepositoryProvider));
            AudioFocusProviderImpl_Factory create3 = AudioFocusProviderImpl_Factory.create(this.providesApplicationContextProvider);
            this.audioFocusProviderImplProvider = create3;
            this.bindsAudioFocusProvider = DoubleCheck.provider((Provider) create3);
            // The player factory is built from the application, configuration, consent toggle and
            // authentication; its interface provider is cached and shared by every player
            // switcher.
            PlayerFactoryImpl_Factory create4 = PlayerFactoryImpl_Factory.create(this.providesApplicationProvider, this.providesConfigurationProvider, this.providesConsentRelatedFeatureToggleProvider, this.providesAuthenticationUseCaseProvider);
            this.playerFactoryImplProvider = create4;
            this.providesPlayerFactoryProvider = DoubleCheck.provider((Provider) create4);
            // The behaviour factory reads configuration and playback and is cached. The assistant
            // on the next line takes it together with preferences and authentication.
            this.appRatingBehaviourFactoryProvider = DoubleCheck.provider(AppRatingBehaviourFactory_Factory.create(this.providesConfigurationProvider, this.providesPlaybackUseCaseProvider));
            this.appRatingAssistantProvider = DoubleCheck.provider(AppRatingAssistant_Factory.create(this.providesConfigurationProvider, this.appRatingBehaviourFactoryProvider, this.providesPreferencesManagerProvider, this.providesAuthenticationUseCaseProvider));
            // The subscription widget gets its own Retrofit built on the AVS cookie store, and its
            // service goes through it.
            this.providesRetrofitSubscriptionWidgetProvider = DoubleCheck.provider(NetModule_ProvidesRetrofitSubscriptionWidgetFactory.create(netModuleParam, this.providesConfigurationProvider, this.providesApplicationProvider, this.providesCookieStoreAvsProvider));
            this.providesSubscriptionWidgetServiceProvider = DoubleCheck.provider(NetModule_ProvidesSubscriptionWidgetServiceFactory.create(netModuleParam, this.providesRetrofitSubscriptionWidgetProvider));
            // The widget use case combines location, the widget service, request factory, headers
            // and crash logs. Navigation, the language switcher and the widget presenter share the
            // cached one.
            SubscriptionWidgetUseCaseImpl_Factory create6 = SubscriptionWidgetUseCaseImpl_Factory.create(this.providesLocationUseCaseProvider, this.providesSubscriptionWidgetServiceProvider, this.providesRequestFactoryProvider, this.providesHeadersBuilderProvider, this.providesCrashlyticsLogsInteractorProvider);
            this.subscriptionWidgetUseCaseImplProvider = create6;
            this.providesSubscriptionWidgetUseCaseProvider = DoubleCheck.provider((Provider) create6);
            // The upgrade status use case needs the upgrade analytics interactor and build info
            // from here, plus the configuration update use case from initialize3.
            this.providesNewRelicAppUpgradeAnalyticsInteractorProvider = DoubleCheck.provider(AnalyticsModule_ProvidesNewRelicAppUpgradeAnalyticsInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsProvider, this.providesBuildInfoProvider));
            UpgradeStatusUseCaseImpl_Factory create7 = UpgradeStatusUseCaseImpl_Factory.create(this.providesConfigurationProvider, this.providesNewRelicAppUpgradeAnalyticsInteractorProvider, this.providesBuildInfoProvider, this.providesConfigUpdateUseCaseProvider);
            this.upgradeStatusUseCaseImplProvider = create7;
            this.providesUpgradeStatusUseCaseProvider = DoubleCheck.provider((Provider) create7);
            // Password reset uses the session service, headers and the cached maintenance mode use
            // case from initialize3.
            PasswordResetUseCaseImpl_Factory create8 = PasswordResetUseCaseImpl_Factory.create(this.providesSessionServiceProvider, this.providesHeadersBuilderProvider, this.bindsMaintenanceModeUseCaseProvider);
            this.passwordResetUseCaseImplProvider = create8;
            this.providesPasswordResetUseCaseProvider = DoubleCheck.provider((Provider) create8);
            // Purchase analytics is cached and kept in a local variable; billing, login and the
            // drawer and widget activities reuse this one object.
            Provider<PurchaseAnalyticsInteractor> provider2 = DoubleCheck.provider(AnalyticsModule_ProvidesPurchaseAnalyticsInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsProvider));
            this.providesPurchaseAnalyticsInteractorProvider = provider2;
            // Subscriptions takes nine inputs, including the user service and the purchase
            // interactor. The cached interface goes into the local provider3 for the proposition
            // loader.
            SubscriptionsUseCaseImpl_Factory create9 = SubscriptionsUseCaseImpl_Factory.create(this.providesLocationUseCaseProvider, this.providesAuthenticationUseCaseProvider, this.getSessionRepositoryProvider, this.providesRequestFactoryProvider, this.providesHeadersBuilderProvider, this.providesUserServiceProvider, this.providesNewRelicPurchaseAnalyticsInteractorProvider, this.providesDeviceInfoProvider, this.providesLanguageInfoProvider);
            this.subscriptionsUseCaseImplProvider = create9;
            Provider<SubscriptionsUseCase> provider3 = DoubleCheck.provider((Provider) create9);
            this.bindSubscriptionsUseCaseProvider = provider3;
            // A bare proposition loader factory. Billing and restore-purchase receive it through
            // raw casts and build loaders from it.
            this.propositionDataLoaderImplProvider = PropositionDataLoaderImpl_Factory.create(this.providesConfigurationProvider, this.providesSessionServiceProvider, this.providesHeadersBuilderProvider, provider3, this.providesDeviceInfoProvider);
        }

        /**
         * Stage five covers billing, consent logging, DR mode, deep links, My List, the
         * verify-email dialog chain, search analytics, the Ascendon refresh error use case,
         * products, image URLs, Markwon, scheduled events and static texts.
         */
        private void initialize5(final AppModule appModuleParam, final AnalyticsModule analyticsModuleParam,
                                final NetModule netModuleParam, final BillingProviderModule billingProviderModuleParam,
                                final EmailVerificationModule emailVerificationModuleParam,
                                final ToolsModule toolsModuleParam) {
            // A cached BillingProvider with ten inputs after its module. The subscriptions
            // provider appears in two argument positions, once raw-cast, so both parameters
            // resolve to the same cached SubscriptionsUseCase. The proposition loader goes in as
            // its bare factory.
            this.provideBillingProvider = DoubleCheck.provider(BillingProviderModule_ProvideBillingProviderFactory.create(billingProviderModuleParam, this.providesApplicationProvider, this.providesAuthenticationUseCaseProvider, this.providesConfigurationProvider, (Provider) this.bindSubscriptionsUseCaseProvider, this.bindSubscriptionsUseCaseProvider, (Provider) this.propositionDataLoaderImplProvider, this.providesPurchaseAnalyticsInteractorProvider, this.providesNewRelicPurchaseAnalyticsInteractorProvider, this.providesEntitlementUseCaseProvider, this.bindsMaintenanceModeUseCaseProvider));
            // Consent logging takes the bare NewRelic consent factory together with headers, the
            // session service and configuration. Only the logging use case is cached.
            AnalyticsModule_ProvidesTargetedUserConsentNewRelicAnalyticsFactory create = AnalyticsModule_ProvidesTargetedUserConsentNewRelicAnalyticsFactory.create(analyticsModuleParam, this.providesAnalyticsProvider);
            this.providesTargetedUserConsentNewRelicAnalyticsProvider = create;
            TargetedUserConsentLoggingUseCaseImpl_Factory create2 = TargetedUserConsentLoggingUseCaseImpl_Factory.create(this.providesHeadersBuilderProvider, this.providesSessionServiceProvider, create, this.providesConfigurationProvider);
            this.targetedUserConsentLoggingUseCaseImplProvider = create2;
            this.bindsTargetedUserConsentLoggingUseCaseProvider = DoubleCheck.provider((Provider) create2);
            // The DR mode service goes through the AVS Retrofit. Its cached use case is injected
            // into every BaseActivity subclass and returned by getDrModeUseCase.
            this.providesDrModeServiceProvider = DoubleCheck.provider(NetModule_ProvidesDrModeServiceFactory.create(netModuleParam, this.providesRetrofitAvsProvider));
            DrModeUseCaseImpl_Factory create3 = DrModeUseCaseImpl_Factory.create(this.providesDrModeServiceProvider, this.providesConfigurationProvider, this.providesHeadersBuilderProvider);
            this.drModeUseCaseImplProvider = create3;
            this.providesDrModeUseCaseProvider = DoubleCheck.provider((Provider) create3);
            // The cached deep-link use case needs entitlement, the composer, player analytics and
            // next-best-action, all assigned in earlier stages.
            this.providesDetailsDeepLinkUseCaseProvider = DoubleCheck.provider(AppModule_ProvidesDetailsDeepLinkUseCaseFactory.create(appModuleParam, this.providesEntitlementUseCaseProvider, this.bindComposerUseCaseProvider, this.providesVideoPlayerAnalyticsInteractorProvider, this.providesNextBestActionUseCaseProvider));
            // The My List service goes through the AVS Retrofit, and the use case adds the request
            // factory and headers.
            this.providesMyListServiceProvider = DoubleCheck.provider(NetModule_ProvidesMyListServiceFactory.create(netModuleParam, this.providesRetrofitAvsProvider));
            MyListUseCaseImpl_Factory create4 = MyListUseCaseImpl_Factory.create(this.providesMyListServiceProvider, this.providesRequestFactoryProvider, this.providesHeadersBuilderProvider);
            this.myListUseCaseImplProvider = create4;
            this.providesMyListUseCaseProvider = DoubleCheck.provider((Provider) create4);
            this.providesVerifyEmailDialogFactoryProvider = EmailVerificationModule_ProvidesVerifyEmailDialogFactoryFactory.create(emailVerificationModuleParam, this.providesDeviceInfoProvider);
            this.providesVerifyEmailConfirmDialogFactoryProvider = EmailVerificationModule_ProvidesVerifyEmailConfirmDialogFactoryFactory.create(emailVerificationModuleParam, this.providesDeviceInfoProvider);
            this.providesVerifyEmailResendDialogFactoryProvider = EmailVerificationModule_ProvidesVerifyEmailResendDialogFactoryFactory.create(emailVerificationModuleParam, this.providesDeviceInfoProvider);
            EmailVerificationModule_ProvidesVerifyEmailSuccessDialogFactoryFactory create5 = EmailVerificationModule_ProvidesVerifyEmailSuccessDialogFactoryFactory.create(emailVerificationModuleParam, this.providesDeviceInfoProvider);
            this.providesVerifyEmailSuccessDialogFactoryProvider = create5;
            this.verifyDialogHolderProvider = DoubleCheck.provider(VerifyDialogHolder_Factory.create(this.providesVerifyEmailDialogFactoryProvider, this.providesVerifyEmailConfirmDialogFactoryProvider, this.providesVerifyEmailResendDialogFactoryProvider, create5, this.getSessionRepositoryProvider));
            // Search analytics takes the sender and a bare IdExtractor factory, and is itself
            // cached.
            this.providesSearchAnalyticsInteractorProvider = DoubleCheck.provider(AnalyticsModule_ProvidesSearchAnalyticsInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsProvider, IdExtractor_Factory.create()));
            // The Ascendon refresh error use case depends only on authentication. Its cached
            // interface provider is injected into every BaseActivity subclass.
            AscendonRefreshErrorUseCaseImpl_Factory createAscendon = AscendonRefreshErrorUseCaseImpl_Factory.create(this.providesAuthenticationUseCaseProvider);
            this.ascendonRefreshErrorUseCaseImplProvider = createAscendon;
            this.providesAscendonRefreshErrorUseCaseProvider = DoubleCheck.provider((Provider) createAscendon);
            this.providesProductsServiceProvider = DoubleCheck.provider(NetModule_ProvidesProductsServiceFactory.create(netModuleParam, this.providesNonCachedRetrofitAvsProvider));
            // The image URL builder uses context and configuration, with a cached interface
            // provider that getCloudinaryImageUrlBuilder returns.
            CloudinaryImageUrlBuilderImpl_Factory create6 = CloudinaryImageUrlBuilderImpl_Factory.create(this.providesApplicationContextProvider, this.providesConfigurationProvider);
            this.cloudinaryImageUrlBuilderImplProvider = create6;
            this.bindCloudinaryImageUrlBuilderProvider = DoubleCheck.provider((Provider) create6);
            // One Markwon per component, built from the application context.
            this.providesMarkwonProvider = DoubleCheck.provider(ToolsModule_ProvidesMarkwonFactory.create(toolsModuleParam, this.providesApplicationContextProvider));
            this.providesScheduledEventsSourceProvider = DoubleCheck.provider(AppModule_ProvidesScheduledEventsSourceFactory.create(appModuleParam));
            // The static text service goes through the AVS Retrofit. It is assigned here because
            // the country repository in initialize6 needs it.
            this.providesStaticTextServiceProvider = DoubleCheck.provider(NetModule_ProvidesStaticTextServiceFactory.create(netModuleParam, this.providesRetrofitAvsProvider));
        }

        /**
         * Stage six covers country, language switching, notifications, permissions, live-now
         * polling, device support and multi-view, session recovery, enhanced audio,
         * picture-in-picture, ping auth, and the ViewModel factory. It ends with the email trigger
         * providers that initialize7 needs.
         */
        private void initialize6(final AppModule appModuleParam, final AnalyticsModule analyticsModuleParam,
                                final NetModule netModuleParam, final BillingProviderModule billingProviderModuleParam,
                                final EmailVerificationModule emailVerificationModuleParam,
                                final ToolsModule toolsModuleParam) {
            // The country repository needs the static text service from initialize5, plus the
            // request factory and headers.
            this.provideCountryRepoProvider = DoubleCheck.provider(AppModule_ProvideCountryRepoFactory.create(appModuleParam, this.providesStaticTextServiceProvider, this.providesRequestFactoryProvider, this.providesHeadersBuilderProvider));
            // The language switcher reaches the dictionary, composer, configuration and
            // subscription widget.
            this.providesLanguageSwitcherProvider = DoubleCheck.provider(AppModule_ProvidesLanguageSwitcherFactory.create(appModuleParam, this.providesLanguageInfoProvider, this.providesDictionaryRepoProvider, this.bindComposerUseCaseProvider, this.providesConfigurationProvider, this.providesSubscriptionWidgetUseCaseProvider));
            this.providesNotificationPreferencesManagerProvider = DoubleCheck.provider(AppModule_ProvidesNotificationPreferencesManagerFactory.create(appModuleParam));
            this.providesAppPermissionServiceProvider = DoubleCheck.provider(AppModule_ProvidesAppPermissionServiceFactory.create(appModuleParam, this.providesApplicationProvider));
            // A bare live-now interactor factory. The polling use case on the next line receives
            // it and is itself cached.
            this.providesNewRelicLiveNowInteractorProvider = AnalyticsModule_ProvidesNewRelicLiveNowInteractorFactory.create(analyticsModuleParam, this.providesAnalyticsProvider);
            LiveNowPollingImpl_Factory create = LiveNowPollingImpl_Factory.create(this.providesDeviceInfoProvider, this.providesConfigurationProvider, this.providesContentServiceProvider, this.providesDictionaryRepoProvider, this.providesNewRelicLiveNowInteractorProvider);
            this.liveNowPollingImplProvider = create;
            this.providesLiveNowPollingProvider = DoubleCheck.provider((Provider) create);
            this.providesPackageNameProvider = DoubleCheck.provider(AppModule_ProvidesPackageNameFactory.create(appModuleParam));
            // Device support wraps the cached delegate, and the delegate reads preferences,
            // configuration, analytics and device info. Multi-view receives device support through
            // the local provider.
            this.providesDeviceSupportDelegateProvider = DoubleCheck.provider(AppModule_ProvidesDeviceSupportDelegateFactory.create(appModuleParam, this.providesPreferencesManagerProvider, this.providesConfigurationProvider, this.providesAnalyticsProvider, this.providesDeviceInfoProvider));
            Provider<DeviceSupport> provider = DoubleCheck.provider(AppModule_ProvidesDeviceSupportFactory.create(appModuleParam, this.providesDeviceSupportDelegateProvider));
            this.providesDeviceSupportProvider = provider;
            MultiViewToggleUseCaseImpl_Factory create2 = MultiViewToggleUseCaseImpl_Factory.create(this.providesEntitlementUseCaseProvider, this.providesPreferencesManagerProvider, provider);
            this.multiViewToggleUseCaseImplProvider = create2;
            this.providesMultiViewToggleUseCaseProvider = DoubleCheck.provider((Provider) create2);
            SessionRecoveryUseCaseImpl_Factory create3 = SessionRecoveryUseCaseImpl_Factory.create(this.getSessionRepositoryProvider, this.providesAuthenticationUseCaseProvider, this.providesEntitlementUseCaseProvider, this.providesLocationUseCaseProvider);
            this.sessionRecoveryUseCaseImplProvider = create3;
            this.providesSessionRecoveryUseCaseProvider = DoubleCheck.provider((Provider) create3);
            // Enhanced audio reads preferences and the cached multi-view toggle assigned just
            // above.
            EnhancedAudioUseCaseImpl_Factory create4 = EnhancedAudioUseCaseImpl_Factory.create(this.providesPreferencesManagerProvider, this.providesMultiViewToggleUseCaseProvider);
            this.enhancedAudioUseCaseImplProvider = create4;
            this.bindsEnhancedAudioUseCaseProvider = DoubleCheck.provider((Provider) create4);
            // One picture-in-picture coordinator per component, from a factory with no inputs.
            // getPipCoordinator and NavigationDrawerActivity share it.
            this.pipCoordinatorImplProvider = DoubleCheck.provider(PipCoordinatorImpl_Factory.create());
            // The ping-device-auth factory is built from configuration, application and the AVS
            // cookie store, like the AVS Retrofits.
            this.providesPingDeviceAuthServiceFactoryProvider = DoubleCheck.provider(NetModule_ProvidesPingDeviceAuthServiceFactoryFactory.create(netModuleParam, this.providesConfigurationProvider, this.providesApplicationProvider, this.providesCookieStoreAvsProvider));
            // A bare next-playback ViewModel factory combining the composer, playback, up-next
            // analytics, live-now polling, network status and configuration.
            NextPlaybackViewModel_Factory create5 = NextPlaybackViewModel_Factory.create(this.bindComposerUseCaseProvider, this.providesPlaybackUseCaseProvider, this.providesUpNextAnalyticsInteractorProvider, this.providesLiveNowPollingProvider, this.providesNetworkStatusPublisherProvider, this.providesConfigurationProvider);
            this.nextPlaybackViewModelProvider = create5;
            // A bare syndication detection factory. MenuUserViewModel and, in initialize7, the
            // navigation presenter each pull instances from it.
            SyndicationDetectionUseCase_Factory create6 = SyndicationDetectionUseCase_Factory.create(this.getSessionRepositoryProvider, this.providesConfigurationProvider, (Provider) this.diagnosticsPreferenceManagerImplProvider, this.providesEntitlementUseCaseProvider);
            this.syndicationDetectionUseCaseProvider = create6;
            this.menuUserViewModelProvider = MenuUserViewModel_Factory.create(this.providesDictionaryRepoProvider, this.providesNextBestActionUseCaseProvider, this.providesAuthenticationUseCaseProvider, this.providesConfigurationProvider, create6);
            // Must come after both ViewModel providers are assigned, because the map builder reads
            // them. The cached ViewModelFactory then holds this one map for every injection.
            this.mapOfClassOfAndProviderOfViewModelProvider = mapOfClassOfAndProviderOfViewModelBuilder(appModuleParam, analyticsModuleParam, netModuleParam, billingProviderModuleParam, emailVerificationModuleParam, toolsModuleParam);
            this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(this.mapOfClassOfAndProviderOfViewModelProvider));
            // The reminder factory is bare and goes to the email trigger factory here, and to the
            // verify trigger factory and login presenter in initialize7.
            IsVerifyReminderExceededUseCase_Factory create8 = IsVerifyReminderExceededUseCase_Factory.create(this.getSessionRepositoryProvider, this.providesConfigurationProvider, this.providesAuthenticationUseCaseProvider);
            this.isVerifyReminderExceededUseCaseProvider = create8;
            this.provideTriggerUseCaseProvider = EmailVerificationModule_ProvideTriggerUseCaseFactory.create(emailVerificationModuleParam, this.providesAuthenticationUseCaseProvider, create8, this.getSessionRepositoryProvider);
        }

        /**
         * The last stage builds the three presenters and the consent use case. They sit at the top
         * of the graph and draw on providers from every earlier stage.
         */
        private void initialize7(final AppModule appModuleParam, final AnalyticsModule analyticsModuleParam,
                                final NetModule netModuleParam, final BillingProviderModule billingProviderModuleParam,
                                final EmailVerificationModule emailVerificationModuleParam,
                                final ToolsModule toolsModuleParam) {
            // A bare factory over authentication, the reminder check and the session repository.
            // Only the navigation presenter receives it.
            this.verifyTriggerUseCaseFactoryProvider = VerifyTriggerUseCaseFactory_Factory.create(this.providesAuthenticationUseCaseProvider, this.isVerifyReminderExceededUseCaseProvider, this.getSessionRepositoryProvider);
            // Restore purchase is left bare here and goes to the navigation presenter through a
            // raw cast; getRestorePurchaseUseCase builds its own instead.
            RestorePurchaseUseCaseImpl_Factory create = RestorePurchaseUseCaseImpl_Factory.create((Provider) this.propositionDataLoaderImplProvider, this.bindSubscriptionsUseCaseProvider, this.providesEntitlementUseCaseProvider, this.providesAuthenticationUseCaseProvider);
            this.restorePurchaseUseCaseImplProvider = create;
            // The navigation presenter takes seventeen providers, among them billing, both email
            // trigger providers, deep links, restore purchase, upgrade status and syndication
            // detection.
            NavigationPresenter_Factory create2 = NavigationPresenter_Factory.create(this.providesAuthenticationUseCaseProvider, this.providesEntitlementUseCaseProvider, this.bindComposerUseCaseProvider, this.providesSubscriptionWidgetUseCaseProvider, this.providesErrorCollectorProvider, this.providesConfigurationProvider, this.provideBillingProvider, this.providesNetworkStatusPublisherProvider, this.providesLocationUseCaseProvider, this.provideTriggerUseCaseProvider, this.providesDetailsDeepLinkUseCaseProvider, this.verifyTriggerUseCaseFactoryProvider, this.providesNotificationPreferencesManagerProvider, (Provider) create, this.providesNextBestActionUseCaseProvider, this.providesUpgradeStatusUseCaseProvider, this.syndicationDetectionUseCaseProvider);
            this.navigationPresenterProvider = create2;
            // Cached, so every NavigationDrawerActivity injected by this component receives the
            // same presenter object, and it keeps living across activity instances.
            this.bindNavigationPresenterProvider = DoubleCheck.provider((Provider) create2);
            // A cached consent use case built from configuration, session, entitlement,
            // authentication and consent logging. Only NavigationDrawerActivity receives it.
            this.targetedUserConsentUseCaseImplProvider = DoubleCheck.provider(TargetedUserConsentUseCaseImpl_Factory.create(this.providesConfigurationProvider, this.getSessionRepositoryProvider, this.providesEntitlementUseCaseProvider, this.providesAuthenticationUseCaseProvider, this.bindsTargetedUserConsentLoggingUseCaseProvider));
            // The login presenter takes thirteen providers, including password reset, the email
            // trigger, the reminder check, the configuration loader and deep links. It is cached
            // on the line after next, like the navigation presenter.
            LoginPresenter_Factory create3 = LoginPresenter_Factory.create(this.providesAuthenticationUseCaseProvider, this.providesPasswordResetUseCaseProvider, this.providesAnalyticsProvider, this.providesNavigationAnalyticsInteractorProvider, this.providesEntitlementUseCaseProvider, this.provideTriggerUseCaseProvider, this.providesNetworkStatusPublisherProvider, this.providesPurchaseAnalyticsInteractorProvider, this.providesConfigurationProvider, this.providesConfigurationLoaderProvider, this.providesPreferencesManagerProvider, this.isVerifyReminderExceededUseCaseProvider, this.providesDetailsDeepLinkUseCaseProvider);
            this.loginPresenterProvider = create3;
            this.bindLoginPresenterProvider = DoubleCheck.provider((Provider) create3);
            // The password-reset presenter is cached too, so PasswordResetActivity instances share
            // it.
            PasswordResetPresenter_Factory create4 = PasswordResetPresenter_Factory.create(this.providesPasswordResetUseCaseProvider, this.providesNavigationAnalyticsInteractorProvider, this.providesAnalyticsProvider, this.providesConfigurationProvider);
            this.passwordResetPresenterProvider = create4;
            this.bindPasswordResetPresenterProvider = DoubleCheck.provider((Provider) create4);
        }

        /**
         * Getters either return a cached provider's object, which is the same on every call, or
         * build a new object through a local method or a module function. The second kind is noted
         * where it occurs.
         */
        @Override
        public BaseApplication getBaseApplication() {
            return this.providesApplicationProvider.get();
        }

        @Override
        public Context getContext() {
            return this.providesApplicationContextProvider.get();
        }

        @Override
        public NetworkInspector getNetworkInspector() {
            return this.providesNetworkStatusPublisherProvider.get();
        }

        @Override
        public AuthenticationUseCase getAuthenticationUseCase() {
            return this.providesAuthenticationUseCaseProvider.get();
        }

        @Override
        public ComposerUseCase getComposerUseCase() {
            return this.bindComposerUseCaseProvider.get();
        }

        @Override
        public PlaybackUseCase getPlaybackUseCase() {
            return this.providesPlaybackUseCaseProvider.get();
        }

        @Override
        public PageComposerService getPageComposerService() {
            return this.providesPageComposerServiceProvider.get();
        }

        @Override
        public EntitlementUseCase getEntitlementUseCase() {
            return this.providesEntitlementUseCaseProvider.get();
        }

        @Override
        public NextBestActionUseCase getNextBestActionUseCase() {
            return this.providesNextBestActionUseCaseProvider.get();
        }

        @Override
        public MaintenanceModeUseCase getMaintenanceModeUseCase() {
            return this.bindsMaintenanceModeUseCaseProvider.get();
        }

        @Override
        public LocationUseCase getLocationUseCase() {
            return this.providesLocationUseCaseProvider.get();
        }

        @Override
        public ConfigUpdateUseCase getConfigUpdateUseCase() {
            return this.providesConfigUpdateUseCaseProvider.get();
        }

        /**
         * Rebuilds the full image and dimension tree on every call through imagesProviderImpl().
         */
        @Override
        public ImagesProvider getImagesProvider() {
            return imagesProviderImpl();
        }

        /**
         * Returns a new switcher on every call, built on shared dependencies.
         */
        @Override
        public PlayerSwitcher getPlayerSwitcher() {
            return playerSwitcherImpl();
        }

        @Override
        public SubscriptionWidgetUseCase getSubscriptionWidgetUseCase() {
            return this.providesSubscriptionWidgetUseCaseProvider.get();
        }

        @Override
        public Configuration getConfiguration() {
            return this.providesConfigurationProvider.get();
        }

        @Override
        public UpgradeStatusUseCase getUpgradeStatusUseCase() {
            return this.providesUpgradeStatusUseCaseProvider.get();
        }

        @Override
        public DictionaryRepo getDictionaryRepo() {
            return this.providesDictionaryRepoProvider.get();
        }

        @Override
        public PasswordResetUseCase getPasswordResetUseCase() {
            return this.providesPasswordResetUseCaseProvider.get();
        }

        @Override
        public AnalyticsSender getAnalyticsSender() {
            return this.providesAnalyticsProvider.get();
        }

        @Override
        public NavigationAnalyticsInteractor getNavigationAnalyticsInteractor() {
            return this.providesNavigationAnalyticsInteractorProvider.get();
        }

        /**
         * Asks AppModule for a search page factory on every call; nothing is cached here.
         */
        @Override
        public SearchPageFactory getSearchPageFactory() {
            return AppModule_ProvidesSearchScreenFactoryFactory.providesSearchScreenFactory(this.appModule);
        }

        @Override
        public NewRelicPurchaseAnalyticsInteractor getNewRelicPurchaseAnalyticsInteractor() {
            return this.providesNewRelicPurchaseAnalyticsInteractorProvider.get();
        }

        @Override
        public PurchaseAnalyticsInteractor getPurchaseAnalyticsInteractor() {
            return this.providesPurchaseAnalyticsInteractorProvider.get();
        }

        @Override
        public ConfigurationLoader getConfigurationLoader() {
            return this.providesConfigurationLoaderProvider.get();
        }

        @Override
        public PreferencesManager getPreferencesManager() {
            return this.providesPreferencesManagerProvider.get();
        }

        @Override
        public BuildInfo getBuildInfo() {
            return this.providesBuildInfoProvider.get();
        }

        @Override
        public SubscriptionsUseCase getSubscriptionsUseCase() {
            return this.bindSubscriptionsUseCaseProvider.get();
        }

        @Override
        public ErrorCollector getErrorCollector() {
            return this.providesErrorCollectorProvider.get();
        }

        @Override
        public BillingProvider getBillingProvider() {
            return this.provideBillingProvider.get();
        }

        @Override
        public DeviceInfo getDeviceInfo() {
            return this.providesDeviceInfoProvider.get();
        }

        @Override
        public TargetedUserConsentLoggingUseCase getTargetedUserConsentLoggingUseCase() {
            return this.bindsTargetedUserConsentLoggingUseCaseProvider.get();
        }

        @Override
        public PlayResumeRepository getPlayResumeRepository() {
            return this.providesPlayResumeRepoProvider.get();
        }

        @Override
        public PlayResumeUseCase getPlayResumeUseCase() {
            return this.providesPlayResumeUseCaseProvider.get();
        }

        /**
         * Asks AnalyticsModule again on each call, with the cached sender and configuration. The
         * three verify-email presenters call this for their analytics.
         */
        @Override
        public VerifyEmailAnalyticsInteractorGa getEmailAnalytics() {
            return AnalyticsModule_ProvidesVerifyEmailAnalyticsInteractorFactory.providesVerifyEmailAnalyticsInteractor(this.analyticsModule, this.providesAnalyticsProvider.get(), this.providesConfigurationProvider.get());
        }

        @Override
        public VerifyTriggerUseCase getVerifyTriggerUseCase() {
            // Calls the module function directly with a new reminder check, instead of going
            // through provideTriggerUseCaseProvider. Each call and each BasePlayerActivity
            // injection goes back to the module.
            return EmailVerificationModule_ProvideTriggerUseCaseFactory.provideTriggerUseCase(this.emailVerificationModule, this.providesAuthenticationUseCaseProvider.get(), isVerifyReminderExceededUseCase(), this.getSessionRepositoryProvider.get());
        }

        @Override
        public ColumnCountProvider getColumnCountProvider() {
            // Builds a new ColumnCountProvider per call from four new column counters, a new
            // EnhancedRailColumns, Resources and DeviceInfo. Four dimension methods call this
            // internally.
            return new ColumnCountProvider(horizontalSimplePosterColumns(), horizontalSimpleThumbnailColumns(), gridSimplePosterColumns(), gridSimpleThumbnailsColumns(), new EnhancedRailColumns(), this.providesResourcesProvider.get(), this.providesDeviceInfoProvider.get());
        }

        @Override
        public DrModeUseCase getDrModeUseCase() {
            return this.providesDrModeUseCaseProvider.get();
        }

        @Override
        public DeepLinkUseCase getDeepLinkUseCase() {
            return this.providesDetailsDeepLinkUseCaseProvider.get();
        }

        @Override
        public MyListUseCase getMyListUseCase() {
            return this.providesMyListUseCaseProvider.get();
        }

        @Override
        public AppRatingAnalyticsInteractor getAppRatingAnalyticsInteractor() {
            // A module call per request over the cached sender.
            return AnalyticsModule_ProvidesAppRatingAnalyticsInteractorFactory.providesAppRatingAnalyticsInteractor(this.analyticsModule, this.providesAnalyticsProvider.get());
        }

        @Override
        public VerifyDialogHolder getVerifyDialogHolder() {
            return this.verifyDialogHolderProvider.get();
        }

        @Override
        public SessionRepository getSessionRepository() {
            return this.getSessionRepositoryProvider.get();
        }

        @Override
        public SearchAnalyticsInteractor getSearchAnalyticsInteractor() {
            return this.providesSearchAnalyticsInteractorProvider.get();
        }

        @Override
        public VideoPlayerAnalyticsInteractor getVideoPlayerAnalyticsInteractor() {
            return this.providesVideoPlayerAnalyticsInteractorProvider.get();
        }

        @Override
        public AscendonRefreshErrorUseCase getAscendonRefreshErrorUseCase() {
            return this.providesAscendonRefreshErrorUseCaseProvider.get();
        }

        @Override
        public SessionService getSessionService() {
            return this.providesSessionServiceProvider.get();
        }

        @Override
        public ProductsService getProductsService() {
            return this.providesProductsServiceProvider.get();
        }

        @Override
        public Headers.Builder getHeadersBuilder() {
            return this.providesHeadersBuilderProvider.get();
        }

        @Override
        public CloudinaryImageUrlBuilder getCloudinaryImageUrlBuilder() {
            return this.bindCloudinaryImageUrlBuilderProvider.get();
        }

        @Override
        public Markwon getMarkwon() {
            return this.providesMarkwonProvider.get();
        }

        @Override
        public ConsentRelatedFeatureToggle getConsentRelatedFeatureToggle() {
            return this.providesConsentRelatedFeatureToggleProvider.get();
        }

        @Override
        public PropositionEnhancedAnalyticsInteractor getPropositionEnhancedAnalytics() {
            return AnalyticsModule_ProvidesPropositionAnalyticsInteractorFactory.providesPropositionAnalyticsInteractor(this.analyticsModule, this.providesAnalyticsProvider.get());
        }

        @Override
        public UpNextVideoAnalytics getUpNextVideoAnalytics() {
            // A new UpNextVideoAnalytics on every call, combining the cached player analytics,
            // configuration and playback.
            return new UpNextVideoAnalytics(this.providesVideoPlayerAnalyticsInteractorProvider.get(), this.providesConfigurationProvider.get(), this.providesPlaybackUseCaseProvider.get());
        }

        @Override
        public ScheduledEventsSource getScheduledEventsSource() {
            return this.providesScheduledEventsSourceProvider.get();
        }

        @Override
        public StaticTextService getStaticTextService() {
            return this.providesStaticTextServiceProvider.get();
        }

        @Override
        public CountryRepository getCountryRepository() {
            return this.provideCountryRepoProvider.get();
        }

        @Override
        public UpNextAnalyticsInteractor getUpNextAnalyticsInteractor() {
            // Goes to the module on each call, matching the bare
            // providesUpNextAnalyticsInteractorProvider given to the composer and the
            // next-playback ViewModel.
            return AnalyticsModule_ProvidesUpNextAnalyticsInteractorFactory.providesUpNextAnalyticsInteractor(this.analyticsModule, this.providesAnalyticsProvider.get());
        }

        @Override
        public LanguageInfoProvider getLanguageInfoProvider() {
            return this.providesLanguageInfoProvider.get();
        }

        @Override
        public LanguageSwitcher getLanguageSwitcher() {
            return this.providesLanguageSwitcherProvider.get();
        }

        @Override
        public NotificationSettingsRepo getNotificationSettingsRepo() {
            // Each call asks AppModule for a settings repo that wraps the cached notification
            // preferences manager.
            return AppModule_ProvidesNotificationSettingsRepoFactory.providesNotificationSettingsRepo(this.appModule, this.providesNotificationPreferencesManagerProvider.get());
        }

        @Override
        public NotificationPreferencesManager getNotificationPreferencesManager() {
            return this.providesNotificationPreferencesManagerProvider.get();
        }

        @Override
        public AppPermissionService getAppPermissionService() {
            return this.providesAppPermissionServiceProvider.get();
        }

        @Override
        public SettingsAnalyticsInteractor getSettingsAnalyticsInteractor() {
            return AnalyticsModule_ProvidesSettingsAnalyticsInteractorFactory.providesSettingsAnalyticsInteractor(this.analyticsModule, this.providesAnalyticsProvider.get());
        }

        @Override
        public MyListAnalyticsInteractor getMyListAnalyticsInteractor() {
            // Combines the cached sender with a freshly obtained error analytics interactor on
            // each call.
            return AnalyticsModule_ProvidesMyListAnalyticsInteractorFactory.providesMyListAnalyticsInteractor(this.analyticsModule, this.providesAnalyticsProvider.get(), errorAnalyticsInteractor());
        }

        @Override
        public FeatureToggleListener getFeatureToggleListener() {
            // Skips providesFeatureToggleListenerProvider and calls the module directly with the
            // cached application.
            return AppModule_ProvidesFeatureToggleListenerFactory.providesFeatureToggleListener(this.appModule, this.providesApplicationProvider.get());
        }

        @Override
        public DiagnosticsPreferencesManager getDiagnosticsPreferencesManager() {
            // Returns a new manager per call; no diagnostics manager is cached in this component.
            return diagnosticsPreferenceManagerImpl();
        }

        @Override
        public BrowsePageFactory getBrowseScreenFactory() {
            return AppModule_ProvidesBrowseScreenFactoryFactory.providesBrowseScreenFactory(this.appModule);
        }

        @Override
        public Resources getResources() {
            return this.providesResourcesProvider.get();
        }

        @Override
        public InteractiveScheduleAnalyticsInteractor getInteractiveScheduleAnalyticsInteractor() {
            // This getter and the pin-pair one below go to AnalyticsModule on every call; pin-pair
            // also pulls a new error analytics interactor.
            return AnalyticsModule_ProvidesInteractiveScheduleAnalyticsInteractorFactory.providesInteractiveScheduleAnalyticsInteractor(this.analyticsModule, this.providesAnalyticsProvider.get());
        }

        @Override
        public PinPairAnalyticsInteractor getPinPairAnalyticsInteractor() {
            return AnalyticsModule_ProvidesPinPairAnalyticsInteractorFactory.providesPinPairAnalyticsInteractor(this.analyticsModule, this.providesAnalyticsProvider.get(), errorAnalyticsInteractor());
        }

        @Override
        public LiveNowPolling getLiveNowPolling() {
            return this.providesLiveNowPollingProvider.get();
        }

        @Override
        public BitmovinAnalyticsInteractor getBitmovinAnalyticsInteractor() {
            return this.providesBitmovinAnalyticsInteractorProvider.get();
        }

        @Override
        public CrashlyticsLogsInteractor getCrashlyticsLogsInteractor() {
            return this.providesCrashlyticsLogsInteractorProvider.get();
        }

        @Override
        public PackageName getPackageName() {
            return this.providesPackageNameProvider.get();
        }

        @Override
        public AppRatingEventConsumer getAppRatingEventConsumer() {
            // Returns the cached AppRatingAssistant as its event-consumer interface. The next
            // getter returns the same object as a dialog-type provider.
            return this.appRatingAssistantProvider.get();
        }

        @Override
        public AppRatingDialogTypeProvider getAppRatingDialogTypeProvider() {
            return this.appRatingAssistantProvider.get();
        }

        @Override
        public MultiViewToggleUseCase getMultiViewToggleUseCase() {
            return this.providesMultiViewToggleUseCaseProvider.get();
        }

        @Override
        public PropositionDataLoader getPropositionDataLoader() {
            // Builds a new loader per call rather than reading propositionDataLoaderImplProvider.
            return propositionDataLoaderImpl();
        }

        @Override
        public RestorePurchaseUseCase getRestorePurchaseUseCase() {
            // Builds a new use case with its own new loader on each call.
            return restorePurchaseUseCaseImpl();
        }

        @Override
        public NewRelicSessionAttributesInteractor getNewRelicSessionAttributesInteractor() {
            return this.providesNewRelicSessionAttributesInteractorProvider.get();
        }

        @Override
        public CurrentPlayerSteeringUrl getCurrentPlayerSteeringUrl() {
            // Asks AnalyticsModule for the current steering URL holder over the cached
            // SteeredPlayerRepo, so it reflects the one repo that video details also use.
            return AnalyticsModule_ProvidesCurrentSteeringUrlFactory.providesCurrentSteeringUrl(this.analyticsModule, this.steeredPlayerRepoProvider.get());
        }

        @Override
        public DeviceSupportDelegate getDeviceSupportDelegate() {
            return this.providesDeviceSupportDelegateProvider.get();
        }

        @Override
        public DeviceSupport getMultiViewDeviceSupport() {
            // Returns the cached DeviceSupport that wraps the delegate returned by
            // getDeviceSupportDelegate.
            return this.providesDeviceSupportProvider.get();
        }

        @Override
        public DisplayBoundsProvider getDisplayBounds() {
            // Calls AppModule on each request with the cached application; legacy rails and images
            // providers go through here.
            return AppModule_ProvidesDisplayBoundsFactory.providesDisplayBounds(this.appModule, this.providesApplicationProvider.get());
        }

        @Override
        public SubtitleSourceIndicatorHelper getSubtitleSourceIndicatorHelper() {
            // Wraps a new diagnostics manager on every call.
            return new SubtitleSourceIndicatorHelper(diagnosticsPreferenceManagerImpl());
        }

        @Override
        public SessionRecoveryUseCase getSessionRecoveryUseCase() {
            return this.providesSessionRecoveryUseCaseProvider.get();
        }

        @Override
        public InactivityTimeoutTracker getInactivityTimeoutTracker() {
            return this.providesInactivityTimeoutTrackerProvider.get();
        }

        @Override
        public EnhancedAudioUseCase getEnhancedAudioUseCase() {
            return this.bindsEnhancedAudioUseCaseProvider.get();
        }

        @Override
        public SubtitleStylingPreferenceManager getSubtitleStylePreferencesManager() {
            // Returns a new subtitle manager on every call, with a Gson taken from the module.
            return subtitlePreferenceManagerImpl();
        }

        @Override
        public PipCoordinator getPipCoordinator() {
            return this.pipCoordinatorImplProvider.get();
        }

        @Override
        public PingDeviceAuthServiceFactory getPingDeviceAuthServiceFactory() {
            return this.providesPingDeviceAuthServiceFactoryProvider.get();
        }

        /**
         * Each inject method hands the target to a private injector that sets its members and
         * returns it. The return value is ignored here.
         */
        @Override
        public void inject(BasePlayerActivity target) {
            injectBasePlayerActivity(target);
        }

        @Override
        public void inject(BaseActivity target) {
            injectBaseActivity(target);
        }

        @Override
        public void inject(DrModeActivity target) {
            injectDrModeActivity(target);
        }

        @Override
        public void inject(WebViewActivity target) {
            injectWebViewActivity(target);
        }

        @Override
        public void inject(NavigationDrawerActivity target) {
            injectNavigationDrawerActivity(target);
        }

        @Override
        public void inject(InfoDialogFragment target) {
            injectInfoDialogFragment(target);
        }

        @Override
        public void inject(LoginActivity target) {
            injectLoginActivity(target);
        }

        @Override
        public void inject(PasswordResetActivity target) {
            injectPasswordResetActivity(target);
        }

        @Override
        public void inject(DiagnosticsActivity target) {
            injectDiagnosticsActivity(target);
        }

        @Override
        public void inject(SubscriptionWidgetHolder target) {
            injectSubscriptionWidgetHolder(target);
        }

        @Override
        public void inject(SubscriptionWidgetActivity target) {
            injectSubscriptionWidgetActivity(target);
        }

        @Override
        public void inject(VerifyEmailDialogMobile target) {
            injectVerifyEmailDialogMobile(target);
        }

        @Override
        public void inject(VerifyEmailSuccessDialogMobile target) {
            injectVerifyEmailSuccessDialogMobile(target);
        }

        @Override
        public void inject(VerifyEmailResendDialogMobile target) {
            injectVerifyEmailResendDialogMobile(target);
        }

        @Override
        public void inject(VerifyEmailDialogTablet target) {
            injectVerifyEmailDialogTablet(target);
        }

        @Override
        public void inject(VerifyEmailSuccessDialogTablet target) {
            injectVerifyEmailSuccessDialogTablet(target);
        }

        @Override
        public void inject(VerifyEmailResendDialogTablet target) {
            injectVerifyEmailResendDialogTablet(target);
        }

        @Override
        public void inject(VerifyEmailConfirmDialogMobile target) {
            injectVerifyEmailConfirmDialogMobile(target);
        }

        @Override
        public void inject(VerifyEmailConfirmDialogTablet target) {
            injectVerifyEmailConfirmDialogTablet(target);
        }

        @Override
        public void inject(DiagnosticColumnView target) {
            injectDiagnosticColumnView(target);
        }

        @Override
        public void inject(ActionButton target) {
            injectActionButton(target);
        }

        @Override
        public void inject(ErrorDialogAnalytics target) {
            injectErrorDialogAnalytics(target);
        }

        @Override
        public void inject(DialogViewer target) {
            injectDialogViewer(target);
        }

        @Override
        public void inject(ErrorDialogFragment target) {
            injectErrorDialogFragment(target);
        }

        @Override
        public void inject(ConnectivityAwareLauncher target) {
            injectConnectivityAwareLauncher(target);
        }

        @Override
        public void inject(TargetedUserConsentPopup target) {
            injectTargetedUserConsentPopup(target);
        }

        @Override
        public void inject(OverlayLoggerView target) {
            injectOverlayLoggerView(target);
        }

        @Override
        public void inject(ContentTranslator target) {
        }

        @Override
        public void inject(PlayerDialogsImpl target) {
            injectPlayerDialogsImpl(target);
        }

        @Override
        public void inject(MenuDrawerDialogs target) {
            injectMenuDrawerDialogs(target);
        }

        @Override
        public void inject(AppleSyndicationSuccessDialog target) {
            injectAppleSyndicationSuccessDialog(target);
        }

        @Override
        public void inject(FanCodeSyndicationSuccessDialog target) {
            injectFanCodeSyndicationSuccessDialog(target);
        }

        /**
         * Sets the four BaseActivity members first, matching injectBaseActivity, then the player
         * members. Per injection the verify trigger, player switcher and watch-live factory are
         * new objects. The ViewModel factory, rating assistant and use cases are the cached ones.
         */
        private BasePlayerActivity injectBasePlayerActivity(BasePlayerActivity instance) {
            BaseActivity_MembersInjector.injectDrModeUseCase(instance, this.providesDrModeUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, this.providesAscendonRefreshErrorUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, this.providesUpgradeStatusUseCaseProvider.get());
            BasePlayerActivity_MembersInjector.injectPlaybackUseCase(instance, this.providesPlaybackUseCaseProvider.get());
            BasePlayerActivity_MembersInjector.injectVerifyEmailTriggerUseCase(instance, getVerifyTriggerUseCase());
            BasePlayerActivity_MembersInjector.injectPlayerSwitcher(instance, playerSwitcherImpl());
            BasePlayerActivity_MembersInjector.injectConfiguration(instance, this.providesConfigurationProvider.get());
            BasePlayerActivity_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            BasePlayerActivity_MembersInjector.injectPlayerAnalyticsInteractor(instance, this.providesVideoPlayerAnalyticsInteractorProvider.get());
            BasePlayerActivity_MembersInjector.injectWatchLiveDialogFactory(instance, watchLiveDialogFactory());
            BasePlayerActivity_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
            BasePlayerActivity_MembersInjector.injectAppRatingEventConsumer(instance, this.appRatingAssistantProvider.get());
            BasePlayerActivity_MembersInjector.injectCrashlyticsLogsInteractor(instance, this.providesCrashlyticsLogsInteractorProvider.get());
            return instance;
        }

        /**
         * The four members every BaseActivity subclass receives here: DR mode, Ascendon refresh
         * error, authentication and upgrade status, all cached.
         */
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            BaseActivity_MembersInjector.injectDrModeUseCase(instance, this.providesDrModeUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, this.providesAscendonRefreshErrorUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, this.providesUpgradeStatusUseCaseProvider.get());
            return instance;
        }

        /**
         * DrModeActivity gets only the four base members, just like injectBaseActivity.
         */
        private DrModeActivity injectDrModeActivity(DrModeActivity instance) {
            BaseActivity_MembersInjector.injectDrModeUseCase(instance, this.providesDrModeUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, this.providesAscendonRefreshErrorUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, this.providesUpgradeStatusUseCaseProvider.get());
            return instance;
        }

        /**
         * Adds configuration and the cached consent toggle to the four base members.
         */
        private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
            BaseActivity_MembersInjector.injectDrModeUseCase(instance, this.providesDrModeUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, this.providesAscendonRefreshErrorUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, this.providesUpgradeStatusUseCaseProvider.get());
            WebViewActivity_MembersInjector.injectConfiguration(instance, this.providesConfigurationProvider.get());
            WebViewActivity_MembersInjector.injectConsentRelatedFeatureToggle(instance, this.providesConsentRelatedFeatureToggleProvider.get());
            return instance;
        }

        /**
         * Authentication is set twice, through the base injector and through the drawer's own
         * injector, and both pass the same cached object. The three page factories come from
         * AppModule on each injection, while the presenter, ViewModel factory and PiP coordinator
         * are shared.
         */
        private NavigationDrawerActivity injectNavigationDrawerActivity(NavigationDrawerActivity instance) {
            BaseActivity_MembersInjector.injectDrModeUseCase(instance, this.providesDrModeUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, this.providesAscendonRefreshErrorUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, this.providesUpgradeStatusUseCaseProvider.get());
            NavigationDrawerActivity_MembersInjector.injectPresenter(instance, this.bindNavigationPresenterProvider.get());
            NavigationDrawerActivity_MembersInjector.injectScheduledEventsSource(instance, this.providesScheduledEventsSourceProvider.get());
            NavigationDrawerActivity_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            NavigationDrawerActivity_MembersInjector.injectConfiguration(instance, this.providesConfigurationProvider.get());
            NavigationDrawerActivity_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            NavigationDrawerActivity_MembersInjector.injectNavigationAnalyticsInteractor(instance, this.providesNavigationAnalyticsInteractorProvider.get());
            NavigationDrawerActivity_MembersInjector.injectSearchAnalyticsInteractor(instance, this.providesSearchAnalyticsInteractorProvider.get());
            NavigationDrawerActivity_MembersInjector.injectEntitlementUseCase(instance, this.providesEntitlementUseCaseProvider.get());
            NavigationDrawerActivity_MembersInjector.injectPurchaseAnalyticsInteractor(instance, this.providesPurchaseAnalyticsInteractorProvider.get());
            NavigationDrawerActivity_MembersInjector.injectDetailsDeepLinkUseCase(instance, this.providesDetailsDeepLinkUseCaseProvider.get());
            NavigationDrawerActivity_MembersInjector.injectLanguageInfoProvider(instance, this.providesLanguageInfoProvider.get());
            NavigationDrawerActivity_MembersInjector.injectAppPermissionService(instance, this.providesAppPermissionServiceProvider.get());
            NavigationDrawerActivity_MembersInjector.injectNotificationPrefs(instance, this.providesNotificationPreferencesManagerProvider.get());
            NavigationDrawerActivity_MembersInjector.injectBrowsePageFactory(instance, AppModule_ProvidesBrowseScreenFactoryFactory.providesBrowseScreenFactory(this.appModule));
            NavigationDrawerActivity_MembersInjector.injectSearchPageFactory(instance, AppModule_ProvidesSearchScreenFactoryFactory.providesSearchScreenFactory(this.appModule));
            NavigationDrawerActivity_MembersInjector.injectVideoPageFactory(instance, AppModule_ProvidesVideoScreenFactoryFactory.providesVideoScreenFactory(this.appModule));
            NavigationDrawerActivity_MembersInjector.injectTargetedUserConsentUseCase(instance, this.targetedUserConsentUseCaseImplProvider.get());
            NavigationDrawerActivity_MembersInjector.injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
            NavigationDrawerActivity_MembersInjector.injectPipCoordinator(instance, this.pipCoordinatorImplProvider.get());
            NavigationDrawerActivity_MembersInjector.injectMaintenanceModeUseCase(instance, this.bindsMaintenanceModeUseCaseProvider.get());
            return instance;
        }

        private DialogViewer injectDialogViewer(DialogViewer instance) {
            // A new LogoutRepo over the cached dictionary, plus a common dictionary from
            // AppModule's providesDictionary function, which is a different source from
            // providesDictionaryRepoProvider.
            DialogViewer_MembersInjector.injectLogoutRepo(instance, new LogoutRepo(this.providesDictionaryRepoProvider.get()));
            DialogViewer_MembersInjector.injectCommonDictionaryRepo(instance, AppModule_ProvidesDictionaryFactory.providesDictionary(this.appModule));
            return instance;
        }

        /**
         * Gets a freshly obtained error analytics interactor and the cached dictionary.
         */
        private InfoDialogFragment injectInfoDialogFragment(InfoDialogFragment instance) {
            InfoDialogFragment_MembersInjector.injectErrorAnalyticsInteractor(instance, errorAnalyticsInteractor());
            InfoDialogFragment_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            return instance;
        }

        /**
         * The base four members, then the cached login presenter, configuration, dictionary,
         * location, entitlement and the shared verify dialog holder.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            BaseActivity_MembersInjector.injectDrModeUseCase(instance, this.providesDrModeUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, this.providesAscendonRefreshErrorUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, this.providesUpgradeStatusUseCaseProvider.get());
            LoginActivity_MembersInjector.injectPresenter(instance, this.bindLoginPresenterProvider.get());
            LoginActivity_MembersInjector.injectConfiguration(instance, this.providesConfigurationProvider.get());
            LoginActivity_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            LoginActivity_MembersInjector.injectLocationUseCase(instance, this.providesLocationUseCaseProvider.get());
            LoginActivity_MembersInjector.injectEntitlementUseCase(instance, this.providesEntitlementUseCaseProvider.get());
            LoginActivity_MembersInjector.injectVerifyDialogHolder(instance, this.verifyDialogHolderProvider.get());
            return instance;
        }

        /**
         * The base four members, then the cached password-reset presenter and the dictionary.
         */
        private PasswordResetActivity injectPasswordResetActivity(PasswordResetActivity instance) {
            BaseActivity_MembersInjector.injectDrModeUseCase(instance, this.providesDrModeUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, this.providesAscendonRefreshErrorUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, this.providesUpgradeStatusUseCaseProvider.get());
            PasswordResetActivity_MembersInjector.injectPresenter(instance, this.bindPasswordResetPresenterProvider.get());
            PasswordResetActivity_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            return instance;
        }

        /**
         * Receives both header stores, session and AVS, plus a new diagnostics manager, alongside
         * the cached configuration, entitlement, location, composer, request factory and device
         * info.
         */
        private DiagnosticsActivity injectDiagnosticsActivity(DiagnosticsActivity instance) {
            BaseActivity_MembersInjector.injectDrModeUseCase(instance, this.providesDrModeUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, this.providesAscendonRefreshErrorUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, this.providesUpgradeStatusUseCaseProvider.get());
            DiagnosticsActivity_MembersInjector.injectConfiguration(instance, this.providesConfigurationProvider.get());
            DiagnosticsActivity_MembersInjector.injectSessionHeadersStore(instance, this.providesCookieStoreSessionProvider.get());
            DiagnosticsActivity_MembersInjector.injectEntitlementUseCase(instance, this.providesEntitlementUseCaseProvider.get());
            DiagnosticsActivity_MembersInjector.injectLocationUseCase(instance, this.providesLocationUseCaseProvider.get());
            DiagnosticsActivity_MembersInjector.injectAvsHeadersStore(instance, this.providesCookieStoreAvsProvider.get());
            DiagnosticsActivity_MembersInjector.injectComposerUseCase(instance, this.bindComposerUseCaseProvider.get());
            DiagnosticsActivity_MembersInjector.injectRequestFactory(instance, this.providesRequestFactoryProvider.get());
            DiagnosticsActivity_MembersInjector.injectDiagnosticsPrefs(instance, diagnosticsPreferenceManagerImpl());
            DiagnosticsActivity_MembersInjector.injectDeviceInfo(instance, this.providesDeviceInfoProvider.get());
            return instance;
        }

        /**
         * Only the cached navigation analytics interactor is set on the holder.
         */
        private SubscriptionWidgetHolder injectSubscriptionWidgetHolder(SubscriptionWidgetHolder instance) {
            SubscriptionWidgetHolder_MembersInjector.injectNavigationAnalyticsInteractor(instance, this.providesNavigationAnalyticsInteractorProvider.get());
            return instance;
        }

        private SubscriptionWidgetActivity injectSubscriptionWidgetActivity(SubscriptionWidgetActivity instance) {
            BaseActivity_MembersInjector.injectDrModeUseCase(instance, this.providesDrModeUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, this.providesAscendonRefreshErrorUseCaseProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, this.providesUpgradeStatusUseCaseProvider.get());
            // The only presenter here built fresh per activity injection.
            SubscriptionWidgetActivity_MembersInjector.injectPresenter(instance, subscriptionWidgetPresenter());
            SubscriptionWidgetActivity_MembersInjector.injectScheduledEventsSource(instance, this.providesScheduledEventsSourceProvider.get());
            SubscriptionWidgetActivity_MembersInjector.injectNavigationAnalyticsInteractor(instance, this.providesNavigationAnalyticsInteractorProvider.get());
            SubscriptionWidgetActivity_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            SubscriptionWidgetActivity_MembersInjector.injectPurchaseAnalyticsInteractor(instance, this.providesPurchaseAnalyticsInteractorProvider.get());
            return instance;
        }

        /**
         * This injector and the seven after it share one shape: dictionary, a presenter built new
         * for that dialog, and the cached VerifyDialogHolder. Mobile and tablet variants of each
         * dialog are wired identically.
         */
        private VerifyEmailDialogMobile injectVerifyEmailDialogMobile(VerifyEmailDialogMobile instance) {
            VerifyEmailDialogMobile_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            VerifyEmailDialogMobile_MembersInjector.injectPresenter(instance, verifyEmailPresenter());
            VerifyEmailDialogMobile_MembersInjector.injectDialogHolder(instance, this.verifyDialogHolderProvider.get());
            return instance;
        }

        private VerifyEmailSuccessDialogMobile injectVerifyEmailSuccessDialogMobile(VerifyEmailSuccessDialogMobile instance) {
            VerifyEmailSuccessDialogMobile_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            VerifyEmailSuccessDialogMobile_MembersInjector.injectPresenter(instance, verifyEmailPresenter());
            VerifyEmailSuccessDialogMobile_MembersInjector.injectDialogHolder(instance, this.verifyDialogHolderProvider.get());
            return instance;
        }

        private VerifyEmailResendDialogMobile injectVerifyEmailResendDialogMobile(VerifyEmailResendDialogMobile instance) {
            VerifyEmailResendDialogMobile_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            VerifyEmailResendDialogMobile_MembersInjector.injectPresenter(instance, verifyEmailResendPresenter());
            VerifyEmailResendDialogMobile_MembersInjector.injectDialogHolder(instance, this.verifyDialogHolderProvider.get());
            return instance;
        }

        private VerifyEmailDialogTablet injectVerifyEmailDialogTablet(VerifyEmailDialogTablet instance) {
            VerifyEmailDialogTablet_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            VerifyEmailDialogTablet_MembersInjector.injectPresenter(instance, verifyEmailPresenter());
            VerifyEmailDialogTablet_MembersInjector.injectDialogHolder(instance, this.verifyDialogHolderProvider.get());
            return instance;
        }

        private VerifyEmailSuccessDialogTablet injectVerifyEmailSuccessDialogTablet(VerifyEmailSuccessDialogTablet instance) {
            VerifyEmailSuccessDialogTablet_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            VerifyEmailSuccessDialogTablet_MembersInjector.injectPresenter(instance, verifyEmailPresenter());
            VerifyEmailSuccessDialogTablet_MembersInjector.injectDialogHolder(instance, this.verifyDialogHolderProvider.get());
            return instance;
        }

        private VerifyEmailResendDialogTablet injectVerifyEmailResendDialogTablet(VerifyEmailResendDialogTablet instance) {
            VerifyEmailResendDialogTablet_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            VerifyEmailResendDialogTablet_MembersInjector.injectPresenter(instance, verifyEmailResendPresenter());
            VerifyEmailResendDialogTablet_MembersInjector.injectDialogHolder(instance, this.verifyDialogHolderProvider.get());
            return instance;
        }

        private VerifyEmailConfirmDialogMobile injectVerifyEmailConfirmDialogMobile(VerifyEmailConfirmDialogMobile instance) {
            VerifyEmailConfirmDialogMobile_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            VerifyEmailConfirmDialogMobile_MembersInjector.injectPresenter(instance, verifyEmailConfirmPresenter());
            VerifyEmailConfirmDialogMobile_MembersInjector.injectDialogHolder(instance, this.verifyDialogHolderProvider.get());
            return instance;
        }

        private VerifyEmailConfirmDialogTablet injectVerifyEmailConfirmDialogTablet(VerifyEmailConfirmDialogTablet instance) {
            VerifyEmailConfirmDialogTablet_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            VerifyEmailConfirmDialogTablet_MembersInjector.injectPresenter(instance, verifyEmailConfirmPresenter());
            VerifyEmailConfirmDialogTablet_MembersInjector.injectDialogHolder(instance, this.verifyDialogHolderProvider.get());
            return instance;
        }

        private DiagnosticColumnView injectDiagnosticColumnView(DiagnosticColumnView instance) {
            // Each column view gets its own new diagnostics manager.
            DiagnosticColumnView_MembersInjector.injectDiagnosticsPrefs(instance, diagnosticsPreferenceManagerImpl());
            return instance;
        }

        private ActionButton injectActionButton(ActionButton instance) {
            // Each button gets its own ImagesProviderImpl, so every injection rebuilds the whole
            // dimension tree traced at dimensionFactory().
            ActionButton_MembersInjector.injectImagesProvider(instance, imagesProviderImpl());
            return instance;
        }

        private ErrorDialogAnalytics injectErrorDialogAnalytics(ErrorDialogAnalytics instance) {
            // A freshly obtained error analytics interactor per injection.
            ErrorDialogAnalytics_MembersInjector.injectErrorAnalyticsInteractor(instance, errorAnalyticsInteractor());
            return instance;
        }

        private ErrorDialogFragment injectErrorDialogFragment(ErrorDialogFragment instance) {
            // Error analytics plus the common dictionary from AppModule, the same source
            // DialogViewer uses.
            ErrorDialogFragment_MembersInjector.injectErrorAnalyticsInteractor(instance, errorAnalyticsInteractor());
            ErrorDialogFragment_MembersInjector.injectCommonDictionaryRepo(instance, AppModule_ProvidesDictionaryFactory.providesDictionary(this.appModule));
            return instance;
        }

        private ConnectivityAwareLauncher injectConnectivityAwareLauncher(ConnectivityAwareLauncher instance) {
            // The cached network inspector and a new no-connection dialog factory.
            ConnectivityAwareLauncher_MembersInjector.injectNetworkInspector(instance, this.providesNetworkStatusPublisherProvider.get());
            ConnectivityAwareLauncher_MembersInjector.injectNoConnectionDialogFactory(instance, noConnectionDialogFactory());
            return instance;
        }

        private TargetedUserConsentPopup injectTargetedUserConsentPopup(TargetedUserConsentPopup instance) {
            // The cached dictionary and entitlement use case.
            TargetedUserConsentPopup_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            TargetedUserConsentPopup_MembersInjector.injectEntitlementUseCase(instance, this.providesEntitlementUseCaseProvider.get());
            return instance;
        }

        private OverlayLoggerView injectOverlayLoggerView(OverlayLoggerView instance) {
            // Device info and the cached version string used for the overlay.
            OverlayLoggerView_MembersInjector.injectInfo(instance, this.providesDeviceInfoProvider.get());
            OverlayLoggerView_MembersInjector.injectAppVersion(instance, this.provideApplicationVersionProvider.get());
            return instance;
        }

        private PlayerDialogsImpl injectPlayerDialogsImpl(PlayerDialogsImpl instance) {
            PlayerDialogsImpl_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            return instance;
        }

        private MenuDrawerDialogs injectMenuDrawerDialogs(MenuDrawerDialogs instance) {
            // Shares the cached verify dialog holder and authentication, and gets new upsell and
            // subscribe dialog factories.
            MenuDrawerDialogs_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            MenuDrawerDialogs_MembersInjector.injectVerifyDialogHolder(instance, this.verifyDialogHolderProvider.get());
            MenuDrawerDialogs_MembersInjector.injectUpsellDialogFactory(instance, upsellDialogFactory());
            MenuDrawerDialogs_MembersInjector.injectAuthenticationUseCase(instance, this.providesAuthenticationUseCaseProvider.get());
            MenuDrawerDialogs_MembersInjector.injectSubscribeDialogFactory(instance, subscribeDialogFactory());
            return instance;
        }

        private AppleSyndicationSuccessDialog injectAppleSyndicationSuccessDialog(AppleSyndicationSuccessDialog instance) {
            // This injector and the FanCode one below are wired identically: cached dictionary,
            // device info and configuration.
            AppleSyndicationSuccessDialog_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            AppleSyndicationSuccessDialog_MembersInjector.injectDeviceInfo(instance, this.providesDeviceInfoProvider.get());
            AppleSyndicationSuccessDialog_MembersInjector.injectConfig(instance, this.providesConfigurationProvider.get());
            return instance;
        }

        private FanCodeSyndicationSuccessDialog injectFanCodeSyndicationSuccessDialog(FanCodeSyndicationSuccessDialog instance) {
            FanCodeSyndicationSuccessDialog_MembersInjector.injectDictionary(instance, this.providesDictionaryRepoProvider.get());
            FanCodeSyndicationSuccessDialog_MembersInjector.injectDeviceInfo(instance, this.providesDeviceInfoProvider.get());
            FanCodeSyndicationSuccessDialog_MembersInjector.injectConfig(instance, this.providesConfigurationProvider.get());
            return instance;
        }
    }

    /**
     * Collects module instances before build(). appModule and analyticsModule must be supplied;
     * the other four fall back to default-constructed modules when they are not set.
     */
    public static final class Builder {
        private AnalyticsModule analyticsModule;
        private AppModule appModule;
        private BillingProviderModule billingProviderModule;
        private EmailVerificationModule emailVerificationModule;
        private NetModule netModule;
        private ToolsModule toolsModule;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException on a null module. Calling a setter again
         * replaces the earlier module, and the same holds for the five setters below.
         */
        public Builder appModule(AppModule module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule module) {
            this.analyticsModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder netModule(NetModule module) {
            this.netModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder billingProviderModule(BillingProviderModule module) {
            this.billingProviderModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder emailVerificationModule(EmailVerificationModule module) {
            this.emailVerificationModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder toolsModule(ToolsModule module) {
            this.toolsModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if appModule or analyticsModule is
         * still null. Defaults are written into the builder's own fields, so a second build() on
         * the same builder reuses those default module instances. Each call still constructs a new
         * AppComponentImpl with its own cached providers.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(this.analyticsModule, AnalyticsModule.class);
            if (this.netModule == null) {
                this.netModule = new NetModule();
            }
            if (this.billingProviderModule == null) {
                this.billingProviderModule = new BillingProviderModule();
            }
            if (this.emailVerificationModule == null) {
                this.emailVerificationModule = new EmailVerificationModule();
            }
            if (this.toolsModule == null) {
                this.toolsModule = new ToolsModule();
            }
            return new AppComponentImpl(this.appModule, this.analyticsModule, this.netModule, this.billingProviderModule, this.emailVerificationModule, this.toolsModule);
        }
    }
}
