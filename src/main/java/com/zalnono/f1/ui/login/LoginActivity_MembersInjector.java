/*
 * Wires the login activity's dependencies into an existing instance rather than through its
 * constructor. The injector keeps ten providers, one per dependency, and on each injectMembers
 * call takes a value from every provider and stores it in the activity. The four dependencies the
 * activity shares with its base class are written through BaseActivity_MembersInjector, and the
 * six login-specific ones through this class's own static setters, which are public so other code
 * can set a single field alone. Instances are built only through create, as the constructor is
 * private.
 */
package com.zalnono.f1.ui.login;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.verify_email.VerifyDialogHolder;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Providers are kept rather than resolved values, so each injectMembers call asks them again and
   * the same injector can fill many activity instances.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<LoginContract.Presenter> presenterProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<LocationUseCase> locationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<VerifyDialogHolder> verifyDialogHolderProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  private LoginActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<VerifyDialogHolder> verifyDialogHolderProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.configurationProvider = configurationProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.verifyDialogHolderProvider = verifyDialogHolderProvider;
  }

  /**
   * Until this runs, none of the ten fields has been set by this injector, so the activity must
   * not rely on them before injection.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    // Base-class fields are set first, then the login-specific ones; each value comes from a get
    // call on its provider made at this moment.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // The login fields go through the same public static setters that outside code can call, so
    // both paths write the fields in the same way.
    injectPresenter(instance, presenterProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectLocationUseCase(instance, locationUseCaseProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
    injectVerifyDialogHolder(instance, verifyDialogHolderProvider.get());
  }

  /**
   * Factory for the injector; it takes the same ten providers in the same order as the constructor
   * and returns the result typed as the generic MembersInjector interface.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<Configuration> configurationProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<LocationUseCase> locationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<VerifyDialogHolder> verifyDialogHolderProvider) {
    return new LoginActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, presenterProvider, configurationProvider, dictionaryProvider, locationUseCaseProvider, entitlementUseCaseProvider, verifyDialogHolderProvider);
  }

  /**
   * Writes straight to the activity's field, which therefore cannot be private in LoginActivity;
   * there is no null check, so a null presenter is stored as given.
   */
  public static void injectPresenter(LoginActivity instance, LoginContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct field write as injectPresenter; the value is stored as passed, null included.
   */
  public static void injectConfiguration(LoginActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectDictionary(LoginActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectLocationUseCase(LoginActivity instance,
      LocationUseCase locationUseCase) {
    instance.locationUseCase = locationUseCase;
  }

  public static void injectEntitlementUseCase(LoginActivity instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }

  public static void injectVerifyDialogHolder(LoginActivity instance,
      VerifyDialogHolder verifyDialogHolder) {
    instance.verifyDialogHolder = verifyDialogHolder;
  }
}
