/*
 * Binds the verify-email resend dialog layout to typed, non-null fields. It matches the resend
 * bottom-sheet binding, except that it drops viewContainer and adds contentContainer,
 * dialogContainer and imageViewBack. Instances come from bind, either called directly on an
 * existing root or through the inflate overloads, which inflate the layout and then call bind.
 * bind searches for each required child by id, stops at the first absent one and throws a
 * NullPointerException carrying that id's resource name. The class holds only the view references
 * fixed by its constructor.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class VerifyEmailResendDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the incoming view to ConstraintLayout, so a root of any
   * other class ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  /**
   * Looked up by id under the root, so it is a separate view from rootView and
   * resendLayoutContainer, and unlike the latter it can fail the missing-id check.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ImageView imageViewBack;

  /**
   * Same object as rootView; bind assigns it from the root rather than through an id lookup.
   */
  @NonNull
  public final ConstraintLayout resendLayoutContainer;

  @NonNull
  public final TextView verifyEmailCtaBack;

  @NonNull
  public final TextView verifyEmailCtaForcedSignOut;

  @NonNull
  public final TextView verifyEmailCtaResend;

  @NonNull
  public final TextView verifyEmailDescriptionRequestANewLink;

  @NonNull
  public final TextView verifyEmailFooterRequestANewLink;

  @NonNull
  public final TextView verifyEmailForcedConfirmEmailAddress;

  @NonNull
  public final TextView verifyEmailNewLinkCta;

  @NonNull
  public final TextView verifyEmailNotificationRequestANewLink;

  @NonNull
  public final TextView verifyEmailTitleRequestANewLink;

  /**
   * Only bind calls this private constructor, passing fifteen arguments by position. Nine are
   * TextViews, three are ConstraintLayouts and two are ImageViews, so a change of order here that
   * bind does not mirror compiles yet swaps views between fields.
   */
  private VerifyEmailResendDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayoutCompat contentContainer,
      @NonNull ConstraintLayout dialogContainer, @NonNull ImageView imageViewBack,
      @NonNull ConstraintLayout resendLayoutContainer, @NonNull TextView verifyEmailCtaBack,
      @NonNull TextView verifyEmailCtaForcedSignOut, @NonNull TextView verifyEmailCtaResend,
      @NonNull TextView verifyEmailDescriptionRequestANewLink,
      @NonNull TextView verifyEmailFooterRequestANewLink,
      @NonNull TextView verifyEmailForcedConfirmEmailAddress, @NonNull TextView verifyEmailNewLinkCta,
      @NonNull TextView verifyEmailNotificationRequestANewLink,
      @NonNull TextView verifyEmailTitleRequestANewLink) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentContainer = contentContainer;
    this.dialogContainer = dialogContainer;
    this.imageViewBack = imageViewBack;
    this.resendLayoutContainer = resendLayoutContainer;
    this.verifyEmailCtaBack = verifyEmailCtaBack;
    this.verifyEmailCtaForcedSignOut = verifyEmailCtaForcedSignOut;
    this.verifyEmailCtaResend = verifyEmailCtaResend;
    this.verifyEmailDescriptionRequestANewLink = verifyEmailDescriptionRequestANewLink;
    this.verifyEmailFooterRequestANewLink = verifyEmailFooterRequestANewLink;
    this.verifyEmailForcedConfirmEmailAddress = verifyEmailForcedConfirmEmailAddress;
    this.verifyEmailNewLinkCta = verifyEmailNewLinkCta;
    this.verifyEmailNotificationRequestANewLink = verifyEmailNotificationRequestANewLink;
    this.verifyEmailTitleRequestANewLink = verifyEmailTitleRequestANewLink;
  }

  /**
   * Returns the root already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailResendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailResendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; a given parent only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.verify_email_resend_dialog, parent, false);
    // parent is dereferenced on this branch, so a null parent with attachToParent true fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailResendDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the failure path. id then holds the most recent id searched,
    // which is the one that came back null, and the code after the block turns it into the error.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById's generic return is cast to the declared type, so a wrongly typed view
      // with this id throws ClassCastException rather than taking the missing-id path.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayoutCompat contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // This step needs no id and cannot fail the null check. Every id before it has already been
      // found, and the lookups after it follow the same pattern.
      ConstraintLayout resendLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.verify_email_cta_back;
      TextView verifyEmailCtaBack = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCtaBack == null) {
        break missingId;
      }

      id = R.id.verify_email_cta_forced_sign_out;
      TextView verifyEmailCtaForcedSignOut = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCtaForcedSignOut == null) {
        break missingId;
      }

      id = R.id.verify_email_cta_resend;
      TextView verifyEmailCtaResend = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCtaResend == null) {
        break missingId;
      }

      id = R.id.verify_email_description_request_a_new_link;
      TextView verifyEmailDescriptionRequestANewLink = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailDescriptionRequestANewLink == null) {
        break missingId;
      }

      id = R.id.verify_email_footer_request_a_new_link;
      TextView verifyEmailFooterRequestANewLink = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailFooterRequestANewLink == null) {
        break missingId;
      }

      id = R.id.verify_email_forced_confirm_email_address;
      TextView verifyEmailForcedConfirmEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailForcedConfirmEmailAddress == null) {
        break missingId;
      }

      id = R.id.verify_email_new_link_cta;
      TextView verifyEmailNewLinkCta = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailNewLinkCta == null) {
        break missingId;
      }

      id = R.id.verify_email_notification_request_a_new_link;
      TextView verifyEmailNotificationRequestANewLink = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailNotificationRequestANewLink == null) {
        break missingId;
      }

      id = R.id.verify_email_title_request_a_new_link;
      TextView verifyEmailTitleRequestANewLink = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailTitleRequestANewLink == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new VerifyEmailResendDialogBinding((ConstraintLayout) rootView, btnClose,
          contentContainer, dialogContainer, imageViewBack, resendLayoutContainer,
          verifyEmailCtaBack, verifyEmailCtaForcedSignOut, verifyEmailCtaResend,
          verifyEmailDescriptionRequestANewLink, verifyEmailFooterRequestANewLink,
          verifyEmailForcedConfirmEmailAddress, verifyEmailNewLinkCta,
          verifyEmailNotificationRequestANewLink, verifyEmailTitleRequestANewLink);
    }
    // For example, with content_container absent, the break comes right after the second lookup
    // and the other eleven are skipped. The message then names id/content_container in
    // package:type/entry form. An id with no resource entry would instead make getResourceName
    // throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
