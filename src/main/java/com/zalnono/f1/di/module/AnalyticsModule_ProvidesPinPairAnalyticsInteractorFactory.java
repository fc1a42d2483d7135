/*
 * Supplies a PinPairAnalyticsInteractor from an AnalyticsSender and an ErrorAnalyticsInteractor.
 * get resolves the sender, then the error interactor, and passes both to
 * AnalyticsModule.providesPinPairAnalyticsInteractor. The static helper turns a null result into a
 * NullPointerException.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesPinPairAnalyticsInteractorFactory implements Factory<PinPairAnalyticsInteractor> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * Source of the module method's second argument; it is asked again on every get.
   */
  private final Provider<ErrorAnalyticsInteractor> errorAnalyticsProvider;

  /**
   * Private; only create builds instances, and nothing is resolved here.
   */
  private AnalyticsModule_ProvidesPinPairAnalyticsInteractorFactory(AnalyticsModule module,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<ErrorAnalyticsInteractor> errorAnalyticsProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public PinPairAnalyticsInteractor get() {
    // The sender provider runs before the error provider; an exception from either stops
    // construction.
    return providesPinPairAnalyticsInteractor(module, analyticsSenderProvider.get(), errorAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvidesPinPairAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<ErrorAnalyticsInteractor> errorAnalyticsProvider) {
    return new AnalyticsModule_ProvidesPinPairAnalyticsInteractorFactory(module, analyticsSenderProvider, errorAnalyticsProvider);
  }

  public static PinPairAnalyticsInteractor providesPinPairAnalyticsInteractor(AnalyticsModule instance,
      AnalyticsSender analyticsSender, ErrorAnalyticsInteractor errorAnalytics) {
    // Non-null check on the module's result, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPinPairAnalyticsInteractor(analyticsSender, errorAnalytics));
  }
}
