/*
 * Binds the grand prix banner layout. Its two images, a tint container, a plain view named line
 * and four text views are exposed as typed final fields. Both inflate overloads end in bind, which
 * looks up each view under the root in a fixed order. bind then either builds the instance through
 * the private constructor or throws a NullPointerException naming the first id it could not find.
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

public final class TvGrandPrixBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  /**
   * A child ConstraintLayout, distinct from the root; if the view with this id is of another
   * class, the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cardImageTint;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flagImage;

  /**
   * Typed as plain View, so any view class the layout uses for this id binds without a type error.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView meetingPeriod;

  @NonNull
  public final TextView meetingTitle;

  @NonNull
  public final TextView roundNumber;

  private TvGrandPrixBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage, @NonNull ConstraintLayout cardImageTint,
      @NonNull TextView countryName, @NonNull ImageView flagImage, @NonNull View line,
      @NonNull TextView meetingPeriod, @NonNull TextView meetingTitle,
      @NonNull TextView roundNumber) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardImageTint = cardImageTint;
    this.countryName = countryName;
    this.flagImage = flagImage;
    this.line = line;
    this.meetingPeriod = meetingPeriod;
    this.meetingTitle = meetingTitle;
    this.roundNumber = roundNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvGrandPrixBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvGrandPrixBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; false defers attaching to the optional addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_grand_prix_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvGrandPrixBannerViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so a null result leaves it naming the missing view for
      // the message below.
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_image_tint;
      ConstraintLayout cardImageTint = ViewBindings.findChildViewById(rootView, id);
      if (cardImageTint == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.line;
      // Assigning to View accepts whatever class sits at this id; only its absence makes binding
      // fail.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.meeting_period;
      TextView meetingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (meetingPeriod == null) {
        break missingId;
      }

      id = R.id.meeting_title;
      TextView meetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitle == null) {
        break missingId;
      }

      id = R.id.round_number;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups passed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TvGrandPrixBannerViewBinding((ConstraintLayout) rootView, cardImage, cardImageTint,
          countryName, flagImage, line, meetingPeriod, meetingTitle, roundNumber);
    }
    // Only the first absent view in lookup order is named, because leaving the block skips every
    // later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
