/*
 * Holds typed views for the layout_dialog_with_two_buttons layout: the cancel and dialogButton
 * buttons, title and message text views, and three RelativeLayouts besides the root. Its fields
 * match GenericDialogBinding except that it has no relativeDialogButtonDouble. inflate creates the
 * layout and calls bind, and bind throws a NullPointerException naming the first absent ID, so
 * callers only receive fully populated instances.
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

public final class LayoutDialogWithTwoButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout genericDialog;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout relativeDialogButton;

  @NonNull
  public final RelativeLayout relativeDialogTitle;

  private LayoutDialogWithTwoButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull Button dialogButton, @NonNull TextView dialogTitle,
      @NonNull RelativeLayout genericDialog, @NonNull TextView message,
      @NonNull RelativeLayout relativeDialogButton, @NonNull RelativeLayout relativeDialogTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogButton = dialogButton;
    this.dialogTitle = dialogTitle;
    this.genericDialog = genericDialog;
    this.message = message;
    this.relativeDialogButton = relativeDialogButton;
    this.relativeDialogTitle = relativeDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWithTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogWithTwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root that bind requires; when
    // attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_with_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogWithTwoButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set
    // to the ID that was not found; for example, a missing message view leaves id equal to
    // R.id.message.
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

      id = R.id.relative_dialog_title;
      RelativeLayout relativeDialogTitle = rootView.findViewById(id);
      if (relativeDialogTitle == null) {
        break missingId;
      }

      // All seven lookups have passed by this point; the root must still be a RelativeLayout or
      // the cast throws ClassCastException.
      return new LayoutDialogWithTwoButtonsBinding((RelativeLayout) rootView, cancel, dialogButton,
          dialogTitle, genericDialog, message, relativeDialogButton, relativeDialogTitle);
    }
    // Only reached via break; the integer ID is turned into its package:type/entry resource name
    // so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
