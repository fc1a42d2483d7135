/*
 * Binds the fragment_error_collector layout, a ConstraintLayout-rooted dialog with one Button, a
 * dismiss view, a secondary action view, a message, a title and an error code. inflate builds the
 * tree and passes it to bind. bind looks up the six children in declaration order and stops at the
 * first one missing. It reports that child by resource name in a NullPointerException, so a
 * complete binding has every field non-null.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class FragmentErrorCollectorBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClose;

  /**
   * Despite the name, this is typed as a TextView, so only TextView methods are available without
   * a cast.
   */
  @NonNull
  public final TextView buttonDismiss;

  @NonNull
  public final TextView buttonSecondary;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView errorCode;

  private FragmentErrorCollectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClose, @NonNull TextView buttonDismiss,
      @NonNull TextView buttonSecondary, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull TextView errorCode) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDismiss = buttonDismiss;
    this.buttonSecondary = buttonSecondary;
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
  public static FragmentErrorCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attachment under this method's control, so the root returned to
    // bind is always the fragment_error_collector root.
    View root = inflater.inflate(R.layout.fragment_error_collector, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws before binding
    // starts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorCollectorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the error path below always reports the ID of the
    // view that failed.
    missingId: {
      id = R.id.button_close;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view
      // with this ID of another type throws ClassCastException rather than taking the missing-ID
      // path.
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_dismiss;
      TextView buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      TextView buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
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

      // All six lookups succeeded. The root must be a ConstraintLayout or this cast throws.
      return new FragmentErrorCollectorBinding((ConstraintLayout) rootView, buttonClose,
          buttonDismiss, buttonSecondary, dialogMessage, dialogTitle, errorCode);
    }
    // For example, if dialog_title is absent, the earlier four lookups pass and the message ends
    // in id/dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
