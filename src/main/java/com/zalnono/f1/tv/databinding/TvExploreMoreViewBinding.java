/*
 * Wraps the tv_explore_more_view layout, exposing its single text child and its root. bind needs
 * only the explore_more_text lookup to succeed, because the container is the root itself, cast to
 * ConstraintLayout. So inflate and bind fail only on a missing text view or on a root of another
 * type.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class TvExploreMoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exploreMoreText;

  /**
   * Same ConstraintLayout instance as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout itemExploreContainer;

  private TvExploreMoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exploreMoreText, @NonNull ConstraintLayout itemExploreContainer) {
    this.rootView = rootView;
    this.exploreMoreText = exploreMoreText;
    this.itemExploreContainer = itemExploreContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvExploreMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvExploreMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so root is always this layout's
    // own top view.
    View root = inflater.inflate(R.layout.tv_explore_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvExploreMoreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.explore_more_text;
      TextView exploreMoreText = ViewBindings.findChildViewById(rootView, id);
      if (exploreMoreText == null) {
        break missingId;
      }

      ConstraintLayout itemExploreContainer = (ConstraintLayout) rootView;

      return new TvExploreMoreViewBinding((ConstraintLayout) rootView, exploreMoreText,
          itemExploreContainer);
    }
    // Reached only with id equal to R.id.explore_more_text, the sole lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
