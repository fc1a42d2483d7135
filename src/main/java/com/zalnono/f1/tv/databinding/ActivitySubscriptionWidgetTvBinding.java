/*
 * Gives typed access to the subscription widget TV layout: a fragment container and a progress
 * frame, both under a FrameLayout root. inflate builds the tree and calls bind. bind looks up the
 * two ids in order and either constructs the holder or throws a NullPointerException naming the
 * first id it did not find.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class ActivitySubscriptionWidgetTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or a subclass; otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout mainProgress;

  private ActivitySubscriptionWidgetTvBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout mainProgress) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainProgress = mainProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionWidgetTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionWidgetTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; the explicit addView below
    // attaches the root, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscription_widget_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionWidgetTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // If fragment_container is present but main_progress is not, id holds R.id.main_progress
      // when the block is left, and the message names it.
      id = R.id.main_progress;
      FrameLayout mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this binding accepts only a tree whose top view is a
      // FrameLayout.
      return new ActivitySubscriptionWidgetTvBinding((FrameLayout) rootView, fragmentContainer,
          mainProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
