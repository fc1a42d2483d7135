/*
 * Binds the verify-email success dialog layout to typed, non-null fields. Compared with the
 * success bottom-sheet binding, it drops viewContainer, adds contentContainer and expects
 * requestNewLinkContainer to be a LinearLayout. Callers get an instance from bind, either directly
 * on a root they hold or via inflate, which inflates the layout and then calls bind. bind looks up
 * the eleven children by id in order and throws a NullPointerException with the first missing id's
 * resource name, so a returned binding has no null field. No state is kept beyond the view
 * references set in the constructor.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class VerifyEmailSuccessDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's final cast to ConstraintLayout runs only after every lookup
   * succeeds, so a wrong root class shows up as ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * A LinearLayoutCompat, the same type the resend dialog binding expects under this id.
   */
  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final ImageView icTick;

  /**
   * Declared as android.widget.LinearLayout, so the view with this id must be a LinearLayout or a
   * subclass of it; the success bottom-sheet layout uses a ConstraintLayout for the same id.
   */
  @NonNull
  public final LinearLayout requestNewLinkContainer;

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
   * Only bind calls this private constructor. Arguments are positional and six are TextViews, so
   * the parameter order here and the argument order in bind must change together.
   */
  private VerifyEmailSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull LinearLayoutCompat contentContainer,
      @NonNull ImageView icTick, @NonNull LinearLayout requestNewLinkContainer,
      @NonNull ImageView rightArrow, @NonNull TextView verifyEmailCtaForcedSignOut,
      @NonNull TextView verifyEmailCtaRequestNewLink,
      @NonNull TextView verifyEmailCtaSuccessClose,
      @NonNull TextView verifyEmailDescriptionSuccess,
      @NonNull TextView verifyEmailForcedConfirmEmailAddress,
      @NonNull TextView verifyEmailTitleSuccess) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentContainer = contentContainer;
    this.icTick = icTick;
    this.requestNewLinkContainer = requestNewLinkContainer;
    this.rightArrow = rightArrow;
    this.verifyEmailCtaForcedSignOut = verifyEmailCtaForcedSignOut;
    this.verifyEmailCtaRequestNewLink = verifyEmailCtaRequestNewLink;
    this.verifyEmailCtaSuccessClose = verifyEmailCtaSuccessClose;
    this.verifyEmailDescriptionSuccess = verifyEmailDescriptionSuccess;
    this.verifyEmailForcedConfirmEmailAddress = verifyEmailForcedConfirmEmailAddress;
    this.verifyEmailTitleSuccess = verifyEmailTitleSuccess;
  }

  /**
   * Gives the root typed as ConstraintLayout, narrower than the View declared by the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation does not attach the root; parent only informs the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.verify_email_success_dialog, parent, false);
    // parent is used without a null check here, so it must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailSuccessDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the return. id keeps the id of that lookup, which
    // the code below turns into the error message.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayoutCompat contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ic_tick;
      ImageView icTick = ViewBindings.findChildViewById(rootView, id);
      if (icTick == null) {
        break missingId;
      }

      id = R.id.request_new_link_container;
      // The generic lookup result is cast to LinearLayout here, so a view of an unrelated class
      // under this id fails with ClassCastException rather than taking the missing-id path.
      LinearLayout requestNewLinkContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all eleven lookups return a view, which makes each field non-null.
      return new VerifyEmailSuccessDialogBinding((ConstraintLayout) rootView, btnClose,
          contentContainer, icTick, requestNewLinkContainer, rightArrow,
          verifyEmailCtaForcedSignOut, verifyEmailCtaRequestNewLink, verifyEmailCtaSuccessClose,
          verifyEmailDescriptionSuccess, verifyEmailForcedConfirmEmailAddress,
          verifyEmailTitleSuccess);
    }
    // For example, if content_container is the first id missing, id holds R.id.content_container,
    // the nine lookups after it never run, and the message ends in id/content_container. An id
    // without a resource entry would instead make getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
