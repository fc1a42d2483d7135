package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

/**
 * <p>To create a new Binding object, do:
 *
 * <pre>{@code
 * ReviewLayoutProductBinding binding = ReviewLayoutProductBinding.inflate(...);
 * }
 * </pre>
 */
@SuppressWarnings({"UnnecessaryInitializer", "unused", "deprecation"})
public final class ReviewLayoutProductBinding implements ViewBinding {
  // Binding for review_layout_product; it nests AutoRenewBinding and
  // ReviewLayoutIntroPriceBinding, and productsLayout is the root.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoRenewBinding autoRenewContainer;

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
  public final TextView freeTrialBanner;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ReviewLayoutIntroPriceBinding introLayout;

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
  public final ConstraintLayout productsLayout;

  @NonNull
  public final ConstraintLayout tab;

  private ReviewLayoutProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoRenewBinding autoRenewContainer, @NonNull TextView autoRenewLabel,
      @NonNull TextView autoRenewValue, @NonNull TextView editLink,
      @NonNull TextView firstPaymentDateLabel, @NonNull TextView firstPaymentDateValue,
      @NonNull TextView freeCancellationLabel, @NonNull TextView freeTrialBanner,
      @NonNull ConstraintLayout infoLayout, @NonNull ReviewLayoutIntroPriceBinding introLayout,
      @NonNull View line1, @NonNull View line2, @NonNull ImageView logoImage,
      @NonNull TextView priceLabel, @NonNull TextView priceValue,
      @NonNull ConstraintLayout productsLayout, @NonNull ConstraintLayout tab) {
    this.rootView = rootView;
    this.autoRenewContainer = autoRenewContainer;
    this.autoRenewLabel = autoRenewLabel;
    this.autoRenewValue = autoRenewValue;
    this.editLink = editLink;
    this.firstPaymentDateLabel = firstPaymentDateLabel;
    this.firstPaymentDateValue = firstPaymentDateValue;
    this.freeCancellationLabel = freeCancellationLabel;
    this.freeTrialBanner = freeTrialBanner;
    this.infoLayout = infoLayout;
    this.introLayout = introLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.logoImage = logoImage;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.productsLayout = productsLayout;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static ReviewLayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static ReviewLayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.review_layout_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView The view to which an instance of this class is to be bound.
   * @return A new instance of this class.
   */
  @NonNull
  public static ReviewLayoutProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in field order and each sets id first, so the thrown message names the earliest
    // missing child.
    missingId: {
      id = R.id.auto_renew_container;
      View autoRenewContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewContainer == null) {
        break missingId;
      }
      // A missing view inside the auto-renew layout makes this call throw on its own, before the
      // later children here are checked.
      AutoRenewBinding binding_autoRenewContainer = AutoRenewBinding.bind(autoRenewContainer);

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

      id = R.id.free_trial_banner;
      TextView freeTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBanner == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.intro_layout;
      View introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }
      // Likewise fails inside the intro price bind if one of its children is absent, naming that
      // inner id.
      ReviewLayoutIntroPriceBinding binding_introLayout = ReviewLayoutIntroPriceBinding.bind(introLayout);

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

      // productsLayout is the root itself, not a found child, so no id is checked for it.
      ConstraintLayout productsLayout = (ConstraintLayout) rootView;

      id = R.id.tab;
      ConstraintLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the casts above and here throw ClassCastException.
      return new ReviewLayoutProductBinding((ConstraintLayout) rootView, binding_autoRenewContainer,
          autoRenewLabel, autoRenewValue, editLink, firstPaymentDateLabel, firstPaymentDateValue,
          freeCancellationLabel, freeTrialBanner, infoLayout, binding_introLayout, line1, line2,
          logoImage, priceLabel, priceValue, productsLayout, tab);
    }
    // Looks up the resource name of the missing id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
