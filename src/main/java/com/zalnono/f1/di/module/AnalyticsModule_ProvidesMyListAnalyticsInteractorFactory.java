/*
 * Supplies a MyListAnalyticsInteractor from an AnalyticsSender and an ErrorAnalyticsInteractor.
 * get resolves the sender and then the error interactor and hands both to
 * AnalyticsModule.providesMyListAnalyticsInteractor. The static helper turns a null result into a
 * NullPointerException.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.ErrorAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.MyListAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesMyListAnalyticsInteractorFactory implements Factory<MyListAnalyticsInteractor> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * Supplies the error interactor passed as the module method's second argument; it is asked again
   * on every get.
   */
  private final Provider<ErrorAnalyticsInteractor> errorAnalyticsProvider;

  /**
   * Private; providers are kept unresolved until get.
   */
  private AnalyticsModule_ProvidesMyListAnalyticsInteractorFactory(AnalyticsModule module,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<ErrorAnalyticsInteractor> errorAnalyticsProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.errorAnalyticsProvider = errorAnalyticsProvider;
  }

  @Override
  public MyListAnalyticsInteractor get() {
    // Argument order decides which provider runs first: sender, then error interactor.
    return providesMyListAnalyticsInteractor(module, analyticsSenderProvider.get(), errorAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvidesMyListAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<ErrorAnalyticsInteractor> errorAnalyticsProvider) {
    return new AnalyticsModule_ProvidesMyListAnalyticsInteractorFactory(module, analyticsSenderProvider, errorAnalyticsProvider);
  }

  public static MyListAnalyticsInteractor providesMyListAnalyticsInteractor(AnalyticsModule instance,
      AnalyticsSender analyticsSender, ErrorAnalyticsInteractor errorAnalyticsInteractor) {
    // Throws NullPointerException if the module returns null, so callers of get never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesMyListAnalyticsInteractor(analyticsSender, errorAnalyticsInteractor));
  }
}
