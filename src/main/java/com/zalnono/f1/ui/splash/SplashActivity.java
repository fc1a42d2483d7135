/*
 * Shows the launch screen, runs startup through a SplashPresenter and then decides whether a
 * consent prompt must run before the app moves on to the navigation drawer screen. The presenter
 * is bound in onResume and unbound in onPause, and it calls back into this view to set text,
 * report a lost connection or continue. showCmpUserConsent skips consent when configuration is
 * missing or consent is off. Otherwise the consent toggle loads its message, and the listener
 * callbacks decide when to leave.
 */
package com.zalnono.f1.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.config.ConfigModel;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.databinding.ActivitySplashBinding;
import com.zalnono.f1.di.AppComponent;
import com.zalnono.f1.interactors.userconsent.ConsentListener;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.BaseActivity;
import com.zalnono.f1.ui.dialog.InfoDialog;
import com.zalnono.f1.ui.menu.NavigationDrawerActivity;

/**
 * Splash page shown when the app gets started.
 */
public final class SplashActivity extends BaseActivity implements SplashContract.View,
        ConsentListener {

  private final SplashContract.Presenter presenter = new SplashPresenter();
  private ActivitySplashBinding binding;
  /**
   * Assigned only when the consent step starts and cleared in onPause, so null means no consent
   * toggle is held.
   */
  private ConsentRelatedFeatureToggle consentRelatedFeatureToggle;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // The theme is applied before super.onCreate and before inflation, so the views are created
    // with the splash styling.
    setTheme(com.zalnono.f1.R.style.SplashTheme);
    super.onCreate(savedInstanceState);
    notifyOnCreate();

    binding = ActivitySplashBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.bind(SplashActivity.this);
  }

  @Override protected void onPause() {
    // The toggle is disposed and dropped before the presenter is unbound, so a later resume does
    // not reuse a stale toggle.
    if (consentRelatedFeatureToggle != null) {
      consentRelatedFeatureToggle.dispose();
      consentRelatedFeatureToggle = null;
    }
    presenter.unbind();
    super.onPause();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
  }

  @Override
  public void openNavigationDrawerActivity() {
    Intent intent = new Intent(SplashActivity.this, NavigationDrawerActivity.class);
    // The extra tells the drawer activity it came from the splash. finish() removes the splash
    // from the back stack, so Back does not return to it.
    intent.putExtra("open.from.splash.activity", true);
    startActivity(intent);
    finish();
  }

  /**
   * called after the upgrade dialog gets dismissed
   */
  @Override
  public void onNotifyUpgradeDialogDismissed() {
    showCmpUserConsent();
  }

  @Override
  public void showCmpUserConsent() {
    final AppComponent appComponent = ((BaseApplication) getApplicationContext()).getAppComponent(true);
    // A missing component, configuration or consent config each skips consent and goes straight
    // on, so missing setup does not keep the user on the splash.
    if (appComponent == null) {
      openNavigationDrawerActivity();
      return;
    }
    final Configuration configuration = appComponent.getConfiguration();
    if (configuration == null) {
      openNavigationDrawerActivity();
      return;
    }
    final ConfigModel.Config.CmpApps cmpConfig = configuration.getCmpConfig();
    if (cmpConfig == null) {
      openNavigationDrawerActivity();
      return;
    }

    consentRelatedFeatureToggle = appComponent.getConsentRelatedFeatureToggle();

    // When consent is enabled, the method returns without navigating. The activity passes itself
    // as the ConsentListener, and its onSpFinished and onCmpError callbacks are what open the
    // drawer.
    if (configuration.isCmpEnabled()) {
      consentRelatedFeatureToggle.setup(this, cmpConfig);
      consentRelatedFeatureToggle.loadMessage();
    } else {
      consentRelatedFeatureToggle.disableAll();
      openNavigationDrawerActivity();
    }
  }

  @Override
  public void onConsentsUpdated() {}

  @Override public void setLogoCopyrightText(
      String text) {
    binding.copyrightInfoText.setText(text);
  }

  @Override public void showNoInternetConnectionError() {
    new InfoDialog.Builder(this)
        .setTitle(getString(R.string.error_no_internet_connection_title))
        .setMessage(getString(R.string.error_no_internet_connection_message))
        .setErrorCode(getString(R.string.error_no_internet_connection_code))
        .setPrimaryBtnLabel(getString(R.string.retry))
        .setPrimaryBtnAction(() -> {
          presenter.restart();
          return null;
        })
        .setIsFullPageDialog(true)
        .build().show();
  }

  @Override public Context getContext() {
    return this;
  }

  private void notifyOnCreate() {
    ((BaseApplication) getApplication()).getSplashCreateListener().onSplashCreate();
  }

  @Override public void onCmpError() {
    openNavigationDrawerActivity();
  }

  @Override public void onSpFinished() {
    openNavigationDrawerActivity();
  }

  @Override public void onCmpBannerUiReady() {
    // While the consent banner is shown, the screen is held in portrait with orientation tracking
    // off; onCmpBannerUiFinished turns tracking back on.
    changeOrientationToPortrait();
    disableOrientationListener();
  }

  @Override public void onCmpBannerUiFinished() {
    enableOrientationListener();
  }
}
