/*
 * Binds the price-info layout that PropositionAtomFullProductSingleBinding uses for both its
 * annual and monthly blocks. inflate builds
 * R.layout.proposition_atom_full_product_single_price_info, and bind resolves its children into
 * final fields. Two lookups may come back null and are stored as they are. The other seven are
 * required, and the first missing one ends binding with an exception naming its ID. Code that
 * reads barrier or bottomMargin must check for null.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullProductSinglePriceInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final View bottomMargin;

  public final TextView introSavingPeriod;

  public final TextView offerTitle;

  public final TextView postSavingPeriod;

  /**
   * Required, unlike barrier, so a layout without price_button fails to bind.
   */
  public final TextView priceButton;

  public final ConstraintLayout priceLayout;

  public final TextView productPrice;

  public final TextView productPricePlaceholder;

  private PropositionAtomFullProductSinglePriceInfoBinding(ConstraintLayout rootView,
      Barrier barrier, View bottomMargin, TextView introSavingPeriod, TextView offerTitle,
      TextView postSavingPeriod, TextView priceButton, ConstraintLayout priceLayout,
      TextView productPrice, TextView productPricePlaceholder) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomMargin = bottomMargin;
    this.introSavingPeriod = introSavingPeriod;
    this.offerTitle = offerTitle;
    this.postSavingPeriod = postSavingPeriod;
    this.priceButton = priceButton;
    this.priceLayout = priceLayout;
    this.productPrice = productPrice;
    this.productPricePlaceholder = productPricePlaceholder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PropositionAtomFullProductSinglePriceInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PropositionAtomFullProductSinglePriceInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.proposition_atom_full_product_single_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PropositionAtomFullProductSinglePriceInfoBinding bind(View rootView) {
    // Holds the last ID tried. The two optional lookups have no break, so their IDs are
    // overwritten before any failure and never appear in the error.
    int id;
    missingId: {
      // barrier and bottomMargin are optional and may be null.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottom_margin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);

      // First required check. If intro_saving_period is missing, id holds R.id.intro_saving_period
      // at the break, even when barrier and bottom_margin were also absent.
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

      id = R.id.price_button;
      TextView priceButton = ViewBindings.findChildViewById(rootView, id);
      if (priceButton == null) {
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

      id = R.id.product_price_placeholder;
      TextView productPricePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (productPricePlaceholder == null) {
        break missingId;
      }

      // barrier and bottomMargin pass through even if null. The cast requires the root view to be
      // a ConstraintLayout.
      return new PropositionAtomFullProductSinglePriceInfoBinding((ConstraintLayout) rootView,
          barrier, bottomMargin, introSavingPeriod, offerTitle, postSavingPeriod, priceButton,
          priceLayout, productPrice, productPricePlaceholder);
    }
    // Only a break reaches here, so id is always a required ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
