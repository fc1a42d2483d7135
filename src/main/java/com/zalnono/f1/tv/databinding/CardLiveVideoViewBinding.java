/*
 * Binds the card_live_video_view layout to twelve typed child references plus its ConstraintLayout
 * root. The inflate overloads inflate the layout and then delegate to bind, which can also be
 * called on a root inflated elsewhere. bind resolves the children one at a time in a fixed order
 * and builds the binding only when all of them are present; otherwise it throws with the resource
 * name of the first missing one.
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

public final class CardLiveVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionSymbolImage;

  /**
   * A nested ConstraintLayout inside the card, looked up by id like any other child rather than
   * used as the root.
   */
  @NonNull
  public final ConstraintLayout cardBottomLayout;

  @NonNull
  public final ImageView cardImage;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View cardImageGradient;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView f1Icon;

  @NonNull
  public final TextView firstDelimiter;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ImageView obc;

  @NonNull
  public final TextView secondDelimiter;

  @NonNull
  public final ImageView seriesIcon;

  @NonNull
  public final View upNextInfoBackground;

  /**
   * Private; instances come only from bind after all twelve lookups succeed, so no field is ever
   * null.
   */
  private CardLiveVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionSymbolImage, @NonNull ConstraintLayout cardBottomLayout,
      @NonNull ImageView cardImage, @NonNull View cardImageGradient, @NonNull TextView cardTitle,
      @NonNull ImageView f1Icon, @NonNull TextView firstDelimiter, @NonNull TextView liveText,
      @NonNull ImageView obc, @NonNull TextView secondDelimiter, @NonNull ImageView seriesIcon,
      @NonNull View upNextInfoBackground) {
    this.rootView = rootView;
    this.actionSymbolImage = actionSymbolImage;
    this.cardBottomLayout = cardBottomLayout;
    this.cardImage = cardImage;
    this.cardImageGradient = cardImageGradient;
    this.cardTitle = cardTitle;
    this.f1Icon = f1Icon;
    this.firstDelimiter = firstDelimiter;
    this.liveText = liveText;
    this.obc = obc;
    this.secondDelimiter = secondDelimiter;
    this.seriesIcon = seriesIcon;
    this.upNextInfoBackground = upNextInfoBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLiveVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLiveVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; the parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.card_live_video_view, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLiveVideoViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The generic lookup casts its result to the declared type, so a view with this id that is
      // not an ImageView throws ClassCastException here instead of being reported as missing.
      id = R.id.action_symbol_image;
      ImageView actionSymbolImage = ViewBindings.findChildViewById(rootView, id);
      if (actionSymbolImage == null) {
        break missingId;
      }

      id = R.id.card_bottom_layout;
      // The typed assignment requires the view found under card_bottom_layout to be a
      // ConstraintLayout.
      ConstraintLayout cardBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomLayout == null) {
        break missingId;
      }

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

      id = R.id.f1_icon;
      ImageView f1Icon = ViewBindings.findChildViewById(rootView, id);
      if (f1Icon == null) {
        break missingId;
      }

      id = R.id.first_delimiter;
      TextView firstDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (firstDelimiter == null) {
        break missingId;
      }

      id = R.id.live_text;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      // obc is checked after live_text, so when both are absent, the message names live_text.
      id = R.id.obc;
      ImageView obc = ViewBindings.findChildViewById(rootView, id);
      if (obc == null) {
        break missingId;
      }

      id = R.id.second_delimiter;
      TextView secondDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (secondDelimiter == null) {
        break missingId;
      }

      id = R.id.series_icon;
      ImageView seriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (seriesIcon == null) {
        break missingId;
      }

      id = R.id.up_next_info_background;
      View upNextInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (upNextInfoBackground == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ConstraintLayout, matching the type returned by
      // getRoot.
      return new CardLiveVideoViewBinding((ConstraintLayout) rootView, actionSymbolImage,
          cardBottomLayout, cardImage, cardImageGradient, cardTitle, f1Icon, firstDelimiter,
          liveText, obc, secondDelimiter, seriesIcon, upNextInfoBackground);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
