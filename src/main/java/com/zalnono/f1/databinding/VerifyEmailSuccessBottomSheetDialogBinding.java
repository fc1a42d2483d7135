/*
 * Binds the verify-email success bottom-sheet layout to typed, non-null fields, so callers reach
 * its close button, tick icon, request-new-link row and texts directly. The inflate overloads
 * inflate the layout and hand the root to bind; bind can also be called on a root inflated
 * elsewhere. bind resolves all eleven child views by id in declaration order and throws a
 * NullPointerException naming the first absent id, so a returned binding is complete. Unlike the
 * resend bindings, no field aliases the root; every child comes from an id lookup.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class VerifyEmailSuccessBottomSheetDialogBinding implements ViewBinding {
  /**
   * Read only through getRoot. bind casts its argument to ConstraintLayout only when building the
   * instance, so a root of another class throws ClassCastException at that point, after all
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Button here, whereas the resend bindings declare btnClose as an ImageView; the id is shared
   * but the expected class differs per layout.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView icTick;

  /**
   * A ConstraintLayout in this layout; the success dialog binding expects a LinearLayout under the
   * same id.
   */
  @NonNull
  public final ConstraintLayout requestNewLinkContainer;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView verifyEmailCtaForcedSignOut;

  @NonNull
  public final TextView verifyEmailCtaRequestNewLink;

  @NonNull
  public final TextView verifyEmailCtaSuccessClose;

  @NonNull
  public final TextView verifyEmailDescriptionSuccess;

  @NonNull
  public final TextView verifyEmailForcedConfirmEmailAddress;

  @NonNull
  public final TextView verifyEmailTitleSuccess;

  /**
   * Plain View type, so a view of any class with this id passes bind.
   */
  @NonNull
  public final View viewContainer;

  /**
   * Private and called only from bind, which passes the arguments by position. Six are TextViews,
   * so reordering here without matching bind still compiles but mixes up those fields.
   */
  private VerifyEmailSuccessBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull ImageView icTick,
      @NonNull ConstraintLayout requestNewLinkContainer, @NonNull ImageView rightArrow,
      @NonNull TextView verifyEmailCtaForcedSignOut,
      @NonNull TextView verifyEmailCtaRequestNewLink,
      @NonNull TextView verifyEmailCtaSuccessClose,
      @NonNull TextView verifyEmailDescriptionSuccess,
      @NonNull TextView verifyEmailForcedConfirmEmailAddress,
      @NonNull TextView verifyEmailTitleSuccess, @NonNull View viewContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.icTick = icTick;
    this.requestNewLinkContainer = requestNewLinkContainer;
    this.rightArrow = rightArrow;
    this.verifyEmailCtaForcedSignOut = verifyEmailCtaForcedSignOut;
    this.verifyEmailCtaRequestNewLink = verifyEmailCtaRequestNewLink;
    this.verifyEmailCtaSuccessClose = verifyEmailCtaSuccessClose;
    this.verifyEmailDescriptionSuccess = verifyEmailDescriptionSuccess;
    this.verifyEmailForcedConfirmEmailAddress = verifyEmailForcedConfirmEmailAddress;
    this.verifyEmailTitleSuccess = verifyEmailTitleSuccess;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailSuccessBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailSuccessBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.verify_email_success_bottom_sheet_dialog, parent, false);
    // parent must be non-null when attachToParent is true, as it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailSuccessBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks to the code after this block with id still set to the id just
    // searched. Each assignment to id must therefore come before its lookup.
    missingId: {
      id = R.id.btn_close;
      // The found view is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of the missing-id error.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ic_tick;
      ImageView icTick = ViewBindings.findChildViewById(rootView, id);
      if (icTick == null) {
        break missingId;
      }

      id = R.id.request_new_link_container;
      ConstraintLayout requestNewLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestNewLinkContainer == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.verify_email_cta_forced_sign_out;
      TextView verifyEmailCtaForcedSignOut = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCtaForcedSignOut == null) {
        break missingId;
      }

      id = R.id.verify_email_cta_request_new_link;
      TextView verifyEmailCtaRequestNewLink = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCtaRequestNewLink == null) {
        break missingId;
      }

      id = R.id.verify_email_cta_success_close;
      TextView verifyEmailCtaSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailCtaSuccessClose == null) {
        break missingId;
      }

      id = R.id.verify_email_description_success;
      TextView verifyEmailDescriptionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailDescriptionSuccess == null) {
        break missingId;
      }

      id = R.id.verify_email_forced_confirm_email_address;
      TextView verifyEmailForcedConfirmEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailForcedConfirmEmailAddress == null) {
        break missingId;
      }

      id = R.id.verify_email_title_success;
      TextView verifyEmailTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailTitleSuccess == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new VerifyEmailSuccessBottomSheetDialogBinding((ConstraintLayout) rootView, btnClose,
          icTick, requestNewLinkContainer, rightArrow, verifyEmailCtaForcedSignOut,
          verifyEmailCtaRequestNewLink, verifyEmailCtaSuccessClose, verifyEmailDescriptionSuccess,
          verifyEmailForcedConfirmEmailAddress, verifyEmailTitleSuccess, viewContainer);
    }
    // For example, if right_arrow is absent, the fourth lookup breaks and the remaining seven are
    // skipped. The message then ends in id/right_arrow, taken from the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
