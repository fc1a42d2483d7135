/*
 * Binds the tablet middle section, which holds two included price layouts. bind finds price_info
 * and price_info_offer under the root and passes each to its own binding's bind, so this class
 * holds no direct views besides the root. PropositionAtomFullProductTabletBinding calls this bind
 * once for middle_access and once for middle_pro.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullProductTabletMiddleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Binding for the plain price block. Its own bind decides which of its views are required.
   */
  public final PropositionAtomFullProductPriceInfoBinding priceInfo;

  public final PropositionAtomFullProductPriceInfoOfferBinding priceInfoOffer;

  private PropositionAtomFullProductTabletMiddleBinding(ConstraintLayout rootView,
      PropositionAtomFullProductPriceInfoBinding priceInfo,
      PropositionAtomFullProductPriceInfoOfferBinding priceInfoOffer) {
    this.rootView = rootView;
    this.priceInfo = priceInfo;
    this.priceInfoOffer = priceInfoOffer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PropositionAtomFullProductTabletMiddleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PropositionAtomFullProductTabletMiddleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.proposition_atom_full_product_tablet_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PropositionAtomFullProductTabletMiddleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.price_info;
      View priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }
      // Runs the nested checks immediately, so a view missing inside price_info throws from that
      // bind, naming the inner ID, before price_info_offer is even looked up.
      PropositionAtomFullProductPriceInfoBinding binding_priceInfo = PropositionAtomFullProductPriceInfoBinding.bind(priceInfo);

      id = R.id.price_info_offer;
      View priceInfoOffer = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoOffer == null) {
        break missingId;
      }
      PropositionAtomFullProductPriceInfoOfferBinding binding_priceInfoOffer = PropositionAtomFullProductPriceInfoOfferBinding.bind(priceInfoOffer);

      return new PropositionAtomFullProductTabletMiddleBinding((ConstraintLayout) rootView,
          binding_priceInfo, binding_priceInfoOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
