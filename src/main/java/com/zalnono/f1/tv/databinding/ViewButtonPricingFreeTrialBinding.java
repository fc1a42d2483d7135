/*
 * Binds the view_button_pricing_free_trial layout, whose root is a FrameLayout, to typed fields
 * for a guideline and three text views. Both inflate overloads end in bind, which looks up each
 * child in turn and either builds the object with all four set or throws on the first id it cannot
 * find.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class ViewButtonPricingFreeTrialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView perPeriodText;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView tryFreeText;

  private ViewButtonPricingFreeTrialBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatTextView perPeriodText,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView tryFreeText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.perPeriodText = perPeriodText;
    this.price = price;
    this.tryFreeText = tryFreeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonPricingFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonPricingFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than parent, which
    // is what bind must receive; attachToParent true then adds it and fails at addView if parent
    // is null.
    View root = inflater.inflate(R.layout.view_button_pricing_free_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonPricingFreeTrialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in a fixed order, guideline, per_period_text, price, try_free_text, and the
      // first null stops the block.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.per_period_text;
      AppCompatTextView perPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (perPeriodText == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.try_free_text;
      AppCompatTextView tryFreeText = ViewBindings.findChildViewById(rootView, id);
      if (tryFreeText == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every lookup succeeds, so a missing child is
      // reported before a wrong root type is.
      return new ViewButtonPricingFreeTrialBinding((FrameLayout) rootView, guideline, perPeriodText,
          price, tryFreeText);
    }
    // Example: with the guideline present but per_period_text absent, id equals
    // R.id.per_period_text at the break, and that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
