/*
 * Holds typed references to the review_layout_product tree. It also holds two nested bindings,
 * AutoRenewBinding and ReviewLayoutIntroPriceBinding, built from its auto_renew_container and
 * intro_layout children. ReviewLayoutBinding.bind reaches this class with its product_container
 * view, while inflate allows standalone use. bind resolves seventeen children in a fixed order and
 * stops at the first missing one with a NullPointerException carrying its resource name. Failures
 * inside the nested bindings surface from their own bind calls.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnono.f1.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ReviewLayoutProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast rather than looked up, so it is the same reference as rootView and
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout productsLayout;

  @NonNull
  public final TextView autoRenewLabel;

  @NonNull
  public final TextView autoRenewValue;

  @NonNull
  public final TextView editLink;

  @NonNull
  public final TextView firstPaymentDateLabel;

  @NonNull
  public final TextView firstPaymentDateValue;

  @NonNull
  public final TextView freeCancellationLabel;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView freeTrialBanner;

  /**
   * A ConstraintLayout child found by id, separate from the root; a view with this id of another
   * type throws ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final ConstraintLayout tab;

  /**
   * Built from the auto_renew_container child when this binding is created, so its fields are
   * resolved by then.
   */
  @NonNull
  public final AutoRenewBinding autoRenewContainer;

  /**
   * Built from the intro_layout child; its introPriceLayout field is that intro_layout view
   * itself, because ReviewLayoutIntroPriceBinding binds its root by casting.
   */
  @NonNull
  public final ReviewLayoutIntroPriceBinding introLayout;

  private ReviewLayoutProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout productsLayout, @NonNull TextView autoRenewLabel, @NonNull TextView autoRenewValue, @NonNull TextView editLink, @NonNull TextView firstPaymentDateLabel, @NonNull TextView firstPaymentDateValue, @NonNull TextView freeCancellationLabel, @NonNull TextView productTitle, @NonNull TextView freeTrialBanner, @NonNull ConstraintLayout infoLayout, @NonNull View line1, @NonNull View line2, @NonNull ImageView logoImage, @NonNull TextView priceLabel, @NonNull TextView priceValue, @NonNull ConstraintLayout tab, @NonNull AutoRenewBinding autoRenewContainer, @NonNull ReviewLayoutIntroPriceBinding introLayout) {
    this.rootView = rootView;
    this.productsLayout = productsLayout;
    this.autoRenewLabel = autoRenewLabel;
    this.autoRenewValue = autoRenewValue;
    this.editLink = editLink;
    this.firstPaymentDateLabel = firstPaymentDateLabel;
    this.firstPaymentDateValue = firstPaymentDateValue;
    this.freeCancellationLabel = freeCancellationLabel;
    this.productTitle = productTitle;
    this.freeTrialBanner = freeTrialBanner;
    this.infoLayout = infoLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.logoImage = logoImage;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.tab = tab;
    this.autoRenewContainer = autoRenewContainer;
    this.introLayout = introLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewLayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewLayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot stays false; the
    // parent only supplies layout params. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.review_layout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewLayoutProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being checked. For example, if the six views before product_title
    // resolve but product_title does not, the break leaves id as product_title and later lookups
    // never run.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout productsLayout = (ConstraintLayout) rootView;

      id = R.id.auto_renew_label;
      TextView autoRenewLabel = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewLabel == null) {
        break missingId;
      }

      id = R.id.auto_renew_value;
      TextView autoRenewValue = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewValue == null) {
        break missingId;
      }

      id = R.id.edit_link;
      TextView editLink = ViewBindings.findChildViewById(rootView, id);
      if (editLink == null) {
        break missingId;
      }

      id = R.id.first_payment_date_label;
      TextView firstPaymentDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentDateLabel == null) {
        break missingId;
      }

      id = R.id.first_payment_date_value;
      TextView firstPaymentDateValue = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentDateValue == null) {
        break missingId;
      }

      id = R.id.free_cancellation_label;
      TextView freeCancellationLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeCancellationLabel == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.free_trial_banner;
      TextView freeTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBanner == null) {
        break missingId;
      }

      id = R.id.info_layout;
      // The generic lookup casts on assignment, so a found view of the wrong type throws
      // ClassCastException rather than taking the break.
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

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

      id = R.id.tab;
      ConstraintLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.auto_renew_container;
      View autoRenewContainer_ = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewContainer_ == null) {
        break missingId;
      }
      // Not inside a try block, so any exception from AutoRenewBinding.bind propagates out of this
      // method as is. In that case the break and the message below are not used.
      AutoRenewBinding binding_autoRenewContainer = AutoRenewBinding.bind(autoRenewContainer_);

      id = R.id.intro_layout;
      View introLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (introLayout_ == null) {
        break missingId;
      }
      // A child missing inside intro_layout throws from ReviewLayoutIntroPriceBinding.bind with
      // that child's name. For example, a missing then_price_value is named, not intro_layout.
      ReviewLayoutIntroPriceBinding binding_introLayout = ReviewLayoutIntroPriceBinding.bind(introLayout_);

      // rootView and productsLayout receive the same reference.
      return new ReviewLayoutProductBinding((ConstraintLayout) rootView, productsLayout, autoRenewLabel, autoRenewValue, editLink, firstPaymentDateLabel, firstPaymentDateValue, freeCancellationLabel, productTitle, freeTrialBanner, infoLayout, line1, line2, logoImage, priceLabel, priceValue, tab, binding_autoRenewContainer, binding_introLayout);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
