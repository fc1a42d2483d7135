/*
 * Binds the card_gp_selector_view layout to typed references for its image, gradient, title,
 * country, duration, flag and round-number views. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind, and both routes end in bind.
 * bind looks up each child by id and builds the instance. The references are final and set once in
 * the private constructor, so a binding holds every view or is not created at all.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class CardGpSelectorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final View cardImageGradient;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView roundNumber;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private CardGpSelectorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage, @NonNull View cardImageGradient, @NonNull TextView cardTitle,
      @NonNull TextView countryName, @NonNull TextView duration, @NonNull ImageView flagImage,
      @NonNull TextView roundNumber) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardImageGradient = cardImageGradient;
    this.cardTitle = cardTitle;
    this.countryName = countryName;
    this.duration = duration;
    this.flagImage = flagImage;
    this.roundNumber = roundNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGpSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the XML root's
    // layout attributes are not applied until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGpSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent, and uses the
    // parent only to build matching LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.card_gp_selector_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGpSelectorViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both card_title and duration are absent, the
      // exception names card_title, the first one reached.
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_image_gradient;
      View cardImageGradient = ViewBindings.findChildViewById(rootView, id);
      if (cardImageGradient == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.round_number;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new CardGpSelectorViewBinding((ConstraintLayout) rootView, cardImage,
          cardImageGradient, cardTitle, countryName, duration, flagImage, roundNumber);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
