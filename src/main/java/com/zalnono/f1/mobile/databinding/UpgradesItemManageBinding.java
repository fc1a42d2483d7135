/*
 * Holds typed references to the views of the upgrades_item_manage layout: a title, a description,
 * a products section and a platform section that has its own binding. Both inflate methods create
 * the layout and hand its root to bind. bind looks up each required child by ID and builds the
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class UpgradesItemManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * This is a binding for a nested section rather than a single view, so its fields reach the
   * platform label, name, images and status text inside it.
   */
  @NonNull
  public final UpgradesItemPlatformBinding platformsInfoLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout upgradeProductsInfoLayout;

  private UpgradesItemManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ConstraintLayout mainLayout,
      @NonNull UpgradesItemPlatformBinding platformsInfoLayout, @NonNull TextView title,
      @NonNull ConstraintLayout upgradeProductsInfoLayout) {
    this.rootView = rootView;
    this.description = description;
    this.mainLayout = mainLayout;
    this.platformsInfoLayout = platformsInfoLayout;
    this.title = title;
    this.upgradeProductsInfoLayout = upgradeProductsInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradesItemManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradesItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching
    // happens by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.upgrades_item_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradesItemManageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before the null test, so breaking out leaves id on the
    // absent view; a missing title yields a message naming title.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root itself becomes mainLayout, so both fields point at one object; a root of another
      // type fails here with a ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.platforms_info_layout;
      View platformsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformsInfoLayout == null) {
        break missingId;
      }
      // If the platform section lacks one of its own children, the nested bind throws with that
      // child's ID instead.
      UpgradesItemPlatformBinding binding_platformsInfoLayout = UpgradesItemPlatformBinding.bind(platformsInfoLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgrade_products_info_layout;
      ConstraintLayout upgradeProductsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProductsInfoLayout == null) {
        break missingId;
      }

      return new UpgradesItemManageBinding((ConstraintLayout) rootView, description, mainLayout,
          binding_platformsInfoLayout, title, upgradeProductsInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
