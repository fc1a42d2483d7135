/*
 * Gives typed access to the verify_email_bottom_sheet_dialog layout: a close Button, four
 * TextViews and a plain container View under a ConstraintLayout root. inflate creates the layout
 * and delegates to bind, and bind can also wrap a root inflated elsewhere. bind resolves all six
 * children in a fixed order and stops at the first absent one with a NullPointerException naming
 * its id, so every field of a returned instance is non-null.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class VerifyEmailBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView verifyEmailAddress;

  @NonNull
  public final TextView verifyEmailCta;

  @NonNull
  public final TextView verifyEmailDescription;

  @NonNull
  public final TextView verifyEmailNewLinkCta;

  /**
   * Declared as View, so the layout may use any view type under this id without breaking the
   * lookup.
   */
  @NonNull
  public final View viewContainer;

  private VerifyEmailBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull TextView verifyEmailAddress,
      @NonNull TextView verifyEmailCta, @NonNull TextView verifyEmailDescription,
      @NonNull TextView verifyEmailNewLinkCta, @NonNull View viewContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.verifyEmailAddress = verifyEmailAddress;
    this.verifyEmailCta = verifyEmailCta;
    this.verifyEmailDescription = verifyEmailDescription;
    this.verifyEmailNewLinkCta = verifyEmailNewLinkCta;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching; attaching happens through the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.verify_email_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only inside rootView, so the same ids used in
      // other dialog layouts do not interfere with this lookup.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.verifyEmailAddress;
      TextView verifyEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailAddress == null) {
        break missingId;
      }

      id = R.id.verify_email_cta;
      TextView verifyEmailCta = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCta == null) {
        break missingId;
      }

      id = R.id.verify_email_description;
      TextView verifyEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailDescription == null) {
        break missingId;
      }

      id = R.id.verify_email_new_link_cta;
      TextView verifyEmailNewLinkCta = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailNewLinkCta == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new VerifyEmailBottomSheetDialogBinding((ConstraintLayout) rootView, btnClose,
          verifyEmailAddress, verifyEmailCta, verifyEmailDescription, verifyEmailNewLinkCta,
          viewContainer);
    }
    // Example: with btn_close present but verifyEmailAddress absent, id is R.id.verifyEmailAddress
    // here and the four later children are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
