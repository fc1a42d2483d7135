/*
 * Binds the intro-price review layout to typed fields for the divider, the guideline and the text
 * views that show the title and prices. Both inflate overloads feed bind. bind finds seven
 * children by id, and the root itself becomes introPriceLayout. If any child is absent it throws a
 * NullPointerException naming the first one missing; otherwise it returns a binding whose fields
 * are all non-null.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class TvReviewLayoutIntroPriceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets introPriceLayout to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  /**
   * Not looked up by id; bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout introPriceLayout;

  @NonNull
  public final TextView introPriceValue;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView regularPriceValue;

  @NonNull
  public final TextView thenPriceValue;

  @NonNull
  public final TextView titleText;

  /**
   * Private; only bind creates instances, after confirming each view exists.
   */
  private TvReviewLayoutIntroPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline guideline,
      @NonNull ConstraintLayout introPriceLayout, @NonNull TextView introPriceValue,
      @NonNull TextView priceText, @NonNull TextView regularPriceValue,
      @NonNull TextView thenPriceValue, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline = guideline;
    this.introPriceLayout = introPriceLayout;
    this.introPriceValue = introPriceValue;
    this.priceText = priceText;
    this.regularPriceValue = regularPriceValue;
    this.thenPriceValue = thenPriceValue;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent until the caller adds it.
   */
  @NonNull
  public static TvReviewLayoutIntroPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false on the inflater call; attaching happens through addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static TvReviewLayoutIntroPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_review_layout_intro_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, so the error always names the earliest missing view.
   */
  @NonNull
  public static TvReviewLayoutIntroPriceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // id records the view being looked up, so after a break it identifies which one was missing.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast comes after the divider and guideline lookups. A wrong-typed root missing either
      // of those reports the missing view, while one holding both fails here with
      // ClassCastException.
      ConstraintLayout introPriceLayout = (ConstraintLayout) rootView;

      id = R.id.intro_price_value;
      TextView introPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (introPriceValue == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.regular_price_value;
      TextView regularPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceValue == null) {
        break missingId;
      }

      id = R.id.then_price_value;
      TextView thenPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (thenPriceValue == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast again for the rootView
      // field.
      return new TvReviewLayoutIntroPriceBinding((ConstraintLayout) rootView, divider, guideline,
          introPriceLayout, introPriceValue, priceText, regularPriceValue, thenPriceValue,
          titleText);
    }
    // Maps the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
