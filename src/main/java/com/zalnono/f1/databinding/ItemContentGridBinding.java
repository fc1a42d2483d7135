/*
 * Wraps the item_content_grid layout, whose root is a RelativeLayout, so callers can either
 * inflate it or bind a view inflated elsewhere, and reach the root through getRoot. No child views
 * are looked up, so the binding holds only the root.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.R;

public final class ItemContentGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemContentGridBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent without adding it; the add happens separately below.
    View root = inflater.inflate(R.layout.item_content_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentGridBinding bind(@NonNull View rootView) {
    // Checks the annotated contract at runtime and fails with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a RelativeLayout.
    return new ItemContentGridBinding((RelativeLayout) rootView);
  }
}
