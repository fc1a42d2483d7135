/*
 * Provides field access to the views of the tv_full_page_dialog layout: an action button, error
 * code and message texts, a title and an ImageView. inflate produces the layout and delegates to
 * bind. bind looks up the five children in that order and casts the root to ConstraintLayout only
 * after all of them are found. The first missing id aborts binding with a NullPointerException
 * naming that resource.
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
import com.zalnono.f1.ui.widgets.ActionButtonTv;

public final class TvFullPageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButtonTv button;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final ImageView f1TvWhite;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only caller, and it passes views already checked for null.
   */
  private TvFullPageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButtonTv button, @NonNull TextView errorCode, @NonNull ImageView f1TvWhite,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.errorCode = errorCode;
    this.f1TvWhite = f1TvWhite;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFullPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFullPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is the dialog root in
    // both cases. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tv_full_page_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFullPageDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order button, error_code, f1_tv_white, message, title. If both
    // message and title were missing, only message would be reported, because the block exits at
    // the first failure.
    missingId: {
      id = R.id.button;
      ActionButtonTv button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.f1_tv_white;
      ImageView f1TvWhite = ViewBindings.findChildViewById(rootView, id);
      if (f1TvWhite == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TvFullPageDialogBinding((ConstraintLayout) rootView, button, errorCode, f1TvWhite,
          message, title);
    }
    // getResourceName yields the package-qualified name of the id, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
