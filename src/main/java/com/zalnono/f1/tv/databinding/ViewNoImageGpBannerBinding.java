/*
 * Wraps the grand prix banner without a picture: country, flag, number, period and title texts, a
 * separating line and two guidelines under a ConstraintLayout root. inflate creates the view, and
 * bind resolves all eight children in order and throws for the first one missing, so every field
 * of a built binding is set. Compared with the banner with a picture, it has a flag_image child
 * instead of flag, a line instead of the gradient and divider, and a plain TextView title.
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

/**
 * View binding of view_no_image_gp_banner: the grand prix banner without a picture.
 */
public final class ViewNoImageGpBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline anchorContentEnd;

  @NonNull
  public final Guideline anchorContentStart;

  @NonNull
  public final TextView country;

  /**
   * This banner's flag is found by the id flag_image, while the banner with a picture uses flag.
   */
  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final View line;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView period;

  /**
   * A plain TextView here, while the banner with a picture binds title as WordEllipsisTextView, so
   * the same id holds different classes in the two layouts.
   */
  @NonNull
  public final TextView title;

  private ViewNoImageGpBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorContentEnd,
      @NonNull Guideline anchorContentStart,
      @NonNull TextView country,
      @NonNull ImageView flagImage,
      @NonNull View line,
      @NonNull TextView number,
      @NonNull TextView period,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.anchorContentEnd = anchorContentEnd;
    this.anchorContentStart = anchorContentStart;
    this.country = country;
    this.flagImage = flagImage;
    this.line = line;
    this.number = number;
    this.period = period;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoImageGpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoImageGpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the layout params. With a null parent, the root's XML layout params
    // are dropped and nothing is attached.
    View root = inflater.inflate(R.layout.view_no_image_gp_banner, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoImageGpBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, with
    // both country and line gone, the message names country.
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

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight children exist. The cast requires a ConstraintLayout root.
      return new ViewNoImageGpBannerBinding((ConstraintLayout) rootView, anchorContentEnd, anchorContentStart, country, flagImage, line, number, period, title);
    }
    // id still names the failed lookup, so the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
