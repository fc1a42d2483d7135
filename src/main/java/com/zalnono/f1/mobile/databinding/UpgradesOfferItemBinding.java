/*
 * Holds typed references to the views of one entry in the upgrades_offer_item layout: a container,
 * details, image, period and price texts, and a radio-button image. inflate creates the layout and
 * passes it to bind. bind finds the six children by ID in order and throws a NullPointerException
 * naming the first missing one. Unlike the other bindings here, the root is a FrameLayout, and the
 * ConstraintLayout container is a separate child found by lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class UpgradesOfferItemBinding implements ViewBinding {
  /**
   * A FrameLayout, so getRoot returns a different view from mainContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView offerDetails;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView offerPeriod;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final ImageView radioButton;

  private UpgradesOfferItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView offerDetails,
      @NonNull ImageView offerImage, @NonNull TextView offerPeriod, @NonNull TextView offerPrice,
      @NonNull ImageView radioButton) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.offerDetails = offerDetails;
    this.offerImage = offerImage;
    this.offerPeriod = offerPeriod;
    this.offerPrice = offerPrice;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradesOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradesOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached only through the
    // addView call below.
    View root = inflater.inflate(R.layout.upgrades_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradesOfferItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so leaving the block early keeps the ID of the child
    // that was not found.
    missingId: {
      id = R.id.main_container;
      // Found as a descendant rather than taken from the root, so the layout must contain a
      // ConstraintLayout with this ID.
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.offer_details;
      TextView offerDetails = ViewBindings.findChildViewById(rootView, id);
      if (offerDetails == null) {
        break missingId;
      }

      id = R.id.offer_image;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offer_period;
      TextView offerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (offerPeriod == null) {
        break missingId;
      }

      id = R.id.offer_price;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.radio_button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; any other root type throws a ClassCastException
      // after all six children are found.
      return new UpgradesOfferItemBinding((FrameLayout) rootView, mainContainer, offerDetails,
          offerImage, offerPeriod, offerPrice, radioButton);
    }
    // The numeric ID is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
