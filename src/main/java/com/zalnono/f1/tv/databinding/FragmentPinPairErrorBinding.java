/*
 * Inflates or binds the PIN pairing error layout, giving typed access to its root
 * ConstraintLayout, a background image, two text buttons, an error message view and a logo image.
 * Both inflate overloads funnel into bind, which checks five child ids in a fixed order and either
 * constructs the holder or throws a NullPointerException naming the first absent id. The holder
 * only stores references; wiring up clicks and text is left to whoever owns it.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class FragmentPinPairErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnSignInWithRemote;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final ImageView logoF1;

  private FragmentPinPairErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatTextView btnBack,
      @NonNull AppCompatTextView btnSignInWithRemote, @NonNull AppCompatTextView errorMessage,
      @NonNull ImageView logoF1) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnBack = btnBack;
    this.btnSignInWithRemote = btnSignInWithRemote;
    this.errorMessage = errorMessage;
    this.logoF1 = logoF1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinPairErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root carries no container layout params until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinPairErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, which must be non-null if attachToParent is true,
    // only supplies layout params unless the view is added by hand here.
    View root = inflater.inflate(R.layout.fragment_pin_pair_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinPairErrorBinding bind(@NonNull View rootView) {
    int id;
    // With btn_back absent the block breaks right after that lookup, so the message names btn_back
    // and the three later ids are never checked, even if they are missing too.
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_with_remote;
      AppCompatTextView btnSignInWithRemote = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInWithRemote == null) {
        break missingId;
      }

      id = R.id.error_message;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.logo_f1;
      ImageView logoF1 = ViewBindings.findChildViewById(rootView, id);
      if (logoF1 == null) {
        break missingId;
      }

      // The cast happens only after every child lookup succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new FragmentPinPairErrorBinding((ConstraintLayout) rootView, backgroundImage, btnBack,
          btnSignInWithRemote, errorMessage, logoF1);
    }
    // getResourceName expands the last stored id into its package:type/entry name so the exception
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
