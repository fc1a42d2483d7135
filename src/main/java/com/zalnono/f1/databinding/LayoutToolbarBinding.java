/*
 * Wraps a layout whose root is itself a Toolbar holding a title TextView. bind uses the root as
 * toolbarApp and looks up only the title by id; inflate inflates the resource and then calls bind.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * The same object as rootView, taken by a cast rather than a lookup.
   */
  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final TextView toolbarTitle;

  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarApp,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarApp = toolbarApp;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a Toolbar.
    Toolbar toolbarApp = (Toolbar) rootView;

    // With a single lookup, the error is thrown inline instead of through a labeled block.
    int id = R.id.toolbar_title;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as rootView and once as toolbarApp.
    return new LayoutToolbarBinding((Toolbar) rootView, toolbarApp, toolbarTitle);
  }
}
