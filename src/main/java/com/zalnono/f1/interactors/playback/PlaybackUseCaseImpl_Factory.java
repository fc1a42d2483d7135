/*
 * Assembles PlaybackUseCaseImpl instances for Dagger from seven providers covering composing,
 * sessions, diagnostics preferences, authentication, entitlement, inactivity tracking and request
 * building. create wraps the providers in a factory. get pulls a current value from each provider
 * and passes them through newInstance to the PlaybackUseCaseImpl constructor. Providers are held,
 * not called, until get runs, so each PlaybackUseCaseImpl receives whatever the providers return
 * at that moment.
 */
package com.zalnono.f1.interactors.playback;

import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlaybackUseCaseImpl_Factory implements Factory<PlaybackUseCaseImpl> {
  private final Provider<ComposerUseCase> composerUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<InactivityTimeoutTracker> inactivityTimeoutTrackerProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  /**
   * The constructor only stores the providers, which keeps provider lookup lazy and limits
   * construction to create.
   */
  private PlaybackUseCaseImpl_Factory(Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<InactivityTimeoutTracker> inactivityTimeoutTrackerProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    this.composerUseCaseProvider = composerUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.diagnosticsPreferencesProvider = diagnosticsPreferencesProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.inactivityTimeoutTrackerProvider = inactivityTimeoutTrackerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  @Override
  public PlaybackUseCaseImpl get() {
    // Providers are called left to right in the same order as the PlaybackUseCaseImpl constructor
    // parameters. This happens on every get, so two get calls yield two distinct
    // PlaybackUseCaseImpl objects, though they may share dependencies if a provider returns the
    // same instance.
    return newInstance(composerUseCaseProvider.get(), sessionRepositoryProvider.get(), diagnosticsPreferencesProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), inactivityTimeoutTrackerProvider.get(), requestFactoryProvider.get());
  }

  public static PlaybackUseCaseImpl_Factory create(
      Provider<ComposerUseCase> composerUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<InactivityTimeoutTracker> inactivityTimeoutTrackerProvider,
      Provider<RequestFactory> requestFactoryProvider) {
    return new PlaybackUseCaseImpl_Factory(composerUseCaseProvider, sessionRepositoryProvider, diagnosticsPreferencesProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, inactivityTimeoutTrackerProvider, requestFactoryProvider);
  }

  /**
   * Public and static so a PlaybackUseCaseImpl can be built from values already at hand without
   * any providers. The short parameter names map in order onto the constructor arguments, and no
   * argument is checked for null here.
   */
  public static PlaybackUseCaseImpl newInstance(ComposerUseCase cuc,
      SessionRepository repository, DiagnosticsPreferencesManager manager,
      AuthenticationUseCase auc, EntitlementUseCase euc, InactivityTimeoutTracker tracker,
      RequestFactory factory) {
    return new PlaybackUseCaseImpl(cuc, repository, manager, auc, euc, tracker, factory);
  }
}
