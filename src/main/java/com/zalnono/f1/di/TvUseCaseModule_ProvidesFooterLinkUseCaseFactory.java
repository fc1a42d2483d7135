/*
 * Supplies the TV settings footer link use case by passing a footer link repository, the app
 * Configuration and a FooterLinkPlatform to TvUseCaseModule. The graph builds one factory through
 * create() with three providers, and each get() resolves all three before delegating to the static
 * provide method, which rejects a null result.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.data.repository.SettingsFooterLinkRepo;
import com.zalnono.f1.interactors.SettingsFooterLinkUseCaseTv;
import com.zalnono.f1.interactors.menu.FooterLinkPlatform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TvUseCaseModule_ProvidesFooterLinkUseCaseFactory implements Factory<SettingsFooterLinkUseCaseTv> {
  private final TvUseCaseModule module;

  private final Provider<SettingsFooterLinkRepo> settingsFooterLinkRepositoryProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<FooterLinkPlatform> footerLinkPlatformProvider;

  private TvUseCaseModule_ProvidesFooterLinkUseCaseFactory(TvUseCaseModule module,
      Provider<SettingsFooterLinkRepo> settingsFooterLinkRepositoryProvider,
      Provider<Configuration> configurationProvider,
      Provider<FooterLinkPlatform> footerLinkPlatformProvider) {
    this.module = module;
    this.settingsFooterLinkRepositoryProvider = settingsFooterLinkRepositoryProvider;
    this.configurationProvider = configurationProvider;
    this.footerLinkPlatformProvider = footerLinkPlatformProvider;
  }

  @Override
  public SettingsFooterLinkUseCaseTv get() {
    // Java evaluates the arguments left to right, so the repository is resolved before the
    // configuration and then the platform; if one provider throws, the later ones are never asked.
    return providesFooterLinkUseCase(module, settingsFooterLinkRepositoryProvider.get(), configurationProvider.get(), footerLinkPlatformProvider.get());
  }

  public static TvUseCaseModule_ProvidesFooterLinkUseCaseFactory create(TvUseCaseModule module,
      Provider<SettingsFooterLinkRepo> settingsFooterLinkRepositoryProvider,
      Provider<Configuration> configurationProvider,
      Provider<FooterLinkPlatform> footerLinkPlatformProvider) {
    return new TvUseCaseModule_ProvidesFooterLinkUseCaseFactory(module, settingsFooterLinkRepositoryProvider, configurationProvider, footerLinkPlatformProvider);
  }

  public static SettingsFooterLinkUseCaseTv providesFooterLinkUseCase(TvUseCaseModule instance,
      SettingsFooterLinkRepo settingsFooterLinkRepository, Configuration configuration,
      FooterLinkPlatform footerLinkPlatform) {
    // Can also be called without a factory instance when the values are already resolved; a null
    // return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFooterLinkUseCase(settingsFooterLinkRepository, configuration, footerLinkPlatform));
  }
}
