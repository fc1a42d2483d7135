/*
 * Binds the full feature list layout: a ConstraintLayout root with a subtitle row, tick and arrow
 * images, a description, a guideline, a plain View with id feature_list_top, and a RecyclerView
 * for the features. Both inflate overloads go through bind. bind requires every one of the eight
 * child views and throws naming the first absent one, so a returned binding has no null fields.
 * The private constructor only stores what bind found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullFeatureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView featureDescription;

  /**
   * RecyclerView found under feature_list; the binding itself sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final View featureListTop;

  @NonNull
  public final TextView featureSubtitle;

  @NonNull
  public final Guideline guideline;

  /**
   * Nested ConstraintLayout found as a descendant, a different object from the root even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout subtitleLayout;

  @NonNull
  public final ImageView tickImage;

  private PropositionAtomFullFeatureListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView featureDescription,
      @NonNull RecyclerView featureList, @NonNull View featureListTop,
      @NonNull TextView featureSubtitle, @NonNull Guideline guideline,
      @NonNull ConstraintLayout subtitleLayout, @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.featureDescription = featureDescription;
    this.featureList = featureList;
    this.featureListTop = featureListTop;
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

  /**
   * Detached inflation: with no parent, the root's layout_ attributes produce no layout params
   * until the view is added to one.
   */
  @NonNull
  public static PropositionAtomFullFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; the inflater itself is never asked
   * to attach.
   */
  @NonNull
  public static PropositionAtomFullFeatureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposition_atom_full_feature_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups in a fixed order, each among rootView's descendants; the order decides which id
   * the message names when several are absent, e.g. with both arrow_image and tick_image missing
   * it names arrow_image.
   */
  @NonNull
  public static PropositionAtomFullFeatureListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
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

      id = R.id.feature_list_top;
      View featureListTop = ViewBindings.findChildViewById(rootView, id);
      if (featureListTop == null) {
        break missingId;
      }

      id = R.id.feature_subtitle;
      TextView featureSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (featureSubtitle == null) {
        break missingId;
      }

      // Lookups are scoped to this rootView, so the same id name used in other layouts does not
      // clash here.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle_layout;
      ConstraintLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new PropositionAtomFullFeatureListBinding((ConstraintLayout) rootView, arrowImage,
          featureDescription, featureList, featureListTop, featureSubtitle, guideline,
          subtitleLayout, tickImage);
    }
    // Converts the int id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
