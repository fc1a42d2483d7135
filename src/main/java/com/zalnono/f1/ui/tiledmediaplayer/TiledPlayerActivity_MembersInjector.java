/*
 * Fills the injectable members of a TiledPlayerActivity after the activity object exists, because
 * Android, not this injector, instantiates activities. Ten providers are held. injectMembers first
 * sets the four members handled by BaseActivity_MembersInjector, then assigns six fields of
 * TiledPlayerActivity itself through the static inject methods. Those methods write the fields
 * directly, so each target field must be visible within this package. Values are fetched from the
 * providers at injection time, not when the injector is built.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import androidx.lifecycle.ViewModelProvider;

import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory;
import com.zalnono.f1.ui.player.TiledPlayerViewHolderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TiledPlayerActivity_MembersInjector implements MembersInjector<TiledPlayerActivity> {
  /**
   * The first four providers serve members that injectMembers routes through
   * BaseActivity_MembersInjector rather than writing here.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticPreferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<TiledPlayerFactory> tiledPlayerFactoryProvider;

  private final Provider<TiledPlayerViewHolderFactory> tiledPlayerViewHolderFactoryProvider;

  /**
   * The providers are kept unresolved: nothing is fetched until injectMembers runs, and no
   * argument is checked for null.
   */
  public TiledPlayerActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<TiledPlayerFactory> tiledPlayerFactoryProvider,
      Provider<TiledPlayerViewHolderFactory> tiledPlayerViewHolderFactoryProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.diagnosticPreferencesProvider = diagnosticPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.watchLiveDialogFactoryProvider = watchLiveDialogFactoryProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.tiledPlayerFactoryProvider = tiledPlayerFactoryProvider;
    this.tiledPlayerViewHolderFactoryProvider = tiledPlayerViewHolderFactoryProvider;
  }

  /**
   * Returns the new injector typed as MembersInjector, so callers reach only injectMembers. The
   * static inject methods stay callable through the class name.
   */
  public static MembersInjector<TiledPlayerActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<WatchLiveDialogFactory> watchLiveDialogFactoryProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<TiledPlayerFactory> tiledPlayerFactoryProvider,
      Provider<TiledPlayerViewHolderFactory> tiledPlayerViewHolderFactoryProvider) {
    return new TiledPlayerActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, diagnosticPreferencesProvider, viewModelFactoryProvider, watchLiveDialogFactoryProvider, dictionaryProvider, tiledPlayerFactoryProvider, tiledPlayerViewHolderFactoryProvider);
  }

  @Override
  public void injectMembers(TiledPlayerActivity instance) {
    // Base-class members are set before the activity's own fields. Each provider's get() runs just
    // before its own assignment, so a provider that throws leaves every later member unset.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // From here on, values go to fields declared on TiledPlayerActivity. Each helper is a plain
    // assignment with no null check, so a provider returning null leaves that field null.
    injectDiagnosticPreferences(instance, diagnosticPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWatchLiveDialogFactory(instance, watchLiveDialogFactoryProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectTiledPlayerFactory(instance, tiledPlayerFactoryProvider.get());
    injectTiledPlayerViewHolderFactory(instance, tiledPlayerViewHolderFactoryProvider.get());
  }

  /**
   * Being public and static, this lets other code set this one field without building the whole
   * injector. A null instance throws NullPointerException on the assignment.
   */
  public static void injectDiagnosticPreferences(TiledPlayerActivity instance,
      DiagnosticsPreferencesManager diagnosticPreferences) {
    instance.diagnosticPreferences = diagnosticPreferences;
  }

  /**
   * This stores a ViewModelProvider.Factory on the activity. It is a plain assignment, so a second
   * injection replaces the earlier value.
   */
  public static void injectViewModelFactory(TiledPlayerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWatchLiveDialogFactory(TiledPlayerActivity instance,
      WatchLiveDialogFactory watchLiveDialogFactory) {
    instance.watchLiveDialogFactory = watchLiveDialogFactory;
  }

  /**
   * Calling injectMembers again overwrites this and every other field with fresh provider results.
   */
  public static void injectDictionary(TiledPlayerActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * The TiledPlayerFactory set here can come from TiledPlayerFactory_Factory, since a Dagger
   * Factory is itself a Provider.
   */
  public static void injectTiledPlayerFactory(TiledPlayerActivity instance,
      TiledPlayerFactory tiledPlayerFactory) {
    instance.tiledPlayerFactory = tiledPlayerFactory;
  }

  /**
   * This is the last assignment in injectMembers, so once it returns all ten members have been
   * written.
   */
  public static void injectTiledPlayerViewHolderFactory(TiledPlayerActivity instance,
      TiledPlayerViewHolderFactory tiledPlayerViewHolderFactory) {
    instance.tiledPlayerViewHolderFactory = tiledPlayerViewHolderFactory;
  }
}
