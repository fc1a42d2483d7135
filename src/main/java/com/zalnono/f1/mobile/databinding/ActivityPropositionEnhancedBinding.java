/*
 * Binds the activity_proposition_enhanced layout, whose root is a RelativeLayout, to a binding
 * holding its list and progress_bar children. inflate builds the tree and passes it to bind, which
 * looks up both children in that order and builds the object only if both exist.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class ActivityPropositionEnhancedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout progressBar;

  private ActivityPropositionEnhancedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull ConstraintLayout progressBar) {
    this.rootView = rootView;
    this.list = list;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropositionEnhancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropositionEnhancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so bind receives the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_proposition_enhanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropositionEnhancedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // list is checked first, so if both views are missing the exception names list.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // In this layout progress_bar must be a ConstraintLayout; a view of another class with this
      // id fails with a ClassCastException.
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast only after both children are found, so a wrongly typed root shows up only
      // once the children check out.
      return new ActivityPropositionEnhancedBinding((RelativeLayout) rootView, list, progressBar);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
