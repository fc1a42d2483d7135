/*
 * Gives typed access to the tv_verify_email_dialog layout: three action TextViews, a description,
 * a title and an inner ConstraintLayout container, plus the root. bind checks the six ids in a
 * fixed order and stops at the first one missing, so an instance is built only when every view
 * exists; both inflate overloads end in bind, and callers reach the views through the public final
 * fields.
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

/**
 * Instances come only from bind through the private constructor, so every field is non-null in any
 * returned object.
 */
public final class TvVerifyEmailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ctaCancel;

  @NonNull
  public final TextView ctaNewLink;

  @NonNull
  public final TextView ctaVerify;

  @NonNull
  public final TextView description;

  /**
   * A ConstraintLayout found by id under the root, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final TextView title;

  private TvVerifyEmailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ctaCancel, @NonNull TextView ctaNewLink, @NonNull TextView ctaVerify,
      @NonNull TextView description, @NonNull ConstraintLayout dialogContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ctaCancel = ctaCancel;
    this.ctaNewLink = ctaNewLink;
    this.ctaVerify = ctaVerify;
    this.description = description;
    this.dialogContainer = dialogContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvVerifyEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvVerifyEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root view itself, which bind needs;
    // attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.tv_verify_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvVerifyEmailDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cta_cancel;
      TextView ctaCancel = ViewBindings.findChildViewById(rootView, id);
      if (ctaCancel == null) {
        break missingId;
      }

      id = R.id.cta_new_link;
      TextView ctaNewLink = ViewBindings.findChildViewById(rootView, id);
      if (ctaNewLink == null) {
        break missingId;
      }

      id = R.id.cta_verify;
      TextView ctaVerify = ViewBindings.findChildViewById(rootView, id);
      if (ctaVerify == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type decides the cast: a view with this id
      // that is not a ConstraintLayout raises ClassCastException here rather than yielding null.
      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TvVerifyEmailDialogBinding((ConstraintLayout) rootView, ctaCancel, ctaNewLink,
          ctaVerify, description, dialogContainer, title);
    }
    // If cta_cancel through description are present but dialog_container is absent, id equals
    // R.id.dialog_container at this point and the exception names it; title is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
