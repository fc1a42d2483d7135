/*
 * Inflates or binds the PIN pairing loading layout and keeps typed references to its root
 * ConstraintLayout, a background image, a logo image and a title text view. Either inflate
 * overload passes the new tree to bind, which resolves the three children in order and throws
 * naming the first one it cannot find.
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

public final class FragmentPinPairLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final ImageView logoF1;

  @NonNull
  public final AppCompatTextView title;

  private FragmentPinPairLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull ImageView logoF1,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.logoF1 = logoF1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinPairLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinPairLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added to parent below,
    // which therefore must not be null.
    View root = inflater.inflate(R.layout.fragment_pin_pair_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinPairLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so if logo_f1 is missing the thrown message names
    // logo_f1 and title is never looked up.
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.logo_f1;
      ImageView logoF1 = ViewBindings.findChildViewById(rootView, id);
      if (logoF1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new FragmentPinPairLoadingBinding((ConstraintLayout) rootView, backgroundImage,
          logoF1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
