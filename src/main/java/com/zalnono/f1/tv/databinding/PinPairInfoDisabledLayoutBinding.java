/*
 * Binds the pin_pair_info_disabled_layout, a ConstraintLayout root that holds an image and an
 * AppCompatTextView title. inflate builds the view tree, and bind checks that both children are
 * present, returning a binding only when they are.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class PinPairInfoDisabledLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoF1;

  @NonNull
  public final AppCompatTextView title;

  private PinPairInfoDisabledLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoF1, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.logoF1 = logoF1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinPairInfoDisabledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinPairInfoDisabledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root; addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pin_pair_info_disabled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinPairInfoDisabledLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The logo is checked before the title, so if both are missing, only the logo is named in
      // the exception, because the first miss ends the block.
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

      return new PinPairInfoDisabledLayoutBinding((ConstraintLayout) rootView, logoF1, title);
    }
    // id still holds the resource id of the view that was not found, and getResourceName converts
    // it to text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
