/*
 * Inflates or wraps the grand prix banner with a picture and puts its ten children into public
 * final fields. Callers can then fill the country, flag, image, number, period and title without
 * lookups. Both inflate overloads end in bind, which looks up the children in a fixed order. It
 * either returns a complete binding or throws naming the first missing id, so a partly filled
 * binding is never returned. getRoot returns the ConstraintLayout that inflate produced or that
 * bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.WordEllipsisTextView;

/**
 * View binding of view_image_gp_banner: the grand prix banner with its picture.
 */
public final class ViewImageGpBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline anchorContentEnd;

  @NonNull
  public final Guideline anchorContentStart;

  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View imageGradientBottom;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView period;

  @NonNull
  public final View roundDivider;

  /**
   * Typed as WordEllipsisTextView rather than a plain TextView, so the layout's title view must be
   * of that class.
   */
  @NonNull
  public final WordEllipsisTextView title;

  private ViewImageGpBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorContentEnd,
      @NonNull Guideline anchorContentStart,
      @NonNull TextView country,
      @NonNull ImageView flag,
      @NonNull ImageView image,
      @NonNull View imageGradientBottom,
      @NonNull TextView number,
      @NonNull TextView period,
      @NonNull View roundDivider,
      @NonNull WordEllipsisTextView title) {
    this.rootView = rootView;
    this.anchorContentEnd = anchorContentEnd;
    this.anchorContentStart = anchorContentStart;
    this.country = country;
    this.flag = flag;
    this.image = image;
    this.imageGradientBottom = imageGradientBottom;
    this.number = number;
    this.period = period;
    this.roundDivider = roundDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageGpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageGpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params for that parent but leaves attaching
    // to the next step. A null parent yields a root without those params.
    View root = inflater.inflate(R.layout.view_image_gp_banner, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The single-argument overload passes false, so
      // it never reaches addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageGpBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup leave early with id still set to that resource, so
    // one exception path serves all ten children. Checks stop at the first missing view, so later
    // missing views are not reported.
    missingId: {
      id = R.id.anchor_content_end;
      Guideline anchorContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorContentEnd == null) {
        break missingId;
      }

      id = R.id.anchor_content_start;
      Guideline anchorContentStart = ViewBindings.findChildViewById(rootView, id);
      if (anchorContentStart == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_gradient_bottom;
      View imageGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageGradientBottom == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.round_divider;
      View roundDivider = ViewBindings.findChildViewById(rootView, id);
      if (roundDivider == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById casts to the variable's type. If the title view is not a
      // WordEllipsisTextView, a ClassCastException is raised here instead of the missing-id
      // exception.
      WordEllipsisTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type fails with ClassCastException
      // even when every child was found.
      return new ViewImageGpBannerBinding((ConstraintLayout) rootView, anchorContentEnd, anchorContentStart, country, flag, image, imageGradientBottom, number, period, roundDivider, title);
    }
    // The message uses the package:type/entry name of id. For example, it ends in id/round_divider
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
