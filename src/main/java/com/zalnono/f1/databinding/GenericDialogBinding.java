/*
 * Maps the generic_dialog layout to typed fields: two buttons, two text views and four
 * RelativeLayouts, one of them named relativeDialogButtonDouble, alongside the root. inflate
 * builds the layout and delegates to bind; bind may also be called on a view from elsewhere. Every
 * lookup in bind must succeed or a NullPointerException naming the missing resource is thrown, so
 * a returned binding has no null fields.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnono.f1.R;

public final class GenericDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Found by ID beneath the root; findViewById also checks the root itself, so this is the same
   * object as rootView if the root carries the generic_dialog ID.
   */
  @NonNull
  public final RelativeLayout genericDialog;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout relativeDialogButton;

  @NonNull
  public final RelativeLayout relativeDialogButtonDouble;

  @NonNull
  public final RelativeLayout relativeDialogTitle;

  private GenericDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull Button dialogButton, @NonNull TextView dialogTitle,
      @NonNull RelativeLayout genericDialog, @NonNull TextView message,
      @NonNull RelativeLayout relativeDialogButton,
      @NonNull RelativeLayout relativeDialogButtonDouble,
      @NonNull RelativeLayout relativeDialogTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.genericDialog = genericDialog;
    this.message = message;
    this.relativeDialogButton = relativeDialogButton;
    this.relativeDialogButtonDouble = relativeDialogButtonDouble;
    this.relativeDialogTitle = relativeDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog's root, not parent; attaching
    // afterwards with addView gives the same tree while keeping that return value.
    View root = inflater.inflate(R.layout.generic_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the first ID not found, checked in
    // the order cancel, dialog_button, dialog_title, generic_dialog, message,
    // relative_dialog_button, relative_dialog_button_double, relative_dialog_title.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      Button dialogButton = rootView.findViewById(id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.generic_dialog;
      RelativeLayout genericDialog = rootView.findViewById(id);
      if (genericDialog == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.relative_dialog_button;
      RelativeLayout relativeDialogButton = rootView.findViewById(id);
      if (relativeDialogButton == null) {
        break missingId;
      }

      id = R.id.relative_dialog_button_double;
      RelativeLayout relativeDialogButtonDouble = rootView.findViewById(id);
      if (relativeDialogButtonDouble == null) {
        break missingId;
      }

      id = R.id.relative_dialog_title;
      RelativeLayout relativeDialogTitle = rootView.findViewById(id);
      if (relativeDialogTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eight lookups pass; a root of another type
      // throws ClassCastException here.
      return new GenericDialogBinding((RelativeLayout) rootView, cancel, dialogButton, dialogTitle,
          genericDialog, message, relativeDialogButton, relativeDialogButtonDouble,
          relativeDialogTitle);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
