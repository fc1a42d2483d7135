/*
 * Inflates or binds the PIN pairing welcome layout and exposes its root ConstraintLayout, a
 * background image, a continue button, two greeting text views and a logo image. Both inflate
 * overloads hand the inflated tree to bind, which resolves the five children one after another and
 * fails fast, throwing a NullPointerException that names the first id absent from the tree.
 * Callers then read the public fields and place getRoot in their hierarchy.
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

public final class FragmentPinPairWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatTextView greetingText;

  @NonNull
  public final AppCompatTextView greetingTextHello;

  @NonNull
  public final ImageView logoF1;

  private FragmentPinPairWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatTextView btnContinue,
      @NonNull AppCompatTextView greetingText, @NonNull AppCompatTextView greetingTextHello,
      @NonNull ImageView logoF1) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnContinue = btnContinue;
    this.greetingText = greetingText;
    this.greetingTextHello = greetingTextHello;
    this.logoF1 = logoF1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinPairWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinPairWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only shapes layout params; the explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin_pair_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinPairWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go background_image, btn_continue, greeting_text, greeting_text_hello, logo_f1; a
    // missing greeting_text stops the search there, and the message names greeting_text even if
    // the two later views are also absent.
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.greeting_text;
      AppCompatTextView greetingText = ViewBindings.findChildViewById(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      id = R.id.greeting_text_hello;
      AppCompatTextView greetingTextHello = ViewBindings.findChildViewById(rootView, id);
      if (greetingTextHello == null) {
        break missingId;
      }

      id = R.id.logo_f1;
      ImageView logoF1 = ViewBindings.findChildViewById(rootView, id);
      if (logoF1 == null) {
        break missingId;
      }

      // All five children were found; the cast to ConstraintLayout still throws ClassCastException
      // if the layout root is another type.
      return new FragmentPinPairWelcomeBinding((ConstraintLayout) rootView, backgroundImage,
          btnContinue, greetingText, greetingTextHello, logoF1);
    }
    // Reached only through a break, with id still naming the failed lookup; getResourceName gives
    // its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
