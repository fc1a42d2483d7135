/*
 * Binds the layout that holds the monthly and annual intro-price buttons, wrapping each button's
 * included view in its own binding. bind finds each include container by id, then hands it to that
 * button's bind, which checks the button's inner views. A failure at either level throws, so an
 * instance always carries two fully bound buttons.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PropositionLayoutIntroPriceButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout introButtonsLayout;

  /**
   * Built from the view found under price_button_month; its own getRoot returns that same view.
   */
  @NonNull
  public final PropositionLayoutIntroPriceButtonMonthlyBinding priceButtonMonth;

  @NonNull
  public final PropositionLayoutIntroPriceButtonAnnualBinding priceButtonYear;

  private PropositionLayoutIntroPriceButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout introButtonsLayout,
      @NonNull PropositionLayoutIntroPriceButtonMonthlyBinding priceButtonMonth,
      @NonNull PropositionLayoutIntroPriceButtonAnnualBinding priceButtonYear) {
    this.rootView = rootView;
    this.introButtonsLayout = introButtonsLayout;
    this.priceButtonMonth = priceButtonMonth;
    this.priceButtonYear = priceButtonYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutIntroPriceButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutIntroPriceButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.proposition_layout_intro_price_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutIntroPriceButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as introButtonsLayout; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout introButtonsLayout = (ConstraintLayout) rootView;

      id = R.id.price_button_month;
      View priceButtonMonth = ViewBindings.findChildViewById(rootView, id);
      if (priceButtonMonth == null) {
        break missingId;
      }
      // Only reached once the include is found; a view missing inside it throws from the monthly
      // bind with that inner id, not from this method's message below.
      PropositionLayoutIntroPriceButtonMonthlyBinding binding_priceButtonMonth = PropositionLayoutIntroPriceButtonMonthlyBinding.bind(priceButtonMonth);

      id = R.id.price_button_year;
      View priceButtonYear = ViewBindings.findChildViewById(rootView, id);
      if (priceButtonYear == null) {
        break missingId;
      }
      // The annual button is bound only after the monthly one succeeded, so when both are
      // incomplete, the monthly error is the one reported.
      PropositionLayoutIntroPriceButtonAnnualBinding binding_priceButtonYear = PropositionLayoutIntroPriceButtonAnnualBinding.bind(priceButtonYear);

      return new PropositionLayoutIntroPriceButtonsBinding((ConstraintLayout) rootView,
          introButtonsLayout, binding_priceButtonMonth, binding_priceButtonYear);
    }
    // Reached only when one of the two include containers is absent; id still holds that
    // container's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
