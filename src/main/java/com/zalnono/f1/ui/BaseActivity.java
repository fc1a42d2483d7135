/*
 * Gives phone screens shared window setup and reacts to mode and app-upgrade events. onCreate
 * colours the navigation bar from an overridable hook. onResume subscribes to the mode and upgrade
 * streams on the main thread, skipping any use case that was not injected and logging stream
 * errors with Timber. onPause clears those subscriptions, so the events are followed only between
 * resume and pause. The boolean hooks and the colour hook have defaults that subclasses override,
 * and onWindowFocusChanged reads one of them to hide the system bars.
 */
package com.zalnono.f1.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeState;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeEvent;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.dialog.InfoDialog;
import com.zalnono.f1.ui.drmode.DrModeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import timber.log.Timber;

/**
 * Base of the phone screens. The use cases are set by the subclass's inject call (they stay null
 * on a screen that runs before the app component exists, such as the splash); the mode and upgrade
 * states are followed while the screen is resumed.
 */
public abstract class BaseActivity extends GenericActivity implements BaseView {

  /**
   * Package-private, with no setter shown; each one may be null when no inject call has set it.
   */
  DrModeUseCase drModeUseCase;
  AscendonRefreshErrorUseCase ascendonRefreshErrorUseCase;
  AuthenticationUseCase authenticationUseCase;
  UpgradeStatusUseCase upgradeStatusUseCase;

  /**
   * Holds only the subscriptions made in onResume; clear() empties it but leaves it usable, so the
   * next onResume can add to it again.
   */
  private final CompositeDisposable resumedDisposables = new CompositeDisposable();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read through an overridable method, so a subclass picks its colour without overriding
    // onCreate.
    getWindow().setNavigationBarColor(getNavigationBarColor());
  }

  @Override protected void onResume() {
    super.onResume();
    // A missing use case means no subscription, rather than a crash on screens that were not
    // injected.
    if (drModeUseCase != null) {
      resumedDisposables.add(drModeUseCase.listenForState()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::onDrModeState, Timber::e));
    }
    if (upgradeStatusUseCase != null) {
      resumedDisposables.add(upgradeStatusUseCase.listenForState()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::showUpgradeDialog, Timber::e));
    }
  }

  @Override protected void onPause() {
    // Cleared before super.onPause, so no event is delivered once pausing has begun.
    resumedDisposables.clear();
    super.onPause();
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Hides the bars again each time the window regains focus, since the bars may have been shown
    // while focus was away; with this behaviour a swipe shows them only for a moment.
    if (hasFocus && isSystemUiHidden()) {
      WindowInsetsControllerCompat controller =
          WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
      controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
      controller.hide(WindowInsetsCompat.Type.systemBars());
    }
  }

  /**
   * Called on the main thread with every mode state while the screen is resumed. An enabled mode
   * replaces the screen with the mode's page; DrModeActivity overrides this to leave it when the
   * mode ends.
   */
  public void onDrModeState(DrModeState state) {
    if (state.getEnabled()) {
      DrModeActivity.Companion.showDrModeWebView(this, state.getDrUrl());
    }
  }

  /**
   * Shows the app update dialog with the configuration's texts, marked as shown so that the
   * screens resumed later do not show it again: its button opens the download URL, and
   * UpgradeDialogDismissAction decides what its closing does.
   */
  @Override public void showUpgradeDialog(UpgradeEvent event) {
    // Uses upgradeStatusUseCase without a null check, so this method must only run when the use
    // case was injected, as on the subscription path in onResume.
    upgradeStatusUseCase.onUpgradeDialogShowedOnStart();
    // One flag object is handed to both the download action and the dismiss action, so they share
    // its value.
    final Ref.BooleanRef buttonClicked = new Ref.BooleanRef();
    final UpgradeDialogDismissAction dismissAction = new UpgradeDialogDismissAction(buttonClicked, event, this);
    new InfoDialog.Builder(this)
        .setTitle(event.getAlertTitle())
        .setMessage(event.getAlertMessage())
        .setPrimaryBtnAction(new UpgradeDialogOpenDownloadAction(buttonClicked, event, this))
        .setDismissAction(tag -> {
          // The dismiss lambda must return Unit, because InfoDialog takes a Kotlin function and
          // this code is Java.
          dismissAction.invoke();
          return Unit.INSTANCE;
        })
        .build()
        .show();
  }

  /**
   * Defaults to black; read once in onCreate.
   */
  public int getNavigationBarColor() {
    return Color.BLACK;
  }

  /**
   * False by default, so focus changes leave the system bars alone unless a subclass returns true.
   */
  public boolean isSystemUiHidden() {
    return false;
  }

  /**
   * Defaults to false; subclasses override it to opt in.
   */
  public boolean isOverlayLoggerSupported() {
    return false;
  }

  /**
   * Null on a screen whose inject call did not set it.
   */
  public AuthenticationUseCase getAuthenticationUseCase() {
    return authenticationUseCase;
  }
}
