/*
 * Binds the card_view_all layout: a ConstraintLayout root with a nested ConstraintLayout, a
 * focused icon, a text view and a frame view. Inflation hands the tree to bind. bind looks up four
 * children by id and fills cardViewAllRoot with the root view itself, so that field and getRoot
 * return the same object. A missing child ends in an exception naming it.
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

public final class CardViewAllBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it, and cardViewAllRoot holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardFakeImage;

  @NonNull
  public final ImageView cardViewAllFocusedIcon;

  /**
   * Same object as rootView, filled in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout cardViewAllRoot;

  @NonNull
  public final TextView cardViewAllText;

  @NonNull
  public final View frame;

  /**
   * Private constructor; bind passes the root twice, as rootView and as cardViewAllRoot.
   */
  private CardViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardFakeImage, @NonNull ImageView cardViewAllFocusedIcon,
      @NonNull ConstraintLayout cardViewAllRoot, @NonNull TextView cardViewAllText,
      @NonNull View frame) {
    this.rootView = rootView;
    this.cardFakeImage = cardFakeImage;
    this.cardViewAllFocusedIcon = cardViewAllFocusedIcon;
    this.cardViewAllRoot = cardViewAllRoot;
    this.cardViewAllText = cardViewAllText;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. The manual addView below
    // attaches the view and throws for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.card_fake_image;
      ConstraintLayout cardFakeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardFakeImage == null) {
        break missingId;
      }

      id = R.id.card_view_all_focused_icon;
      ImageView cardViewAllFocusedIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAllFocusedIcon == null) {
        break missingId;
      }

      // This field takes the root view itself instead of a lookup, because child lookups never
      // return the root. The cast runs before the card_view_all_text lookup, so a root that is not
      // a ConstraintLayout throws ClassCastException here first. id is not changed by this step.
      ConstraintLayout cardViewAllRoot = (ConstraintLayout) rootView;

      id = R.id.card_view_all_text;
      TextView cardViewAllText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAllText == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // cardViewAllRoot and the cast rootView are the same object, so both constructor arguments
      // refer to one view.
      return new CardViewAllBinding((ConstraintLayout) rootView, cardFakeImage,
          cardViewAllFocusedIcon, cardViewAllRoot, cardViewAllText, frame);
    }
    // Builds the error text from the failing id's resource name; only the first missing view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
