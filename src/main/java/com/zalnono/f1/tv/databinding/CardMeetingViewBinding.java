/*
 * Holds typed references to the eleven child views of the card_meeting_view layout and to its
 * ConstraintLayout root, so a meeting card can be filled without repeated lookups. Either inflate
 * overload builds the layout and hands it to bind. bind finds each child by id in a fixed order
 * and creates the instance. A caller that already holds an inflated card view can call bind
 * directly. Every field is final and set once, so one binding describes one inflated view tree for
 * its whole life.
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

public final class CardMeetingViewBinding implements ViewBinding {
  /**
   * Root of the inflated card; kept private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final ConstraintLayout cardBottomLayout;

  @NonNull
  public final View cardBottomPadding;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final View frame;

  @NonNull
  public final View roundDivider;

  @NonNull
  public final TextView roundNumber;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private CardMeetingViewBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
      @NonNull ConstraintLayout cardBottomLayout, @NonNull View cardBottomPadding,
      @NonNull ImageView cardImage, @NonNull TextView cardTitle, @NonNull TextView countryName,
      @NonNull TextView duration, @NonNull ImageView flagImage, @NonNull View frame,
      @NonNull View roundDivider, @NonNull TextView roundNumber) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.cardBottomLayout = cardBottomLayout;
    this.cardBottomPadding = cardBottomPadding;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.countryName = countryName;
    this.duration = duration;
    this.flagImage = flagImage;
    this.frame = frame;
    this.roundDivider = roundDivider;
    this.roundNumber = roundNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card's root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root; attachment
    // is always false here. When attachToParent is set, the view is added by hand below, and a
    // null parent then fails in addView.
    View root = inflater.inflate(R.layout.card_meeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws, but by then the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CardMeetingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is the single failure exit. Any lookup that returns null breaks out with
    // id still holding that view's id, which skips the constructor. Example: if country_name is
    // absent, the first five lookups succeed, id is R.id.country_name, and the exception names
    // that resource.
    missingId: {
      id = R.id.anchor_view;
      // findChildViewById searches below rootView's children and not rootView itself, so every id
      // here must belong to a descendant.
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.card_bottom_layout;
      ConstraintLayout cardBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomLayout == null) {
        break missingId;
      }

      id = R.id.card_bottom_padding;
      View cardBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomPadding == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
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

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.round_divider;
      View roundDivider = ViewBindings.findChildViewById(rootView, id);
      if (roundDivider == null) {
        break missingId;
      }

      id = R.id.round_number;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type fails
      // here with ClassCastException, after every lookup has passed.
      return new CardMeetingViewBinding((ConstraintLayout) rootView, anchorView, cardBottomLayout,
          cardBottomPadding, cardImage, cardTitle, countryName, duration, flagImage, frame,
          roundDivider, roundNumber);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Only the
    // first missing view in lookup order is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
