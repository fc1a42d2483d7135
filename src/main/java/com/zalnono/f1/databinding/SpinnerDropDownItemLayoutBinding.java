/*
 * Wraps spinner_drop_down_item_layout, whose root is a single TextView, giving it a typed
 * getRoot(). inflate creates the view, and bind only null-checks and casts it because there are no
 * children to resolve.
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

public final class SpinnerDropDownItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerDropDownItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropDownItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropDownItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated TextView, not the parent, since attachToRoot is false. Attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_drop_down_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropDownItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not a TextView.
    return new SpinnerDropDownItemLayoutBinding((TextView) rootView);
  }
}
