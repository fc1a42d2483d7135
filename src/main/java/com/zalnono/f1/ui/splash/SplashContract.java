/*
 * Pairs the splash screen with its presenter. The presenter drives the view through these calls,
 * and restart lets the view ask for another run after showNoInternetConnectionError.
 */
package com.zalnono.f1.ui.splash;

import android.content.Context;

import com.zalnono.f1.ui.BasePresenter;
import com.zalnono.f1.ui.BaseView;

/**
 * The splash screen runs the application's start chain, then the consent step.
 */
public interface SplashContract {
  interface View extends BaseView {

    void openNavigationDrawerActivity();

    void showCmpUserConsent();

    void setLogoCopyrightText(String text);

    void showNoInternetConnectionError();

    /**
     * The presenter reaches the application through this context.
     */
    Context getContext();
  }

  interface Presenter extends BasePresenter<View> {
    /** Runs the start chain again, after a failed run. */
    void restart();
  }
}
