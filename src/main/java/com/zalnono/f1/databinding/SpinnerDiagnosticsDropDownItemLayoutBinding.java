/*
 * Gives typed access to spinner_diagnostics_drop_down_item_layout, whose root is a single
 * TextView, so binding does no child lookups. inflate builds the view from the layout resource and
 * hands it to bind, which null-checks and casts it.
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

public final class SpinnerDiagnosticsDropDownItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerDiagnosticsDropDownItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDiagnosticsDropDownItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDiagnosticsDropDownItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the new TextView rather than the parent.
    // Attaching is a separate step, and a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.spinner_diagnostics_drop_down_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDiagnosticsDropDownItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    return new SpinnerDiagnosticsDropDownItemLayoutBinding((TextView) rootView);
  }
}
