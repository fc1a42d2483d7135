/*
 * Binds the views of the monthly intro-price button layout to typed fields, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, and bind is the only path to
 * the private constructor, so every instance holds a complete set of non-null views. bind looks up
 * each required child by id in a fixed order and throws on the first absent one, naming its
 * resource. The root must be a ConstraintLayout, and it is exposed twice, through getRoot and
 * through introMonthlyButtonLayout.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;
import com.zalnono.f1.ui.ShadowTriangleView;

public final class PropositionLayoutIntroPriceButtonMonthlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomGap;

  @NonNull
  public final View buttonBackgroundLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icChevron;

  /**
   * Same object as the root view; bind assigns it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout introMonthlyButtonLayout;

  @NonNull
  public final TextView priceIntroInfoText;

  @NonNull
  public final TextView priceRegularInfoText;

  @NonNull
  public final TextView priceValueText;

  @NonNull
  public final TextView saveSloganText;

  @NonNull
  public final ShadowTriangleView shadowLeft;

  @NonNull
  public final ShadowTriangleView shadowRight;

  @NonNull
  public final TextView thenPriceText;

  @NonNull
  public final Guideline topGuide;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private PropositionLayoutIntroPriceButtonMonthlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomGap, @NonNull View buttonBackgroundLayout, @NonNull View divider,
      @NonNull ImageView icChevron, @NonNull ConstraintLayout introMonthlyButtonLayout,
      @NonNull TextView priceIntroInfoText, @NonNull TextView priceRegularInfoText,
      @NonNull TextView priceValueText, @NonNull TextView saveSloganText,
      @NonNull ShadowTriangleView shadowLeft, @NonNull ShadowTriangleView shadowRight,
      @NonNull TextView thenPriceText, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGap = bottomGap;
    this.buttonBackgroundLayout = buttonBackgroundLayout;
    this.divider = divider;
    this.icChevron = icChevron;
    this.introMonthlyButtonLayout = introMonthlyButtonLayout;
    this.priceIntroInfoText = priceIntroInfoText;
    this.priceRegularInfoText = priceRegularInfoText;
    this.priceValueText = priceValueText;
    this.saveSloganText = saveSloganText;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.thenPriceText = thenPriceText;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutIntroPriceButtonMonthlyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutIntroPriceButtonMonthlyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because inflating with
    // attach set to true returns the parent instead of the new view. The parent still supplies
    // layout params, and the attach is done by hand below, so bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.proposition_layout_intro_price_button_monthly, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutIntroPriceButtonMonthlyBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; each break leaves it set to the id that was not
    // found, which the error message after the block reports.
    int id;
    // Labeled block: any break jumps past the constructor call to the throw below, so only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.bottom_gap;
      // Lookups run in field order; if both bottom_gap and divider are absent, the error names
      // bottom_gap, because the first failure ends the search.
      View bottomGap = ViewBindings.findChildViewById(rootView, id);
      if (bottomGap == null) {
        break missingId;
      }

      id = R.id.button_background_layout;
      View buttonBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_chevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as this field, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout introMonthlyButtonLayout = (ConstraintLayout) rootView;

      id = R.id.price_intro_info_text;
      TextView priceIntroInfoText = ViewBindings.findChildViewById(rootView, id);
      if (priceIntroInfoText == null) {
        break missingId;
      }

      id = R.id.price_regular_info_text;
      TextView priceRegularInfoText = ViewBindings.findChildViewById(rootView, id);
      if (priceRegularInfoText == null) {
        break missingId;
      }

      id = R.id.price_value_text;
      TextView priceValueText = ViewBindings.findChildViewById(rootView, id);
      if (priceValueText == null) {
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

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so both fields point at the same object.
      return new PropositionLayoutIntroPriceButtonMonthlyBinding((ConstraintLayout) rootView,
          bottomGap, buttonBackgroundLayout, divider, icChevron, introMonthlyButtonLayout,
          priceIntroInfoText, priceRegularInfoText, priceValueText, saveSloganText, shadowLeft,
          shadowRight, thenPriceText, topGuide);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message;
    // this line is reached only when the layout lacks a view that the fields require.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
