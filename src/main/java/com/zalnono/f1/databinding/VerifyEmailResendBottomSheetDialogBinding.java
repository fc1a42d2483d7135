/*
 * Binds the verify-email resend bottom-sheet layout to typed, non-null fields, so callers reach
 * its child views without doing their own lookups. A caller either inflates the layout through an
 * inflate overload, which passes the new root to bind, or calls bind on a view that already holds
 * this layout. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so any returned binding has every field
 * filled. Apart from these view references, all set once in the constructor, the class keeps no
 * state.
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

public final class VerifyEmailResendBottomSheetDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so handing bind a root of
   * another class ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayoutCompat linearLayoutContainer;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than
   * searching for it by id.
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
   * Declared as a plain View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewContainer;

  /**
   * Private, so bind is the one place instances are made. Arguments are positional and nine of
   * them are TextViews, so a reordering here that is not mirrored in bind still compiles but puts
   * views into the wrong fields.
   */
  private VerifyEmailResendBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayoutCompat linearLayoutContainer,
      @NonNull ConstraintLayout resendLayoutContainer, @NonNull TextView verifyEmailCtaBack,
      @NonNull TextView verifyEmailCtaForcedSignOut, @NonNull TextView verifyEmailCtaResend,
      @NonNull TextView verifyEmailDescriptionRequestANewLink,
      @NonNull TextView verifyEmailFooterRequestANewLink,
      @NonNull TextView verifyEmailForcedConfirmEmailAddress, @NonNull TextView verifyEmailNewLinkCta,
      @NonNull TextView verifyEmailNotificationRequestANewLink,
      @NonNull TextView verifyEmailTitleRequestANewLink, @NonNull View viewContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.linearLayoutContainer = linearLayoutContainer;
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
    this.viewContainer = viewContainer;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailResendBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null and false gives a root that is detached from any parent and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailResendBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout parameters for the root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.verify_email_resend_bottom_sheet_dialog, parent, false);
    // parent is dereferenced on this branch, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailResendBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. A break therefore leaves id naming the
    // view that was not found, and control falls to the throw after the block; only the return
    // inside the block leaves it normally.
    missingId: {
      id = R.id.btn_close;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails here with ClassCastException instead of the missing-id message.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayoutCompat linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      // This step has no lookup and no id update, so any later failure still reports its own id.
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

      id = R.id.viewContainer;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new VerifyEmailResendBottomSheetDialogBinding((ConstraintLayout) rootView, btnClose,
          linearLayoutContainer, resendLayoutContainer, verifyEmailCtaBack,
          verifyEmailCtaForcedSignOut, verifyEmailCtaResend, verifyEmailDescriptionRequestANewLink,
          verifyEmailFooterRequestANewLink, verifyEmailForcedConfirmEmailAddress,
          verifyEmailNewLinkCta, verifyEmailNotificationRequestANewLink,
          verifyEmailTitleRequestANewLink, viewContainer);
    }
    // getResourceName gives the package:type/entry form. For example, if the lookups succeed
    // through verify_email_cta_forced_sign_out and verify_email_cta_resend returns null, id still
    // holds R.id.verify_email_cta_resend and the message ends in id/verify_email_cta_resend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
