/*
 * Binds the fragment_dialog layout to its two buttons, message, title and error-code views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the five children in a
 * fixed order and constructs the binding only if each is found. A missing child makes bind throw
 * NullPointerException naming that child's resource.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class FragmentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonClose;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under button_dismiss must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView buttonDismiss;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView errorCode;

  /**
   * Private; bind supplies the arguments only after every lookup returned non-null.
   */
  private FragmentDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonClose,
      @NonNull AppCompatTextView buttonDismiss, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull TextView errorCode) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDismiss = buttonDismiss;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.errorCode = errorCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for LayoutParams; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachToRoot is false; parent, if non-null,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for the error: with button_close present but button_dismiss and error_code
      // missing, the message names button_dismiss.
      id = R.id.button_close;
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_dismiss;
      // The generic lookup casts to AppCompatTextView, so a plain TextView with this id throws
      // ClassCastException rather than reaching the missing-view path.
      AppCompatTextView buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      return new FragmentDialogBinding((ConstraintLayout) rootView, buttonClose, buttonDismiss,
          dialogMessage, dialogTitle, errorCode);
    }
    // id was last set to the lookup that returned null, so the exception names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
