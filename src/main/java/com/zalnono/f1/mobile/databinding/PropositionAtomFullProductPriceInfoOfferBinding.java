/*
 * Binds the price-offer layout to typed view fields. inflate builds
 * R.layout.proposition_atom_full_product_price_info_offer and passes its root to bind, which finds
 * five required children and stores them in final fields.
 * PropositionAtomFullProductTabletMiddleBinding calls bind on its price_info_offer child instead
 * of inflating. If any child is missing, binding stops with an exception that names its ID.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullProductPriceInfoOfferBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's root must
   * be one.
   */
  private final ConstraintLayout rootView;

  public final TextView introSavingPeriod;

  public final TextView offerTitle;

  public final TextView postSavingPeriod;

  public final ConstraintLayout priceLayout;

  public final TextView productPrice;

  private PropositionAtomFullProductPriceInfoOfferBinding(ConstraintLayout rootView,
      TextView introSavingPeriod, TextView offerTitle, TextView postSavingPeriod,
      ConstraintLayout priceLayout, TextView productPrice) {
    this.rootView = rootView;
    this.introSavingPeriod = introSavingPeriod;
    this.offerTitle = offerTitle;
    this.postSavingPeriod = postSavingPeriod;
    this.priceLayout = priceLayout;
    this.productPrice = productPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PropositionAtomFullProductPriceInfoOfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PropositionAtomFullProductPriceInfoOfferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, and attaching is done below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.proposition_atom_full_product_price_info_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PropositionAtomFullProductPriceInfoOfferBinding bind(View rootView) {
    // Set before every lookup, so after a break it holds the first missing ID in check order. For
    // example, it holds post_saving_period when intro_saving_period and offer_title were found.
    int id;
    missingId: {
      id = R.id.intro_saving_period;
      TextView introSavingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (introSavingPeriod == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.post_saving_period;
      TextView postSavingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (postSavingPeriod == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      return new PropositionAtomFullProductPriceInfoOfferBinding((ConstraintLayout) rootView,
          introSavingPeriod, offerTitle, postSavingPeriod, priceLayout, productPrice);
    }
    // Only reached through a break. getResourceName turns the int ID into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
