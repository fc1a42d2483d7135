/*
 * Gives typed access to the views of the view_proposition_card layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up the fourteen required children by id in a fixed order and builds the binding
 * around the ConstraintLayout root only when every one is found. The first missing view ends the
 * search and is reported as a NullPointerException naming its resource. Every field is final and
 * set once by the private constructor, so a binding that exists always holds non-null views.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnono.f1.tv.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalnono.f1.ui.widgets.ActionButtonTv;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ViewPropositionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout featureList;

  @NonNull
  public final TextView periodPrimary;

  @NonNull
  public final TextView pricePrimary;

  @NonNull
  public final View productOfferContainer;

  @NonNull
  public final ActionButtonTv purchaseButton;

  @NonNull
  public final TextView specialOfferBanner;

  @NonNull
  public final View specialOfferSpacer;

  @NonNull
  public final View syndicationOfferContainer;

  @NonNull
  public final ImageView syndicationPartnersLogo;

  @NonNull
  public final TextView syndicationProductDescription;

  @NonNull
  public final ImageView syndicationProductLogo;

  @NonNull
  public final TextView thenPeriodMessage;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Private, and only bind calls it, after every lookup has succeeded; this is why every field can
   * be marked NonNull.
   */
  private ViewPropositionCardBinding(@NonNull ConstraintLayout rootView, @NonNull View border, @NonNull LinearLayout featureList, @NonNull TextView periodPrimary, @NonNull TextView pricePrimary, @NonNull View productOfferContainer, @NonNull ActionButtonTv purchaseButton, @NonNull TextView specialOfferBanner, @NonNull View specialOfferSpacer, @NonNull View syndicationOfferContainer, @NonNull ImageView syndicationPartnersLogo, @NonNull TextView syndicationProductDescription, @NonNull ImageView syndicationProductLogo, @NonNull TextView thenPeriodMessage, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.border = border;
    this.featureList = featureList;
    this.periodPrimary = periodPrimary;
    this.pricePrimary = pricePrimary;
    this.productOfferContainer = productOfferContainer;
    this.purchaseButton = purchaseButton;
    this.specialOfferBanner = specialOfferBanner;
    this.specialOfferSpacer = specialOfferSpacer;
    this.syndicationOfferContainer = syndicationOfferContainer;
    this.syndicationPartnersLogo = syndicationPartnersLogo;
    this.syndicationProductDescription = syndicationProductDescription;
    this.syndicationProductLogo = syndicationProductLogo;
    this.thenPeriodMessage = thenPeriodMessage;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropositionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // parent and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropositionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is asked for: inflating with attach
    // true returns the parent, not the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.view_proposition_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPropositionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so one error path below serves all fourteen views.
    missingId: {
      // findChildViewById searches the views below rootView; the lookups run in this order, so
      // when several views are missing, only the first one is reported.
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.feature_list;
      LinearLayout featureList = ViewBindings.findChildViewById(rootView, id);
      if (featureList == null) {
        break missingId;
      }

      id = R.id.period_primary;
      TextView periodPrimary = ViewBindings.findChildViewById(rootView, id);
      if (periodPrimary == null) {
        break missingId;
      }

      id = R.id.price_primary;
      TextView pricePrimary = ViewBindings.findChildViewById(rootView, id);
      if (pricePrimary == null) {
        break missingId;
      }

      id = R.id.product_offer_container;
      View productOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (productOfferContainer == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      // The result is typed by the variable it is assigned to, so a view of another class under
      // this id fails with a ClassCastException rather than with the missing-view error.
      ActionButtonTv purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.special_offer_banner;
      TextView specialOfferBanner = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferBanner == null) {
        break missingId;
      }

      id = R.id.special_offer_spacer;
      View specialOfferSpacer = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferSpacer == null) {
        break missingId;
      }

      id = R.id.syndication_offer_container;
      View syndicationOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (syndicationOfferContainer == null) {
        break missingId;
      }

      id = R.id.syndication_partners_logo;
      ImageView syndicationPartnersLogo = ViewBindings.findChildViewById(rootView, id);
      if (syndicationPartnersLogo == null) {
        break missingId;
      }

      id = R.id.syndication_product_description;
      TextView syndicationProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (syndicationProductDescription == null) {
        break missingId;
      }

      id = R.id.syndication_product_logo;
      ImageView syndicationProductLogo = ViewBindings.findChildViewById(rootView, id);
      if (syndicationProductLogo == null) {
        break missingId;
      }

      id = R.id.then_period_message;
      TextView thenPeriodMessage = ViewBindings.findChildViewById(rootView, id);
      if (thenPeriodMessage == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found. A root that is not a ConstraintLayout
      // fails this cast.
      return new ViewPropositionCardBinding((ConstraintLayout) rootView, border, featureList, periodPrimary, pricePrimary, productOfferContainer, purchaseButton, specialOfferBanner, specialOfferSpacer, syndicationOfferContainer, syndicationPartnersLogo, syndicationProductDescription, syndicationProductLogo, thenPeriodMessage, titleIcon);
    }
    // getResourceName gives the full form "package:type/entry", so the message names both the
    // package and the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
