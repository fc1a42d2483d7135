/*
 * Turns the activity_page_action layout into typed view references. The two inflate overloads
 * build the view tree and hand its root to bind. bind looks up the frame container, the grid
 * recycler and the toolbar logo in that order, and throws as soon as one is missing. The root
 * stays private behind getRoot, and the public child fields are fixed at construction.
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

public final class ActivityPageActionBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView gridContainerRecycler;

  @NonNull
  public final ImageView toolbarLogo;

  private ActivityPageActionBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPageActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so parent only supplies layout parameters
    // and bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_page_action, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageActionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent ID looked up, so a break out of this block names exactly the
    // first required view that was not found.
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

      // This cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPageActionBinding((RelativeLayout) rootView, frameContainer,
          gridContainerRecycler, toolbarLogo);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing logo gives a
    // message ending in id/toolbar_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
