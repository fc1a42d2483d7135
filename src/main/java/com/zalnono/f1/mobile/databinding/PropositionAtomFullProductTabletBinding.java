/*
 * Binds the tablet product layout, which pairs an Access and a Pro variant of each section.
 * inflate builds R.layout.proposition_atom_full_product_tablet, and bind resolves thirteen
 * required children. Four of them are included layouts, wrapped by calling
 * PropositionAtomFullProductTabletTopBinding.bind and
 * PropositionAtomFullProductTabletMiddleBinding.bind. Each middle binding in turn binds two price
 * blocks, so one call here walks three levels of layouts. The first lookup that returns null, at
 * any level, ends in a NullPointerException naming that ID.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class PropositionAtomFullProductTabletBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout bottom;

  public final ConstraintLayout features;

  public final RecyclerView featuresAccess;

  public final RecyclerView featuresPro;

  public final Guideline guideline;

  /**
   * Each middle binding carries its own price-info and offer bindings, so a price here is reached
   * as, for example, middleAccess.priceInfoOffer.productPrice.
   */
  public final PropositionAtomFullProductTabletMiddleBinding middleAccess;

  public final PropositionAtomFullProductTabletMiddleBinding middlePro;

  public final TextView priceButtonAccess;

  public final TextView priceButtonPro;

  public final ConstraintLayout prices;

  public final ConstraintLayout top;

  /**
   * Top binding that exposes the product title, description and image for the Access variant.
   */
  public final PropositionAtomFullProductTabletTopBinding topAccess;

  public final PropositionAtomFullProductTabletTopBinding topPro;

  private PropositionAtomFullProductTabletBinding(ConstraintLayout rootView,
      ConstraintLayout bottom, ConstraintLayout features, RecyclerView featuresAccess,
      RecyclerView featuresPro, Guideline guideline, PropositionAtomFullProductTabletMiddleBinding middleAccess,
      PropositionAtomFullProductTabletMiddleBinding middlePro, TextView priceButtonAccess,
      TextView priceButtonPro, ConstraintLayout prices, ConstraintLayout top,
      PropositionAtomFullProductTabletTopBinding topAccess,
      PropositionAtomFullProductTabletTopBinding topPro) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.features = features;
    this.featuresAccess = featuresAccess;
    this.featuresPro = featuresPro;
    this.guideline = guideline;
    this.middleAccess = middleAccess;
    this.middlePro = middlePro;
    this.priceButtonAccess = priceButtonAccess;
    this.priceButtonPro = priceButtonPro;
    this.prices = prices;
    this.top = top;
    this.topAccess = topAccess;
    this.topPro = topPro;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PropositionAtomFullProductTabletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PropositionAtomFullProductTabletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach set to false keeps the parent's layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.proposition_atom_full_product_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PropositionAtomFullProductTabletBinding bind(View rootView) {
    // Holds the last ID attempted, so after a break it names the first missing outer view. For
    // example, it holds guideline if bottom through features_pro were all found.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.features;
      ConstraintLayout features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.features_access;
      RecyclerView featuresAccess = ViewBindings.findChildViewById(rootView, id);
      if (featuresAccess == null) {
        break missingId;
      }

      id = R.id.features_pro;
      RecyclerView featuresPro = ViewBindings.findChildViewById(rootView, id);
      if (featuresPro == null) {
        break missingId;
      }

      // The guideline is required just like the visible views, so removing it from the layout
      // makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.middle_access;
      View middleAccess = ViewBindings.findChildViewById(rootView, id);
      if (middleAccess == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer checks. A missing ID inside middle_access,
      // or inside its price blocks, is therefore reported ahead of a missing price_button_access.
      PropositionAtomFullProductTabletMiddleBinding binding_middleAccess = PropositionAtomFullProductTabletMiddleBinding.bind(middleAccess);

      id = R.id.middle_pro;
      View middlePro = ViewBindings.findChildViewById(rootView, id);
      if (middlePro == null) {
        break missingId;
      }
      PropositionAtomFullProductTabletMiddleBinding binding_middlePro = PropositionAtomFullProductTabletMiddleBinding.bind(middlePro);

      id = R.id.price_button_access;
      TextView priceButtonAccess = ViewBindings.findChildViewById(rootView, id);
      if (priceButtonAccess == null) {
        break missingId;
      }

      id = R.id.price_button_pro;
      TextView priceButtonPro = ViewBindings.findChildViewById(rootView, id);
      if (priceButtonPro == null) {
        break missingId;
      }

      id = R.id.prices;
      ConstraintLayout prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_access;
      View topAccess = ViewBindings.findChildViewById(rootView, id);
      if (topAccess == null) {
        break missingId;
      }
      // Wraps the included top layout. That bind throws with its own ID if product_description,
      // product_image or product_title is absent there.
      PropositionAtomFullProductTabletTopBinding binding_topAccess = PropositionAtomFullProductTabletTopBinding.bind(topAccess);

      id = R.id.top_pro;
      View topPro = ViewBindings.findChildViewById(rootView, id);
      if (topPro == null) {
        break missingId;
      }
      PropositionAtomFullProductTabletTopBinding binding_topPro = PropositionAtomFullProductTabletTopBinding.bind(topPro);

      // The cast requires the layout's root to be a ConstraintLayout. The two RecyclerViews are
      // handed over unconfigured, with no adapter set here.
      return new PropositionAtomFullProductTabletBinding((ConstraintLayout) rootView, bottom,
          features, featuresAccess, featuresPro, guideline, binding_middleAccess, binding_middlePro,
          priceButtonAccess, priceButtonPro, prices, top, binding_topAccess, binding_topPro);
    }
    // Only breaks reach here, so id is the outer ID whose lookup returned null. Nested failures
    // throw from their own bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
