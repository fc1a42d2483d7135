/*
 * Gives typed access to the verify_email_dialog layout: a close Button, a LinearLayoutCompat
 * content container and four TextViews under a ConstraintLayout root. Both inflate methods end in
 * bind, and bind can also wrap an existing root. bind checks the six children in a fixed order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class VerifyEmailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a Button in the layout, since the lookup result is assigned to this type.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final TextView verifyEmailAddress;

  @NonNull
  public final TextView verifyEmailCta;

  @NonNull
  public final TextView verifyEmailDescription;

  @NonNull
  public final TextView verifyEmailNewLinkCta;

  private VerifyEmailDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayoutCompat contentContainer, @NonNull TextView verifyEmailAddress,
      @NonNull TextView verifyEmailCta, @NonNull TextView verifyEmailDescription,
      @NonNull TextView verifyEmailNewLinkCta) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.contentContainer = contentContainer;
    this.verifyEmailAddress = verifyEmailAddress;
    this.verifyEmailCta = verifyEmailCta;
    this.verifyEmailDescription = verifyEmailDescription;
    this.verifyEmailNewLinkCta = verifyEmailNewLinkCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does the attaching, so a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.verify_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEmailDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // btn_close is checked first, so a layout missing several children reports this id before
      // any other.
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

      // The cast to ConstraintLayout holds only if the layout's root element is one; otherwise
      // ClassCastException is thrown here.
      return new VerifyEmailDialogBinding((ConstraintLayout) rootView, btnClose, contentContainer,
          verifyEmailAddress, verifyEmailCta, verifyEmailDescription, verifyEmailNewLinkCta);
    }
    // Example: if btn_close and content_container exist but verifyEmailAddress does not, id equals
    // R.id.verifyEmailAddress at the break and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
