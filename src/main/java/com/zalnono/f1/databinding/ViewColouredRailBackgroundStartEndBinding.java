/*
 * Wraps a layout that exposes no child views, so the holder carries only its ConstraintLayout
 * root. inflate creates the tree, adds it to a parent only when asked, and passes it to bind,
 * which checks the root for null and casts it.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.R;

public final class ViewColouredRailBackgroundStartEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewColouredRailBackgroundStartEndBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColouredRailBackgroundStartEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColouredRailBackgroundStartEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the returned root
    // stays the inflated view. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_coloured_rail_background_start_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColouredRailBackgroundStartEndBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, with the message rootView, because this binding has no
    // child lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ViewColouredRailBackgroundStartEndBinding((ConstraintLayout) rootView);
  }
}
