/*
 * Wraps the product panel layout, used alone or nested inside the welcome screen. inflate builds
 * R.layout.welcome_layout_product and passes the root to bind. bind treats the root
 * ConstraintLayout as productsLayout, then looks up eight children in a fixed order. It either
 * returns a binding holding them all or throws naming the first id absent. When
 * WelcomeLayoutBinding nests this panel, it passes its product_container child here as the root.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalnono.f1.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Fields are final and non-null because bind only constructs an instance after every lookup
 * succeeds.
 */
public final class WelcomeLayoutProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * productsLayout and rootView refer to the same view, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout productsLayout;

  @NonNull
  public final ConstraintLayout down;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView freeTrialBanner;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView restorePurchaseText;

  @NonNull
  public final TextView thankYouText;

  @NonNull
  public final ConstraintLayout up;

  private WelcomeLayoutProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout productsLayout, @NonNull ConstraintLayout down, @NonNull TextView productTitle, @NonNull TextView freeTrialBanner, @NonNull View line, @NonNull ImageView logoImage, @NonNull TextView restorePurchaseText, @NonNull TextView thankYouText, @NonNull ConstraintLayout up) {
    this.rootView = rootView;
    this.productsLayout = productsLayout;
    this.down = down;
    this.productTitle = productTitle;
    this.freeTrialBanner = freeTrialBanner;
    this.line = line;
    this.logoImage = logoImage;
    this.restorePurchaseText = restorePurchaseText;
    this.thankYouText = thankYouText;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeLayoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller decides where to add getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeLayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the panel's root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.welcome_layout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeLayoutProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if logo_image is absent but down, product_title, free_trial_banner and line exist,
    // the block is left with id set to R.id.logo_image. The message then ends in ":id/logo_image".
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout productsLayout = (ConstraintLayout) rootView;

      id = R.id.down;
      ConstraintLayout down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.free_trial_banner;
      TextView freeTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialBanner == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.restore_purchase_text;
      TextView restorePurchaseText = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseText == null) {
        break missingId;
      }

      id = R.id.thank_you_text;
      TextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      // up is checked last, so it is reported only when every earlier child is present.
      id = R.id.up;
      ConstraintLayout up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      return new WelcomeLayoutProductBinding((ConstraintLayout) rootView, productsLayout, down, productTitle, freeTrialBanner, line, logoImage, restorePurchaseText, thankYouText, up);
    }
    // The resource name is resolved from the root's resources, so id must be a resource the app
    // defines.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
