/*
 * Fills the dependency fields of a BasePlayerActivity that already exists; this injector receives
 * the activity and never constructs it. create stores fourteen providers. Each injectMembers call
 * asks every provider for a value and passes it to a static setter that assigns one field
 * directly. The first four values go through setters kept in BaseActivity_MembersInjector, and the
 * other ten go through this class's own setters. The setters are public and static, so another
 * injector can reuse them the same way this one reuses BaseActivity_MembersInjector's.
 */
package com.zalnono.f1.ui.player;

import androidx.lifecycle.ViewModelProvider;

import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.playback.PlayerSwitcher;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BasePlayerActivity_MembersInjector implements MembersInjector<BasePlayerActivity> {
  /**
   * There is one provider per injected field, and each is kept for the injector's whole lifetime.
   * A provider is asked again on every injectMembers call, so whether two activities share an
   * object depends only on the provider supplied.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider;

  private final Provider<PlayerSwitcher> playerSwitcherProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsInteractorProvider;

  private final Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppRatingEventConsumer> appRatingEventConsumerProvider;

  private final Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider;

  /**
   * The constructor is private, so instances come only from create. All fourteen parameter types
   * are distinct, so passing arguments in the wrong order fails to compile instead of silently
   * swapping dependencies.
   */
  private BasePlayerActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider,
      Provider<PlayerSwitcher> playerSwitcherProvider,
      Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsInteractorProvider,
      Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRatingEventConsumer> appRatingEventConsumerProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.verifyEmailTriggerUseCaseProvider = verifyEmailTriggerUseCaseProvider;
    this.playerSwitcherProvider = playerSwitcherProvider;
    this.configurationProvider = configurationProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.playerAnalyticsInteractorProvider = playerAnalyticsInteractorProvider;
    this.watchLiveDialogFactoryProvider = watchLiveDialogFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appRatingEventConsumerProvider = appRatingEventConsumerProvider;
    this.crashlyticsLogsInteractorProvider = crashlyticsLogsInteractorProvider;
  }

  /**
   * Calls get() on every provider in field order, one call each, and assigns the result at once.
   * If a get() throws, the fields before it are already set and the fields after it are left as
   * they were.
   */
  @Override
  public void injectMembers(BasePlayerActivity instance) {
    // These four fields are written through BaseActivity_MembersInjector's static setters, not
    // setters in this class. That class must keep inject methods with these names and parameter
    // types, or this line stops compiling.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // The remaining ten values go through the setters declared below in this class.
    injectPlaybackUseCase(instance, playbackUseCaseProvider.get());
    injectVerifyEmailTriggerUseCase(instance, verifyEmailTriggerUseCaseProvider.get());
    injectPlayerSwitcher(instance, playerSwitcherProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectPlayerAnalyticsInteractor(instance, playerAnalyticsInteractorProvider.get());
    injectWatchLiveDialogFactory(instance, watchLiveDialogFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppRatingEventConsumer(instance, appRatingEventConsumerProvider.get());
    injectCrashlyticsLogsInteractor(instance, crashlyticsLogsInteractorProvider.get());
  }

  /**
   * This is the only public way to build the injector. It forwards all fourteen providers to the
   * private constructor in the same order.
   */
  public static MembersInjector<BasePlayerActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<VerifyTriggerUseCase> verifyEmailTriggerUseCaseProvider,
      Provider<PlayerSwitcher> playerSwitcherProvider,
      Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<VideoPlayerAnalyticsInteractor> playerAnalyticsInteractorProvider,
      Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppRatingEventConsumer> appRatingEventConsumerProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider) {
    return new BasePlayerActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, playbackUseCaseProvider, verifyEmailTriggerUseCaseProvider, playerSwitcherProvider, configurationProvider, dictionaryProvider, playerAnalyticsInteractorProvider, watchLiveDialogFactoryProvider, viewModelFactoryProvider, appRatingEventConsumerProvider, crashlyticsLogsInteractorProvider);
  }

  /**
   * Each setter writes the field directly, with no null check, so a null value is stored as given.
   * The target field must be visible from this package, so making it private breaks the assignment
   * at compile time.
   */
  public static void injectPlaybackUseCase(BasePlayerActivity instance,
      PlaybackUseCase playbackUseCase) {
    instance.playbackUseCase = playbackUseCase;
  }

  /**
   * The setter, parameter and field are all named verifyEmailTrigger, while the type is
   * VerifyTriggerUseCase. A rename on one side must be matched here and in injectMembers.
   */
  public static void injectVerifyEmailTriggerUseCase(BasePlayerActivity instance,
      VerifyTriggerUseCase verifyEmailTriggerUseCase) {
    instance.verifyEmailTriggerUseCase = verifyEmailTriggerUseCase;
  }

  public static void injectPlayerSwitcher(BasePlayerActivity instance,
      PlayerSwitcher playerSwitcher) {
    instance.playerSwitcher = playerSwitcher;
  }

  public static void injectConfiguration(BasePlayerActivity instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectDictionary(BasePlayerActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectPlayerAnalyticsInteractor(BasePlayerActivity instance,
      VideoPlayerAnalyticsInteractor playerAnalyticsInteractor) {
    instance.playerAnalyticsInteractor = playerAnalyticsInteractor;
  }

  public static void injectWatchLiveDialogFactory(BasePlayerActivity instance,
      WatchLiveDialogFactory watchLiveDialogFactory) {
    instance.watchLiveDialogFactory = watchLiveDialogFactory;
  }

  public static void injectViewModelFactory(BasePlayerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the androidx ViewModelProvider.Factory object itself; no view model is created during
    // injection.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppRatingEventConsumer(BasePlayerActivity instance,
      AppRatingEventConsumer appRatingEventConsumer) {
    instance.appRatingEventConsumer = appRatingEventConsumer;
  }

  public static void injectCrashlyticsLogsInteractor(BasePlayerActivity instance,
      CrashlyticsLogsInteractor crashlyticsLogsInteractor) {
    // This is the last setter called in injectMembers, so the field it writes is assigned only
    // after every provider before it has returned.
    instance.crashlyticsLogsInteractor = crashlyticsLogsInteractor;
  }
}
