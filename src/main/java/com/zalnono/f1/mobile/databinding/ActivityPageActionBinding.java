/*
 * Binds the activity_page_action layout, whose root is a RelativeLayout, to three typed child
 * views. inflate creates the tree and passes its root to bind. bind resolves frame_container,
 * grid_container_recycler and toolbar_logo in that order, and builds the instance only when all
 * three exist.
 */
package com.zalnono.f1.mobile.databinding;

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

import com.zalnono.f1.mobile.R;

public final class ActivityPageActionBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which is typed as RelativeLayout.
   */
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
    // Inflates without attaching so that attaching happens only in the branch below. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_page_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check order decides which id an exception reports: if both frame_container and
      // toolbar_logo are missing, the message names frame_container.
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

      // The cast runs after all lookups, so a layout that lacks a view reports the missing id
      // before a root of another type could raise ClassCastException.
      return new ActivityPageActionBinding((RelativeLayout) rootView, frameContainer,
          gridContainerRecycler, toolbarLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
