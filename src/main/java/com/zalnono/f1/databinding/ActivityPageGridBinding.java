/*
 * Binds the activity_page_grid layout to typed fields for a frame container, a grid RecyclerView
 * and a toolbar logo. It follows the same steps as ActivityPageActionBinding. inflate builds the
 * tree and calls bind, and bind resolves each child in field order and throws on the first one it
 * cannot find. The RelativeLayout root is reachable only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class ActivityPageGridBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView gridContainerRecycler;

  @NonNull
  public final ImageView toolbarLogo;

  private ActivityPageGridBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RecyclerView gridContainerRecycler,
      @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.gridContainerRecycler = gridContainerRecycler;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A non-null parent here only provides layout
    // parameters, and attachment happens in the next step when requested.
    View root = inflater.inflate(R.layout.activity_page_grid, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageGridBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the exception after this block can report which ID
    // was missing. The order of the checks decides which ID is reported when several are absent.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.grid_container_recycler;
      RecyclerView gridContainerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridContainerRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The cast fails if the inflated root
      // is not a RelativeLayout.
      return new ActivityPageGridBinding((RelativeLayout) rootView, frameContainer,
          gridContainerRecycler, toolbarLogo);
    }
    // The resource name, not the raw integer, goes into the message, e.g. one ending in
    // id/grid_container_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
