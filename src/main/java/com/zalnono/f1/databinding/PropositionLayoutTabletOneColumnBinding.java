/*
 * Binds the one-column tablet layout, which holds three nested sections (top, middle, bottom) and
 * a disclaimers list under a ConstraintLayout root. bind checks each required child in field
 * order, passes each include to its own binding's bind, and throws naming the first missing id.
 * The bottom section chains further, through price buttons and intro prices down to the monthly
 * button, so one call validates four levels of views.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PropositionLayoutTabletOneColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Price-buttons binding, which itself contains the intro-price and monthly-button bindings.
   */
  @NonNull
  public final PropositionLayoutPriceButtonsBinding bottomLayout;

  @NonNull
  public final RecyclerView disclaimers;

  @NonNull
  public final PropositionLayoutTabletSubscriptionDetailsBinding middleLayout;

  @NonNull
  public final ConstraintLayout productsLayout;

  @NonNull
  public final PropositionLayoutTabletTabAccessBinding topLayout;

  private PropositionLayoutTabletOneColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull PropositionLayoutPriceButtonsBinding bottomLayout,
      @NonNull RecyclerView disclaimers,
      @NonNull PropositionLayoutTabletSubscriptionDetailsBinding middleLayout,
      @NonNull ConstraintLayout productsLayout,
      @NonNull PropositionLayoutTabletTabAccessBinding topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.disclaimers = disclaimers;
    this.middleLayout = middleLayout;
    this.productsLayout = productsLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutTabletOneColumnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutTabletOneColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposition_layout_tablet_one_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutTabletOneColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Bound before the other lookups here: if the monthly button deep inside lacks ic_chevron,
      // the exception names ic_chevron and comes from the monthly bind, three levels down, before
      // disclaimers is even looked up.
      PropositionLayoutPriceButtonsBinding binding_bottomLayout = PropositionLayoutPriceButtonsBinding.bind(bottomLayout);

      id = R.id.disclaimers;
      RecyclerView disclaimers = ViewBindings.findChildViewById(rootView, id);
      if (disclaimers == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      View middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }
      PropositionLayoutTabletSubscriptionDetailsBinding binding_middleLayout = PropositionLayoutTabletSubscriptionDetailsBinding.bind(middleLayout);

      // The root is reused as productsLayout; it is checked by cast, not lookup, so it never
      // appears in the error message.
      ConstraintLayout productsLayout = (ConstraintLayout) rootView;

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The top section is bound last; a failure here arrives after the bottom and middle sections
      // were bound, and those bindings are dropped along with the exception.
      PropositionLayoutTabletTabAccessBinding binding_topLayout = PropositionLayoutTabletTabAccessBinding.bind(topLayout);

      return new PropositionLayoutTabletOneColumnBinding((ConstraintLayout) rootView,
          binding_bottomLayout, disclaimers, binding_middleLayout, productsLayout,
          binding_topLayout);
    }
    // Here id is one of bottom_layout, disclaimers, middle_layout or top_layout; failures inside
    // nested sections throw from their own bind and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
