/*
 * Binds a products layout whose children are all looked up as optional, so the same binding
 * accepts inflated trees that contain only some of them. The root is required and exposed as both
 * getRoot and productsLayout; every other field is null when its id is absent from the inflated
 * view. Nested sections (free-trial banner, intro prices, one- and two-column tablet layouts, two
 * tab variants) are wrapped in their own bindings only when their include view is present. Unlike
 * the strict bindings, bind has no labeled block and no missing-id message; it fails only on the
 * root cast or inside a nested bind.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PropositionLayoutProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable, like every public field except productsLayout; callers must check each one before
   * use.
   */
  @Nullable
  public final RecyclerView disclaimers;

  @Nullable
  public final RecyclerView featureCategoriesList;

  /**
   * Null exactly when no view with free_trial_banner_layout exists under the root; otherwise built
   * by passing that view to the banner binding's bind.
   */
  @Nullable
  public final PropositionFreeTrialsBannerBinding freeTrialBannerLayout;

  @Nullable
  public final TextView freeTrialSlogan;

  @Nullable
  public final ConstraintLayout infoLayout;

  /**
   * Same intro-price binding type used by the price-buttons layout; when present, its month and
   * year buttons are fully bound, because its bind throws otherwise.
   */
  @Nullable
  public final PropositionLayoutIntroPriceButtonsBinding introPriceLayout;

  @Nullable
  public final ConstraintLayout priceButtonMonth;

  @Nullable
  public final ConstraintLayout priceButtonYear;

  @Nullable
  public final TextView priceMonthInfoText;

  @Nullable
  public final TextView priceMonthText;

  @Nullable
  public final TextView priceYearInfoText;

  @Nullable
  public final TextView priceYearText;

  @Nullable
  public final FrameLayout productsInfoLayout;

  /**
   * The only non-null public field; it is the root itself.
   */
  @NonNull
  public final ConstraintLayout productsLayout;

  /**
   * Either or both column layouts may be null; nothing here requires one of the two to be present.
   */
  @Nullable
  public final PropositionLayoutTabletOneColumnBinding propositionLayoutOneColumn;

  @Nullable
  public final PropositionLayoutTabletTwoColumnsBinding propositionLayoutTwoColumns;

  @Nullable
  public final TextView subscriptionDetailsMainTitle;

  @Nullable
  public final FrameLayout tabsLayout;

  @Nullable
  public final PropositionLayoutTabsAccessActiveBinding tabsLayoutAccessActive;

  @Nullable
  public final PropositionLayoutTabsProActiveBinding tabsLayoutProActive;

  private PropositionLayoutProductsBinding(@NonNull ConstraintLayout rootView,
      @Nullable RecyclerView disclaimers, @Nullable RecyclerView featureCategoriesList,
      @Nullable PropositionFreeTrialsBannerBinding freeTrialBannerLayout,
      @Nullable TextView freeTrialSlogan, @Nullable ConstraintLayout infoLayout,
      @Nullable PropositionLayoutIntroPriceButtonsBinding introPriceLayout,
      @Nullable ConstraintLayout priceButtonMonth, @Nullable ConstraintLayout priceButtonYear,
      @Nullable TextView priceMonthInfoText, @Nullable TextView priceMonthText,
      @Nullable TextView priceYearInfoText, @Nullable TextView priceYearText,
      @Nullable FrameLayout productsInfoLayout, @NonNull ConstraintLayout productsLayout,
      @Nullable PropositionLayoutTabletOneColumnBinding propositionLayoutOneColumn,
      @Nullable PropositionLayoutTabletTwoColumnsBinding propositionLayoutTwoColumns,
      @Nullable TextView subscriptionDetailsMainTitle, @Nullable FrameLayout tabsLayout,
      @Nullable PropositionLayoutTabsAccessActiveBinding tabsLayoutAccessActive,
      @Nullable PropositionLayoutTabsProActiveBinding tabsLayoutProActive) {
    this.rootView = rootView;
    this.disclaimers = disclaimers;
    this.featureCategoriesList = featureCategoriesList;
    this.freeTrialBannerLayout = freeTrialBannerLayout;
    this.freeTrialSlogan = freeTrialSlogan;
    this.infoLayout = infoLayout;
    this.introPriceLayout = introPriceLayout;
    this.priceButtonMonth = priceButtonMonth;
    this.priceButtonYear = priceButtonYear;
    this.priceMonthInfoText = priceMonthInfoText;
    this.priceMonthText = priceMonthText;
    this.priceYearInfoText = priceYearInfoText;
    this.priceYearText = priceYearText;
    this.productsInfoLayout = productsInfoLayout;
    this.productsLayout = productsLayout;
    this.propositionLayoutOneColumn = propositionLayoutOneColumn;
    this.propositionLayoutTwoColumns = propositionLayoutTwoColumns;
    this.subscriptionDetailsMainTitle = subscriptionDetailsMainTitle;
    this.tabsLayout = tabsLayout;
    this.tabsLayoutAccessActive = tabsLayoutAccessActive;
    this.tabsLayoutProActive = tabsLayoutProActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach handling matches the other bindings: parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.proposition_layout_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutProductsBinding bind(@NonNull View rootView) {
    // Every child here is optional; a missing one stays null.
    RecyclerView disclaimers = ViewBindings.findChildViewById(rootView, R.id.disclaimers);

    RecyclerView featureCategoriesList = ViewBindings.findChildViewById(rootView, R.id.feature_categories_list);

    View freeTrialBannerLayout = ViewBindings.findChildViewById(rootView, R.id.free_trial_banner_layout);
    // bind is called only on a found view, so an absent banner gives a null field rather than a
    // call with null.
    PropositionFreeTrialsBannerBinding binding_freeTrialBannerLayout = freeTrialBannerLayout != null
        ? PropositionFreeTrialsBannerBinding.bind(freeTrialBannerLayout) : null;

    TextView freeTrialSlogan = ViewBindings.findChildViewById(rootView, R.id.free_trial_slogan);

    ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);

    View introPriceLayout = ViewBindings.findChildViewById(rootView, R.id.intro_price_layout);
    // If intro_price_layout is present but lacks price_button_month or price_button_year, the
    // nested bind throws NullPointerException and this whole bind fails, despite the optional
    // lookups around it.
    PropositionLayoutIntroPriceButtonsBinding binding_introPriceLayout = introPriceLayout != null
        ? PropositionLayoutIntroPriceButtonsBinding.bind(introPriceLayout) : null;

    // Typed lookup: a view of another class under this id fails the implicit cast with
    // ClassCastException instead of yielding null.
    ConstraintLayout priceButtonMonth = ViewBindings.findChildViewById(rootView, R.id.price_button_month);

    ConstraintLayout priceButtonYear = ViewBindings.findChildViewById(rootView, R.id.price_button_year);

    TextView priceMonthInfoText = ViewBindings.findChildViewById(rootView, R.id.price_month_info_text);

    TextView priceMonthText = ViewBindings.findChildViewById(rootView, R.id.price_month_text);

    TextView priceYearInfoText = ViewBindings.findChildViewById(rootView, R.id.price_year_info_text);

    TextView priceYearText = ViewBindings.findChildViewById(rootView, R.id.price_year_text);

    FrameLayout productsInfoLayout = ViewBindings.findChildViewById(rootView, R.id.products_info_layout);

    // Unlike the surrounding lookups, this cast is unconditional: the root must be a
    // ConstraintLayout, or bind throws ClassCastException.
    ConstraintLayout productsLayout = (ConstraintLayout) rootView;

    View propositionLayoutOneColumn = ViewBindings.findChildViewById(rootView, R.id.proposition_layout_one_column);
    // A present one-column include is bound strictly, so it must hold its bottom, disclaimers,
    // middle and top views, or this call throws.
    PropositionLayoutTabletOneColumnBinding binding_propositionLayoutOneColumn = propositionLayoutOneColumn != null
        ? PropositionLayoutTabletOneColumnBinding.bind(propositionLayoutOneColumn) : null;

    View propositionLayoutTwoColumns = ViewBindings.findChildViewById(rootView, R.id.proposition_layout_two_columns);
    PropositionLayoutTabletTwoColumnsBinding binding_propositionLayoutTwoColumns = propositionLayoutTwoColumns != null
        ? PropositionLayoutTabletTwoColumnsBinding.bind(propositionLayoutTwoColumns) : null;

    TextView subscriptionDetailsMainTitle = ViewBindings.findChildViewById(rootView, R.id.subscription_details_main_title);

    FrameLayout tabsLayout = ViewBindings.findChildViewById(rootView, R.id.tabs_layout);

    View tabsLayoutAccessActive = ViewBindings.findChildViewById(rootView, R.id.tabs_layout_access_active);
    // Tab variants follow the same null-or-bound pattern as the other includes.
    PropositionLayoutTabsAccessActiveBinding binding_tabsLayoutAccessActive = tabsLayoutAccessActive != null
        ? PropositionLayoutTabsAccessActiveBinding.bind(tabsLayoutAccessActive) : null;

    View tabsLayoutProActive = ViewBindings.findChildViewById(rootView, R.id.tabs_layout_pro_active);
    PropositionLayoutTabsProActiveBinding binding_tabsLayoutProActive = tabsLayoutProActive != null
        ? PropositionLayoutTabsProActiveBinding.bind(tabsLayoutProActive) : null;

    // Arguments follow the constructor order, which puts the root first and then the fields
    // alphabetically by name; swapping two same-typed arguments, such as the four price TextViews,
    // would compile but wire fields to the wrong views.
    return new PropositionLayoutProductsBinding((ConstraintLayout) rootView, disclaimers,
        featureCategoriesList, binding_freeTrialBannerLayout, freeTrialSlogan, infoLayout,
        binding_introPriceLayout, priceButtonMonth, priceButtonYear, priceMonthInfoText,
        priceMonthText, priceYearInfoText, priceYearText, productsInfoLayout, productsLayout,
        binding_propositionLayoutOneColumn, binding_propositionLayoutTwoColumns,
        subscriptionDetailsMainTitle, tabsLayout, binding_tabsLayoutAccessActive,
        binding_tabsLayoutProActive);
  }
}
