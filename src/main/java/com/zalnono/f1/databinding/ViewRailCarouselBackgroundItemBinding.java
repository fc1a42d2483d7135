/*
 * Binds the background page of a rail carousel item to typed view references. inflate loads the
 * layout and hands its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind finds the two guidelines, the bottom gradient and the image, failing on the first that is
 * absent, and lets gradientLeft stay null. pageContainer is not looked up by id. It is the root
 * itself, so it and getRoot refer to the same ConstraintLayout.
 */
package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

public final class ViewRailCarouselBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline anchorImageEnd;

  @NonNull
  public final Guideline anchorImageStart;

  @NonNull
  public final View gradientBottom;

  /**
   * May be null when the layout lacks this view, so callers must check before styling it.
   */
  @Nullable
  public final View gradientLeft;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, taken from the root cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  private ViewRailCarouselBackgroundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline anchorImageEnd, @NonNull Guideline anchorImageStart,
      @NonNull View gradientBottom, @Nullable View gradientLeft, @NonNull ImageView image,
      @NonNull ConstraintLayout pageContainer) {
    this.rootView = rootView;
    this.anchorImageEnd = anchorImageEnd;
    this.anchorImageStart = anchorImageStart;
    this.gradientBottom = gradientBottom;
    this.gradientLeft = gradientLeft;
    this.image = image;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRailCarouselBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRailCarouselBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_rail_carousel_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRailCarouselBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any required lookup breaks out here with id naming that view. Only a full pass
    // reaches the return.
    missingId: {
      id = R.id.anchor_image_end;
      Guideline anchorImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (anchorImageEnd == null) {
        break missingId;
      }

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

      // Optional view, may be absent in some layout variants
      id = R.id.gradient_left;
      View gradientLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root doubles as the page container. This cast, like the one in the constructor call,
      // throws ClassCastException if the root is some other view type.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      return new ViewRailCarouselBackgroundItemBinding((ConstraintLayout) rootView, anchorImageEnd,
          anchorImageStart, gradientBottom, gradientLeft, image, pageContainer);
    }
    // id is the first required id not found, checked in the order anchor_image_end,
    // anchor_image_start, gradient_bottom, image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
