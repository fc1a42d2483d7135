/*
 * Binds the auto_renew layout, whose top ConstraintLayout doubles as the auto-renew box, plus a
 * check image and a title text view. bind casts the root first, then looks up the two children,
 * and either builds the holder or throws naming the missing id.
 */
package com.zalnono.f1.databinding;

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

import com.zalnono.f1.R;

public final class AutoRenewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout autoRenewBox;

  @NonNull
  public final ImageView autoRenewCheck;

  @NonNull
  public final AppCompatTextView autoRenewTitle;

  private AutoRenewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autoRenewBox, @NonNull ImageView autoRenewCheck,
      @NonNull AppCompatTextView autoRenewTitle) {
    this.rootView = rootView;
    this.autoRenewBox = autoRenewBox;
    this.autoRenewCheck = autoRenewCheck;
    this.autoRenewTitle = autoRenewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added to parent afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRenewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    ConstraintLayout autoRenewRoot = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.auto_renew_check;
      ImageView autoRenewCheck = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewCheck == null) {
        break missingId;
      }

      id = R.id.auto_renew_title;
      AppCompatTextView autoRenewTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewTitle == null) {
        break missingId;
      }

      // Reached only when the check image and the title were both found; the root fills both
      // rootView and autoRenewBox.
      return new AutoRenewBinding(autoRenewRoot, autoRenewRoot, autoRenewCheck, autoRenewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
