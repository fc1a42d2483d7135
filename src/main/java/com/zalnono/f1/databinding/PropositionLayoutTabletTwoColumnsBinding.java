/*
 * Binds the two-column tablet layout to typed final fields. In this layout, an access column and a
 * pro column each have a background, a tab, a product-details block and price buttons, and shared
 * top, middle and bottom containers sit alongside a disclaimers list. Either inflate overload ends
 * in bind, which looks up every required child by id in a fixed order. Each included subtree is
 * wrapped in its own binding class, and bind throws with the first id it cannot find. The result
 * only holds final references.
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

public final class PropositionLayoutTabletTwoColumnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundAccess;

  @NonNull
  public final View backgroundPro;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Wraps the buttons_access subtree. Its views are reached through this nested binding, not as
   * fields of this class.
   */
  @NonNull
  public final PropositionLayoutPriceButtonsBinding buttonsAccess;

  @NonNull
  public final PropositionLayoutPriceButtonsBinding buttonsPro;

  @NonNull
  public final RecyclerView disclaimers;

  @NonNull
  public final ConstraintLayout middleLayout;

  /**
   * Both columns use the same details binding class. Each instance was bound against its own
   * subtree, so same-named children in the two columns do not mix.
   */
  @NonNull
  public final PropositionLayoutTabletSubscriptionDetailsBinding productAccess;

  @NonNull
  public final PropositionLayoutTabletSubscriptionDetailsBinding productPro;

  /**
   * This is the root itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout productsLayout;

  @NonNull
  public final PropositionLayoutTabletTabAccessBinding tabAccess;

  @NonNull
  public final PropositionLayoutTabletTabProBinding tabPro;

  @NonNull
  public final ConstraintLayout topLayout;

  private PropositionLayoutTabletTwoColumnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundAccess, @NonNull View backgroundPro,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull PropositionLayoutPriceButtonsBinding buttonsAccess,
      @NonNull PropositionLayoutPriceButtonsBinding buttonsPro, @NonNull RecyclerView disclaimers,
      @NonNull ConstraintLayout middleLayout,
      @NonNull PropositionLayoutTabletSubscriptionDetailsBinding productAccess,
      @NonNull PropositionLayoutTabletSubscriptionDetailsBinding productPro,
      @NonNull ConstraintLayout productsLayout,
      @NonNull PropositionLayoutTabletTabAccessBinding tabAccess,
      @NonNull PropositionLayoutTabletTabProBinding tabPro, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backgroundAccess = backgroundAccess;
    this.backgroundPro = backgroundPro;
    this.bottomLayout = bottomLayout;
    this.buttonsAccess = buttonsAccess;
    this.buttonsPro = buttonsPro;
    this.disclaimers = disclaimers;
    this.middleLayout = middleLayout;
    this.productAccess = productAccess;
    this.productPro = productPro;
    this.productsLayout = productsLayout;
    this.tabAccess = tabAccess;
    this.tabPro = tabPro;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutTabletTwoColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutTabletTwoColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks. Attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.proposition_layout_tablet_two_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutTabletTwoColumnsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.background_access;
      View backgroundAccess = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAccess == null) {
        break missingId;
      }

      id = R.id.background_pro;
      View backgroundPro = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPro == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // The found view must really be a ConstraintLayout. A view of another class makes this
      // assignment throw ClassCastException, not the missing-view error.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttons_access;
      View buttonsAccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonsAccess == null) {
        break missingId;
      }
      // The view is bound only once it is known to exist. The nested bind gets the found subtree
      // as its root, not the whole layout.
      PropositionLayoutPriceButtonsBinding binding_buttonsAccess = PropositionLayoutPriceButtonsBinding.bind(buttonsAccess);

      id = R.id.buttons_pro;
      View buttonsPro = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPro == null) {
        break missingId;
      }
      PropositionLayoutPriceButtonsBinding binding_buttonsPro = PropositionLayoutPriceButtonsBinding.bind(buttonsPro);

      id = R.id.disclaimers;
      RecyclerView disclaimers = ViewBindings.findChildViewById(rootView, id);
      if (disclaimers == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.product_access;
      View productAccess = ViewBindings.findChildViewById(rootView, id);
      if (productAccess == null) {
        break missingId;
      }
      // The details bind casts this view to ConstraintLayout and searches only under it. The
      // access column's feature list, slogan and line are resolved here and are not confused with
      // the pro column's.
      PropositionLayoutTabletSubscriptionDetailsBinding binding_productAccess = PropositionLayoutTabletSubscriptionDetailsBinding.bind(productAccess);

      id = R.id.product_pro;
      View productPro = ViewBindings.findChildViewById(rootView, id);
      if (productPro == null) {
        break missingId;
      }
      PropositionLayoutTabletSubscriptionDetailsBinding binding_productPro = PropositionLayoutTabletSubscriptionDetailsBinding.bind(productPro);

      // No lookup happens here because the root is the products layout. id keeps product_pro's
      // value, and the next lookup overwrites it before any break.
      ConstraintLayout productsLayout = (ConstraintLayout) rootView;

      id = R.id.tab_access;
      View tabAccess = ViewBindings.findChildViewById(rootView, id);
      if (tabAccess == null) {
        break missingId;
      }
      // The tab subtree must be a ConstraintLayout, because the tab binding's bind casts its root.
      PropositionLayoutTabletTabAccessBinding binding_tabAccess = PropositionLayoutTabletTabAccessBinding.bind(tabAccess);

      id = R.id.tab_pro;
      View tabPro = ViewBindings.findChildViewById(rootView, id);
      if (tabPro == null) {
        break missingId;
      }
      PropositionLayoutTabletTabProBinding binding_tabPro = PropositionLayoutTabletTabProBinding.bind(tabPro);

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new PropositionLayoutTabletTwoColumnsBinding((ConstraintLayout) rootView,
          backgroundAccess, backgroundPro, bottomLayout, binding_buttonsAccess, binding_buttonsPro,
          disclaimers, middleLayout, binding_productAccess, binding_productPro,
          productsLayout, binding_tabAccess, binding_tabPro, topLayout);
    }
    // For example, if tab_pro is absent, every earlier lookup succeeded and id holds tab_pro's id.
    // The message then ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
