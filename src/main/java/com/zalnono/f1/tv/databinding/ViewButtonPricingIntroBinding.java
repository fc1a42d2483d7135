/*
 * Binds the view_button_pricing_intro layout to typed fields: a plain View for the button
 * background, four text views and two ShadowTriangleView instances. inflate builds the view tree
 * and passes its root to bind, and bind can also be used on a tree inflated elsewhere. bind walks
 * the seven ids in a fixed order, keeps the last id it tried, and either returns a fully filled
 * object or throws naming the first child it could not find.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.ShadowTriangleView;

public final class ViewButtonPricingIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonBackgroundLayout;

  @NonNull
  public final TextView firstPeriodText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView saveSloganText;

  @NonNull
  public final ShadowTriangleView shadowLeft;

  @NonNull
  public final ShadowTriangleView shadowRight;

  @NonNull
  public final TextView thenPriceText;

  private ViewButtonPricingIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonBackgroundLayout, @NonNull TextView firstPeriodText,
      @NonNull TextView price, @NonNull TextView saveSloganText,
      @NonNull ShadowTriangleView shadowLeft, @NonNull ShadowTriangleView shadowRight,
      @NonNull TextView thenPriceText) {
    this.rootView = rootView;
    this.buttonBackgroundLayout = buttonBackgroundLayout;
    this.firstPeriodText = firstPeriodText;
    this.price = price;
    this.saveSloganText = saveSloganText;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.thenPriceText = thenPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonPricingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonPricingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so the returned view is the layout's own root, which bind
    // needs; attachToParent true adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_button_pricing_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonPricingIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_background_layout;
      View buttonBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.first_period_text;
      TextView firstPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (firstPeriodText == null) {
        break missingId;
      }

      // The price id also appears in other pricing layouts; findChildViewById searches only below
      // this root, so views in other trees do not match.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.save_slogan_text;
      TextView saveSloganText = ViewBindings.findChildViewById(rootView, id);
      if (saveSloganText == null) {
        break missingId;
      }

      id = R.id.shadow_left;
      ShadowTriangleView shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadow_right;
      ShadowTriangleView shadowRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowRight == null) {
        break missingId;
      }

      id = R.id.then_price_text;
      TextView thenPriceText = ViewBindings.findChildViewById(rootView, id);
      if (thenPriceText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all seven
      // lookups have passed.
      return new ViewButtonPricingIntroBinding((ConstraintLayout) rootView, buttonBackgroundLayout,
          firstPeriodText, price, saveSloganText, shadowLeft, shadowRight, thenPriceText);
    }
    // Reached only via break; getResourceName turns the stored int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
