/*
 * Gives typed access to the verify_email_confirm_dialog layout: a LinearLayoutCompat content
 * container and six TextViews under a ConstraintLayout root. It has the same TextView fields as
 * the confirm bottom sheet binding but holds contentContainer instead of a plain viewContainer.
 * Instances are created only by bind, either directly or after one of the inflate methods builds
 * the tree. bind throws a NullPointerException naming the first missing id, so no field is ever
 * null.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class VerifyEmailConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as LinearLayoutCompat, so the view with this id must be that type or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat contentContainer;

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

  private VerifyEmailConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat contentContainer, @NonNull TextView verifyEmailCta,
      @NonNull TextView verifyEmailCtaForcedSignOut,
      @NonNull TextView verifyEmailForcedConfirmEmailAddress,
      @NonNull TextView verifyEmailForcedVerifyNotification,
      @NonNull TextView verifyEmailNewLinkCta,
      @NonNull TextView verifyEmailTitleConfirmEmailAddress) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.verifyEmailCta = verifyEmailCta;
    this.verifyEmailCtaForcedSignOut = verifyEmailCtaForcedSignOut;
    this.verifyEmailForcedConfirmEmailAddress = verifyEmailForcedConfirmEmailAddress;
    this.verifyEmailForcedVerifyNotification = verifyEmailForcedVerifyNotification;
    this.verifyEmailNewLinkCta = verifyEmailNewLinkCta;
    this.verifyEmailTitleConfirmEmailAddress = verifyEmailTitleConfirmEmailAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater call; the view is attached manually below,
    // which needs a non-null parent when attaching is requested.
    View root = inflater.inflate(R.layout.verify_email_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailConfirmDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so the error always reports the
      // earliest missing child in this sequence.
      id = R.id.content_container;
      LinearLayoutCompat contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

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

      // All seven children exist at this point; the root cast requires the layout's root element
      // to be a ConstraintLayout.
      return new VerifyEmailConfirmDialogBinding((ConstraintLayout) rootView, contentContainer,
          verifyEmailCta, verifyEmailCtaForcedSignOut, verifyEmailForcedConfirmEmailAddress,
          verifyEmailForcedVerifyNotification, verifyEmailNewLinkCta,
          verifyEmailTitleConfirmEmailAddress);
    }
    // For example, a root containing everything except verify_email_title_confirm_email_address
    // fails only after six successful lookups, with that id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
