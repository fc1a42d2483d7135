/*
 * Binds the price info section, a ConstraintLayout with a price text and a placeholder text, to
 * typed fields. It can be inflated on its own or bound to a view found elsewhere, as the full
 * product binding does for its price_info view. bind requires both texts and throws naming the
 * first absent id.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullProductPriceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productPrice;

  /**
   * Second TextView, with id product_price_placeholder, checked in bind like productPrice.
   */
  @NonNull
  public final TextView productPricePlaceholder;

  private PropositionAtomFullProductPriceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productPrice, @NonNull TextView productPricePlaceholder) {
    this.rootView = rootView;
    this.productPrice = productPrice;
    this.productPricePlaceholder = productPricePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionAtomFullProductPriceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static PropositionAtomFullProductPriceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposition_atom_full_product_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks product_price first and product_price_placeholder second; when called from the full
   * product binding, rootView is the view under price_info and must itself be a ConstraintLayout
   * for the final cast.
   */
  @NonNull
  public static PropositionAtomFullProductPriceInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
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

      return new PropositionAtomFullProductPriceInfoBinding((ConstraintLayout) rootView,
          productPrice, productPricePlaceholder);
    }
    // Message names product_price or product_price_placeholder, whichever check broke out; a
    // caller binding this as a nested section receives this exception directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
