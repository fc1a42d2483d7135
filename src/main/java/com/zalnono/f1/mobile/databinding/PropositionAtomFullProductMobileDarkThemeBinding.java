/*
 * Binds the dark-theme full product layout, which holds eleven children under a ConstraintLayout
 * root. Two of them, price_info and price_info_offer, are wrapped in their own binding classes.
 * inflate creates the tree and calls bind, which checks ids in field order. For the two nested
 * ones, bind hands the found view to that binding's bind before moving on. Any missing id ends in
 * a NullPointerException naming it, so a returned binding has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullProductMobileDarkThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView features;

  @NonNull
  public final TextView priceButton;

  /**
   * Holds a binding object rather than a View. The view with id price_info was found by this
   * class's bind and passed to that class's bind.
   */
  @NonNull
  public final PropositionAtomFullProductPriceInfoBinding priceInfo;

  @NonNull
  public final PropositionAtomFullProductPriceInfoOfferBinding priceInfoOffer;

  @NonNull
  public final FrameLayout priceLayout;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  private PropositionAtomFullProductMobileDarkThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull View divider, @NonNull View divider1,
      @NonNull RecyclerView features, @NonNull TextView priceButton,
      @NonNull PropositionAtomFullProductPriceInfoBinding priceInfo,
      @NonNull PropositionAtomFullProductPriceInfoOfferBinding priceInfoOffer,
      @NonNull FrameLayout priceLayout, @NonNull ConstraintLayout productContainer,
      @NonNull TextView productDescription, @NonNull ImageView productImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.divider1 = divider1;
    this.features = features;
    this.priceButton = priceButton;
    this.priceInfo = priceInfo;
    this.priceInfoOffer = priceInfoOffer;
    this.priceLayout = priceLayout;
    this.productContainer = productContainer;
    this.productDescription = productDescription;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionAtomFullProductMobileDarkThemeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionAtomFullProductMobileDarkThemeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only gives layout parameters. attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.proposition_atom_full_product_mobile_dark_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionAtomFullProductMobileDarkThemeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id being sought, so the shared error path after the block names the first
    // missing view. For example, with no divider1 in the layout, cardView and divider pass and the
    // error names divider1. Nothing after it, including the nested bindings, is looked up.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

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
      // Looked up as a plain View and wrapped only after the null check, so a missing price_info
      // is reported by this method's own message.
      View priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }
      // The nested bind runs here, before the later lookups. If it throws, this method stops
      // before price_info_offer or any later id is sought.
      PropositionAtomFullProductPriceInfoBinding binding_priceInfo = PropositionAtomFullProductPriceInfoBinding.bind(priceInfo);

      id = R.id.price_info_offer;
      View priceInfoOffer = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoOffer == null) {
        break missingId;
      }
      // Same pattern as price_info: found as a View, null-checked, then wrapped by its own binding
      // class.
      PropositionAtomFullProductPriceInfoOfferBinding binding_priceInfoOffer = PropositionAtomFullProductPriceInfoOfferBinding.bind(priceInfoOffer);

      id = R.id.price_layout;
      FrameLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_container;
      ConstraintLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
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

      // Passes the nested binding objects, not the raw views, for priceInfo and priceInfoOffer.
      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PropositionAtomFullProductMobileDarkThemeBinding((ConstraintLayout) rootView,
          cardView, divider, divider1, features, priceButton, binding_priceInfo, binding_priceInfoOffer,
          priceLayout, productContainer, productDescription, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
