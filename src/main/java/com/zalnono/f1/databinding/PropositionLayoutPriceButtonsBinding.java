/*
 * Binds the price-buttons layout: a nested intro-price section plus a plain monthly and yearly
 * button, each with a price text and an info text. bind looks up every child in a fixed order,
 * delegating the intro section to its own binding, and throws naming the first missing id. Because
 * every lookup is required, a returned instance never holds a null field. getRoot and
 * buttonsLayout both return the same root ConstraintLayout.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PropositionLayoutPriceButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  /**
   * Nested binding whose root is the view found under intro_price_layout; it brings its own month
   * and year button bindings.
   */
  @NonNull
  public final PropositionLayoutIntroPriceButtonsBinding introPriceLayout;

  /**
   * Found in this layout by price_button_month; the nested intro binding looks up the same id, but
   * starting from its own root rather than this one.
   */
  @NonNull
  public final ConstraintLayout priceButtonMonth;

  @NonNull
  public final ConstraintLayout priceButtonYear;

  @NonNull
  public final TextView priceMonthInfoText;

  @NonNull
  public final TextView priceMonthText;

  @NonNull
  public final TextView priceYearInfoText;

  @NonNull
  public final TextView priceYearText;

  private PropositionLayoutPriceButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout,
      @NonNull PropositionLayoutIntroPriceButtonsBinding introPriceLayout,
      @NonNull ConstraintLayout priceButtonMonth, @NonNull ConstraintLayout priceButtonYear,
      @NonNull TextView priceMonthInfoText, @NonNull TextView priceMonthText,
      @NonNull TextView priceYearInfoText, @NonNull TextView priceYearText) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.introPriceLayout = introPriceLayout;
    this.priceButtonMonth = priceButtonMonth;
    this.priceButtonYear = priceButtonYear;
    this.priceMonthInfoText = priceMonthInfoText;
    this.priceMonthText = priceMonthText;
    this.priceYearInfoText = priceYearInfoText;
    this.priceYearText = priceYearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutPriceButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutPriceButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposition_layout_price_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutPriceButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is this field too; no lookup, only a cast that throws ClassCastException for
      // another root type.
      ConstraintLayout buttonsLayout = (ConstraintLayout) rootView;

      id = R.id.intro_price_layout;
      View introPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (introPriceLayout == null) {
        break missingId;
      }
      // Binding the intro section first means a missing view anywhere in it, down to the monthly
      // button's inner views, throws before the plain buttons here are checked.
      PropositionLayoutIntroPriceButtonsBinding binding_introPriceLayout = PropositionLayoutIntroPriceButtonsBinding.bind(introPriceLayout);

      id = R.id.price_button_month;
      // Assigned to ConstraintLayout without a written cast; findChildViewById is generic, so a
      // view of another type at this id fails at this assignment with ClassCastException.
      ConstraintLayout priceButtonMonth = ViewBindings.findChildViewById(rootView, id);
      if (priceButtonMonth == null) {
        break missingId;
      }

      id = R.id.price_button_year;
      ConstraintLayout priceButtonYear = ViewBindings.findChildViewById(rootView, id);
      if (priceButtonYear == null) {
        break missingId;
      }

      id = R.id.price_month_info_text;
      TextView priceMonthInfoText = ViewBindings.findChildViewById(rootView, id);
      if (priceMonthInfoText == null) {
        break missingId;
      }

      id = R.id.price_month_text;
      TextView priceMonthText = ViewBindings.findChildViewById(rootView, id);
      if (priceMonthText == null) {
        break missingId;
      }

      id = R.id.price_year_info_text;
      TextView priceYearInfoText = ViewBindings.findChildViewById(rootView, id);
      if (priceYearInfoText == null) {
        break missingId;
      }

      id = R.id.price_year_text;
      TextView priceYearText = ViewBindings.findChildViewById(rootView, id);
      if (priceYearText == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded: the intro section plus six views.
      return new PropositionLayoutPriceButtonsBinding((ConstraintLayout) rootView, buttonsLayout,
          binding_introPriceLayout, priceButtonMonth, priceButtonYear, priceMonthInfoText,
          priceMonthText, priceYearInfoText, priceYearText);
    }
    // id holds whichever of the seven ids was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
