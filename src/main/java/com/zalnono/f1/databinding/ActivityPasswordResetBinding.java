/*
 * Gives typed access to the views of the password reset layout, which holds both the email form
 * and a dialog_layout group with title, message and try-again views. Both inflate methods create
 * R.layout.activity_password_reset and pass the root to bind. bind resolves every required child
 * view by id and constructs the binding only when all are found. The first missing view, in lookup
 * order, ends bind with a NullPointerException carrying its resource name. getRoot returns the
 * RelativeLayout root that bind received.
 */
package com.zalnono.f1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.R;

/**
 * Final fields and a private constructor keep each instance fixed once bind returns it.
 */
public final class ActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnClose is declared as Button while button below is a TextView. bind assigns each lookup to
   * its declared type, so the layout's views must be of these classes or their subclasses.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView button;

  @NonNull
  public final ScrollView credentialsLayout;

  @NonNull
  public final TextView dialogButtonTryAgain;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final ConstraintLayout emailInput;

  @NonNull
  public final ConstraintLayout emailInputMainFrame;

  @NonNull
  public final TextView emailSmallHintText;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbarApp;

  @NonNull
  public final ImageView toolbarLogo;

  /**
   * Private, so instances are built only by bind after all lookups succeed. Several parameters
   * share the TextView type, so the argument order in bind must match this list.
   */
  private ActivityPasswordResetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull TextView button, @NonNull ScrollView credentialsLayout,
      @NonNull TextView dialogButtonTryAgain, @NonNull RelativeLayout dialogLayout,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull EditText editTextEmail, @NonNull TextView emailErrorText,
      @NonNull ConstraintLayout emailInput, @NonNull ConstraintLayout emailInputMainFrame,
      @NonNull TextView emailSmallHintText, @NonNull FrameLayout layoutLoading,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbarApp, @NonNull ImageView toolbarLogo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.button = button;
    this.credentialsLayout = credentialsLayout;
    this.dialogButtonTryAgain = dialogButtonTryAgain;
    this.dialogLayout = dialogLayout;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.editTextEmail = editTextEmail;
    this.emailErrorText = emailErrorText;
    this.emailInput = emailInput;
    this.emailInputMainFrame = emailInputMainFrame;
    this.emailSmallHintText = emailSmallHintText;
    this.layoutLoading = layoutLoading;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.toolbarApp = toolbarApp;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, while attaching is done by addView
    // below, so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, and success
    // returns from inside, so the code after the block runs only on failure. If both dialog_title
    // and toolbar_app are missing, the message names dialog_title because it is looked up first.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById returns null when no view under rootView has this id; that null is the
      // only case sent to the error path.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.credentials_layout;
      ScrollView credentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLayout == null) {
        break missingId;
      }

      id = R.id.dialog_button_try_again;
      TextView dialogButtonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonTryAgain == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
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

      id = R.id.editText_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.email_error_text;
      TextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.email_input;
      ConstraintLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_main_frame;
      ConstraintLayout emailInputMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (emailInputMainFrame == null) {
        break missingId;
      }

      id = R.id.email_small_hint_text;
      TextView emailSmallHintText = ViewBindings.findChildViewById(rootView, id);
      if (emailSmallHintText == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.textView_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_app;
      Toolbar toolbarApp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApp == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityPasswordResetBinding((RelativeLayout) rootView, btnClose, button,
          credentialsLayout, dialogButtonTryAgain, dialogLayout, dialogMessage, dialogTitle,
          editTextEmail, emailErrorText, emailInput, emailInputMainFrame, emailSmallHintText,
          layoutLoading, textViewSubtitle, textViewTitle, toolbarApp, toolbarLogo);
    }
    // getResourceName maps the integer id back to a name such as com.zalnono.f1:id/dialog_message,
    // so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
