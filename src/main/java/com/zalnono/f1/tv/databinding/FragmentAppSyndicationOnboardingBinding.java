/*
 * Binds fragment_app_syndication_onboarding: a background image, title and description text, a
 * spacer view and an included sign-in layout, which is exposed as its own binding object instead
 * of as a plain view. inflate hands the root to bind, which checks each id in order, binds the
 * included layout through AppleSyndicationSignInLayoutBinding.bind, and then builds this object,
 * or throws naming the first id it could not find.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class FragmentAppSyndicationOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final View signInBottomSpacer;

  /**
   * A nested binding rather than a View, built by passing the view found under sign_in_layout to
   * that class's bind, so the included layout's children are reached through its fields.
   */
  @NonNull
  public final AppleSyndicationSignInLayoutBinding signInLayout;

  private FragmentAppSyndicationOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull TextView description,
      @NonNull TextView screenTitle, @NonNull View signInBottomSpacer,
      @NonNull AppleSyndicationSignInLayoutBinding signInLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.description = description;
    this.screenTitle = screenTitle;
    this.signInBottomSpacer = signInBottomSpacer;
    this.signInLayout = signInLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSyndicationOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSyndicationOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_syndication_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSyndicationOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.sign_in_bottom_spacer;
      // Kept as a plain View, since only its presence under this id is required here.
      View signInBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (signInBottomSpacer == null) {
        break missingId;
      }

      id = R.id.sign_in_layout;
      // Found as a plain View and only checked for null here; what it must contain is up to
      // AppleSyndicationSignInLayoutBinding.bind below.
      View signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }
      // Runs after the null check, so a missing include is reported as sign_in_layout by this
      // method; any failure inside the nested bind propagates from this call, before this object
      // is built.
      AppleSyndicationSignInLayoutBinding binding_signInLayout = AppleSyndicationSignInLayoutBinding.bind(signInLayout);

      return new FragmentAppSyndicationOnboardingBinding((ConstraintLayout) rootView,
          backgroundImage, description, screenTitle, signInBottomSpacer, binding_signInLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
