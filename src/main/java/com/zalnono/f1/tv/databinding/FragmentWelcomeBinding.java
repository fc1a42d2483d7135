/*
 * Wraps the fragment_welcome layout, exposing the text views, tick image and watch-now button
 * under its ConstraintLayout root, plus an included product container binding, as typed fields.
 * inflate builds the tree and hands it to bind. bind resolves the six children in field order and
 * throws a NullPointerException naming the first one it does not find. The product container is
 * bound through its own binding class in the middle of that sequence, before tick_image,
 * watch_now_button and welcome_title are looked up.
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
import com.zalnono.f1.ui.widgets.ActionButtonTv;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView paymentSuccessText;

  /**
   * A binding rather than a View, so code reaches the included layout's views through this
   * object's fields.
   */
  @NonNull
  public final ViewReviewOrderInfoBinding productContainer;

  @NonNull
  public final ImageView tickImage;

  @NonNull
  public final ActionButtonTv watchNowButton;

  @NonNull
  public final TextView welcomeTitle;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeText, @NonNull TextView paymentSuccessText,
      @NonNull ViewReviewOrderInfoBinding productContainer, @NonNull ImageView tickImage,
      @NonNull ActionButtonTv watchNowButton, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.completeText = completeText;
    this.paymentSuccessText = paymentSuccessText;
    this.productContainer = productContainer;
    this.tickImage = tickImage;
    this.watchNowButton = watchNowButton;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no parent layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. With true it would return parent
    // instead, and bind would then be handed the wrong view. Attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.complete_text;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.payment_success_text;
      TextView paymentSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessText == null) {
        break missingId;
      }

      id = R.id.product_container;
      // Fetched as a plain View since only its presence is tested. The nested bind call then
      // handles its inner views.
      View productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }
      ViewReviewOrderInfoBinding binding_productContainer = ViewReviewOrderInfoBinding.bind(productContainer);

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.watch_now_button;
      ActionButtonTv watchNowButton = ViewBindings.findChildViewById(rootView, id);
      if (watchNowButton == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // All six children have been found at this point. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, completeText,
          paymentSuccessText, binding_productContainer, tickImage, watchNowButton, welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
