/*
 * Inflates or binds the syndication onboarding layout, exposing its root ConstraintLayout, a
 * background image, two text views, a spacer view and a nested binding for an included sign-in
 * layout. Control runs from either inflate overload into bind, which resolves the five children in
 * order and stops at the first one that is absent by throwing with that resource name. The nested
 * binding is built inside bind by calling its own bind on the included layout's root view.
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

public final class FragmentFancodeSyndicationOnboardingBinding implements ViewBinding {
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
   * Holds a binding object rather than a view, so the included layout's children are reached
   * through this field's own members.
   */
  @NonNull
  public final AppleSyndicationSignInLayoutBinding signInLayout;

  private FragmentFancodeSyndicationOnboardingBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFancodeSyndicationOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFancodeSyndicationOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_fancode_syndication_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFancodeSyndicationOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order background_image, description, screen_title, sign_in_bottom_spacer,
    // sign_in_layout, and the first null one ends the block with id still set to it.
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
      View signInBottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (signInBottomSpacer == null) {
        break missingId;
      }

      id = R.id.sign_in_layout;
      // The include is first found as a plain View and checked for null, so a missing include is
      // reported under sign_in_layout before any nested binding is attempted.
      View signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }
      AppleSyndicationSignInLayoutBinding binding_signInLayout = AppleSyndicationSignInLayoutBinding.bind(signInLayout);

      return new FragmentFancodeSyndicationOnboardingBinding((ConstraintLayout) rootView,
          backgroundImage, description, screenTitle, signInBottomSpacer, binding_signInLayout);
    }
    // Reached only through a break; getResourceName turns the stored id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
