package com.zalnono.f1.ui;

import android.os.SystemClock;
import android.view.View;

public abstract class OnOneClickListener implements View.OnClickListener {

  /**
   * Clicks closer together than this are dropped, e.g. a tap 400 ms after an accepted one is
   * ignored.
   */
  private static final long MIN_CLICK_INTERVAL = 600;// ms
  private long lastClickTime = 0;

  public abstract void onOneClick(View v);

  @Override
  public final void onClick(View v) {
    // elapsedRealtime is used because it keeps counting through deep sleep and does not jump when
    // the wall clock is changed.
    long currentClickTime = SystemClock.elapsedRealtime();
    long elapsedTime = currentClickTime - lastClickTime;

    // only call onOneClick if more than 600 ms passed since the last accepted click
    if (elapsedTime > MIN_CLICK_INTERVAL) {
      lastClickTime = currentClickTime;
      onOneClick(v);
    }
  }
}
