/*
 * Binds the views of a subscription-details layout, whose root is a ConstraintLayout, to typed
 * final fields. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each required child by id, wraps the banner subtree in its own binding, and throws if
 * any child is absent. The returned object only holds these references, and none of its fields
 * change after construction.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class PropositionLayoutTabletSubscriptionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView featureCategoriesList;

  @NonNull
  public final PropositionFreeTrialsBannerBinding freeTrialBannerLayout;

  @NonNull
  public final TextView freeTrialSlogan;

  @NonNull
  public final View line;

  /**
   * This is the same object as rootView. The root itself is the product layout, so bind casts it
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout productLayout;

  private PropositionLayoutTabletSubscriptionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView featureCategoriesList,
      @NonNull PropositionFreeTrialsBannerBinding freeTrialBannerLayout,
      @NonNull TextView freeTrialSlogan, @NonNull View line,
      @NonNull ConstraintLayout productLayout) {
    this.rootView = rootView;
    this.featureCategoriesList = featureCategoriesList;
    this.freeTrialBannerLayout = freeTrialBannerLayout;
    this.freeTrialSlogan = freeTrialSlogan;
    this.line = line;
    this.productLayout = productLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropositionLayoutTabletSubscriptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropositionLayoutTabletSubscriptionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Passing parent still lets the inflater build layout params for the
    // root, and the attach is done by hand below. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.proposition_layout_tablet_subscription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropositionLayoutTabletSubscriptionDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.feature_categories_list;
      RecyclerView featureCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (featureCategoriesList == null) {
        break missingId;
      }

      id = R.id.free_trial_banner_layout;
      View freeTrialBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBannerLayout == null) {
        break missingId;
      }
      // The banner is bound only after its view is found. The nested bind receives the banner view
      // as its root, not the whole layout.
      PropositionFreeTrialsBannerBinding binding_freeTrialBannerLayout = PropositionFreeTrialsBannerBinding.bind(freeTrialBannerLayout);

      id = R.id.free_trial_slogan;
      TextView freeTrialSlogan = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialSlogan == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast is not checked. A root that is not a ConstraintLayout throws ClassCastException
      // here, after every child lookup has already succeeded.
      ConstraintLayout productLayout = (ConstraintLayout) rootView;

      return new PropositionLayoutTabletSubscriptionDetailsBinding((ConstraintLayout) rootView,
          featureCategoriesList, binding_freeTrialBannerLayout, freeTrialSlogan, line,
          productLayout);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order. For example, if only the line view is absent, getResourceName yields a
    // package:type/entry name ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
