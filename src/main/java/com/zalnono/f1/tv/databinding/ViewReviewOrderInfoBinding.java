/*
 * Gives typed access to the views of the view_review_order_info layout. inflate builds the layout
 * and passes its root to bind. bind finds the banner, the intro-price include, the price label and
 * value, and the title image, in that order. The include's view is wrapped in its own
 * TvReviewLayoutIntroPriceBinding, so callers reach its inner views through introPrice. A missing
 * view throws a NullPointerException naming its resource id.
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

/**
 * Holds the views of view_review_order_info, the product box of the order summary and of the
 * welcome page.
 */
public final class ViewReviewOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeTrialBanner;

  /**
   * A nested binding rather than a view: bind wraps the view found under intro_price before
   * storing it.
   */
  @NonNull
  public final TvReviewLayoutIntroPriceBinding introPrice;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final ImageView titleImage;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ViewReviewOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freeTrialBanner, @NonNull TvReviewLayoutIntroPriceBinding introPrice,
      @NonNull TextView priceLabel, @NonNull TextView priceValue, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.freeTrialBanner = freeTrialBanner;
    this.introPrice = introPrice;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind receives the layout root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_review_order_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves its id in id and jumps to the error path after this block.
    missingId: {
      id = R.id.free_trial_banner;
      TextView freeTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBanner == null) {
        break missingId;
      }

      id = R.id.intro_price;
      View introPrice = ViewBindings.findChildViewById(rootView, id);
      if (introPrice == null) {
        break missingId;
      }
      // The include's root is bound here, before price_label is looked up, so the intro-price
      // binding is built even when a later lookup fails.
      TvReviewLayoutIntroPriceBinding binding_introPrice = TvReviewLayoutIntroPriceBinding.bind(introPrice);

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      return new ViewReviewOrderInfoBinding((ConstraintLayout) rootView, freeTrialBanner,
          binding_introPrice, priceLabel, priceValue, titleImage);
    }
    // The full resource name, such as "package:id/entry", is put into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
