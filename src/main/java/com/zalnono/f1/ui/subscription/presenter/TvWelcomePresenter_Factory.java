/*
 * Produces TvWelcomePresenter objects from five dependencies: billing, subscriptions use case,
 * authentication use case, navigation analytics and the verify-trigger use case. create captures
 * the Providers, get pulls one value from each in constructor order, and newInstance passes them
 * to the constructor. Each get call therefore yields a distinct presenter.
 */
package com.zalnono.f1.ui.subscription.presenter;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TvWelcomePresenter_Factory implements Factory<TvWelcomePresenter> {
  private final Provider<BillingProvider> billingProvider;

  private final Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider;

  private final Provider<AuthenticationUseCase> authUseCaseProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider;

  /**
   * Private, so instances come only from create. Providers are stored unresolved, so each get call
   * asks them again.
   */
  private TvWelcomePresenter_Factory(Provider<BillingProvider> billingProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<AuthenticationUseCase> authUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider) {
    this.billingProvider = billingProvider;
    this.subscriptionsUseCaseProvider = subscriptionsUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.verifyTriggerUseCaseProvider = verifyTriggerUseCaseProvider;
  }

  @Override
  public TvWelcomePresenter get() {
    // A Provider that throws stops the build before the constructor runs, and the values already
    // obtained from earlier Providers are discarded.
    return newInstance(billingProvider.get(), subscriptionsUseCaseProvider.get(), authUseCaseProvider.get(), navigationAnalyticsInteractorProvider.get(), verifyTriggerUseCaseProvider.get());
  }

  /**
   * Keep the parameter order aligned with the constructor, get and newInstance, since every step
   * passes its arguments by position.
   */
  public static TvWelcomePresenter_Factory create(Provider<BillingProvider> billingProvider,
      Provider<SubscriptionsUseCase> subscriptionsUseCaseProvider,
      Provider<AuthenticationUseCase> authUseCaseProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<VerifyTriggerUseCase> verifyTriggerUseCaseProvider) {
    return new TvWelcomePresenter_Factory(billingProvider, subscriptionsUseCaseProvider, authUseCaseProvider, navigationAnalyticsInteractorProvider, verifyTriggerUseCaseProvider);
  }

  /**
   * A direct constructor call that bypasses the Providers, useful when all five objects are
   * already at hand. Nothing is checked for null first.
   */
  public static TvWelcomePresenter newInstance(BillingProvider billingProvider,
      SubscriptionsUseCase subscriptionsUseCase, AuthenticationUseCase authUseCase,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor,
      VerifyTriggerUseCase verifyTriggerUseCase) {
    return new TvWelcomePresenter(billingProvider, subscriptionsUseCase, authUseCase, navigationAnalyticsInteractor, verifyTriggerUseCase);
  }
}
