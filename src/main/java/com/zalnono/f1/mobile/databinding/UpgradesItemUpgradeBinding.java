/*
 * Holds typed references to the views of the upgrades_item_upgrade layout. These include a
 * billing-cycle switch, a disclaimers text, a list of offers, a nested platform section, a title,
 * a call-to-action text and a products section. inflate creates the layout and hands the root to
 * bind. bind looks up seven children in order, binds the platform section through
 * UpgradesItemPlatformBinding, and builds the instance only if all succeed. The first missing ID
 * is reported in a NullPointerException.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;
import com.zalnono.f1.ui.widget.TextViewSwitch;

public final class UpgradesItemUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom widget; the view found under billing_cycle_selector must be of this type, or
   * assigning the lookup result throws a ClassCastException.
   */
  @NonNull
  public final TextViewSwitch billingCycleSelector;

  @NonNull
  public final AppCompatTextView disclaimers;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Only the RecyclerView itself is held here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final UpgradesItemPlatformBinding platformsInfoLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView upgradeCta;

  @NonNull
  public final ConstraintLayout upgradeProductsInfoLayout;

  private UpgradesItemUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewSwitch billingCycleSelector, @NonNull AppCompatTextView disclaimers,
      @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView offersList,
      @NonNull UpgradesItemPlatformBinding platformsInfoLayout, @NonNull TextView title,
      @NonNull TextView upgradeCta, @NonNull ConstraintLayout upgradeProductsInfoLayout) {
    this.rootView = rootView;
    this.billingCycleSelector = billingCycleSelector;
    this.disclaimers = disclaimers;
    this.mainLayout = mainLayout;
    this.offersList = offersList;
    this.platformsInfoLayout = platformsInfoLayout;
    this.title = title;
    this.upgradeCta = upgradeCta;
    this.upgradeProductsInfoLayout = upgradeProductsInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradesItemUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradesItemUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the explicit addView below is the only
    // place the view gets attached.
    View root = inflater.inflate(R.layout.upgrades_item_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradesItemUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so a break reports exactly the child that
    // came back null.
    missingId: {
      id = R.id.billing_cycle_selector;
      TextViewSwitch billingCycleSelector = ViewBindings.findChildViewById(rootView, id);
      if (billingCycleSelector == null) {
        break missingId;
      }

      id = R.id.disclaimers;
      AppCompatTextView disclaimers = ViewBindings.findChildViewById(rootView, id);
      if (disclaimers == null) {
        break missingId;
      }

      // mainLayout and the root are the same object; casting here means a root of another type
      // fails before offers_list is looked up.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.offers_list;
      RecyclerView offersList = ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }

      id = R.id.platforms_info_layout;
      View platformsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformsInfoLayout == null) {
        break missingId;
      }
      // The nested bind checks the platform section's five children and throws with one of their
      // IDs if any is absent.
      UpgradesItemPlatformBinding binding_platformsInfoLayout = UpgradesItemPlatformBinding.bind(platformsInfoLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgrade_cta;
      TextView upgradeCta = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCta == null) {
        break missingId;
      }

      id = R.id.upgrade_products_info_layout;
      ConstraintLayout upgradeProductsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProductsInfoLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the mainLayout argument is the same object as
      // the root passed first.
      return new UpgradesItemUpgradeBinding((ConstraintLayout) rootView, billingCycleSelector,
          disclaimers, mainLayout, offersList, binding_platformsInfoLayout, title, upgradeCta,
          upgradeProductsInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
