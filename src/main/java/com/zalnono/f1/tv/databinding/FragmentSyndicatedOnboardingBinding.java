/*
 * Wraps the fragment_syndicated_onboarding layout, which bind expects to have a ConstraintLayout
 * root holding a background image and an included sign-in layout. inflate creates the tree and
 * delegates to bind. bind checks background_image first, then sign_in_layout, and throws an
 * exception naming whichever is missing first.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class FragmentSyndicatedOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Typed as the included layout's binding class, so the sign-in views are reached as
   * signInLayout's own fields.
   */
  @NonNull
  public final AppleSyndicationSignInLayoutBinding signInLayout;

  private FragmentSyndicatedOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage,
      @NonNull AppleSyndicationSignInLayoutBinding signInLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.signInLayout = signInLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyndicatedOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyndicatedOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException. The
    // single-argument inflate avoids this by passing false.
    View root = inflater.inflate(R.layout.fragment_syndicated_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyndicatedOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.sign_in_layout;
      // Looked up as a plain View because only its presence is checked here. The nested bind call
      // below resolves its inner views.
      View signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }
      AppleSyndicationSignInLayoutBinding binding_signInLayout = AppleSyndicationSignInLayoutBinding.bind(signInLayout);

      return new FragmentSyndicatedOnboardingBinding((ConstraintLayout) rootView, backgroundImage,
          binding_signInLayout);
    }
    // For example, if sign_in_layout is absent, id still holds R.id.sign_in_layout and the
    // exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
