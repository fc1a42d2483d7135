/*
 * Builds a ContentDetailPresenter for Dagger from fourteen Providers, one per dependency. get()
 * resolves twelve of them and passes them to the presenter's constructor, then resolves the last
 * two and writes them into fields through the static helpers of
 * ContentDetailPresenter_MembersInjector. create() is a static equivalent of the constructor, and
 * newInstance() builds a presenter from values already in hand without any field injection. Every
 * get() call asks all fourteen providers again, so whether dependencies are shared between
 * presenters depends on how those providers are bound.
 */
package com.zalnono.f1.ui.details;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.analytics.interactors.AppRatingAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.MyListAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.apprating.AppRatingDialogTypeProvider;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDetailPresenter_Factory implements Factory<ContentDetailPresenter> {
  /**
   * The first twelve providers, down to appRatingEventConsumerProvider, are kept in the same order
   * as the ContentDetailPresenter constructor parameters they feed in get().
   */
  private final Provider<PlaybackUseCase> playbackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<AppRatingAnalyticsInteractor> appRatingAnalyticsInteractorProvider;

  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<MyListUseCase> myListUseCaseProvider;

  private final Provider<NetworkInspector> networkInspectorProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider;

  private final Provider<MyListAnalyticsInteractor> myListAnalyticsInteractorProvider;

  private final Provider<AppRatingDialogTypeProvider> appRatingDialogTypeProvider;

  private final Provider<AppRatingEventConsumer> appRatingEventConsumerProvider;

  /**
   * This provider and entitlementUseCaseProvider do not feed the constructor; get() applies their
   * values as field injection once the object exists.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  /**
   * The constructor only stores the providers and calls no get(), so no dependency is resolved
   * until get() runs.
   */
  public ContentDetailPresenter_Factory(Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<AppRatingAnalyticsInteractor> appRatingAnalyticsInteractorProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<MyListUseCase> myListUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider,
      Provider<MyListAnalyticsInteractor> myListAnalyticsInteractorProvider,
      Provider<AppRatingDialogTypeProvider> appRatingDialogTypeProvider,
      Provider<AppRatingEventConsumer> appRatingEventConsumerProvider,
      Provider<Configuration> configurationProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    this.playbackUseCaseProvider = playbackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.appRatingAnalyticsInteractorProvider = appRatingAnalyticsInteractorProvider;
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.myListUseCaseProvider = myListUseCaseProvider;
    this.networkInspectorProvider = networkInspectorProvider;
    this.applicationProvider = applicationProvider;
    this.verifyTriggerUseCaseProvider = verifyTriggerUseCaseProvider;
    this.myListAnalyticsInteractorProvider = myListAnalyticsInteractorProvider;
    this.appRatingDialogTypeProvider = appRatingDialogTypeProvider;
    this.appRatingEventConsumerProvider = appRatingEventConsumerProvider;
    this.configurationProvider = configurationProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
  }

  @Override
  public ContentDetailPresenter get() {
    // Arguments are resolved left to right and passed by position, so this order must match the
    // newInstance parameter list, which in turn matches the ContentDetailPresenter constructor.
    ContentDetailPresenter instance = newInstance(playbackUseCaseProvider.get(), authenticationUseCaseProvider.get(), navigationAnalyticsInteractorProvider.get(), appRatingAnalyticsInteractorProvider.get(), composerUseCaseProvider.get(), myListUseCaseProvider.get(), networkInspectorProvider.get(), applicationProvider.get(), verifyTriggerUseCaseProvider.get(), myListAnalyticsInteractorProvider.get(), appRatingDialogTypeProvider.get(), appRatingEventConsumerProvider.get());
    // Field injection happens only after the constructor has returned, so code inside the
    // presenter's constructor still sees configuration and entitlementUseCase unset and can use
    // them only in later methods.
    ContentDetailPresenter_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    ContentDetailPresenter_MembersInjector.injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
    // The returned presenter has all fourteen dependencies in place, and because newInstance
    // always calls new, every get() yields a separate presenter.
    return instance;
  }

  /**
   * This does the same as calling the constructor and takes the same fourteen providers in the
   * same order.
   */
  public static ContentDetailPresenter_Factory create(
      Provider<PlaybackUseCase> playbackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<AppRatingAnalyticsInteractor> appRatingAnalyticsInteractorProvider,
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<MyListUseCase> myListUseCaseProvider,
      Provider<NetworkInspector> networkInspectorProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider,
      Provider<MyListAnalyticsInteractor> myListAnalyticsInteractorProvider,
      Provider<AppRatingDialogTypeProvider> appRatingDialogTypeProvider,
      Provider<AppRatingEventConsumer> appRatingEventConsumerProvider,
      Provider<Configuration> configurationProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider) {
    return new ContentDetailPresenter_Factory(playbackUseCaseProvider, authenticationUseCaseProvider, navigationAnalyticsInteractorProvider, appRatingAnalyticsInteractorProvider, composerUseCaseProvider, myListUseCaseProvider, networkInspectorProvider, applicationProvider, verifyTriggerUseCaseProvider, myListAnalyticsInteractorProvider, appRatingDialogTypeProvider, appRatingEventConsumerProvider, configurationProvider, entitlementUseCaseProvider);
  }

  /**
   * A presenter built here has only its twelve constructor arguments; configuration and
   * entitlementUseCase stay unset unless the caller applies the two
   * ContentDetailPresenter_MembersInjector helpers itself, as get() does.
   */
  public static ContentDetailPresenter newInstance(PlaybackUseCase playbackUseCase,
      AuthenticationUseCase authenticationUseCase,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor,
      AppRatingAnalyticsInteractor appRatingAnalyticsInteractor,
      ComposerUseCase composerUseCase, MyListUseCase myListUseCase,
      NetworkInspector networkInspector, BaseApplication application,
      VerifyTriggerUseCase verifyTriggerUseCase,
      MyListAnalyticsInteractor myListAnalyticsInteractor,
      AppRatingDialogTypeProvider appRatingDialogTypeProvider,
      AppRatingEventConsumer appRatingEventConsumer) {
    return new ContentDetailPresenter(playbackUseCase, authenticationUseCase, navigationAnalyticsInteractor, appRatingAnalyticsInteractor, composerUseCase, myListUseCase, networkInspector, application, verifyTriggerUseCase, myListAnalyticsInteractor, appRatingDialogTypeProvider, appRatingEventConsumer);
  }
}
