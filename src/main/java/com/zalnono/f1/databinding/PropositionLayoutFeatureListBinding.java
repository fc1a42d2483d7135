/*
 * Binds the feature-list section: a ConstraintLayout root holding a RecyclerView of features,
 * subtitle and description texts, arrow and tick images, a guideline and a nested subtitle
 * ConstraintLayout. inflate builds the view tree, and bind resolves all seven children by id in
 * alphabetical id order. bind then hands them to the private constructor, so any instance it
 * returns has every field non-null. A missing child ends binding with a NullPointerException that
 * names it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PropositionLayoutFeatureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView featureDescription;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final TextView featureSubtitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout subtitleLayout;

  @NonNull
  public final ImageView tickImage;

  private PropositionLayoutFeatureListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView featureDescription,
      @NonNull RecyclerView featureList, @NonNull TextView featureSubtitle,
      @NonNull Guideline guideline, @NonNull ConstraintLayout subtitleLayout,
      @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.featureDescription = featureDescription;
    this.featureList = featureList;
    this.featureSubtitle = featureSubtitle;
    this.guideline = guideline;
    this.subtitleLayout = subtitleLayout;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its root can be returned and bound; when attachToParent
    // is true it is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.proposition_layout_feature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutFeatureListBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.feature_description;
      TextView featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      id = R.id.feature_list;
      RecyclerView featureList = ViewBindings.findChildViewById(rootView, id);
      if (featureList == null) {
        break missingId;
      }

      id = R.id.feature_subtitle;
      TextView featureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (featureSubtitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The guideline is required like every other child, so a layout without it fails here even
      // though a Guideline draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle_layout;
      // subtitle_layout is a child ConstraintLayout, not the root; tick_image is still searched
      // from the root, so it is found whether it sits inside subtitle_layout or beside it.
      ConstraintLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a wrong root type shows as
      // ClassCastException only when all seven children exist.
      return new PropositionLayoutFeatureListBinding((ConstraintLayout) rootView, arrowImage,
          featureDescription, featureList, featureSubtitle, guideline, subtitleLayout, tickImage);
    }
    // A layout missing both guideline and tick_image reports only guideline, the one checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
