/*
 * Binds the full feature item, a ConstraintLayout holding a feature description and a tick image.
 * bind requires both child views and takes itemLayout from the root itself, so getRoot and
 * itemLayout return the same object.
 */
package com.zalnono.f1.mobile.databinding;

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

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullFeatureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureDescription;

  /**
   * Same object as rootView; exposed as a public field while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView tickImage;

  private PropositionAtomFullFeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureDescription, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.featureDescription = featureDescription;
    this.itemLayout = itemLayout;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionAtomFullFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static PropositionAtomFullFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposition_atom_full_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks feature_description and then tick_image, throwing with the name of the first one not
   * found; the root must be a ConstraintLayout for both casts.
   */
  @NonNull
  public static PropositionAtomFullFeatureItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.feature_description;
      TextView featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because findChildViewById searches only the children
      // of rootView and would never return rootView itself.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      return new PropositionAtomFullFeatureItemBinding((ConstraintLayout) rootView,
          featureDescription, itemLayout, tickImage);
    }
    // id is feature_description or tick_image here, whichever check broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
