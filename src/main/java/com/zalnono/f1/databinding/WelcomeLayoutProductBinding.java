package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

/**
 * Holds the views of the product section, used alone or nested inside the welcome layout binding.
 */
public final class WelcomeLayoutProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout down;

  @NonNull
  public final TextView freeTrialBanner;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout productsLayout;

  @NonNull
  public final TextView restorePurchaseText;

  @NonNull
  public final TextView thankYouText;

  @NonNull
  public final ConstraintLayout up;

  private WelcomeLayoutProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout down, @NonNull TextView freeTrialBanner, @NonNull View line,
      @NonNull ImageView logoImage, @NonNull ConstraintLayout productsLayout,
      @NonNull TextView restorePurchaseText, @NonNull TextView thankYouText,
      @NonNull ConstraintLayout up) {
    this.rootView = rootView;
    this.down = down;
    this.freeTrialBanner = freeTrialBanner;
    this.line = line;
    this.logoImage = logoImage;
    this.productsLayout = productsLayout;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeLayoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added if asked, so the result is the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.welcome_layout_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeLayoutProductBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block to report its id.
    int id;
    missingId: {
      // Lookups find descendants by id, so these views may sit at any depth, not only as direct
      // children.
      id = R.id.down;
      ConstraintLayout down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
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

      // The root carries this id, so the field aliases the root instead of being looked up; a
      // non-ConstraintLayout root fails the cast.
      ConstraintLayout productsLayout = (ConstraintLayout) rootView;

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

      id = R.id.up;
      ConstraintLayout up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // All fields are non-null here; any failed lookup has already left the block.
      return new WelcomeLayoutProductBinding((ConstraintLayout) rootView, down, freeTrialBanner,
          line, logoImage, productsLayout, restorePurchaseText, thankYouText, up);
    }
    // id holds the first id that was not found, turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
