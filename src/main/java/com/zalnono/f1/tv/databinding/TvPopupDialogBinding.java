/*
 * Binds the popup dialog's layout to typed fields: two action buttons, an inner content container
 * and three text views. Inflation goes through bind, which finds the six children by id and only
 * then builds the binding. Unlike the other bindings here, no field aliases the root. The root is
 * cast to ConstraintLayout only when the binding is built, after every lookup has succeeded.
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
import com.zalnono.f1.ui.widgets.ActionButtonTv;

public final class TvPopupDialogBinding implements ViewBinding {
  /**
   * Root of the dialog tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButtonTv buttonPrimary;

  @NonNull
  public final ActionButtonTv buttonSecondary;

  /**
   * A ConstraintLayout found by id inside the root; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private TvPopupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButtonTv buttonPrimary, @NonNull ActionButtonTv buttonSecondary,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView errorCode,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.contentContainer = contentContainer;
    this.errorCode = errorCode;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree; nothing is added to a parent.
   */
  @NonNull
  public static TvPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflating with attachToRoot false; attachToParent true with a
   * null parent throws a NullPointerException from addView.
   */
  @NonNull
  public static TvPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the root cast happens only at the final return, a missing child is reported first even
   * when the root has the wrong type; only a root holding all six children and of another type
   * fails with ClassCastException.
   */
  @NonNull
  public static TvPopupDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so a break carries the missing view's id
      // to the error.
      id = R.id.button_primary;
      ActionButtonTv buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      ActionButtonTv buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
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

      // Reached only when all six children are present.
      return new TvPopupDialogBinding((ConstraintLayout) rootView, buttonPrimary, buttonSecondary,
          contentContainer, errorCode, message, title);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
