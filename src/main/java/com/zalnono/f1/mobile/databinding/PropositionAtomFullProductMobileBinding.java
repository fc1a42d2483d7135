/*
 * Binds the full product layout for mobile: a ConstraintLayout with product title, description and
 * image, a features RecyclerView, a price button, a price FrameLayout and two nested price
 * sections. Each nested section is wrapped in its own binding type by calling that type's bind on
 * the view found under this root, so one bind call builds a small tree of bindings. Every lookup
 * here is checked. A failure either breaks out with the missing id or is an exception thrown by a
 * nested bind.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullProductMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView features;

  @NonNull
  public final TextView priceButton;

  /**
   * A binding, not a view; its getRoot is the view found under id price_info.
   */
  @NonNull
  public final PropositionAtomFullProductPriceInfoBinding priceInfo;

  /**
   * Binding for the view found under price_info_offer, built by that binding's own bind.
   */
  @NonNull
  public final PropositionAtomFullProductPriceInfoOfferBinding priceInfoOffer;

  @NonNull
  public final FrameLayout priceLayout;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  private PropositionAtomFullProductMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView features, @NonNull TextView priceButton,
      @NonNull PropositionAtomFullProductPriceInfoBinding priceInfo,
      @NonNull PropositionAtomFullProductPriceInfoOfferBinding priceInfoOffer,
      @NonNull FrameLayout priceLayout, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.features = features;
    this.priceButton = priceButton;
    this.priceInfo = priceInfo;
    this.priceInfoOffer = priceInfoOffer;
    this.priceLayout = priceLayout;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionAtomFullProductMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionAtomFullProductMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposition_atom_full_product_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eight ids in order, binding each price section as soon as its view is found; a later
   * missing id still throws after those nested bindings were built, and they are then discarded as
   * locals.
   */
  @NonNull
  public static PropositionAtomFullProductMobileBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.features;
      RecyclerView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.price_button;
      TextView priceButton = ViewBindings.findChildViewById(rootView, id);
      if (priceButton == null) {
        break missingId;
      }

      id = R.id.price_info;
      View priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }
      // Delegates to the price info binding, which requires product_price and
      // product_price_placeholder under priceInfo; if either is absent it throws its own exception
      // naming that id, before the remaining ids here are checked.
      PropositionAtomFullProductPriceInfoBinding binding_priceInfo = PropositionAtomFullProductPriceInfoBinding.bind(priceInfo);

      // id is reassigned here, so a break at the next check names price_info_offer and not
      // price_info.
      id = R.id.price_info_offer;
      View priceInfoOffer = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoOffer == null) {
        break missingId;
      }
      // Any exception the offer binding's bind throws passes straight out of this method rather
      // than through this block's break.
      PropositionAtomFullProductPriceInfoOfferBinding binding_priceInfoOffer = PropositionAtomFullProductPriceInfoOfferBinding.bind(priceInfoOffer);

      id = R.id.price_layout;
      FrameLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; the nested bindings are stored, not their root views.
      return new PropositionAtomFullProductMobileBinding((ConstraintLayout) rootView, features,
          priceButton, binding_priceInfo, binding_priceInfoOffer, priceLayout, productDescription,
          productImage, productTitle);
    }
    // Reached only by a break from one of this method's own null checks, never from a nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
