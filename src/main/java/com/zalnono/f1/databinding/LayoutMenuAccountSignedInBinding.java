/*
 * View binding for the signed-in account menu layout: inflate() builds the view tree and passes
 * its root to bind(), which resolves each required child by ID and fails fast if any is absent.
 * The resulting object holds typed references, so callers skip repeated lookups.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class LayoutMenuAccountSignedInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonSettings;

  @NonNull
  public final TextView buttonSubscribe;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView settingsUserName;

  private LayoutMenuAccountSignedInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonSettings, @NonNull TextView buttonSubscribe,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView settingsUserName) {
    this.rootView = rootView;
    this.buttonSettings = buttonSettings;
    this.buttonSubscribe = buttonSubscribe;
    this.rootLayout = rootLayout;
    this.settingsUserName = settingsUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuAccountSignedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuAccountSignedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attachToParent false still lets parent supply layout
    // params; attaching is then done by hand, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_account_signed_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuAccountSignedInBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so a break leaves id naming the first missing
    // view, which the code after the block reports.
    missingId: {
      id = R.id.button_settings;
      ConstraintLayout buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.button_subscribe;
      TextView buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so it is never looked up and cannot be missing; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.settings_user_name;
      TextView settingsUserName = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserName == null) {
        break missingId;
      }

      return new LayoutMenuAccountSignedInBinding((ConstraintLayout) rootView, buttonSettings,
          buttonSubscribe, rootLayout, settingsUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
