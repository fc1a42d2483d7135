/*
 * Inflates or wraps the fragment_subscription_offer layout and exposes its background image, next
 * and previous image views, offer pager and nested sign-in binding as typed fields. Callers either
 * use an inflate overload, which creates the view tree and then hands it to bind, or call bind
 * directly on a view tree they already hold. bind looks up each child in a fixed order and builds
 * the binding only if all five are present. Otherwise it throws an exception naming the first
 * absent ID.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;
import com.zalnono.f1.ui.subscription.TvOfferPager;

public final class FragmentSubscriptionOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final TvOfferPager offerPager;

  /**
   * Holds a binding for the included layout rather than a View, so the included layout's own
   * children are reached through this object.
   */
  @NonNull
  public final SignInPinPairLayoutBinding signInLayout;

  private FragmentSubscriptionOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrevious, @NonNull TvOfferPager offerPager,
      @NonNull SignInPinPairLayoutBinding signInLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.offerPager = offerPager;
    this.signInLayout = signInLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching, so parent only supplies layout
    // parameters and the addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subscription_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if btn_next is absent, the block exits with id equal to
    // R.id.btn_next and the message names that resource.
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.offer_pager;
      TvOfferPager offerPager = ViewBindings.findChildViewById(rootView, id);
      if (offerPager == null) {
        break missingId;
      }

      id = R.id.sign_in_layout;
      View signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }
      // Binding the included layout's own children is handed to the nested class's bind.
      SignInPinPairLayoutBinding binding_signInLayout = SignInPinPairLayoutBinding.bind(signInLayout);

      return new FragmentSubscriptionOfferBinding((ConstraintLayout) rootView, backgroundImage,
          btnNext, btnPrevious, offerPager, binding_signInLayout);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
