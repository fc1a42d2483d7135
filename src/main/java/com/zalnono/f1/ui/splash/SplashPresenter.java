package com.zalnono.f1.ui.splash;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.dictionary.SplashKeys;
import com.zalnono.f1.interactors.start.State;

import io.reactivex.disposables.Disposable;

/**
 * Runs the application's start chain while a view is bound. Without a connection the view offers
 * a retry; any other outcome goes on to the consent step, which opens the drawer by itself when
 * the chain left no component or configuration behind.
 */
public final class SplashPresenter implements SplashContract.Presenter {

  private SplashContract.View view;
  private Disposable startDisposable;

  @Override public void bind(SplashContract.View view) {
    this.view = view;
    final BaseApplication application = (BaseApplication) view.getContext().getApplicationContext();
    view.setLogoCopyrightText(application.getDictionaryRepo().getText(SplashKeys.LOGO_COPYRIGHT_TEXT));
    start(application);
  }

  @Override public void unbind() {
    dispose();
    view = null;
  }

  @Override public void restart() {
    if (view != null) {
      // Disposing first leaves at most one run reporting to the view.
      dispose();
      start((BaseApplication) view.getContext().getApplicationContext());
    }
  }

  private void start(BaseApplication application) {
    startDisposable = application.onApplicationStart(this::onStateChange);
  }

  private void onStateChange(State state) {
    // A state that still arrives when no view is bound is dropped.
    if (view == null) {
      return;
    }
    switch (state) {
      case NO_INTERNET_CONNECTION:
        view.showNoInternetConnectionError();
        break;
      case MENU_LOADED:
      case ERROR_LOADING_MENU:
      case ERROR_LOADING_CONFIGURATION:
        view.showCmpUserConsent();
        break;
      // Every other state is ignored here.
      default:
        break;
    }
  }

  /**
   * Nulling the field makes a second call, from unbind or restart, do nothing.
   */
  private void dispose() {
    if (startDisposable != null) {
      startDisposable.dispose();
      startDisposable = null;
    }
  }
}
