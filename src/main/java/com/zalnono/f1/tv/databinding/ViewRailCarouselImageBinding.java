/*
 * Gives typed access to the view_rail_carousel_image layout: a ConstraintLayout root holding a
 * Guideline, two plain Views named gradient_bottom and left_gradient, and an ImageView
 * poster_image. Inflation always ends in bind, which looks these four children up by id in that
 * order and constructs the binding only when all exist. On the first absent child it stops and
 * throws a NullPointerException naming that id.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class ViewRailCarouselImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline anchorImageStart;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View leftGradient;

  @NonNull
  public final ImageView posterImage;

  private ViewRailCarouselImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorImageStart, @NonNull View gradientBottom, @NonNull View leftGradient,
      @NonNull ImageView posterImage) {
    this.rootView = rootView;
    this.anchorImageStart = anchorImageStart;
    this.gradientBottom = gradientBottom;
    this.leftGradient = leftGradient;
    this.posterImage = posterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRailCarouselImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRailCarouselImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when a parent is
    // given; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_rail_carousel_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRailCarouselImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A Guideline is itself a child View of the ConstraintLayout, so findChildViewById finds it
      // like the other children.
      id = R.id.anchor_image_start;
      Guideline anchorImageStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageStart == null) {
        break missingId;
      }

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.left_gradient;
      View leftGradient = ViewBindings.findChildViewById(rootView, id);
      if (leftGradient == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      // rootView is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException.
      return new ViewRailCarouselImageBinding((ConstraintLayout) rootView, anchorImageStart,
          gradientBottom, leftGradient, posterImage);
    }
    // For example, if left_gradient and poster_image are both missing, id was last set to
    // R.id.left_gradient, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
