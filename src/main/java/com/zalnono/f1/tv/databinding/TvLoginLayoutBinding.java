/*
 * Wraps the login screen's layout so callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree from the login layout and
 * hands it to bind. bind checks that every required child exists and then passes them all to the
 * private constructor. The root must be a ConstraintLayout and also serves as browseTitleGroup. If
 * any child is absent, bind throws with that child's resource name, so a partly filled binding can
 * never be returned.
 */
package com.zalnono.f1.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnono.f1.tv.R;

public final class TvLoginLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and it is the same object as browseTitleGroup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets this to the cast root itself.
   */
  @NonNull
  public final ConstraintLayout browseTitleGroup;

  @NonNull
  public final TextView buttonForgotPassword;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final TextView emailSmallHintText;

  @NonNull
  public final ImageView f1TvWhite;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final TextView passwordErrorText;

  @NonNull
  public final TextView passwordSmallHintText;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Private, so bind is the only place instances are made, and every field is non-null because
   * bind checks each lookup first.
   */
  private TvLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseTitleGroup, @NonNull TextView buttonForgotPassword,
      @NonNull TextView buttonLogin, @NonNull EditText editTextEmail,
      @NonNull EditText editTextPassword, @NonNull TextView emailErrorText,
      @NonNull TextView emailSmallHintText, @NonNull ImageView f1TvWhite,
      @NonNull FrameLayout layoutLoading, @NonNull TextView passwordErrorText,
      @NonNull TextView passwordSmallHintText, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.browseTitleGroup = browseTitleGroup;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonLogin = buttonLogin;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.emailErrorText = emailErrorText;
    this.emailSmallHintText = emailSmallHintText;
    this.f1TvWhite = f1TvWhite;
    this.layoutLoading = layoutLoading;
    this.passwordErrorText = passwordErrorText;
    this.passwordSmallHintText = passwordSmallHintText;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is not attached to any parent; the caller must add getRoot to its own hierarchy.
   */
  @NonNull
  public static TvLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets matching layout params; attaching
   * is done by addView, so both paths then go through bind. When attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static TvLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree, such as one from inflate or from a fragment's own inflation,
   * checking children in a fixed order and reporting the first one missing.
   */
  @NonNull
  public static TvLoginLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout browseTitleGroup = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the missing child's id;
      // for example, with button_login absent it holds R.id.button_login when control reaches the
      // error.
      id = R.id.button_forgot_password;
      TextView buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_login;
      TextView buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.email_error_text;
      TextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.email_small_hint_text;
      TextView emailSmallHintText = ViewBindings.findChildViewById(rootView, id);
      if (emailSmallHintText == null) {
        break missingId;
      }

      id = R.id.f1_tv_white;
      ImageView f1TvWhite = ViewBindings.findChildViewById(rootView, id);
      if (f1TvWhite == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.password_error_text;
      TextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }

      id = R.id.password_small_hint_text;
      TextView passwordSmallHintText = ViewBindings.findChildViewById(rootView, id);
      if (passwordSmallHintText == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views.
      return new TvLoginLayoutBinding((ConstraintLayout) rootView, browseTitleGroup,
          buttonForgotPassword, buttonLogin, editTextEmail, editTextPassword, emailErrorText,
          emailSmallHintText, f1TvWhite, layoutLoading, passwordErrorText, passwordSmallHintText,
          welcomeTitle);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
