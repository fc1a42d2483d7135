/*
 * Wraps spinner_diagnostics_main_layout, whose root is a single TextView, so getRoot() is the only
 * view this binding exposes. Both inflate overloads funnel into bind, which null-checks and casts
 * the root.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.R;

public final class SpinnerDiagnosticsMainLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerDiagnosticsMainLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDiagnosticsMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDiagnosticsMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the new TextView is returned and bound. The parent only
    // supplies layout params, and attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.spinner_diagnostics_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDiagnosticsMainLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new SpinnerDiagnosticsMainLayoutBinding((TextView) rootView);
  }
}
