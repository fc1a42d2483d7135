/*
 * Declares the application-wide Dagger bindings, most of them taken directly from the
 * BaseApplication passed to the constructor. Some methods return that same application object
 * typed as an interface it implements, such as DeviceInfo, BuildInfo or a page factory. Others
 * construct implementations from dependencies the graph resolves, for example SessionRepository,
 * CountryRepository, LanguageSwitcher, DeepLinkUseCase and DeviceSupportImpl. Methods marked
 * @AppScope yield one instance per component. Unmarked ones are called again for each injection.
 */
package com.zalnono.f1.di.module;

import android.content.Context;
import android.content.res.Resources;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.PackageName;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.config.ConfigurationLoader;
import com.zalnono.f1.data.repository.CountryRepository;
import com.zalnono.f1.data.repository.CountryRepositoryImpl;
import com.zalnono.f1.di.AppScope;
import com.zalnono.f1.di.ApplicationVersion;
import com.zalnono.f1.di.DeviceModel;
import com.zalnono.f1.dictionary.CommonDictionaryRepo;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCaseImpl;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase;
import com.zalnono.f1.interactors.images.DisplayBoundsProvider;
import com.zalnono.f1.interactors.images.DisplayBoundsProviderImpl;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.language.LanguageSwitcher;
import com.zalnono.f1.interactors.language.LanguageSwitcherImpl;
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo;
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepoImpl;
import com.zalnono.f1.interactors.persistentId.PersistentIdConsumer;
import com.zalnono.f1.interactors.service.AppPermissionService;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase;
import com.zalnono.f1.interactors.userconsent.CmpPreferences;
import com.zalnono.f1.interactors.userconsent.FeatureToggleListener;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.LocalStorage;
import com.zalnono.f1.repository.NotificationPreferencesManager;
import com.zalnono.f1.repository.PreferencesManager;
import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.repository.SubtitleStylingPreferenceManager;
import com.zalnono.f1.ui.contract.BrowsePageFactory;
import com.zalnono.f1.ui.contract.SearchPageFactory;
import com.zalnono.f1.ui.contract.VideoPageFactory;
import com.zalnono.f1.ui.menu.ScheduledEventsSource;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupportDelegate;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupportImpl;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupportKt;
import com.zalnono.f1.utils.StorageUtils;
import com.zalnono.f1.utils.StorageUtilsImpl;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;

import dagger.Provides;

@dagger.Module
public class AppModule {

    /**
     * This is the single source for every application-derived binding here, and it is set once in
     * the constructor.
     */
    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    @Provides
    @AppScope
    BaseApplication providesApplication() {
        // Other methods that take a BaseApplication parameter receive this same object through the
        // graph.
        return application;
    }

    @Provides
    @AppScope
    Resources providesResources() { return application.getResources(); }

    @Provides
    @AppScope
    Context providesApplicationContext() {
        // The application context is used rather than the application instance, so holders of this
        // Context are not tied to another object's lifetime.
        return application.getApplicationContext();
    }

    @Provides
    @AppScope
    PreferencesManager providesPreferencesManager() {
        return application.getPreferencesManager();
    }

    @Provides
    @AppScope
    NotificationPreferencesManager providesNotificationPreferencesManager() {
        return application.getNotificationPreferencesManager();
    }

    @Provides
    @AppScope
    CmpPreferences providesCmpPreferences() {
        return application.getCmpPreferences();
    }

    @Provides
    @AppScope
    AppEventsLogger providesAppEventsLogger() {
        // The logger is created from the application context. @AppScope limits creation to once
        // per component.
        return AppEventsLogger.newLogger(application.getApplicationContext());
    }

    @Provides
    @AppScope
    DeviceInfo providesDeviceInfo() {
        // The application itself serves as DeviceInfo. BuildInfo below works the same way, so both
        // bindings resolve to one object.
        return application;
    }

    @Provides
    @AppScope
    BuildInfo providesBuildInfo() {
        return application;
    }

    @Provides
    @AppScope
    ScheduledEventsSource providesScheduledEventsSource() {
        return new ScheduledEventsSource();
    }

    @Provides
    @AppScope
    SessionRepository getSessionRepository(StorageUtils storageUtils,
                                           SubtitleStylingPreferenceManager subtitleStylingPreferenceManager) {
        // LocalStorage implements SessionRepository. Its StorageUtils argument is built from
        // Configuration by provideStorageUtils, so resolving the session repository pulls in the
        // configuration as well.
        return new LocalStorage(application, storageUtils, subtitleStylingPreferenceManager);
    }

    @Provides
    @AppScope
    Configuration providesConfiguration() {
        return application.getConfiguration();
    }

    @Provides
    @AppScope
    ConfigurationLoader providesConfigurationLoader() {
        return application.getConfigurationLoader();
    }

    @Provides
    @AppScope
    DictionaryRepo providesDictionaryRepo() {
        return application.getDictionaryRepo();
    }

    /**
     * This is unscoped, so each injection gets a new wrapper. It reads the repo straight from the
     * application instead of taking the DictionaryRepo binding as a parameter.
     */
    @Provides
    CommonDictionaryRepo providesDictionary() {
        return new CommonDictionaryRepo(application.getDictionaryRepo());
    }

    @Provides
    @AppScope
    CountryRepository provideCountryRepo(StaticTextService staticTextService,
                                         RequestFactory factory,
                                         Headers.Builder headersBuilder) {
        return new CountryRepositoryImpl(application,
                staticTextService,
                factory,
                headersBuilder);
    }

    @Provides
    @AppScope
    @DeviceModel
    String provideDeviceModel() {
        return application.getDeviceModel();
    }

    @Provides
    @AppScope
    @ApplicationVersion
    String provideApplicationVersion() {
        return application.getFormattedAppVersion();
    }

    @Provides
    @AppScope
    StorageUtils provideStorageUtils(Configuration configuration) {
        return new StorageUtilsImpl(configuration);
    }

    @Provides
    @AppScope
    LanguageInfoProvider providesLanguageInfoProvider() {
        return application.getLanguageInfoProvider();
    }

    @Provides
    @AppScope
    LanguageSwitcher providesLanguageSwitcher(LanguageInfoProvider languageInfoProvider,
                                              DictionaryRepo dictionaryRepo,
                                              ComposerUseCase composerUseCase,
                                              Configuration configuration,
                                              SubscriptionWidgetUseCase subscriptionWidgetUseCase){
        return new LanguageSwitcherImpl(application, languageInfoProvider, dictionaryRepo, composerUseCase, configuration, subscriptionWidgetUseCase);
    }

    @Provides
    @AppScope
    DeepLinkUseCase providesDetailsDeepLinkUseCase(EntitlementUseCase entitlementUseCase,
                                                   ComposerUseCase composerUseCase,
                                                   VideoPlayerAnalyticsInteractor videoPlayerAnalyticsInteractor,
                                                   NextBestActionUseCase nextBestActionUseCase) {
        return new DeepLinkUseCaseImpl(entitlementUseCase, composerUseCase, videoPlayerAnalyticsInteractor, nextBestActionUseCase);
    }

    /**
     * This is unscoped, so each injection builds a new NotificationSettingsRepoImpl over the
     * scoped NotificationPreferencesManager.
     */
    @Provides
    NotificationSettingsRepo providesNotificationSettingsRepo(NotificationPreferencesManager preferencesManager) {
        return new NotificationSettingsRepoImpl(preferencesManager);
    }

    @Provides
    @AppScope
    AppPermissionService providesAppPermissionService(BaseApplication application) {
        return application.getAppPermissionService();
    }

    @Provides
    DisplayBoundsProvider providesDisplayBounds(BaseApplication application) {
        return new DisplayBoundsProviderImpl(application);
    }

    /**
     * The three page-factory bindings all return the application and carry no scope. Since they
     * return one existing object, every injection still sees the same instance.
     */
    @Provides
    BrowsePageFactory providesBrowseScreenFactory() {
        return application;
    }

    @Provides
    SearchPageFactory providesSearchScreenFactory() {
        return application;
    }

    @Provides
    VideoPageFactory providesVideoScreenFactory() {
        return application;
    }

    @Provides
    @AppScope
    PackageName providesPackageName() {
        // The raw package name string is wrapped in PackageName, which gives it a distinct type in
        // the graph.
        return new PackageName(application.getPackageName());
    }

    @Provides
    @AppScope
    public NewRelicSessionAttributesInteractor providesNewRelicSessionAttributesInteractor() {
        return application.getNewRelicSessionAttributes();
    }

    @Provides
    @AppScope
    public DeviceSupportDelegate providesDeviceSupportDelegate(PreferencesManager preferencesManager,
                                                               Configuration configuration,
                                                               AnalyticsSender analyticsSender,
                                                               DeviceInfo deviceInfo) {

        // The Configuration is converted with DeviceSupportKt.toDeviceSupportConfig before it is
        // passed in, so DeviceSupportImpl receives the derived config, not the full Configuration.
        return new DeviceSupportImpl(preferencesManager,
                DeviceSupportKt.toDeviceSupportConfig(configuration),
                analyticsSender,
                deviceInfo);
    }

    /**
     * This is unscoped, so every injection point gets its own Gson instance.
     */
    @Provides
    Gson providesGson() {
        return new Gson();
    }

    @Provides
    @AppScope
    DeviceSupport providesDeviceSupport(DeviceSupportDelegate deviceSupportDelegate) {
        // Both DeviceSupport and DeviceSupportDelegate are @AppScope, and this method returns the
        // delegate itself. Both types therefore share one DeviceSupportImpl per component.
        return deviceSupportDelegate;
    }

    @Provides
    FeatureToggleListener providesFeatureToggleListener(BaseApplication application) {
        // FeatureToggleListener and PersistentIdConsumer below also resolve to the application
        // object.
        return application;
    }

    @Provides
    PersistentIdConsumer providesPersistentIdConsumer(BaseApplication application) {
        return application;
    }
}
