/*
 * Wraps the wizard layout, whose ConstraintLayout root also serves as the fragment container.
 * inflate builds the tree and calls bind. bind does no id lookup and so cannot report a missing
 * view; it only rejects a null root and casts it.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.tv.R;

public final class ActivityWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private ActivityWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message rootView,
    // rather than letting null reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainer and rootView are the same object, so getRoot and fragmentContainer give
    // one view; a root of any other class throws ClassCastException here.
    ConstraintLayout fragmentContainer = (ConstraintLayout)rootView;
    return new ActivityWizardBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
