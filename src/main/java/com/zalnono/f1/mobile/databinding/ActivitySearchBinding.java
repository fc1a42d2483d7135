/*
 * Binds the activity_search layout: a RelativeLayout root with a toolbar, its logo, and a
 * frame_container. frame_container is bound as a nested SearchFragmentPageListBinding rather than
 * kept as a plain view. inflate creates the tree and calls bind, which resolves the three ids in
 * order. The constructor receives the nested binding, not the raw container view.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the frame_container view, so callers reach that inner
   * layout's views through it.
   */
  @NonNull
  public final SearchFragmentPageListBinding frameContainer;

  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final ImageView toolbarLogo;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchFragmentPageListBinding frameContainer, @NonNull Toolbar toolbarApp,
      @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.toolbarApp = toolbarApp;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_container;
      View frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind passes through unchanged. Because this runs before the
      // toolbar lookups, such an exception is raised ahead of a missing toolbar_app or
      // toolbar_logo.
      SearchFragmentPageListBinding binding_frameContainer = SearchFragmentPageListBinding.bind(frameContainer);

      id = R.id.toolbar_app;
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after the nested binding and both toolbar
      // views exist.
      return new ActivitySearchBinding((RelativeLayout) rootView, binding_frameContainer,
          toolbarApp, toolbarLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
