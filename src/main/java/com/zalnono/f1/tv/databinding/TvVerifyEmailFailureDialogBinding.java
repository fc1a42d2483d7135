/*
 * Holds references to the views of the tv_verify_email_failure_dialog layout: an inner container
 * and seven TextViews for titles, a description and several calls to action. Creation always goes
 * through bind, reached directly with an existing view or via either inflate overload; bind
 * searches for eight ids in declaration order and throws on the first absent one. The resulting
 * object never changes its fields, and callers read them directly and attach getRoot() where the
 * dialog should appear.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class TvVerifyEmailFailureDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id under the root, distinct from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final TextView verifyEmailCtaForcedSignOut;

  @NonNull
  public final TextView verifyEmailCtaTryAgain;

  @NonNull
  public final TextView verifyEmailDescriptionFailure;

  @NonNull
  public final TextView verifyEmailDoItLaterCta;

  @NonNull
  public final TextView verifyEmailForcedConfirmEmailAddress;

  @NonNull
  public final TextView verifyEmailTitleFailure;

  @NonNull
  public final TextView verifyEmailTitleRequestANewLink;

  private TvVerifyEmailFailureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContainer,
      @NonNull TextView verifyEmailCtaForcedSignOut, @NonNull TextView verifyEmailCtaTryAgain,
      @NonNull TextView verifyEmailDescriptionFailure, @NonNull TextView verifyEmailDoItLaterCta,
      @NonNull TextView verifyEmailForcedConfirmEmailAddress,
      @NonNull TextView verifyEmailTitleFailure,
      @NonNull TextView verifyEmailTitleRequestANewLink) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.verifyEmailCtaForcedSignOut = verifyEmailCtaForcedSignOut;
    this.verifyEmailCtaTryAgain = verifyEmailCtaTryAgain;
    this.verifyEmailDescriptionFailure = verifyEmailDescriptionFailure;
    this.verifyEmailDoItLaterCta = verifyEmailDoItLaterCta;
    this.verifyEmailForcedConfirmEmailAddress = verifyEmailForcedConfirmEmailAddress;
    this.verifyEmailTitleFailure = verifyEmailTitleFailure;
    this.verifyEmailTitleRequestANewLink = verifyEmailTitleRequestANewLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvVerifyEmailFailureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvVerifyEmailFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, so bind
    // searches the right tree while parent still provides layout params.
    View root = inflater.inflate(R.layout.tv_verify_email_failure_dialog, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvVerifyEmailFailureDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    // The labeled block lets eight lookups share one error path: each failed check breaks out with
    // id already set, instead of repeating the throw eight times.
    missingId: {
      id = R.id.constraint_container;
      // The declared ConstraintLayout type sets the generic cast, so a view with this id of
      // another class throws ClassCastException instead of returning null.
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.verify_email_cta_forced_sign_out;
      TextView verifyEmailCtaForcedSignOut = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCtaForcedSignOut == null) {
        break missingId;
      }

      id = R.id.verify_email_cta_try_again;
      TextView verifyEmailCtaTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCtaTryAgain == null) {
        break missingId;
      }

      id = R.id.verify_email_description_failure;
      TextView verifyEmailDescriptionFailure = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailDescriptionFailure == null) {
        break missingId;
      }

      id = R.id.verify_email_do_it_later_cta;
      TextView verifyEmailDoItLaterCta = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailDoItLaterCta == null) {
        break missingId;
      }

      id = R.id.verify_email_forced_confirm_email_address;
      TextView verifyEmailForcedConfirmEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailForcedConfirmEmailAddress == null) {
        break missingId;
      }

      id = R.id.verify_email_title_failure;
      TextView verifyEmailTitleFailure = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailTitleFailure == null) {
        break missingId;
      }

      id = R.id.verify_email_title_request_a_new_link;
      TextView verifyEmailTitleRequestANewLink = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailTitleRequestANewLink == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast then requires the layout's top view
      // to be a ConstraintLayout.
      return new TvVerifyEmailFailureDialogBinding((ConstraintLayout) rootView, constraintContainer,
          verifyEmailCtaForcedSignOut, verifyEmailCtaTryAgain, verifyEmailDescriptionFailure,
          verifyEmailDoItLaterCta, verifyEmailForcedConfirmEmailAddress, verifyEmailTitleFailure,
          verifyEmailTitleRequestANewLink);
    }
    // With every view present except verify_email_title_request_a_new_link, id holds that last id
    // here, and getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
