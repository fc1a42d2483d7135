/*
 * Wraps the error-message layout, whose root is a RelativeLayout, and holds a close Button plus
 * try-again, message and title TextViews. inflate inflates the resource and calls bind; bind finds
 * all four children by id before it builds the object. A missing child ends the search with a
 * NullPointerException naming its id, so no field of an instance is null.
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
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

public final class LayoutErrorMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Button, while the try-again control below is a plain TextView, so the two are found and held
   * with different types.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView dialogButtonTryAgain;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private LayoutErrorMessageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull TextView dialogButtonTryAgain, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dialogButtonTryAgain = dialogButtonTryAgain;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached here; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is close, try again, message, title. If dialog_message is missing, the first two
    // resolve, id holds R.id.dialog_message, and the message names it.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_button_try_again;
      TextView dialogButtonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonTryAgain == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new LayoutErrorMessageBinding((RelativeLayout) rootView, btnClose,
          dialogButtonTryAgain, dialogMessage, dialogTitle);
    }
    // The id still holds the failed lookup, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
