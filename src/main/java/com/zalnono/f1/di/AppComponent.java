/*
 * Defines the application-wide Dagger graph: the listed modules supply the bindings, and this
 * interface exposes them in two ways. Provision methods hand objects such as use cases,
 * repositories, network services and analytics interactors to code that asks the component
 * directly. The inject methods fill the @Inject fields of objects the framework or other code
 * creates, such as activities, dialogs, custom views and helpers, which cannot receive constructor
 * arguments from the graph. Bindings marked with the AppScope annotation are kept once per
 * component instance, so all callers of that component share them. Code outside the graph reaches
 * the component through the static of(Context) helper, which looks it up on the application
 * object.
 */
package com.zalnono.f1.di;

import android.content.Context;
import android.content.res.Resources;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.PackageName;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.AppRatingAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.InteractiveScheduleAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.MyListAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SettingsAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorGa;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.UpNextVideoAnalytics;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.config.ConfigurationLoader;
import com.zalnono.f1.data.repository.CountryRepository;
import com.zalnono.f1.data.repository.action.PlayResumeRepository;
import com.zalnono.f1.di.module.AnalyticsModule;
import com.zalnono.f1.di.module.AppModule;
import com.zalnono.f1.di.module.BillingProviderModule;
import com.zalnono.f1.di.module.BillingShopCounterModule;
import com.zalnono.f1.di.module.DiagnosticsModule;
import com.zalnono.f1.di.module.EmailVerificationModule;
import com.zalnono.f1.di.module.ImagesModule;
import com.zalnono.f1.di.module.NetModule;
import com.zalnono.f1.di.module.PresentersModule;
import com.zalnono.f1.di.module.SubtitleStyleModule;
import com.zalnono.f1.di.module.ToolsModule;
import com.zalnono.f1.di.module.UseCasesModule;
import com.zalnono.f1.di.viewmodel.ViewModelModule;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.apprating.AppRatingDialogTypeProvider;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.authentication.SessionRecoveryUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.billing.RestorePurchaseUseCase;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.composer.videodetails.CurrentPlayerSteeringUrl;
import com.zalnono.f1.interactors.config.ConfigUpdateUseCase;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.images.DisplayBoundsProvider;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.language.LanguageSwitcher;
import com.zalnono.f1.interactors.livenow.LiveNowPolling;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo;
import com.zalnono.f1.interactors.password_reset.PasswordResetUseCase;
import com.zalnono.f1.interactors.playback.InactivityTimeoutTracker;
import com.zalnono.f1.interactors.playback.PlayResumeUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.playback.PlayerSwitcher;
import com.zalnono.f1.interactors.proposition.PropositionDataLoader;
import com.zalnono.f1.interactors.service.AppPermissionService;
import com.zalnono.f1.interactors.settings.EnhancedAudioUseCase;
import com.zalnono.f1.interactors.settings.MultiViewToggleUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.interactors.userconsent.FeatureToggleListener;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentLoggingUseCase;
import com.zalnono.f1.interactors.valueProviders.ColumnCountProvider;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.PageComposerService;
import com.zalnono.f1.net.api.PingDeviceAuthServiceFactory;
import com.zalnono.f1.net.api.ProductsService;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.NotificationPreferencesManager;
import com.zalnono.f1.repository.PreferencesManager;
import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.repository.SubtitleStylingPreferenceManager;
import com.zalnono.f1.ui.BaseActivity;
import com.zalnono.f1.ui.SubtitleSourceIndicatorHelper;
import com.zalnono.f1.ui.contract.BrowsePageFactory;
import com.zalnono.f1.ui.contract.SearchPageFactory;
import com.zalnono.f1.ui.diagnostics.DiagnosticColumnView;
import com.zalnono.f1.ui.diagnostics.DiagnosticsActivity;
import com.zalnono.f1.ui.dialog.AppleSyndicationSuccessDialog;
import com.zalnono.f1.ui.dialog.DialogViewer;
import com.zalnono.f1.ui.dialog.ErrorDialogAnalytics;
import com.zalnono.f1.ui.dialog.FanCodeSyndicationSuccessDialog;
import com.zalnono.f1.ui.dialog.InfoDialogFragment;
import com.zalnono.f1.ui.dialog.TargetedUserConsentPopup;
import com.zalnono.f1.ui.drmode.DrModeActivity;
import com.zalnono.f1.ui.error.ErrorDialogFragment;
import com.zalnono.f1.ui.login.LoginActivity;
import com.zalnono.f1.ui.menu.MenuDrawerDialogs;
import com.zalnono.f1.ui.menu.NavigationDrawerActivity;
import com.zalnono.f1.ui.menu.ScheduledEventsSource;
import com.zalnono.f1.ui.menu.WebViewActivity;
import com.zalnono.f1.ui.password_reset.PasswordResetActivity;
import com.zalnono.f1.ui.player.BasePlayerActivity;
import com.zalnono.f1.ui.player.PlayerDialogsImpl;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetActivity;
import com.zalnono.f1.ui.subscription.SubscriptionWidgetHolder;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupportDelegate;
import com.zalnono.f1.ui.tiledmediaplayer.pip.PipCoordinator;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder;
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogMobile;
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogTablet;
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogMobile;
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogTablet;
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogMobile;
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogTablet;
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogMobile;
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogTablet;
import com.zalnono.f1.ui.widget.ActionButton;
import com.zalnono.f1.ui.widget.overlaylog.OverlayLoggerView;
import com.zalnono.f1.utils.ConnectivityAwareLauncher;
import com.zalnono.f1.utils.ContentTranslator;

import dagger.Component;

import io.noties.markwon.Markwon;

/**
 * AppScope ties scoped bindings to the lifetime of this component instance, and Dagger merges the
 * bindings of every listed module into one graph, so two modules providing the same unqualified
 * type would fail the build.
 */
@AppScope
@Component(modules = {AppModule.class,
        AnalyticsModule.class,
        NetModule.class,
        ImagesModule.class,
        UseCasesModule.class,
        PresentersModule.class,
        BillingShopCounterModule.class,
        BillingProviderModule.class,
        ViewModelModule.class,
        EmailVerificationModule.class,
        ToolsModule.class,
        DiagnosticsModule.class,
        ViewModelModule.class,
        SubtitleStyleModule.class,
        PipModule.class
})
public interface AppComponent {

    // Finds the component from any Context by going through the application object, so an
    // Activity, Service or View context all lead to the instance the application holds; callers
    // must handle a null result.
    static AppComponent of(Context context) {

        // An Activity or View context is not the application itself, so the application context is
        // fetched first and the type check below runs on that.
        Context applicationContext = context.getApplicationContext();

        // Any other Application subclass, for example one set up for a test, has no component to
        // offer and falls through to the null return.
        if (applicationContext instanceof BaseApplication) {
            BaseApplication baseApplication = (BaseApplication) applicationContext;

            // The application owns the component, so this helper never builds a graph itself; it
            // passes false to getAppComponent and returns whatever that method gives back.
            return baseApplication.getAppComponent(false);
        }

        // Null rather than an exception tells the caller that the context belongs to an
        // application without this graph.
        return null;
    }

    // Provision methods take no arguments; Dagger builds the result from the module bindings,
    // returning the shared instance when the binding is scoped and a new one on each call
    // otherwise.
    Configuration getConfiguration();

    SearchPageFactory getSearchPageFactory();

    ScheduledEventsSource getScheduledEventsSource();

    BrowsePageFactory getBrowseScreenFactory();

    MyListUseCase getMyListUseCase();

    MyListAnalyticsInteractor getMyListAnalyticsInteractor();

    AppRatingAnalyticsInteractor getAppRatingAnalyticsInteractor();

    SubscriptionsUseCase getSubscriptionsUseCase();

    RestorePurchaseUseCase getRestorePurchaseUseCase();

    ConfigUpdateUseCase getConfigUpdateUseCase();

    // Members injection is matched on the declared parameter type, so passing a subclass here
    // fills only the @Inject fields declared in BaseActivity and its supertypes; a subclass that
    // declares its own fields needs its own inject method.
    void inject(BaseActivity baseActivity);

    void inject(LoginActivity loginActivity);

    EntitlementUseCase getEntitlementUseCase();

    InteractiveScheduleAnalyticsInteractor getInteractiveScheduleAnalyticsInteractor();

    UpNextVideoAnalytics getUpNextVideoAnalytics();

    UpNextAnalyticsInteractor getUpNextAnalyticsInteractor();

    ColumnCountProvider getColumnCountProvider();

    VerifyEmailAnalyticsInteractorGa getEmailAnalytics();

    // Exposes the Context that the modules bind, letting helpers that are not injected reach it
    // without holding on to an Activity.
    Context getContext();

    Resources getResources();

    Markwon getMarkwon();

    // Fragments and dialogs are created and recreated by the framework, so each new instance has
    // to be passed here before its injected fields can be used.
    void inject(InfoDialogFragment infoDialogFragment);

    // Hands out a builder; whether callers share one builder or get a new one per call depends on
    // the scope of its binding, which matters for any caller that changes its state.
    Headers.Builder getHeadersBuilder();

    // Mobile and tablet dialog variants each get their own method because injection is resolved on
    // the exact parameter type; a dialog type without a matching method cannot be injected through
    // this component.
    void inject(VerifyEmailConfirmDialogMobile verifyEmailConfirmDialogMobile);

    void inject(ErrorDialogAnalytics errorDialogAnalytics);

    void inject(DialogViewer dialogViewer);

    void inject(ErrorDialogFragment errorDialogFragment);

    void inject(VerifyEmailConfirmDialogTablet verifyEmailConfirmDialogTablet);

    void inject(VerifyEmailDialogMobile verifyEmailDialogMobile);

    void inject(VerifyEmailDialogTablet verifyEmailDialogTablet);

    void inject(VerifyEmailResendDialogMobile verifyEmailResendDialogMobile);

    void inject(VerifyEmailResendDialogTablet verifyEmailResendDialogTablet);

    void inject(VerifyEmailSuccessDialogMobile verifyEmailSuccessDialogMobile);

    void inject(VerifyEmailSuccessDialogTablet verifyEmailSuccessDialogTablet);

    AuthenticationUseCase getAuthenticationUseCase();

    SessionRecoveryUseCase getSessionRecoveryUseCase();

    PropositionDataLoader getPropositionDataLoader();

    LocationUseCase getLocationUseCase();

    CountryRepository getCountryRepository();

    void inject(AppleSyndicationSuccessDialog syndicationSuccessdialog);

    void inject(FanCodeSyndicationSuccessDialog fanCodeSuccessDialog);

    // The holder and the trigger use case below are exposed together so that email verification
    // dialogs can be looked up and started from code outside the graph.
    VerifyDialogHolder getVerifyDialogHolder();

    VerifyTriggerUseCase getVerifyTriggerUseCase();

    void inject(SubscriptionWidgetActivity activity);

    void inject(DrModeActivity activity);

    LanguageSwitcher getLanguageSwitcher();

    LanguageInfoProvider getLanguageInfoProvider();

    AppPermissionService getAppPermissionService();

    // Player screens that extend BasePlayerActivity and are injected through this method receive
    // only the fields declared at that level or above.
    void inject(BasePlayerActivity activity);

    void inject(PasswordResetActivity activity);

    PasswordResetUseCase getPasswordResetUseCase();

    // SubscriptionWidgetHolder receives its dependencies by field injection through this method
    // rather than through a constructor.
    void inject(SubscriptionWidgetHolder subscriptionWidgetHolder);

    MaintenanceModeUseCase getMaintenanceModeUseCase();

    NetworkInspector getNetworkInspector();

    void inject(NavigationDrawerActivity navigationDrawerActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(PlayerDialogsImpl playerDialogs);

    // Non-UI helpers such as ConnectivityAwareLauncher also rely on field injection, so their
    // injected members stay unset until an instance is passed here.
    void inject(ConnectivityAwareLauncher connectivityAwareLauncher);

    void inject(MenuDrawerDialogs menuDrawerDialogs);

    AppRatingEventConsumer getAppRatingEventConsumer();

    AppRatingDialogTypeProvider getAppRatingDialogTypeProvider();

    UpgradeStatusUseCase getUpgradeStatusUseCase();

    NotificationSettingsRepo getNotificationSettingsRepo();

    NotificationPreferencesManager getNotificationPreferencesManager();

    AnalyticsSender getAnalyticsSender();

    ErrorCollector getErrorCollector();

    // Custom views are inflated from layout files, so the graph cannot supply their constructor
    // arguments and they depend on this call for their fields.
    void inject(OverlayLoggerView overlayLoggerView);

    DeviceInfo getDeviceInfo();

    void inject(TargetedUserConsentPopup targetedUserConsentPopup);

    SubscriptionWidgetUseCase getSubscriptionWidgetUseCase();

    SettingsAnalyticsInteractor getSettingsAnalyticsInteractor();

    BuildInfo getBuildInfo();

    PinPairAnalyticsInteractor getPinPairAnalyticsInteractor();

    ImagesProvider getImagesProvider();

    FeatureToggleListener getFeatureToggleListener();

    PackageName getPackageName();

    DeviceSupportDelegate getDeviceSupportDelegate();

    CurrentPlayerSteeringUrl getCurrentPlayerSteeringUrl();

    SessionRepository getSessionRepository();

    PlayResumeUseCase getPlayResumeUseCase();

    ComposerUseCase getComposerUseCase();

    PreferencesManager getPreferencesManager();

    // Network service interfaces are exposed directly, so code outside the graph can call them
    // without building its own client.
    SessionService getSessionService();

    AscendonRefreshErrorUseCase getAscendonRefreshErrorUseCase();

    PageComposerService getPageComposerService();

    // The picture-in-picture coordinator comes from PipModule, which sits in the same package and
    // is listed among the component modules.
    PipCoordinator getPipCoordinator();

    StaticTextService getStaticTextService();

    PingDeviceAuthServiceFactory getPingDeviceAuthServiceFactory();

    ProductsService getProductsService();

    PurchaseAnalyticsInteractor getPurchaseAnalyticsInteractor();

    // The diagnostics screen and its column views are injected separately because each type is
    // matched on its own.
    void inject(DiagnosticsActivity diagnosticsActivity);

    PlaybackUseCase getPlaybackUseCase();

    PropositionEnhancedAnalyticsInteractor getPropositionEnhancedAnalytics();

    DiagnosticsPreferencesManager getDiagnosticsPreferencesManager();

    void inject(DiagnosticColumnView diagnosticColumnView);

    DeepLinkUseCase getDeepLinkUseCase();

    ConfigurationLoader getConfigurationLoader();

    TargetedUserConsentLoggingUseCase getTargetedUserConsentLoggingUseCase();

    ConsentRelatedFeatureToggle getConsentRelatedFeatureToggle();

    PlayerSwitcher getPlayerSwitcher();

    LiveNowPolling getLiveNowPolling();

    // Returns the application object bound in the graph, which avoids the Context cast that of()
    // performs.
    BaseApplication getBaseApplication();

    SubtitleStylingPreferenceManager getSubtitleStylePreferencesManager();

    SubtitleSourceIndicatorHelper getSubtitleSourceIndicatorHelper();

    void inject(ActionButton actionButton);

    CloudinaryImageUrlBuilder getCloudinaryImageUrlBuilder();

    BillingProvider getBillingProvider();

    EnhancedAudioUseCase getEnhancedAudioUseCase();

    MultiViewToggleUseCase getMultiViewToggleUseCase();

    // Exposed as DeviceSupport next to the DeviceSupportDelegate getter above; which
    // implementation backs each type depends on the module bindings.
    DeviceSupport getMultiViewDeviceSupport();

    DictionaryRepo getDictionaryRepo();

    SearchAnalyticsInteractor getSearchAnalyticsInteractor();

    BitmovinAnalyticsInteractor getBitmovinAnalyticsInteractor();

    DisplayBoundsProvider getDisplayBounds();

    NavigationAnalyticsInteractor getNavigationAnalyticsInteractor();

    NewRelicSessionAttributesInteractor getNewRelicSessionAttributesInteractor();

    CrashlyticsLogsInteractor getCrashlyticsLogsInteractor();

    DrModeUseCase getDrModeUseCase();

    PlayResumeRepository getPlayResumeRepository();

    VideoPlayerAnalyticsInteractor getVideoPlayerAnalyticsInteractor();

    // ContentTranslator uses field injection too, so an instance that is never passed here keeps
    // its injected fields unset.
    void inject(ContentTranslator translator);

    InactivityTimeoutTracker getInactivityTimeoutTracker();

    NextBestActionUseCase getNextBestActionUseCase();

    NewRelicPurchaseAnalyticsInteractor getNewRelicPurchaseAnalyticsInteractor();
}
