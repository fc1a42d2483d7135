/*
 * Wraps the welcome screen layout and its embedded product panel as typed fields. inflate builds
 * R.layout.welcome_layout, and bind looks up each child in order. It delegates the
 * product_container child to WelcomeLayoutProductBinding.bind, so the inner views must also be
 * present. Any missing id ends in a NullPointerException naming it. The root must be a
 * ConstraintLayout, and it is also exposed as propositionLayout.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class WelcomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView paymentSuccessText;

  /**
   * Holds a nested binding for the product panel; its own fields reach the panel's inner views.
   */
  @NonNull
  public final WelcomeLayoutProductBinding productContainer;

  /**
   * Same object as the root, set by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout propositionLayout;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ImageView tickImage;

  @NonNull
  public final TextView welcomeTitle;

  private WelcomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeText, @NonNull TextView doneButton,
      @NonNull TextView paymentSuccessText, @NonNull WelcomeLayoutProductBinding productContainer,
      @NonNull ConstraintLayout propositionLayout, @NonNull ScrollView scrollContainer,
      @NonNull ImageView tickImage, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.completeText = completeText;
    this.doneButton = doneButton;
    this.paymentSuccessText = paymentSuccessText;
    this.productContainer = productContainer;
    this.propositionLayout = propositionLayout;
    this.scrollContainer = scrollContainer;
    this.tickImage = tickImage;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block to report its id.
    int id;
    // Example: if done_button is missing, id is R.id.done_button when the block is left, and the
    // later ids are never looked up.
    missingId: {
      id = R.id.complete_text;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.payment_success_text;
      TextView paymentSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccessText == null) {
        break missingId;
      }

      id = R.id.product_container;
      View productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }
      // WelcomeLayoutProductBinding.bind casts this child to ConstraintLayout and needs down,
      // product_title, free_trial_banner, line, logo_image, restore_purchase_text, thank_you_text
      // and up inside it. A gap there throws naming the inner id, before scroll_container is
      // checked.
      WelcomeLayoutProductBinding binding_productContainer = WelcomeLayoutProductBinding.bind(productContainer);

      // Casting the root throws ClassCastException if it is not a ConstraintLayout. The
      // constructor call below repeats the same cast.
      ConstraintLayout propositionLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tick_image;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      return new WelcomeLayoutBinding((ConstraintLayout) rootView, completeText, doneButton,
          paymentSuccessText, binding_productContainer, propositionLayout, scrollContainer,
          tickImage, welcomeTitle);
    }
    // Only ids from this method's lookups reach here. Failures inside the nested product bind
    // throw from that method instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
