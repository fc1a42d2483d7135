/*
 * Binds a launcher card: a ConstraintLayout root holding an image, a title TextView and a View
 * named frame. bind finds them in that order and the private constructor stores them in final
 * fields. The binding is used on its own through inflate, or by an outer card binding that calls
 * bind on an included child view.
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

public final class CardLauncherViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final View frame;

  private CardLauncherViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage,
      @NonNull TextView cardTitle, @NonNull View frame) {
    this.rootView = rootView;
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
  public static CardLauncherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLauncherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_launcher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLauncherViewBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing view. Example: if card_image is absent, the first check breaks
    // with id set to R.id.card_image, so card_title and frame are never looked up.
    missingId: {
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

      // Assumes the root is a ConstraintLayout; any other type throws ClassCastException here
      // after all three lookups succeed.
      return new CardLauncherViewBinding((ConstraintLayout) rootView, cardImage, cardTitle, frame);
    }
    // id holds the ID that failed, so the message names exactly that view; a missing view always
    // ends in this exception and never in a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
