/*
 * Wraps the card_simple_item_poster layout: a ConstraintLayout root holding an image, a title and
 * two plain views, frame and cardBottomPadding. The inflate overloads create the tree and pass it
 * to bind. bind resolves the four children by id and throws if any is absent, so a returned
 * binding always has every field set.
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

public final class CardSimpleItemPosterBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardBottomPadding;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final View frame;

  /**
   * Reachable only from bind, after all four lookups have returned non-null views.
   */
  private CardSimpleItemPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cardBottomPadding, @NonNull ImageView cardImage, @NonNull TextView cardTitle,
      @NonNull View frame) {
    this.rootView = rootView;
    this.cardBottomPadding = cardBottomPadding;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSimpleItemPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSimpleItemPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; parent only supplies layout params here. The
    // manual addView below does the attaching and throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_simple_item_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSimpleItemPosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order card_bottom_padding, card_image, card_title, frame. The first null
    // breaks out with id naming that view, so with card_title missing the message names card_title
    // even if frame is missing as well.
    missingId: {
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

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a ConstraintLayout.
      return new CardSimpleItemPosterBinding((ConstraintLayout) rootView, cardBottomPadding,
          cardImage, cardTitle, frame);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
