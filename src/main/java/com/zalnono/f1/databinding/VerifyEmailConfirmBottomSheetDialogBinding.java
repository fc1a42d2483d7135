/*
 * Gives typed access to the verify_email_confirm_bottom_sheet_dialog layout: six TextViews and a
 * container View under a ConstraintLayout root. The two inflate methods build the view tree and
 * pass its root to bind, which may also be called on a root obtained another way. bind fetches
 * each child by id in declaration order and builds the instance only when all seven are present,
 * so the public fields are fixed and non-null for the life of the binding. The same child ids
 * appear in VerifyEmailConfirmDialogBinding, but each binding searches only its own root.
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

public final class VerifyEmailConfirmBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView verifyEmailCta;

  @NonNull
  public final TextView verifyEmailCtaForcedSignOut;

  @NonNull
  public final TextView verifyEmailForcedConfirmEmailAddress;

  @NonNull
  public final TextView verifyEmailForcedVerifyNotification;

  @NonNull
  public final TextView verifyEmailNewLinkCta;

  @NonNull
  public final TextView verifyEmailTitleConfirmEmailAddress;

  /**
   * Typed as View rather than a subclass, so any widget with this id satisfies the binding.
   */
  @NonNull
  public final View viewContainer;

  private VerifyEmailConfirmBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView verifyEmailCta, @NonNull TextView verifyEmailCtaForcedSignOut,
      @NonNull TextView verifyEmailForcedConfirmEmailAddress,
      @NonNull TextView verifyEmailForcedVerifyNotification,
      @NonNull TextView verifyEmailNewLinkCta,
      @NonNull TextView verifyEmailTitleConfirmEmailAddress, @NonNull View viewContainer) {
    this.rootView = rootView;
    this.verifyEmailCta = verifyEmailCta;
    this.verifyEmailCtaForcedSignOut = verifyEmailCtaForcedSignOut;
    this.verifyEmailForcedConfirmEmailAddress = verifyEmailForcedConfirmEmailAddress;
    this.verifyEmailForcedVerifyNotification = verifyEmailForcedVerifyNotification;
    this.verifyEmailNewLinkCta = verifyEmailNewLinkCta;
    this.verifyEmailTitleConfirmEmailAddress = verifyEmailTitleConfirmEmailAddress;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailConfirmBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailConfirmBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that, so parent is only read for layout
    // parameters unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.verify_email_confirm_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailConfirmBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.verify_email_cta;
      TextView verifyEmailCta = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCta == null) {
        break missingId;
      }

      id = R.id.verify_email_cta_forced_sign_out;
      TextView verifyEmailCtaForcedSignOut = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCtaForcedSignOut == null) {
        break missingId;
      }

      id = R.id.verify_email_forced_confirm_email_address;
      TextView verifyEmailForcedConfirmEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailForcedConfirmEmailAddress == null) {
        break missingId;
      }

      id = R.id.verify_email_forced_verify_notification;
      TextView verifyEmailForcedVerifyNotification = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailForcedVerifyNotification == null) {
        break missingId;
      }

      id = R.id.verify_email_new_link_cta;
      TextView verifyEmailNewLinkCta = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailNewLinkCta == null) {
        break missingId;
      }

      id = R.id.verify_email_title_confirm_email_address;
      TextView verifyEmailTitleConfirmEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailTitleConfirmEmailAddress == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new VerifyEmailConfirmBottomSheetDialogBinding((ConstraintLayout) rootView,
          verifyEmailCta, verifyEmailCtaForcedSignOut, verifyEmailForcedConfirmEmailAddress,
          verifyEmailForcedVerifyNotification, verifyEmailNewLinkCta,
          verifyEmailTitleConfirmEmailAddress, viewContainer);
    }
    // Example: if only verify_email_forced_verify_notification is missing, the first three lookups
    // succeed, id holds that id at the break and the message names it; the last three are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
