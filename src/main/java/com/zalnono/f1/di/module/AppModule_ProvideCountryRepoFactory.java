/*
 * Lets Dagger build the CountryRepository through AppModule.provideCountryRepo. The module and
 * three providers are stored by create: StaticTextService, RequestFactory and Headers.Builder.
 * Each get resolves the providers in declaration order and passes the values to a static helper.
 * The helper invokes the module, which wraps them together with the application in
 * CountryRepositoryImpl, and throws if the result is null.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.data.repository.CountryRepository;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideCountryRepoFactory implements Factory<CountryRepository> {
  private final AppModule module;

  private final Provider<StaticTextService> staticTextServiceProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  /**
   * Headers.Builder is a nested type, and its provider is resolved like the others.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private AppModule_ProvideCountryRepoFactory(AppModule module,
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    this.module = module;
    this.staticTextServiceProvider = staticTextServiceProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.headersBuilderProvider = headersBuilderProvider;
  }

  @Override
  public CountryRepository get() {
    // Java evaluates the three provider calls left to right, so any side effects of building these
    // dependencies happen in that order.
    return provideCountryRepo(module, staticTextServiceProvider.get(), requestFactoryProvider.get(), headersBuilderProvider.get());
  }

  public static AppModule_ProvideCountryRepoFactory create(AppModule module,
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Headers.Builder> headersBuilderProvider) {
    return new AppModule_ProvideCountryRepoFactory(module, staticTextServiceProvider, requestFactoryProvider, headersBuilderProvider);
  }

  /**
   * This can be called directly with an existing module and ready dependencies, without creating a
   * factory.
   */
  public static CountryRepository provideCountryRepo(AppModule instance,
      StaticTextService staticTextService, RequestFactory factory,
      Headers.Builder headersBuilder) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRepo(staticTextService, factory, headersBuilder));
  }
}
