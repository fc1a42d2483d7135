/*
 * Binds the single-product card layout. inflate builds
 * R.layout.proposition_atom_full_product_single, and bind resolves ten required children in a
 * fixed order. The two price_info children are wrapped in
 * PropositionAtomFullProductSinglePriceInfoBinding, so the annual and monthly price blocks share
 * one binding type. Every lookup must succeed, and the first one that fails sends control out of
 * the labeled block to throw with that ID's resource name. The resulting object holds only these
 * references and keeps no other state.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullProductSingleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final RecyclerView features;

  public final View line;

  /**
   * Nested binding for the included annual price block. Its views are reached through this field,
   * for example priceInfoAnnual.productPrice.
   */
  public final PropositionAtomFullProductSinglePriceInfoBinding priceInfoAnnual;

  public final PropositionAtomFullProductSinglePriceInfoBinding priceInfoMonthly;

  public final TextView productDescription;

  public final ImageView productImage;

  public final TextView productTitle;

  public final View topLine;

  public final View verticalLine;

  private PropositionAtomFullProductSingleBinding(ConstraintLayout rootView, Barrier barrier,
      RecyclerView features, View line,
      PropositionAtomFullProductSinglePriceInfoBinding priceInfoAnnual,
      PropositionAtomFullProductSinglePriceInfoBinding priceInfoMonthly, TextView productDescription,
      ImageView productImage, TextView productTitle, View topLine, View verticalLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.features = features;
    this.line = line;
    this.priceInfoAnnual = priceInfoAnnual;
    this.priceInfoMonthly = priceInfoMonthly;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.topLine = topLine;
    this.verticalLine = verticalLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PropositionAtomFullProductSingleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PropositionAtomFullProductSingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and attached by hand below, so layout params still come
    // from parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.proposition_atom_full_product_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PropositionAtomFullProductSingleBinding bind(View rootView) {
    // Tracks the ID being looked up, so after a break it names the missing view. For example, if
    // the first six lookups succeed and product_image is absent, it holds R.id.product_image.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.features;
      RecyclerView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.price_info_annual;
      View priceInfoAnnual = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoAnnual == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks before the remaining outer views are
      // looked up. It may therefore throw for an ID inside the included layout, and it also casts
      // that child to ConstraintLayout.
      PropositionAtomFullProductSinglePriceInfoBinding binding_priceInfoAnnual = PropositionAtomFullProductSinglePriceInfoBinding.bind(priceInfoAnnual);

      id = R.id.price_info_monthly;
      View priceInfoMonthly = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoMonthly == null) {
        break missingId;
      }
      PropositionAtomFullProductSinglePriceInfoBinding binding_priceInfoMonthly = PropositionAtomFullProductSinglePriceInfoBinding.bind(priceInfoMonthly);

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

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so bind fails with ClassCastException on a root of
      // another type even when every ID is found.
      return new PropositionAtomFullProductSingleBinding((ConstraintLayout) rootView, barrier,
          features, line, binding_priceInfoAnnual, binding_priceInfoMonthly, productDescription,
          productImage, productTitle, topLine, verticalLine);
    }
    // Turns the int ID into its full package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
