/*
 * Wraps the root ConstraintLayout of the deep_links_activity layout. No child views are bound, so
 * the binding only carries and returns its root.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.mobile.R;

public final class DeepLinksActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DeepLinksActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepLinksActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepLinksActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deep_links_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepLinksActivityBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only guard, and it reports the
    // parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with a ClassCastException.
    return new DeepLinksActivityBinding((ConstraintLayout) rootView);
  }
}
