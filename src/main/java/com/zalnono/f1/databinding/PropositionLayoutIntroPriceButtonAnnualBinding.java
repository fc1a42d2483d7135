/*
 * Binds the annual intro-price button: a ConstraintLayout root holding price texts, a save slogan,
 * a chevron icon, a divider, background and gap views, two ShadowTriangleView children and a top
 * guideline. inflate produces the view tree and hands its root to bind. bind resolves twelve
 * children plus the root in a set order, then the private constructor stores them as public final
 * fields. Binding fails with a NullPointerException naming the first id not found, and returns
 * nothing in that case.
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

public final class PropositionLayoutIntroPriceButtonAnnualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomGap, buttonBackgroundLayout and divider are typed as plain View, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View bottomGap;

  @NonNull
  public final View buttonBackgroundLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final ConstraintLayout introAnnualButtonLayout;

  @NonNull
  public final TextView priceIntroInfoText;

  @NonNull
  public final TextView priceRegularInfoText;

  @NonNull
  public final TextView priceValueText;

  @NonNull
  public final TextView saveSloganText;

  /**
   * shadowLeft and shadowRight share the ShadowTriangleView type; bind requires both, so a layout
   * with only one side cannot be bound.
   */
  @NonNull
  public final ShadowTriangleView shadowLeft;

  @NonNull
  public final ShadowTriangleView shadowRight;

  @NonNull
  public final TextView thenPriceText;

  @NonNull
  public final Guideline topGuide;

  private PropositionLayoutIntroPriceButtonAnnualBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomGap, @NonNull View buttonBackgroundLayout, @NonNull View divider,
      @NonNull ImageView icChevron, @NonNull ConstraintLayout introAnnualButtonLayout,
      @NonNull TextView priceIntroInfoText, @NonNull TextView priceRegularInfoText,
      @NonNull TextView priceValueText, @NonNull TextView saveSloganText,
      @NonNull ShadowTriangleView shadowLeft, @NonNull ShadowTriangleView shadowRight,
      @NonNull TextView thenPriceText, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGap = bottomGap;
    this.buttonBackgroundLayout = buttonBackgroundLayout;
    this.divider = divider;
    this.icChevron = icChevron;
    this.introAnnualButtonLayout = introAnnualButtonLayout;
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
  public static PropositionLayoutIntroPriceButtonAnnualBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutIntroPriceButtonAnnualBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params; attachToParent true then adds the
    // root with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.proposition_layout_intro_price_button_annual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutIntroPriceButtonAnnualBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.bottom_gap;
      // Lookups run in alphabetical id order starting at bottom_gap, so the error names the
      // alphabetically first missing id.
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

      // The root is taken in its alphabetical place as intro_annual_button_layout, so a
      // non-ConstraintLayout root throws ClassCastException only once the four lookups above
      // succeeded.
      ConstraintLayout introAnnualButtonLayout = (ConstraintLayout) rootView;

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
      // findChildViewById is generic, so its result is cast to ShadowTriangleView on assignment; a
      // view with this id but another type throws ClassCastException instead of yielding null.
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
      // topGuide is the last lookup, so it is reported missing only when the eleven views before
      // it were all found.
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      return new PropositionLayoutIntroPriceButtonAnnualBinding((ConstraintLayout) rootView,
          bottomGap, buttonBackgroundLayout, divider, icChevron, introAnnualButtonLayout,
          priceIntroInfoText, priceRegularInfoText, priceValueText, saveSloganText, shadowLeft,
          shadowRight, thenPriceText, topGuide);
    }
    // A layout lacking price_value_text and top_guide reaches here with id equal to
    // R.id.price_value_text, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
