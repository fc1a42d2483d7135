/*
 * Inflates or binds the review order layout, exposing its root ConstraintLayout, two text views, a
 * nested binding for the product info section, a registration progress widget, a purchase button
 * and a terms container. Both inflate overloads lead to bind, which resolves six children in a
 * fixed order and throws naming the first absent id. The product section is turned into its own
 * binding during that same pass, in the middle of the lookups rather than at the end.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.subscription.widget.TvRegistrationProgress;
import com.zalnono.f1.ui.widgets.ActionButtonTv;

public final class FragmentReviewOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoRenewTerm;

  @NonNull
  public final TextView editButton;

  /**
   * A binding, not a view: the included product info layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final ViewReviewOrderInfoBinding productContainer;

  @NonNull
  public final TvRegistrationProgress progress;

  @NonNull
  public final ActionButtonTv purchaseButton;

  @NonNull
  public final LinearLayout termsContainer;

  private FragmentReviewOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoRenewTerm, @NonNull TextView editButton,
      @NonNull ViewReviewOrderInfoBinding productContainer,
      @NonNull TvRegistrationProgress progress, @NonNull ActionButtonTv purchaseButton,
      @NonNull LinearLayout termsContainer) {
    this.rootView = rootView;
    this.autoRenewTerm = autoRenewTerm;
    this.editButton = editButton;
    this.productContainer = productContainer;
    this.progress = progress;
    this.purchaseButton = purchaseButton;
    this.termsContainer = termsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller wants it, so the parent only
    // supplies layout params; with attachToParent true parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_review_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auto_renew_term;
      TextView autoRenewTerm = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewTerm == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // The include is first checked for null as a plain View so that a missing include is
      // reported under product_container.
      id = R.id.product_container;
      View productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }
      // The nested bind runs before progress is looked up, so any exception it throws surfaces
      // ahead of the missing-view check for progress, purchase_button and terms_container.
      ViewReviewOrderInfoBinding binding_productContainer = ViewReviewOrderInfoBinding.bind(productContainer);

      id = R.id.progress;
      TvRegistrationProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      ActionButtonTv purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.terms_container;
      LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      // Only runs when all six lookups succeeded; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentReviewOrderBinding((ConstraintLayout) rootView, autoRenewTerm, editButton,
          binding_productContainer, progress, purchaseButton, termsContainer);
    }
    // Reached only via break, with id left at the failed lookup; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
