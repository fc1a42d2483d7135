/*
 * Wraps a RelativeLayout root that holds a FrameLayout container, a logo ImageView and an included
 * unsupported-region view. bind finds the container and logo by id, uses the root itself as
 * toolbarLayout, and hands the included view to LayoutUnsupportedRegionBinding.bind, keeping that
 * nested binding as a field. A missing id at either level throws a NullPointerException naming
 * that id. inflate inflates the layout resource and then calls bind.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class LayoutToolbarAndContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The same object as rootView, taken by a cast rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView toolbarLogo;

  /**
   * A full binding for the included layout rather than a bare view, so callers reach its title and
   * description through this field.
   */
  @NonNull
  public final LayoutUnsupportedRegionBinding unsupportedRegionView;

  private LayoutToolbarAndContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RelativeLayout toolbarLayout,
      @NonNull ImageView toolbarLogo, @NonNull LayoutUnsupportedRegionBinding unsupportedRegionView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLogo = toolbarLogo;
    this.unsupportedRegionView = unsupportedRegionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarAndContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarAndContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params, then attaches only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_and_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarAndContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout toolbarLayout = (RelativeLayout) rootView;

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.unsupported_region_view;
      // Only the included view's own id is checked here; its inner views are checked next by the
      // nested bind.
      View unsupportedRegionView = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedRegionView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if fullpage_error_description or
      // fullpage_error_title is absent inside the included view, so that error names the inner id,
      // not unsupported_region_view.
      LayoutUnsupportedRegionBinding binding_unsupportedRegionView = LayoutUnsupportedRegionBinding.bind(unsupportedRegionView);

      // toolbarLayout and the root passed here are the same view.
      return new LayoutToolbarAndContainerBinding((RelativeLayout) rootView, frameContainer,
          toolbarLayout, toolbarLogo, binding_unsupportedRegionView);
    }
    // Reached only from a break, with id set to frame_container, toolbar_logo or
    // unsupported_region_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
