/*
 * Gives typed access to the tv_verify_email_success_dialog layout: an inner ConstraintLayout, an
 * ImageView and three TextViews for a close action, a description and a title, plus the root.
 * Either inflate overload creates the views and calls bind, which searches for the five ids in
 * order and throws on the first one missing. A returned instance therefore holds a view in every
 * field, and callers reach them through the public final fields and getRoot.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class TvVerifyEmailSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * An ImageView, unlike the other children, so the layout's ic_tick must be an ImageView for bind
   * to succeed.
   */
  @NonNull
  public final ImageView icTick;

  @NonNull
  public final TextView verifyEmailCtaSuccessClose;

  @NonNull
  public final TextView verifyEmailDescriptionSuccess;

  @NonNull
  public final TextView verifyEmailTitleSuccess;

  /**
   * Stores references already checked by bind; the constructor is private, so no instance exists
   * with a missing view.
   */
  private TvVerifyEmailSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull ImageView icTick,
      @NonNull TextView verifyEmailCtaSuccessClose,
      @NonNull TextView verifyEmailDescriptionSuccess,
      @NonNull TextView verifyEmailTitleSuccess) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.icTick = icTick;
    this.verifyEmailCtaSuccessClose = verifyEmailCtaSuccessClose;
    this.verifyEmailDescriptionSuccess = verifyEmailDescriptionSuccess;
    this.verifyEmailTitleSuccess = verifyEmailTitleSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvVerifyEmailSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; the caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvVerifyEmailSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than parent, which is the view
    // bind needs; attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.tv_verify_email_success_dialog, parent, false);
    if (attachToParent) {
      // Only for attachToParent true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvVerifyEmailSuccessDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.constraint_container;
      // The container is checked first; if it is missing no other lookup runs and the error names
      // constraint_container.
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.ic_tick;
      // The declared ImageView type decides the generic cast, so a view with this id of another
      // class throws ClassCastException instead of yielding null.
      ImageView icTick = ViewBindings.findChildViewById(rootView, id);
      if (icTick == null) {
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

      id = R.id.verify_email_title_success;
      TextView verifyEmailTitleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailTitleSuccess == null) {
        break missingId;
      }

      // All five children were found; the cast then requires the top-level view to be a
      // ConstraintLayout.
      return new TvVerifyEmailSuccessDialogBinding((ConstraintLayout) rootView, constraintContainer,
          icTick, verifyEmailCtaSuccessClose, verifyEmailDescriptionSuccess,
          verifyEmailTitleSuccess);
    }
    // Example: if constraint_container and ic_tick exist but verify_email_cta_success_close does
    // not, id holds that id here and the two later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
