/*
 * Binds a single feature row: a ConstraintLayout root with a description text and a tick image.
 * inflate creates the row, adds it to parent only when asked, and passes it to bind. bind checks
 * both children and exposes them, with the root also exposed as itemLayout.
 */
package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

public final class PropositionLayoutFeaturesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureDescription;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView tickImage;

  private PropositionLayoutFeaturesItemBinding(@NonNull ConstraintLayout rootView,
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
  public static PropositionLayoutFeaturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutFeaturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row the parent's layout params without attaching
    // it; attachToParent true requires parent to be non-null for the addView call.
    View root = inflater.inflate(R.layout.proposition_layout_features_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutFeaturesItemBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.feature_description;
      TextView featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      // itemLayout is the same object as the root; the cast runs after featureDescription is
      // found, so a root of the wrong type throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      return new PropositionLayoutFeaturesItemBinding((ConstraintLayout) rootView,
          featureDescription, itemLayout, tickImage);
    }
    // With tick_image absent, id was last set to R.id.tick_image, so that name is the one in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
