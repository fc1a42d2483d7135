/*
 * Binds the pin_pair_info_error_layout, a ConstraintLayout root with an error description, an
 * error image and a title. inflate creates the view tree and hands its root to bind. bind looks up
 * the three children in turn and throws a NullPointerException naming the first absent one instead
 * of returning a partly filled binding.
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

public final class PinPairInfoErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView qrCodeErrorDescription;

  @NonNull
  public final ImageView qrCodeErrorImage;

  @NonNull
  public final AppCompatTextView title;

  private PinPairInfoErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView qrCodeErrorDescription, @NonNull ImageView qrCodeErrorImage,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.qrCodeErrorDescription = qrCodeErrorDescription;
    this.qrCodeErrorImage = qrCodeErrorImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinPairInfoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinPairInfoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root rather than the parent; the
    // optional addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pin_pair_info_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinPairInfoErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description is checked first, then the image, then the title; id is set just before
      // each lookup, so the message always matches the view whose lookup failed.
      id = R.id.qr_code_error_description;
      AppCompatTextView qrCodeErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeErrorDescription == null) {
        break missingId;
      }

      id = R.id.qr_code_error_image;
      ImageView qrCodeErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeErrorImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PinPairInfoErrorLayoutBinding((ConstraintLayout) rootView, qrCodeErrorDescription,
          qrCodeErrorImage, title);
    }
    // getResourceName gives the id's full name in package:type/entry form; if these resources did
    // not know the id, it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
