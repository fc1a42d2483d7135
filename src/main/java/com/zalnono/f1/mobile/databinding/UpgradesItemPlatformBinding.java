/*
 * Holds typed references to the five children of the upgrades_item_platform layout: two text
 * labels, two images and a status text. inflate creates the layout and passes its root to bind.
 * bind finds each child by ID in a fixed order and throws a NullPointerException naming the first
 * one missing. The manage and upgrade bindings call bind directly on a platform section already
 * inside their own layout, so the class serves both standalone and nested use.
 */
package com.zalnono.f1.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.mobile.R;

public final class UpgradesItemPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView platformLabel;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  private UpgradesItemPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView platformLabel, @NonNull TextView platformName,
      @NonNull ImageView productImage, @NonNull ImageView statusImage,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.platformLabel = platformLabel;
    this.platformName = platformName;
    this.productImage = productImage;
    this.statusImage = statusImage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradesItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradesItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root's layout params for it,
    // while adding stays under the caller's control below.
    View root = inflater.inflate(R.layout.upgrades_item_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradesItemPlatformBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when the block is left early it still holds the ID of
    // the child that was not found.
    missingId: {
      id = R.id.platform_label;
      TextView platformLabel = ViewBindings.findChildViewById(rootView, id);
      if (platformLabel == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root's type is only checked by this cast, so a root that is not a ConstraintLayout
      // throws a ClassCastException even after all five children are found.
      return new UpgradesItemPlatformBinding((ConstraintLayout) rootView, platformLabel,
          platformName, productImage, statusImage, statusText);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
