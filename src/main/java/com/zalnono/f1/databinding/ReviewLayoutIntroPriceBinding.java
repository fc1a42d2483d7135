/*
 * Holds typed references to the review_layout_intro_price tree: a plain View, a Guideline and five
 * TextViews under a ConstraintLayout root. It can be created on its own through inflate, or, as
 * ReviewLayoutProductBinding does, by calling bind on an already inflated intro_layout view. bind
 * checks the required children in a fixed order and throws NullPointerException naming the first
 * missing id. All fields are final and set once by the private constructor.
 */
package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

/**
 * <p>To create a new Binding object, do:
 *
 * <pre>{@code
 * ReviewLayoutIntroPriceBinding binding = ReviewLayoutIntroPriceBinding.inflate(...);
 * }
 * </pre>
 */
@SuppressWarnings({"UnnecessaryInitializer", "unused", "deprecation"})
public final class ReviewLayoutIntroPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  // Looked up like any other child, so a layout without this guideline fails binding even though
  // it draws nothing.
  @NonNull
  public final Guideline guideline;

  // Same object as rootView. bind casts the root rather than searching for it, so this field has
  // no id check of its own. When nested, this is the intro_layout view.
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

  private ReviewLayoutIntroPriceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull ConstraintLayout introPriceLayout,
      @NonNull TextView introPriceValue, @NonNull TextView priceText,
      @NonNull TextView regularPriceValue, @NonNull TextView thenPriceValue,
      @NonNull TextView titleText) {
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
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static ReviewLayoutIntroPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this binding.
   */
  @NonNull
  public static ReviewLayoutIntroPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root, not the parent. The parent,
    // when given, still supplies layout params. attachToParent set to true requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.review_layout_intro_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView The view to which an instance of this class is to be bound.
   * @return A new instance of this class.
   */
  @NonNull
  public static ReviewLayoutIntroPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each id is set just before its lookup, so the break leaves the failing one in id. For
    // example, if divider is found and guideline is not, the message names guideline and no later
    // lookup runs.
    missingId: {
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

      // The cast happens mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException only after divider and guideline were found.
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

      // rootView and introPriceLayout receive the same reference.
      return new ReviewLayoutIntroPriceBinding((ConstraintLayout) rootView, divider, guideline,
          introPriceLayout, introPriceValue, priceText, regularPriceValue, thenPriceValue,
          titleText);
    }
    // Reached only by a break; the exception carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
