/*
 * Fills the injected fields of a VideoPageActivity after the activity object already exists.
 * Seventeen Providers are stored, one per field. injectMembers resolves each one and writes the
 * result: first four members through BaseActivity_MembersInjector, then thirteen of the activity's
 * own fields through the static helpers below. Each helper writes a single field from a value
 * already in hand, so one can be called alone to set or replace just that dependency. The activity
 * can rely on these fields only after injectMembers has run on it.
 */
package com.zalnono.f1.ui.details;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.images.ImagesProvider;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.repository.PreferencesManager;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.contract.RailsNavigationContract;
import com.zalnono.f1.ui.dialog.NoConnectionDialogFactory;
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory;
import com.zalnono.f1.ui.dialog.UpsellDialogFactory;
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder;
import com.zalnono.f1.utils.ContentTranslator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPageActivity_MembersInjector implements MembersInjector<VideoPageActivity> {
    /**
     * The first four providers, down to upgradeStatusUseCaseProvider, feed the members written
     * through BaseActivity_MembersInjector; the other thirteen feed this activity's own fields.
     */
    private final Provider<DrModeUseCase> drModeUseCaseProvider;
    private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;
    private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;
    private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;
    /**
     * Despite its name, this field is a Provider of ImagesProvider, and its get() returns the
     * ImagesProvider itself, which is then stored on the activity.
     */
    private final Provider<ImagesProvider> imagesProvider;
    /**
     * The presenter is requested through the ContentDetailContract.Presenter interface, so the
     * activity holds only that contract and the binding behind this provider decides the concrete
     * class.
     */
    private final Provider<ContentDetailContract.Presenter> presenterProvider;
    private final Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider;
    private final Provider<DictionaryRepo> dictionaryProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<VerifyDialogHolder> verifyDialogHolderProvider;
    private final Provider<ContentTranslator> contentTranslatorProvider;
    private final Provider<UpsellDialogFactory> upsellDialogFactoryProvider;
    private final Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider;
    private final Provider<NoConnectionDialogFactory> noConnectionDialogFactoryProvider;
    private final Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    /**
     * The activity gets a PlaybackUseCase of its own here, separate from the one handed to
     * ContentDetailPresenter's constructor; whether the two are the same object depends on the
     * provider's binding.
     */
    private final Provider<PlaybackUseCase> playbackUseCaseProvider;

    /**
     * The constructor only stores the providers; nothing is resolved until injectMembers is
     * called.
     */
    public VideoPageActivity_MembersInjector(
            Provider<DrModeUseCase> drModeUseCaseProvider,
            Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
            Provider<AuthenticationUseCase> authenticationUseCaseProvider,
            Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
            Provider<ImagesProvider> imagesProvider,
            Provider<ContentDetailContract.Presenter> presenterProvider,
            Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider,
            Provider<DictionaryRepo> dictionaryProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<VerifyDialogHolder> verifyDialogHolderProvider,
            Provider<ContentTranslator> contentTranslatorProvider,
            Provider<UpsellDialogFactory> upsellDialogFactoryProvider,
            Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider,
            Provider<NoConnectionDialogFactory> noConnectionDialogFactoryProvider,
            Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<PlaybackUseCase> playbackUseCaseProvider) {
        this.drModeUseCaseProvider = drModeUseCaseProvider;
        this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
        this.authenticationUseCaseProvider = authenticationUseCaseProvider;
        this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
        this.imagesProvider = imagesProvider;
        this.presenterProvider = presenterProvider;
        this.railsNavigationPresenterProvider = railsNavigationPresenterProvider;
        this.dictionaryProvider = dictionaryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.verifyDialogHolderProvider = verifyDialogHolderProvider;
        this.contentTranslatorProvider = contentTranslatorProvider;
        this.upsellDialogFactoryProvider = upsellDialogFactoryProvider;
        this.subscribeDialogFactoryProvider = subscribeDialogFactoryProvider;
        this.noConnectionDialogFactoryProvider = noConnectionDialogFactoryProvider;
        this.watchLiveDialogFactoryProvider = watchLiveDialogFactoryProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.playbackUseCaseProvider = playbackUseCaseProvider;
    }

    /**
     * This static method has the same effect as the constructor and takes the same seventeen
     * providers in the same order.
     */
    public static MembersInjector<VideoPageActivity> create(
            Provider<DrModeUseCase> drModeUseCaseProvider,
            Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
            Provider<AuthenticationUseCase> authenticationUseCaseProvider,
            Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
            Provider<ImagesProvider> imagesProvider,
            Provider<ContentDetailContract.Presenter> presenterProvider,
            Provider<RailsNavigationContract.Presenter> railsNavigationPresenterProvider,
            Provider<DictionaryRepo> dictionaryProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<VerifyDialogHolder> verifyDialogHolderProvider,
            Provider<ContentTranslator> contentTranslatorProvider,
            Provider<UpsellDialogFactory> upsellDialogFactoryProvider,
            Provider<SubscribeDialogFactory> subscribeDialogFactoryProvider,
            Provider<NoConnectionDialogFactory> noConnectionDialogFactoryProvider,
            Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<PlaybackUseCase> playbackUseCaseProvider) {
        return new VideoPageActivity_MembersInjector(
                drModeUseCaseProvider,
                ascendonRefreshErrorUseCaseProvider,
                authenticationUseCaseProvider,
                upgradeStatusUseCaseProvider,
                imagesProvider,
                presenterProvider,
                railsNavigationPresenterProvider,
                dictionaryProvider,
                preferencesManagerProvider,
                verifyDialogHolderProvider,
                contentTranslatorProvider,
                upsellDialogFactoryProvider,
                subscribeDialogFactoryProvider,
                noConnectionDialogFactoryProvider,
                watchLiveDialogFactoryProvider,
                deviceInfoProvider,
                playbackUseCaseProvider);
    }

    @Override
    public void injectMembers(VideoPageActivity instance) {
        // Inherited members are written before the activity's own fields, which matches the
        // superclass-first order of the class hierarchy.
        BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
        BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
        BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
        BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());

        // Each provider's get() runs once per injectMembers call, so injecting the same activity
        // twice overwrites every field with whatever the providers return the second time.
        injectImagesProvider(instance, imagesProvider.get());
        // The activity receives this presenter only through the interface type; injectPresenter
        // below stores it with no cast.
        injectPresenter(instance, presenterProvider.get());
        injectRailsNavigationPresenter(instance, railsNavigationPresenterProvider.get());
        injectDictionary(instance, dictionaryProvider.get());
        injectPreferencesManager(instance, preferencesManagerProvider.get());
        injectVerifyDialogHolder(instance, verifyDialogHolderProvider.get());
        injectContentTranslator(instance, contentTranslatorProvider.get());
        injectUpsellDialogFactory(instance, upsellDialogFactoryProvider.get());
        injectSubscribeDialogFactory(instance, subscribeDialogFactoryProvider.get());
        injectNoConnectionDialogFactory(instance, noConnectionDialogFactoryProvider.get());
        injectWatchLiveDialogFactory(instance, watchLiveDialogFactoryProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
        // This is the last field written, so once this line returns every one of the seventeen
        // members is set.
        injectPlaybackUseCase(instance, playbackUseCaseProvider.get());
    }

    /**
     * Like every helper below, this assigns one field directly, so the field must stay visible
     * from this package; a null argument is stored without any check.
     */
    public static void injectImagesProvider(VideoPageActivity instance,
                                            ImagesProvider imagesProvider) {
        instance.imagesProvider = imagesProvider;
    }

    public static void injectPresenter(VideoPageActivity instance,
                                       ContentDetailContract.Presenter presenter) {
        // Calling this on its own replaces only the presenter and leaves all other injected fields
        // as they were.
        instance.presenter = presenter;
    }

    public static void injectRailsNavigationPresenter(
            VideoPageActivity instance,
            RailsNavigationContract.Presenter railsNavigationPresenter) {
        // The rails navigation presenter is a separate object from the content detail presenter
        // and is stored in its own field.
        instance.railsNavigationPresenter = railsNavigationPresenter;
    }

    public static void injectDictionary(VideoPageActivity instance,
                                        DictionaryRepo dictionary) {
        // The DictionaryRepo ends up in a field named dictionary, so the field name differs from
        // both the type name and the provider name.
        instance.dictionary = dictionary;
    }

    public static void injectPreferencesManager(VideoPageActivity instance,
                                                PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectVerifyDialogHolder(VideoPageActivity instance,
                                                VerifyDialogHolder verifyDialogHolder) {
        instance.verifyDialogHolder = verifyDialogHolder;
    }

    public static void injectContentTranslator(VideoPageActivity instance,
                                               ContentTranslator contentTranslator) {
        instance.contentTranslator = contentTranslator;
    }

    public static void injectUpsellDialogFactory(
            VideoPageActivity instance,
            UpsellDialogFactory upsellDialogFactory) {
        // Upsell, subscribe, no-connection and watch-live dialog factories each get a separate
        // helper, so any one of them can be replaced without touching the other three.
        instance.upsellDialogFactory = upsellDialogFactory;
    }

    public static void injectSubscribeDialogFactory(
            VideoPageActivity instance,
            SubscribeDialogFactory subscribeDialogFactory) {
        instance.subscribeDialogFactory = subscribeDialogFactory;
    }

    public static void injectNoConnectionDialogFactory(
            VideoPageActivity instance,
            NoConnectionDialogFactory noConnectionDialogFactory) {
        instance.noConnectionDialogFactory = noConnectionDialogFactory;
    }

    public static void injectWatchLiveDialogFactory(
            VideoPageActivity instance,
            WatchLiveDialogFactory watchLiveDialogFactory) {
        instance.watchLiveDialogFactory = watchLiveDialogFactory;
    }

    public static void injectDeviceInfo(VideoPageActivity instance,
                                        DeviceInfo deviceInfo) {
        // The DeviceInfo value is stored as given; this helper does not read it or check it.
        instance.deviceInfo = deviceInfo;
    }

    public static void injectPlaybackUseCase(VideoPageActivity instance,
                                             PlaybackUseCase playbackUseCase) {
        // This assigns the same kind of object as BaseActivity's use-case helpers do, but it
        // writes into a field of VideoPageActivity itself rather than going through
        // BaseActivity_MembersInjector.
        instance.playbackUseCase = playbackUseCase;
    }
}
