/*
 * Binds a TV layout with a title text, a description text and a logo image under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind, which checks the
 * three ids in turn. The holder exists only when all three are found; otherwise a
 * NullPointerException names the first missing one.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class ActivityTvDrModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drDescription;

  @NonNull
  public final TextView drTitle;

  @NonNull
  public final ImageView logo;

  private ActivityTvDrModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drDescription, @NonNull TextView drTitle, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.drDescription = drDescription;
    this.drTitle = drTitle;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvDrModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvDrModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params for the root without
    // adding it. The add happens in the next step only when requested, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tv_dr_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvDrModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dr_description;
      TextView drDescription = ViewBindings.findChildViewById(rootView, id);
      if (drDescription == null) {
        break missingId;
      }

      // Checks stop at the first gap: with dr_description present and dr_title missing, logo is
      // never looked up and the message names dr_title.
      id = R.id.dr_title;
      TextView drTitle = ViewBindings.findChildViewById(rootView, id);
      if (drTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new ActivityTvDrModeBinding((ConstraintLayout) rootView, drDescription, drTitle, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
